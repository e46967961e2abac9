/*
 * Dagger members injector for DataMigrationHelper. It keeps one provider per injected field, and
 * each injectMembers call takes a fresh value from every provider and writes it into the helper's
 * package-private fields.
 */
package net.idik.yinxiang.business;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.setting.UserSetting;

public final class DataMigrationHelper_MembersInjector implements MembersInjector<DataMigrationHelper> {
    private final Provider<PhotoDao> photoDaoProvider;
    private final Provider<PhotoConfDao> photoConfDaoProvider;
    private final Provider<UserSetting> userSettingProvider;

    public DataMigrationHelper_MembersInjector(Provider<PhotoDao> photoDaoProvider, Provider<PhotoConfDao> photoConfDaoProvider, Provider<UserSetting> userSettingProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails only when get is called.
        assert photoDaoProvider != null;
        this.photoDaoProvider = photoDaoProvider;
        assert photoConfDaoProvider != null;
        this.photoConfDaoProvider = photoConfDaoProvider;
        assert userSettingProvider != null;
        this.userSettingProvider = userSettingProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<DataMigrationHelper> create(Provider<PhotoDao> photoDaoProvider, Provider<PhotoConfDao> photoConfDaoProvider, Provider<UserSetting> userSettingProvider) {
        return new DataMigrationHelper_MembersInjector(photoDaoProvider, photoConfDaoProvider, userSettingProvider);
    }

    @Override
    public void injectMembers(DataMigrationHelper instance) {
        if (instance == null) {
            // Fails fast on a null target instead of failing on the first field assignment.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.photoDao = photoDaoProvider.get();
        instance.photoConfDao = photoConfDaoProvider.get();
        instance.userSetting = userSettingProvider.get();
    }
}
