/*
 * The stored state of one order in Realm, keyed by id. Only setId, getState and setState are
 * public. The creation time, description, order number, price and userId can only be reached
 * through the realmGet$/realmSet$ methods of the proxy interface. On a managed object these go to
 * the database.
 */
package net.idik.yinxiang.data.realm;

import io.realm.OrderRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The local state of an order, in the user realm.
 */
public class OrderRealm extends RealmObject implements OrderRealmRealmProxyInterface {

    /**
     * Primary key: at most one stored row per order id. A second object with the same id cannot be
     * inserted as a new row.
     */
    @PrimaryKey
    private long id;
    private int state;
    private long createdTime;
    private String description;
    private String orderNum;
    /**
     * A float, so prices that are not exactly representable, such as 0.1, are stored as the
     * nearest float value.
     */
    private float price;
    private long userId;

    public void setId(long id) {
        realmSet$id(id);
    }

    public int getState() {
        return realmGet$state();
    }

    public void setState(int state) {
        realmSet$state(state);
    }

    /**
     * Through these accessors a managed proxy reaches the database. On an unmanaged object they
     * only touch the fields below.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        id = value;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(int value) {
        state = value;
    }

    @Override
    public long realmGet$createdTime() {
        return createdTime;
    }

    @Override
    public void realmSet$createdTime(long value) {
        createdTime = value;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }

    @Override
    public String realmGet$orderNum() {
        return orderNum;
    }

    @Override
    public void realmSet$orderNum(String value) {
        orderNum = value;
    }

    @Override
    public float realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(float value) {
        price = value;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(long value) {
        userId = value;
    }
}
