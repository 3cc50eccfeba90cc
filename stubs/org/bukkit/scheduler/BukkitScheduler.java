// Stand-in for the Bukkit API's BukkitScheduler: the host advances it tick by tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final Map<Runnable, Long> ticksLeft = new LinkedHashMap<>();

    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        // Scheduling the same runnable again replaces its delay, whereas Bukkit would run it
        // twice.
        ticksLeft.put(task, delay);
    }

    public void tick() {
        for(Runnable task : new ArrayList<>(ticksLeft.keySet())) {
            long left = ticksLeft.get(task) - 1;
            if(left > 0) {
                ticksLeft.put(task, left);
            } else {
                ticksLeft.remove(task);
                task.run();
            }
        }
    }
}
