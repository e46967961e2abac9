/*
 * Reads and saves the User record in Realm, copying avatar, id, phone and username between User
 * and UserRealm. Each method opens a Realm from yxRealm and closes it before returning.
 */
package net.idik.yinxiang.data.dao.impl;

import io.realm.Realm;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.realm.UserRealm;

public class UserDaoImpl implements UserDao{
    private YXRealm yxRealm;

    public UserDaoImpl(YXRealm yxRealm){
        this.yxRealm = yxRealm;
    }

    private User toUser(UserRealm userRealm) {
        User user = new User();
        if (userRealm != null) {
            user.setAvatar(userRealm.getAvatar());
            user.setId(userRealm.getId());
            user.setPhone(userRealm.getPhone());
            user.setUsername(userRealm.getUsername());
        }
        return user;
    }

    private UserRealm toRealm(User user) {
        UserRealm userRealm = new UserRealm();
        // A null user yields an empty UserRealm with default field values instead of an exception.
        if (user != null) {
            userRealm.setAvatar(user.getAvatar());
            userRealm.setId(user.getId());
            userRealm.setPhone(user.getPhone());
            userRealm.setUsername(user.getUsername());
        }
        return userRealm;
    }

    @Override
    public User findById(long id) {
        Realm realm = yxRealm.getRealm();
        UserRealm userRealm = realm.where(UserRealm.class)
                .equalTo("id", id)
                .findFirst();
        // A missing id gives null rather than the empty User that toUser would build.
        User user = userRealm != null ? toUser(userRealm) : null;
        realm.close();
        return user;
    }

    @Override
    public void saveUser(User user) {
        Realm realm = yxRealm.getRealm();
        UserRealm userRealm = toRealm(user);
        realm.beginTransaction();
        // copyToRealmOrUpdate replaces a stored row with the same primary key or inserts a new
        // one, so saving the same user twice leaves a single row.
        realm.copyToRealmOrUpdate(userRealm);
        realm.commitTransaction();
        realm.close();
    }
}
