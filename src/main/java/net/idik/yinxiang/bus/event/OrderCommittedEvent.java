/*
 * Pairs an order id with the server's commit answer. Both are final and set once by the
 * constructor, and the entity is returned as the same reference, not a copy.
 */
package net.idik.yinxiang.bus.event;

import net.idik.yinxiang.data.netentity.OrderCommittedEntity;

/**
 * An order's photo info was committed; the server's price answer.
 */
public class OrderCommittedEvent {

    private final long orderId;
    private final OrderCommittedEntity orderCommittedEntity;

    public OrderCommittedEvent(long orderId, OrderCommittedEntity orderCommittedEntity) {
        this.orderId = orderId;
        this.orderCommittedEntity = orderCommittedEntity;
    }

    public long getOrderId() {
        return orderId;
    }

    public OrderCommittedEntity getOrderCommittedEntity() {
        return orderCommittedEntity;
    }
}
