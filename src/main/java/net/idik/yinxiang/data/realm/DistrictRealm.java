/*
 * A district row stored in Realm and tied to its city by cityId. The public getters and setters go
 * through the realmGet$/realmSet$ methods of the proxy interface. That way a managed object reads
 * and writes the database, not the plain fields.
 */
package net.idik.yinxiang.data.realm;

import io.realm.DistrictRealmRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Index;

/**
 * A district of the location data.
 */
public class DistrictRealm extends RealmObject implements DistrictRealmRealmProxyInterface {

    private int id;
    /**
     * Indexed, so queries for the districts of one city can use the index instead of scanning
     * every row.
     */
    @Index
    private int cityId;
    private String name;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getCityId() {
        return realmGet$cityId();
    }

    public void setCityId(int cityId) {
        realmSet$cityId(cityId);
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
    public int realmGet$cityId() {
        return cityId;
    }

    @Override
    public void realmSet$cityId(int value) {
        cityId = value;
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
