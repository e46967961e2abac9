/*
 * Realm-backed OrderDao that reads or writes the state of one order found by id, synchronously on
 * the caller's thread, opening and closing a Realm for each call; setState and updateState make
 * the same change.
 */
package net.idik.yinxiang.data.dao.impl;

import io.realm.Realm;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.realm.OrderRealm;

public class OrderDaoImpl implements OrderDao {
    private YXRealm yxRealm;
    public OrderDaoImpl(YXRealm yxRealm){
        this.yxRealm = yxRealm;
    }

    @Override
    public int getState(long orderId) {
        Realm realmObj = yxRealm.getRealm();
        OrderRealm order = realmObj.where(OrderRealm.class).equalTo("id", orderId).findFirst();
        // Returned as is when no order has this id.
        int state = -11;
        if(order != null){
            state = order.getState();
        }
        realmObj.close();
        return state;
    }

    @Override
    public void setState(long orderId, int state) {
        Realm realmObj = yxRealm.getRealm();
        OrderRealm order = realmObj.where(OrderRealm.class).equalTo("id", orderId).findFirst();
        // A missing order is skipped with no write and no error.
        if(order != null) {
            // The found object is managed, so changing it needs a transaction on this same Realm
            // before close.
            realmObj.beginTransaction();
            order.setState(state);
            realmObj.commitTransaction();
        }
        realmObj.close();
    }

    @Override
    public void updateState(long orderId, int state) {
        Realm realmObj = yxRealm.getRealm();
        OrderRealm order = realmObj.where(OrderRealm.class).equalTo("id", orderId).findFirst();
        if(order != null) {
            realmObj.beginTransaction();
            order.setState(state);
            realmObj.commitTransaction();
        }
        realmObj.close();
    }
}
