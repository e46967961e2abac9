/*
 * Reads and writes an order's integer state, looked up by order id.
 */
package net.idik.yinxiang.data.dao;

public interface OrderDao {

    int getState(long orderId);

    void setState(long orderId, int state);

    void updateState(long orderId, int state);
}
