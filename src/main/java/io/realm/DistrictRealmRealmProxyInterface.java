/*
 * Getter and setter pairs for id, cityId and name, through which copy reads the source and writes
 * the new object.
 */
package io.realm;

public interface DistrictRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$cityId();
    public void realmSet$cityId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
