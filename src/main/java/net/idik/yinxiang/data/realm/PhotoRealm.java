/*
 * Stores one picked photo in Realm, keyed by id. It holds the local path, pixel size, exif text,
 * the uploaded key and url, its order id, price, description and config key. Every public getter
 * and setter goes through the realmGet$/realmSet$ methods of the proxy interface, so on a managed
 * object the value is read from or written to the database.
 */
package net.idik.yinxiang.data.realm;

import io.realm.PhotoRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A photo the user picked, in the user realm. orderId -1 until the photo is given to an order; key is empty until it is uploaded.
 */
public class PhotoRealm extends RealmObject implements PhotoRealmRealmProxyInterface {

    /**
     * Primary key: at most one stored row per photo id. Inserting a second object with an existing
     * id as a new row fails in Realm.
     */
    @PrimaryKey
    private long id;
    private String url;
    /**
     * A freshly built instance has key null, not the empty string, until setKey is called.
     */
    private String key;
    private int width;
    private int height;
    private String path;
    private String exif;
    /**
     * A freshly built instance has orderId 0, not -1, because that is the Java default for a long.
     * The "no order" value -1 must therefore be set explicitly.
     */
    private long orderId;
    /**
     * A float, so a price such as 0.1 is stored as the nearest float value.
     */
    private float price;
    private String description;
    private String configKey;

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public int getWidth() {
        return realmGet$width();
    }

    public void setWidth(int width) {
        realmSet$width(width);
    }

    public int getHeight() {
        return realmGet$height();
    }

    public void setHeight(int height) {
        realmSet$height(height);
    }

    public String getPath() {
        return realmGet$path();
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public String getExif() {
        return realmGet$exif();
    }

    public void setExif(String exif) {
        realmSet$exif(exif);
    }

    public long getOrderId() {
        return realmGet$orderId();
    }

    public void setOrderId(long orderId) {
        realmSet$orderId(orderId);
    }

    public float getPrice() {
        return realmGet$price();
    }

    public void setPrice(float price) {
        realmSet$price(price);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getConfigKey() {
        return realmGet$configKey();
    }

    public void setConfigKey(String configKey) {
        realmSet$configKey(configKey);
    }

    /**
     * These accessors are what a managed proxy overrides to reach the database. On an unmanaged
     * object they read and write only the plain fields, so code should not go round them to the
     * fields.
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
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        url = value;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String value) {
        key = value;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$width(int value) {
        width = value;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public void realmSet$height(int value) {
        height = value;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public void realmSet$path(String value) {
        path = value;
    }

    @Override
    public String realmGet$exif() {
        return exif;
    }

    @Override
    public void realmSet$exif(String value) {
        exif = value;
    }

    @Override
    public long realmGet$orderId() {
        return orderId;
    }

    @Override
    public void realmSet$orderId(long value) {
        orderId = value;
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
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String value) {
        description = value;
    }

    @Override
    public String realmGet$configKey() {
        return configKey;
    }

    @Override
    public void realmSet$configKey(String value) {
        configKey = value;
    }
}
