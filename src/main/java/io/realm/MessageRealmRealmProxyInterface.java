/*
 * Declares a getter and setter pair for each of thirteen fields of a message record, typed long,
 * boolean, int or String, named with the realmGet$ and realmSet$ prefixes that
 * OrderRealmRealmProxy uses for its own fields.
 */
package io.realm;

public interface MessageRealmRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * isLogin is the only boolean field. Its getter keeps the field's own name rather than an
     * is-prefix.
     */
    public boolean realmGet$isLogin();
    public void realmSet$isLogin(boolean value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public int realmGet$actionType();
    public void realmSet$actionType(int value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$ext();
    public void realmSet$ext(String value);
    public int realmGet$notifyType();
    public void realmSet$notifyType(int value);
    public int realmGet$receiveType();
    public void realmSet$receiveType(int value);
    public String realmGet$ticker();
    public void realmSet$ticker(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public long realmGet$time();
    public void realmSet$time(long value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
