/*
 * Declares a get/set pair for each of the eleven PhotoRealm fields. PhotoRealmRealmProxy
 * implements these over table columns, and copy and update cast both source and target objects to
 * this type to move values field by field.
 */
package io.realm;

public interface PhotoRealmRealmProxyInterface {

    String realmGet$url();

    void realmSet$url(String url);

    String realmGet$key();

    void realmSet$key(String key);

    int realmGet$width();

    void realmSet$width(int width);

    int realmGet$height();

    void realmSet$height(int height);

    String realmGet$path();

    void realmSet$path(String path);

    String realmGet$exif();

    void realmSet$exif(String exif);

    long realmGet$orderId();

    void realmSet$orderId(long orderId);

    float realmGet$price();

    void realmSet$price(float price);

    String realmGet$description();

    void realmSet$description(String description);

    String realmGet$configKey();

    void realmSet$configKey(String configKey);

    long realmGet$id();

    void realmSet$id(long id);
}
