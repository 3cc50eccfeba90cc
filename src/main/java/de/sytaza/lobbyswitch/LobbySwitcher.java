/*
 * Bootstraps the plugin. On enable it builds a default configuration, registers the player
 * listener and lets ConfigurationManager load the settings. The listener and InventoryLoader later
 * read those settings through this class's getters. The shared Gson, ConfigurationManager and
 * InventoryLoader are single instances reached through the static getInstance.
 */
package de.sytaza.lobbyswitch;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.sytaza.lobbyswitch.listener.PlayerListener;
import de.sytaza.lobbyswitch.util.ConfigurationManager;
import de.sytaza.lobbyswitch.util.InventoryLoader;
import de.sytaza.lobbyswitch.util.LobbySwitcherConfiguration;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class LobbySwitcher extends JavaPlugin {

    private static LobbySwitcher instance;

    private Gson gson = new GsonBuilder().setPrettyPrinting().create();

    private ConfigurationManager configurationManager = new ConfigurationManager();

    private InventoryLoader inventoryLoader = new InventoryLoader();

    @Override
    public void onEnable() {
        // This must be set before configurationManager.load runs, because load reaches the shared
        // Gson through getInstance and would otherwise get a null instance.
        instance = this;

        Bukkit.getConsoleSender().sendMessage("§aLoading LobbySwitcher...");

        // These defaults only reach the settings when config.json does not exist yet; an existing
        // file is read as saved and these values are ignored.
        LobbySwitcherConfiguration lobbySwitcherConfiguration = new LobbySwitcherConfiguration();
        lobbySwitcherConfiguration.setPrefix("§7[§bLobby§7] ");
        lobbySwitcherConfiguration.setInventoryName("§a§lLobbies");
        lobbySwitcherConfiguration.setItemName("§eLobbies");
        lobbySwitcherConfiguration.setItem(Material.NETHER_STAR);
        lobbySwitcherConfiguration.setLobbyGroupName("Lobby");
        lobbySwitcherConfiguration.setSlot(8);

        Bukkit.getPluginManager().registerEvents(new PlayerListener(this), this);

        // A failed load is only printed, and the success message below is still sent.
        try {
            configurationManager.load(lobbySwitcherConfiguration);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bukkit.getConsoleSender().sendMessage("§aSuccessful loaded LobbySwitcher!");
    }

    @Override
    public void onDisable() {

    }

    public static LobbySwitcher getInstance() {
        return instance;
    }

    public Gson getGson() {
        return gson;
    }

    public ConfigurationManager getConfigurationManager() {
        return configurationManager;
    }

    public InventoryLoader getInventoryLoader() {
        return inventoryLoader;
    }
}
