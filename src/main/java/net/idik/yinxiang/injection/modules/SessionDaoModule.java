/*
 * Builds the four session DAOs for photos, orders, photo configurations and messages, each a new
 * implementation object around the YXRealm it is given. The DAOs use whichever Realm the caller
 * passes, so all four work on one database only if they receive the same YXRealm.
 */
package net.idik.yinxiang.injection.modules;

import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.MessageDao;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.dao.impl.MessageDaoImpl;
import net.idik.yinxiang.data.dao.impl.OrderDaoImpl;
import net.idik.yinxiang.data.dao.impl.PhotoConfDaoImpl;
import net.idik.yinxiang.data.dao.impl.PhotoDaoImpl;

/**
 * Session级别的依赖。
 */
public class SessionDaoModule {

    public PhotoDao providePhotoDao(YXRealm yxRealm) {
        return new PhotoDaoImpl(yxRealm);
    }

    public OrderDao provideOrderDao(YXRealm yxRealm) {
        return new OrderDaoImpl(yxRealm);
    }

    public PhotoConfDao provideConfigDao(YXRealm yxRealm) {
        return new PhotoConfDaoImpl(yxRealm);
    }

    public MessageDao provideMessageDao(YXRealm yxRealm) {
        return new MessageDaoImpl(yxRealm);
    }

}
