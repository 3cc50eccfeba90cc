/*
 * Enables the plugin once with no config.json, capturing its console output, and sets up a cloud
 * with three Lobby servers and one BedWars server, with the local server as Lobby-1. The tests
 * then drive the plugin only through stub events and scheduler ticks: joining gives the selector,
 * using it opens the lobby menu, and clicking a lobby sends the player after a delay. All tests
 * share the plugin, the CloudAPI and the static Bukkit stubs, so registered listeners and cloud
 * players stay from one test to the next, and each test makes its own Player objects.
 */
package de.sytaza.lobbyswitch;

import static org.junit.jupiter.api.Assertions.*;

import de.dytanic.cloudnet.api.CloudAPI;
import de.dytanic.cloudnet.lib.player.CloudPlayer;
import de.dytanic.cloudnet.lib.server.info.ServerInfo;
import de.dytanic.cloudnet.lib.service.ServiceId;
import de.sytaza.lobbyswitch.util.ItemBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs on a server that starts without a config.json.
 */
class LobbySwitcherTest {

    private static final File CONFIG = new File("plugins/LobbySwitcher/config.json");

    private static String startConsole;

    private static CloudAPI cloudAPI;

    /**
     * Runs once before every test; the config is deleted first so that onEnable writes the
     * defaults checked by startWritesDefaultConfig.
     */
    @BeforeAll
    static void start() throws IOException {
        new File("plugins").mkdir();
        CONFIG.delete();
        startConsole = console(() -> new LobbySwitcher().onEnable());

        // Built after onEnable, so nothing done while enabling can rely on it; the stub
        // constructor makes it the static instance.
        cloudAPI = new CloudAPI("Lobby-1");
        // Lobby-3 is offline with no players, and BedWars-1 belongs to another group, so the menu
        // test expects three entries with Lobby-3 shown as starting.
        cloudAPI.addServer(new ServerInfo(new ServiceId("Lobby-1", "Lobby"), true, 1));
        cloudAPI.addServer(new ServerInfo(new ServiceId("BedWars-1", "BedWars"), true, 9));
        cloudAPI.addServer(new ServerInfo(new ServiceId("Lobby-2", "Lobby"), true, 4));
        cloudAPI.addServer(new ServerInfo(new ServiceId("Lobby-3", "Lobby"), false, 0));
    }

    /**
     * Swaps System.out for a buffer while the action runs and restores it even if the action
     * throws, then returns everything printed; the stub players and the console sender print
     * there.
     */
    static String console(Runnable action) throws IOException {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    /**
     * Each call makes a new Steve with a new UUID, registers him with the cloud on Lobby-1 before
     * joining, and uses the item in slot 8, where the default config puts the selector, leaving
     * the menu open.
     */
    static Player joinAndOpenMenu() {
        Player player = new Player("Steve");
        cloudAPI.addPlayer(new CloudPlayer(player.getUniqueId(), "Steve", "Lobby-1"));
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, player.getInventory().getItem(8)));
        return player;
    }

    /**
     * Returns the event so that callers can check whether a listener cancelled it.
     */
    static InventoryClickEvent click(Player player, int slot) {
        InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), slot);
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    /**
     * Each tick counts every pending task down by one, so a task delayed by 40 runs on the 40th
     * call.
     */
    static void ticks(int count) {
        for(int tick = 0; tick < count; tick++) {
            Bukkit.getScheduler().tick();
        }
    }

    static String server(Player player) {
        return cloudAPI.getOnlinePlayer(player.getUniqueId()).getServer();
    }

    @Test
    void startWritesDefaultConfig() throws IOException {
        // The fragment fixes the key order and the two-space pretty printing as well as the
        // default slot, item and group.
        assertTrue(startConsole.contains("§aLoading LobbySwitcher..."));
        assertTrue(startConsole.contains("§aSuccessful loaded LobbySwitcher!"));
        String config = new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8");
        assertTrue(config.contains("\"slot\": 8,\n  \"item\": \"NETHER_STAR\",\n  \"lobbyGroupName\": \"Lobby\""));
    }

    @Test
    void joinPutsSelectorInSlot8() {
        Player player = new Player("Alex");
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
        ItemStack selector = player.getInventory().getItem(8);
        assertEquals(Material.NETHER_STAR, selector.getType());
        assertEquals("§eLobbies", selector.getItemMeta().getDisplayName());
        assertTrue(selector.getItemMeta().spigot().isUnbreakable());
    }

    @Test
    void selectorOpensMenuOfLobbyGroup() throws IOException {
        Player[] player = new Player[1];
        // The array lets the lambda hand the player out, because console takes a Runnable, which
        // returns nothing.
        assertTrue(console(() -> player[0] = joinAndOpenMenu()).contains("Steve hears CHEST_OPEN"));
        // Entries follow the order in which the cloud lists the Lobby group, and each amount
        // equals the server's player count. Only Lobby-1, the local server, gets the enchantment,
        // the hidden-enchant flag and the here line, and the offline Lobby-3 shows as a MINECART
        // with amount 0.
        assertEquals("§a§lLobbies ["
                + "1 x STORAGE_MINECART {name=§bLobby-1, lore=[§7Spieler§8: §e1, §7(§c§nDu bist hier§7)], enchants={DAMAGE_ALL=1}, flags=[HIDE_ENCHANTS], unbreakable=false}, "
                + "4 x STORAGE_MINECART {name=§bLobby-2, lore=[§7Spieler§8: §e4], enchants={}, flags=[], unbreakable=false}, "
                + "0 x MINECART {name=§bLobby-3, lore=[§cStartet...], enchants={}, flags=[], unbreakable=false}]", player[0].getOpenInventory().toString());
    }

    @Test
    void nothingOrAnotherItemOpensNoMenu() {
        Player player = new Player("Alex");
        // A null item, a NETHER_STAR without a name and one with another name must all leave no
        // menu open, so the type alone is not enough.
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, null));
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, new ItemStack(Material.NETHER_STAR, 1)));
        Bukkit.getPluginManager().callEvent(new PlayerInteractEvent(player, new ItemBuilder(Material.NETHER_STAR).setDisplayName("§eOther").build()));
        assertNull(player.getOpenInventory());
    }

    @Test
    void clickOnServerSendsPlayerAfter40Ticks() throws IOException {
        Player player = joinAndOpenMenu();
        // Slot 1 holds Lobby-2 in the menu asserted in selectorOpensMenuOfLobbyGroup.
        String printed = console(() -> click(player, 1));
        assertNull(player.getOpenInventory());
        assertTrue(printed.contains("Steve sees the title §bLobby-2 / §eVerbinde§7..."));
        assertTrue(printed.contains("Steve hears NOTE_BASS"));
        // After 39 ticks the player is still on Lobby-1; only the 40th tick moves him.
        ticks(39);
        assertEquals("Lobby-1", server(player));
        ticks(1);
        assertEquals("Lobby-2", server(player));
    }

    @Test
    void ignoredClicksSendNobody() throws IOException {
        Player creative = joinAndOpenMenu();
        // A click from a player in creative mode is expected to send no one and leave the menu
        // open.
        creative.setGameMode(GameMode.CREATIVE);
        click(creative, 1);
        Player player = joinAndOpenMenu();
        // Slot 2 is the offline Lobby-3, whose click must be cancelled; slot 5 holds no item.
        assertTrue(click(player, 2).isCancelled());
        click(player, 5);
        assertNotNull(creative.getOpenInventory());
        assertNotNull(player.getOpenInventory());

        // Slot 0 is Lobby-1, where the player already is, so a title says so and, even after 40
        // ticks, nobody has moved.
        String printed = console(() -> {
            click(player, 0);
            ticks(40);
        });
        assertTrue(printed.contains("Steve sees the title §bLobby-1 / §cDu bist bereits verbunden§8!"));
        assertEquals("Lobby-1", server(creative));
        assertEquals("Lobby-1", server(player));
    }
}
