// Stand-in for CloudNet v2's ServerInfo.
package de.dytanic.cloudnet.lib.server.info;

import de.dytanic.cloudnet.lib.service.ServiceId;

public class ServerInfo {

    private final ServiceId serviceId;
    private final boolean online;
    private final int onlineCount;

    public ServerInfo(ServiceId serviceId, boolean online, int onlineCount) {
        this.serviceId = serviceId;
        this.online = online;
        this.onlineCount = onlineCount;
    }

    public ServiceId getServiceId() {
        return serviceId;
    }

    public boolean isOnline() {
        return online;
    }

    public int getOnlineCount() {
        return onlineCount;
    }
}
