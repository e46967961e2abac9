/*
 * Fills GroupConfigActivity's photoConfDao, photoDao and printConfigManager fields from three
 * providers. Each injection calls get() on every provider, so the activity receives whatever
 * instance each provider supplies at that moment.
 */
package net.idik.yinxiang.feature.order.create.config.printconfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;

public final class GroupConfigActivity_MembersInjector
        implements MembersInjector<GroupConfigActivity> {

    private final Provider<PhotoConfDao> photoConfDao;
    private final Provider<PhotoDao> photoDao;
    private final Provider<PrintConfigManager> printConfigManager;

    /**
     * These asserts run only when assertions are enabled; otherwise a null provider is stored and
     * fails later in injectMembers.
     */
    public GroupConfigActivity_MembersInjector(Provider<PhotoConfDao> photoConfDao,
            Provider<PhotoDao> photoDao, Provider<PrintConfigManager> printConfigManager) {
        assert photoConfDao != null;
        this.photoConfDao = photoConfDao;
        assert photoDao != null;
        this.photoDao = photoDao;
        assert printConfigManager != null;
        this.printConfigManager = printConfigManager;
    }

    /**
     * Static factory with the same parameter order as the constructor.
     */
    public static MembersInjector<GroupConfigActivity> create(Provider<PhotoConfDao> photoConfDao,
            Provider<PhotoDao> photoDao, Provider<PrintConfigManager> printConfigManager) {
        return new GroupConfigActivity_MembersInjector(photoConfDao, photoDao, printConfigManager);
    }

    @Override
    public void injectMembers(GroupConfigActivity instance) {
        // A null target is rejected with an explicit NullPointerException before any provider is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are set in place on the passed activity and nothing is returned, so they are
        // null until this runs.
        instance.photoConfDao = photoConfDao.get();
        instance.photoDao = photoDao.get();
        instance.printConfigManager = printConfigManager.get();
    }
}
