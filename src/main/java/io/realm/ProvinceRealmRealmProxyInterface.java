/*
 * Declares the typed row accessors that ProvinceRealmRealmProxy implements and that its copy
 * method calls through casts.
 */
package io.realm;

public interface ProvinceRealmRealmProxyInterface {
    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$countryId();
    void realmSet$countryId(int value);
    String realmGet$name();
    void realmSet$name(String value);
}
