/*
 * Stores a user profile (id, avatar, username, phone) in Realm, keyed by id. The public getters
 * and setters go through the realmGet$/realmSet$ methods of the proxy interface. That way, on a
 * managed object, each read and write goes to the database rather than the plain field.
 */
package net.idik.yinxiang.data.realm;

import io.realm.RealmObject;
import io.realm.UserRealmRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

/**
 * The cached profile of a user, in the app realm.
 */
public class UserRealm extends RealmObject implements UserRealmRealmProxyInterface {

    /**
     * Primary key: at most one stored profile per user id. A second object with the same id cannot
     * be inserted as a new row.
     */
    @PrimaryKey
    private long id;
    private String avatar;
    private String username;
    private String phone;

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    /**
     * A managed proxy overrides these to reach the database. On an unmanaged object they only
     * touch the fields above.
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
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String value) {
        avatar = value;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$username(String value) {
        username = value;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String value) {
        phone = value;
    }
}
