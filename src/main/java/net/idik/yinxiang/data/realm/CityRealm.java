/*
 * A city row stored in Realm and tied to its province by provinceId. The public getters and
 * setters go through the realmGet$/realmSet$ methods of the proxy interface. That way a managed
 * object reads and writes the database, not the plain fields.
 */
package net.idik.yinxiang.data.realm;

import io.realm.CityRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Index;

/**
 * A city of the location data.
 */
public class CityRealm extends RealmObject implements CityRealmRealmProxyInterface {

    private int id;
    /**
     * Indexed, so queries for the cities of one province can use the index instead of scanning
     * every row.
     */
    @Index
    private int provinceId;
    private String name;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getProvinceId() {
        return realmGet$provinceId();
    }

    public void setProvinceId(int provinceId) {
        realmSet$provinceId(provinceId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public int realmGet$provinceId() {
        return provinceId;
    }

    @Override
    public void realmSet$provinceId(int value) {
        provinceId = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }
}
