// Stand-in for the Bukkit API's JavaPlugin: the host calls onEnable and onDisable.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    public void onEnable() {
    }

    public void onDisable() {
    }
}
