/*
 * Writes a compact hand-made config.json before the plugin starts, then checks that enabling
 * leaves the file's text unchanged and that a joining player gets a MINECART named Switch in slot
 * 3, as the file asks. Any rewrite of the file by the plugin would change its spacing and fail the
 * first assertion.
 */
package de.sytaza.lobbyswitch;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

// A server whose config.json was edited by hand; surefire runs it in a JVM of its own.
class KeptConfigurationTest {

    @Test
    void existingConfigIsKeptAndTaken() throws IOException {
        Path config = Paths.get("plugins/LobbySwitcher/config.json");
        Files.createDirectories(config.getParent());
        String edited = "{\"prefix\":\"P\",\"inventoryName\":\"Menu\",\"itemName\":\"Switch\",\"slot\":3,\"item\":\"MINECART\",\"lobbyGroupName\":\"Other\"}";
        Files.write(config, edited.getBytes(UTF_8));

        // Enabling comes after the file is written, so the plugin finds the edited file rather
        // than none.
        new LobbySwitcher().onEnable();
        Player player = new Player("Alex");
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));

        assertEquals(edited, new String(Files.readAllBytes(config), UTF_8));
        ItemStack selector = player.getInventory().getItem(3);
        assertEquals(Material.MINECART, selector.getType());
        assertEquals("Switch", selector.getItemMeta().getDisplayName());
    }
}
