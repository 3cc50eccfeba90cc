// Stand-in for the Bukkit API's Player: prints what the person would see or hear.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.Inventory;

public class Player {

    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final Inventory inventory = new Inventory(36, "inventory");
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;

    public Player(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(name + " sees the menu " + inventory);
    }

    public void closeInventory() {
        openInventory = null;
        System.out.println(name + "'s menu closes");
    }

    /**
     * Null once the menu closes, unlike Bukkit, where the player's own inventory view is returned
     * instead.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public Location getLocation() {
        return new Location();
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + " hears " + sound);
    }

    public void sendTitle(String title, String subtitle) {
        System.out.println(name + " sees the title " + title + " / " + subtitle);
    }
}
