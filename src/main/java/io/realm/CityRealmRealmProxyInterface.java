/*
 * Getter and setter pairs for id, provinceId and name, through which copy reads the source and
 * writes the new object.
 */
package io.realm;

public interface CityRealmRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$provinceId();
    public void realmSet$provinceId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
