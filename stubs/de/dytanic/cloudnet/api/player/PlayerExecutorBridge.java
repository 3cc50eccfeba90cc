// Stand-in for CloudNet v2's PlayerExecutorBridge: moves a player to another server.
package de.dytanic.cloudnet.api.player;

import de.dytanic.cloudnet.lib.player.CloudPlayer;

public class PlayerExecutorBridge {

    public void sendPlayer(CloudPlayer cloudPlayer, String server) {
        cloudPlayer.setServer(server);
        System.out.println(cloudPlayer.getName() + " is sent to " + server);
    }
}
