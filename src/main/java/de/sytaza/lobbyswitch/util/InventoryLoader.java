/*
 * Builds and opens a chest menu holding one minecart entry per server that the cloud API lists in
 * the configured lobby group. Each entry's display name is a colour code followed by the server
 * id, which PlayerListener strips back to the bare id when the entry is clicked.
 */
package de.sytaza.lobbyswitch.util;

import de.dytanic.cloudnet.api.CloudAPI;
import de.dytanic.cloudnet.lib.server.info.ServerInfo;
import de.sytaza.lobbyswitch.LobbySwitcher;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;

/**
 * Builds the lobby menu from the servers of the configured cloud group.
 */
public class InventoryLoader {

    public void load(Player player) {
        // The title must equal the configured inventory name exactly, since PlayerListener
        // recognises the menu by that title; 27 slots make three rows of nine.
        final Inventory inventory = Bukkit.createInventory(null, 27, LobbySwitcher.getInstance().getConfigurationManager().getInventoryName());

        // addItem fills the next free slot, so entries follow the order returned by getServers and
        // any beyond 27 do not fit.
        for(ServerInfo serverInfo : CloudAPI.getInstance().getServers(LobbySwitcher.getInstance().getConfigurationManager().getLobbyGroupName())) {
            // Servers not yet online get a plain MINECART with a starting lore line; the click
            // handler acts only on STORAGE_MINECART, so clicking these entries does nothing.
            if(!serverInfo.isOnline()) {
                inventory.addItem(new ItemBuilder(Material.MINECART, CloudAPI.getInstance().getServerInfo(serverInfo.getServiceId().getServerId()).getOnlineCount())
                        .setDisplayName("§b" + CloudAPI.getInstance().getServerInfo(serverInfo.getServiceId().getServerId()).getServiceId().getServerId())
                        .addLoreLine("§cStartet...")
                        .build()
                );
            } else {
                // The server the player is on gets an enchantment whose listing HIDE_ENCHANTS
                // hides, plus an extra lore line marking it.
                if(serverInfo.getServiceId().getServerId().equals(CloudAPI.getInstance().getServerId())) {
                    inventory.addItem(new ItemBuilder(Material.STORAGE_MINECART, CloudAPI.getInstance().getServerInfo(serverInfo.getServiceId().getServerId()).getOnlineCount())
                            .setDisplayName("§b" + CloudAPI.getInstance().getServerInfo(serverInfo.getServiceId().getServerId()).getServiceId().getServerId())
                            .addLoreLine("§7Spieler§8: §e" + serverInfo.getOnlineCount())
                            .addEnchantment(Enchantment.DAMAGE_ALL, 1)
                            .addLoreLine("§7(§c§nDu bist hier§7)")
                            .addItemFlag(ItemFlag.HIDE_ENCHANTS)
                            .build()
                    );
                } else {
                    inventory.addItem(new ItemBuilder(Material.STORAGE_MINECART, CloudAPI.getInstance().getServerInfo(serverInfo.getServiceId().getServerId()).getOnlineCount())
                            .setDisplayName("§b" + CloudAPI.getInstance().getServerInfo(serverInfo.getServiceId().getServerId()).getServiceId().getServerId())
                            .addLoreLine("§7Spieler§8: §e" + serverInfo.getOnlineCount())
                            .build()
                    );
                }
            }
        }

        player.openInventory(inventory);
    }

}
