// Plays the Minecraft server's part around the stand-ins: enables the plugin, and Steve joins and switches lobby.
import de.dytanic.cloudnet.api.CloudAPI;
import de.dytanic.cloudnet.lib.player.CloudPlayer;
import de.dytanic.cloudnet.lib.server.info.ServerInfo;
import de.dytanic.cloudnet.lib.service.ServiceId;
import de.sytaza.lobbyswitch.LobbySwitcher;

import java.io.File;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {

    public static void main(String[] args) throws Exception {
        new File("plugins").mkdir();

        Scanner pluginYml = new Scanner(ExampleServer.class.getResourceAsStream("/plugin.yml"), "UTF-8");
        pluginYml.findWithinHorizon("main: *(\\S+)", 0);
        // Only the main class name is read from plugin.yml, and the class is made with its
        // no-argument constructor; a Bukkit server reads the whole file and loads the plugin
        // through its own class loader.
        JavaPlugin plugin = (JavaPlugin) Class.forName(pluginYml.match().group(1)).getDeclaredConstructor().newInstance();
        plugin.onEnable();

        CloudAPI cloudAPI = new CloudAPI("Lobby-1");
        cloudAPI.addServer(new ServerInfo(new ServiceId("Lobby-1", "Lobby"), true, 1));
        cloudAPI.addServer(new ServerInfo(new ServiceId("Lobby-2", "Lobby"), true, 4));
        cloudAPI.addServer(new ServerInfo(new ServiceId("Lobby-3", "Lobby"), false, 0));
        cloudAPI.addServer(new ServerInfo(new ServiceId("BedWars-1", "BedWars"), true, 12));

        Player steve = new Player("Steve");
        cloudAPI.addPlayer(new CloudPlayer(steve.getUniqueId(), "Steve", "Lobby-1"));
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(steve));
        int slot = LobbySwitcher.getInstance().getConfigurationManager().getSlot();
        System.out.println("Steve's hotbar slot " + slot + ": " + steve.getInventory().getItem(slot));

        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(steve, steve.getInventory().getItem(slot)));
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(steve, steve.getOpenInventory(), 1));
        for(int tick = 0; tick < 40; tick++) {
            Bukkit.getScheduler().tick();
        }

        plugin.onDisable();
    }
}
