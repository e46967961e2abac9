package net.idik.yinxiang.bus.event;

/**
 * The session user's info was refreshed from the server.
 */
public class UserInfoUpdateEvent {
}
