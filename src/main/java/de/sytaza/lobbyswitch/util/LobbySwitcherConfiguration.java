/*
 * Plain settings object that Gson turns into config.json and back. The public field names are the
 * JSON keys, so renaming a field changes its key, and a file saved under the old key no longer
 * fills that field.
 */
package de.sytaza.lobbyswitch.util;

import org.bukkit.Material;

public class LobbySwitcherConfiguration {

    public String prefix;

    public String inventoryName;

    public String itemName;

    public int slot;

    public Material item;

    public String lobbyGroupName;

    /**
     * Gson uses this no-argument constructor when reading, so fields missing from the file stay
     * null, or zero for slot.
     */
    public LobbySwitcherConfiguration() {

    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setInventoryName(String inventoryName) {
        this.inventoryName = inventoryName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setItem(Material item) {
        this.item = item;
    }

    public void setLobbyGroupName(String lobbyGroupName) {
        this.lobbyGroupName = lobbyGroupName;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getInventoryName() {
        return inventoryName;
    }

    public String getItemName() {
        return itemName;
    }

    public int getSlot() {
        return slot;
    }

    public Material getItem() {
        return item;
    }

    public String getLobbyGroupName() {
        return lobbyGroupName;
    }
}
