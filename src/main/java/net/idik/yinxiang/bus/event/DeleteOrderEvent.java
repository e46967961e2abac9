/*
 * Holds a result code and an order id, both final; the constructor takes result first, the reverse
 * of CancelOrderEvent's argument order.
 */
package net.idik.yinxiang.bus.event;

/**
 * An order was deleted; result 1 = success, 0 = failure.
 */
public class DeleteOrderEvent {

    private final int result;
    private final long orderId;

    public DeleteOrderEvent(int result, long orderId) {
        this.result = result;
        this.orderId = orderId;
    }

    public int getResult() {
        return result;
    }

    public long getOrderId() {
        return orderId;
    }
}
