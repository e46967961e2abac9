/*
 * Declares a getter and a setter for each of the nine persisted fields, using the proxy's Java
 * types. copy casts both its source and the new managed object to this interface, so values move
 * field by field through these methods.
 */
package io.realm;

public interface PhotoConfRealmRealmProxyInterface {
    public long realmGet$photoId();
    public void realmSet$photoId(long value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$code();
    public void realmSet$code(int value);
    public int realmGet$valueId();
    public void realmSet$valueId(int value);
    public int realmGet$parentId();
    public void realmSet$parentId(int value);
    public String realmGet$ext();
    public void realmSet$ext(String value);
    public boolean realmGet$groupable();
    public void realmSet$groupable(boolean value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public int realmGet$modeId();
    public void realmSet$modeId(int value);
}
