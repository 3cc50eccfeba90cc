// Stand-in for CloudNet v2's CloudAPI: what the cloud knows of its servers and players.
package de.dytanic.cloudnet.api;

import de.dytanic.cloudnet.lib.player.CloudPlayer;
import de.dytanic.cloudnet.lib.server.info.ServerInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public class CloudAPI {

    private static CloudAPI instance;

    private final String serverId;
    private final List<ServerInfo> servers = new ArrayList<>();
    private final Map<UUID, CloudPlayer> players = new HashMap<>();

    /**
     * Unlike CloudNet's CloudAPI, which the cloud keeps informed, this one knows only the servers
     * and players passed to addServer and addPlayer.
     */
    public CloudAPI(String serverId) {
        this.serverId = serverId;
        instance = this;
    }

    public static CloudAPI getInstance() {
        return instance;
    }

    public void addServer(ServerInfo serverInfo) {
        servers.add(serverInfo);
    }

    public void addPlayer(CloudPlayer cloudPlayer) {
        players.put(cloudPlayer.getUniqueId(), cloudPlayer);
    }

    public String getServerId() {
        return serverId;
    }

    public Collection<ServerInfo> getServers(String group) {
        return servers.stream().filter(serverInfo -> serverInfo.getServiceId().getGroup().equals(group)).collect(Collectors.toList());
    }

    public ServerInfo getServerInfo(String serverId) {
        return servers.stream().filter(serverInfo -> serverInfo.getServiceId().getServerId().equals(serverId)).findFirst().orElse(null);
    }

    public CloudPlayer getOnlinePlayer(UUID uniqueId) {
        return players.get(uniqueId);
    }
}
