package net.idik.yinxiang.bus.event;

/**
 * The user logged out; a guest session has started.
 */
public class LogoutEvent {
}
