/*
 * A server response whose list field carries the orders.
 */
package net.idik.yinxiang.data.netentity;

import java.util.List;

public class Orders extends NetEntity {

    private List<Order> list;

    public List<Order> getList() {
        return list;
    }
}
