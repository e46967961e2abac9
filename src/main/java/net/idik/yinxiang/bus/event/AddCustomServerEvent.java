package net.idik.yinxiang.bus.event;

/**
 * A server was added to the custom-server list.
 */
public class AddCustomServerEvent {
}
