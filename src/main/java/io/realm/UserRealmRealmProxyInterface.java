/*
 * Declares the long-id and nullable-string accessors that UserRealmRealmProxy implements and that
 * copy and update call through casts.
 */
package io.realm;

public interface UserRealmRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long value);
    String realmGet$avatar();
    void realmSet$avatar(String value);
    String realmGet$username();
    void realmSet$username(String value);
    String realmGet$phone();
    void realmSet$phone(String value);
}
