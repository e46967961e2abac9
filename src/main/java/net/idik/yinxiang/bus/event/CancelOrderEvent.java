/*
 * Pairs the order's id with its result code, both final and fixed at construction; the constructor
 * takes orderId first, then result.
 */
package net.idik.yinxiang.bus.event;

/**
 * An order was cancelled; result 1 = success, 0 = failure.
 */
public class CancelOrderEvent {

    private final long orderId;
    private final int result;

    public CancelOrderEvent(long orderId, int result) {
        this.orderId = orderId;
        this.result = result;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getResult() {
        return result;
    }
}
