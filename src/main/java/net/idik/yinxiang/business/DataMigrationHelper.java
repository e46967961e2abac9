/*
 * The constructor injects the stores through the session component, then builds the visitor user
 * whose separate Realm holds the source photos. migrate copies every source photo into the
 * injected photoDao and posts an AddPhotoEvent with the stored results. The source photos are then
 * deleted.
 */
package net.idik.yinxiang.business;

import java.util.List;

import net.idik.yinxiang.bus.RxBus;
import net.idik.yinxiang.bus.event.AddPhotoEvent;
import net.idik.yinxiang.core.Core;
import net.idik.yinxiang.data.YXRealm;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.dao.impl.PhotoDaoImpl;
import net.idik.yinxiang.data.entity.Photo;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.setting.UserSetting;

/**
 * Moves the photos stored for the visitor user into the injected photo store.
 */

public class DataMigrationHelper {

    PhotoDao photoDao;

    PhotoConfDao photoConfDao;

    UserSetting userSetting;

    private User visitorUser;

    public DataMigrationHelper() {
        Core.getInstance().getSessionComponent().injectDataMigrationHelper(this);
        visitorUser = User.newVisitorUser();
    }

    private void migratePhotos() {
        YXRealm migrationRealm = new YXRealm(YXRealm.createUserConfiguration(visitorUser));
        PhotoDao source = new PhotoDaoImpl(migrationRealm);

        // A null or empty result skips everything, so no event is posted and nothing is deleted.
        List<Photo> srcPhotos = source.findAll();
        if (srcPhotos != null && srcPhotos.size() > 0) {
            List<Photo> targetPhotos = photoDao.addAll(srcPhotos);
            RxBus.getInstance().post(new AddPhotoEvent(1, targetPhotos));
            // Deletion comes after the add and the event, so a failing add leaves the source
            // photos in place.
            source.deleteAll();
        }
    }

    public void migrate() {
        migratePhotos();
    }


}
