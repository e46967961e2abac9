/*
 * Finds a stored user by id and saves a user.
 */
package net.idik.yinxiang.data.dao;

import net.idik.yinxiang.data.netentity.User;

public interface UserDao {

    User findById(long id);

    void saveUser(User user);
}
