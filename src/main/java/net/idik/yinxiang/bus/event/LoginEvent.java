package net.idik.yinxiang.bus.event;

/**
 * A user session has started.
 */
public class LoginEvent {
}
