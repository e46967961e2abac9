/*
 * A province row stored in Realm, tied to a country by countryId. The public getters and setters
 * go through the realmGet$/realmSet$ methods of the proxy interface. That way a managed object
 * reads and writes the database.
 */
package net.idik.yinxiang.data.realm;

import io.realm.ProvinceRealmRealmProxyInterface;
import io.realm.RealmObject;

/**
 * A province of the location data.
 */
public class ProvinceRealm extends RealmObject implements ProvinceRealmRealmProxyInterface {

    /**
     * Neither a primary key nor indexed, so Realm does not stop two rows from sharing one id.
     */
    private int id;
    /**
     * Not indexed, unlike the parent ids of cities and districts, so filtering provinces by
     * country scans the table.
     */
    private int countryId;
    private String name;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getCountryId() {
        return realmGet$countryId();
    }

    public void setCountryId(int countryId) {
        realmSet$countryId(countryId);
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
    public int realmGet$countryId() {
        return countryId;
    }

    @Override
    public void realmSet$countryId(int value) {
        countryId = value;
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
