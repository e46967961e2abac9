package net.idik.yinxiang.bus.event;

import net.idik.yinxiang.data.entity.Server;

/**
 * A server was picked in the custom-server list.
 */
public class CustomServerSelectEvent {

    private final Server server;

    public CustomServerSelectEvent(Server server) {
        this.server = server;
    }

    public Server getServer() {
        return server;
    }
}
