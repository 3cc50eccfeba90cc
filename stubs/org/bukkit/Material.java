// Stand-in for the Bukkit API's Material (1.8 names).
package org.bukkit;

public enum Material {
    AIR, MINECART, STORAGE_MINECART, NETHER_STAR
}
