// Stand-in for the Bukkit API's Bukkit: the one server of this JVM.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();

    /**
     * The owner is ignored, unlike Bukkit, whose inventory keeps it as its holder.
     */
    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static ConsoleCommandSender getConsoleSender() {
        return consoleSender;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }
}
