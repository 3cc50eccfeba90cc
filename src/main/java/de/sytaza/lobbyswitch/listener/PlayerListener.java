/*
 * Handles the player side of the lobby switcher. On join the configured item goes into the
 * configured slot, using that item opens the menu built by InventoryLoader, and clicking a server
 * entry sends the player to that server after a delay. All three handlers read their settings from
 * the plugin's ConfigurationManager. The menu is recognised only by its title, and the opener item
 * only by its display name.
 */
package de.sytaza.lobbyswitch.listener;

import de.dytanic.cloudnet.api.CloudAPI;
import de.dytanic.cloudnet.api.player.PlayerExecutorBridge;
import de.dytanic.cloudnet.lib.player.CloudPlayer;
import de.sytaza.lobbyswitch.LobbySwitcher;
import de.sytaza.lobbyswitch.util.ItemBuilder;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerListener implements Listener {

    private LobbySwitcher lobbySwitcher;

    public PlayerListener(LobbySwitcher lobbySwitcher) {
        this.lobbySwitcher = lobbySwitcher;
    }

    @EventHandler
    public void handlePlayerJoin(PlayerJoinEvent event) {
        final Player player = event.getPlayer();

        // Overwrites whatever is in the slot on every join; with the default slot 8 this is the
        // last hotbar slot.
        player.getInventory().setItem(lobbySwitcher.getConfigurationManager().getSlot(), new ItemBuilder(lobbySwitcher.getConfigurationManager().getItem())
                .setUnbreakable(true)
                .setDisplayName(lobbySwitcher.getConfigurationManager().getItemName())
                .build()
        );
    }

    @EventHandler
    public void handlePlayerInteract(PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        final ItemStack itemStack = event.getItem();

        if(itemStack == null) {
            return;
        }

        if(itemStack.getItemMeta() == null) {
            return;
        }

        if(itemStack.getType() == null) {
            return;
        }

        // Only the display name is compared, not the material, so any item carrying the configured
        // item name opens the menu.
        if(itemStack.getItemMeta().hasDisplayName() && itemStack.getItemMeta().getDisplayName().equals(lobbySwitcher.getConfigurationManager().getItemName())) {
            player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1.0F, 1.0F);
            lobbySwitcher.getInventoryLoader().load(player);
        }
    }

    @EventHandler
    public void handleInventoryClick(InventoryClickEvent event) {
        final Player player = (Player) event.getWhoClicked();
        final ItemStack itemStack = event.getCurrentItem();

        // Creative-mode players skip this handler entirely, so their clicks in the menu are
        // neither cancelled nor acted on.
        if(player.getGameMode().equals(GameMode.CREATIVE)) {
            return;
        }

        if(itemStack == null) {
            return;
        }

        if(itemStack.getType() == null) {
            return;
        }

        if(itemStack.getType().equals(Material.AIR)) {
            return;
        }

        // The menu is identified by its title matching the configured inventory name; every click
        // inside it is cancelled so entries cannot be taken out.
        if(event.getInventory().getName().equals(lobbySwitcher.getConfigurationManager().getInventoryName())) {
            event.setCancelled(true);

            // InventoryLoader builds only online servers as STORAGE_MINECART, so the plain
            // MINECART of a starting server is ignored here.
            if(event.getCurrentItem().getType() == Material.STORAGE_MINECART) {
                CloudPlayer cloudPlayer = CloudAPI.getInstance().getOnlinePlayer(player.getUniqueId());
                PlayerExecutorBridge executorBridge = new PlayerExecutorBridge();

                player.closeInventory();
                player.sendTitle(itemStack.getItemMeta().getDisplayName(), "§eVerbinde§7...");
                player.playSound(player.getLocation(), Sound.NOTE_BASS, 1.0F, 1.0F);

                // The item's display name (without colors) is the target server id
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        // Runs after 40 ticks, about two seconds at the normal 20 ticks per
                        // second; if the target's server id equals this server's id, the player
                        // gets a title instead of being sent.
                        if(!CloudAPI.getInstance().getServerInfo(ChatColor.stripColor(itemStack.getItemMeta().getDisplayName())).getServiceId().getServerId().equals(CloudAPI.getInstance().getServerId())) {
                            executorBridge.sendPlayer(cloudPlayer, ChatColor.stripColor(itemStack.getItemMeta().getDisplayName()));
                        } else {
                            player.sendTitle(itemStack.getItemMeta().getDisplayName(), "§cDu bist bereits verbunden§8!");
                        }
                    }
                }.runTaskLater(lobbySwitcher, 40);
            }
        }
    }

}
