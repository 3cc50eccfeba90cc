/*
 * Loads the plugin settings from a JSON file and keeps the values in fields for the rest of the
 * plugin. When the file is missing, load first creates it from the defaults the plugin passes in.
 * It then reads the file through getConfiguration, whose callback copies each value into this
 * manager.
 */
package de.sytaza.lobbyswitch.util;

import com.google.gson.stream.JsonReader;

import de.sytaza.lobbyswitch.LobbySwitcher;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.function.Consumer;

import org.bukkit.ChatColor;
import org.bukkit.Material;

/**
 * Holds the active settings; load fills them from the saved file, written from the passed defaults
 * when missing.
 */
public class ConfigurationManager {

    /**
     * The path is relative to the working directory of the server process.
     */
    private File file = new File("plugins//LobbySwitcher//config.json");

    private String prefix;
    private String inventoryName;
    private String itemName;
    private int slot;
    private Material item;

    private String lobbyGroupName;

    public void load(LobbySwitcherConfiguration lobbySwitcherConfiguration) throws IOException {
        // Defaults are written only when the file is missing; an existing file is never
        // overwritten, so edits to it persist across restarts.
        if(!file.exists()) {
            // mkdir creates only this last directory, so this step relies on the plugins directory
            // already existing.
            new File("plugins//LobbySwitcher").mkdir();

            file.createNewFile();

            FileWriter fileWriter = new FileWriter(file);
            // Gson writes the public fields of LobbySwitcherConfiguration, pretty printed, with
            // the Material enum stored by its constant name.
            fileWriter.write(LobbySwitcher.getInstance().getGson().toJson(lobbySwitcherConfiguration));
            fileWriter.flush();
            fileWriter.close();
        }

        // The settings are read back from the saved config file; '&' colour codes become '§'
        // codes, e.g. "&aHi" becomes "§aHi".
        getConfiguration(configuration -> {
            setPrefix(ChatColor.translateAlternateColorCodes('&', configuration.getPrefix()));
            setInventoryName(ChatColor.translateAlternateColorCodes('&', configuration.getInventoryName()));
            setItemName(ChatColor.translateAlternateColorCodes('&', configuration.getItemName()));
            // Slot, item and lobby group name are copied as read, with no colour translation.
            setSlot(configuration.getSlot());
            setItem(configuration.getItem());
            setLobbyGroupName(configuration.getLobbyGroupName());
        });
    }

    /**
     * Reads the file anew on each call and passes the parsed object to the consumer. When the file
     * is absent it passes null instead. On a read error the consumer is not called at all, so the
     * fields keep their previous values.
     */
    public void getConfiguration(Consumer<LobbySwitcherConfiguration> lobbySwitcherConfigurationConsumer) {
        if(!file.exists()) {
            lobbySwitcherConfigurationConsumer.accept(null);
        } else {
            try (JsonReader jsonReader = new JsonReader(new FileReader(file))) {
                LobbySwitcherConfiguration lobbySwitcherConfiguration = LobbySwitcher.getInstance().getGson().fromJson(jsonReader, LobbySwitcherConfiguration.class);
                lobbySwitcherConfigurationConsumer.accept(lobbySwitcherConfiguration);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setInventoryName(String inventoryName) {
        this.inventoryName = inventoryName;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public void setItem(Material item) {
        this.item = item;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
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
