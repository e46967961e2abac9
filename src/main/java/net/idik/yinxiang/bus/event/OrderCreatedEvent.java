package net.idik.yinxiang.bus.event;

/**
 * An order was created and its photos queued for upload.
 */
public class OrderCreatedEvent {
}
