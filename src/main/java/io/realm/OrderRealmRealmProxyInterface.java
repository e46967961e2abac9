/*
 * Declares a getter and setter pair for each of OrderRealm's seven fields. OrderRealmRealmProxy
 * implements it, and copy and update reach both source and target objects through it.
 */
package io.realm;

public interface OrderRealmRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public int realmGet$state();
    public void realmSet$state(int value);
    public long realmGet$createdTime();
    public void realmSet$createdTime(long value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$orderNum();
    public void realmSet$orderNum(String value);
    /**
     * price is the only float field. OrderRealmRealmProxy keeps it in a non-nullable FLOAT column.
     */
    public float realmGet$price();
    public void realmSet$price(float value);
    public long realmGet$userId();
    public void realmSet$userId(long value);
}
