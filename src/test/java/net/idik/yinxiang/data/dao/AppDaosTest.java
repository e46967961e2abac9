/*
 * Builds each DAO from a realm provided by a new AppModule over the Core singleton, then checks
 * saving and finding users and messages by id.
 */
package net.idik.yinxiang.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.realm.Realm;

import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.entity.Message;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.realm.MessageRealm;
import net.idik.yinxiang.injection.modules.AppDaoModule;
import net.idik.yinxiang.injection.modules.AppModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The DAOs of the app realm, built as AppModule and AppDaoModule build them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDaosTest {

    @Test
    public void aUserIsSavedAndFoundAndAMissingOneIsNot() {
        UserDao userDao = new AppDaoModule().provideUserDao(new AppModule(Core.getInstance()).provideYXRealm());
        User user = new User();
        user.setId(42);
        user.setUsername("小印");
        user.setPhone("13800138000");
        userDao.saveUser(user);
        user.setAvatar("http://127.0.0.1/avatar/42.jpg");
        // A second save of the same id updates the stored user, so the avatar set after the first
        // save is found.
        userDao.saveUser(user);

        User found = userDao.findById(42);
        assertEquals(42, found.getId());
        assertEquals("小印", found.getUsername());
        assertEquals("13800138000", found.getPhone());
        assertEquals("http://127.0.0.1/avatar/42.jpg", found.getAvatar());
        // An id that was never saved gives null rather than an empty user.
        assertNull(userDao.findById(43));
    }

    @Test
    public void aMessageIsSavedOnceById() {
        YXRealm appRealm = new AppModule(Core.getInstance()).provideYXRealm();
        MessageDao messageDao = new AppDaoModule().provideMessageDao(appRealm);
        Message message = new Message();
        message.setId(9001);
        message.setTitle("订单已发货");
        assertFalse(messageDao.hasMessage(9001));

        messageDao.saveMessage(message);
        // Saving the same message twice keeps one row, which the count below checks.
        messageDao.saveMessage(message);
        assertTrue(messageDao.hasMessage(9001));
        // getRealm gives a Realm that the test closes itself after counting.
        Realm realm = appRealm.getRealm();
        // where(MessageRealm).equalTo("id", 9001).count()
        assertEquals(1, realm.where(MessageRealm.class).equalTo("id", 9001L).count());
        realm.close();
    }
}
