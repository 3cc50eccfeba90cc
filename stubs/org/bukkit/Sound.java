// Stand-in for the Bukkit API's Sound (1.8 names).
package org.bukkit;

public enum Sound {
    CHEST_OPEN, NOTE_BASS
}
