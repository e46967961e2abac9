/*
 * Sets PhotoConfigActivity's photoDao, photoConfDao and printConfigManager fields from providers.
 * Its constructor and create take photoDao before photoConfDao, the reverse of the group injector,
 * and the distinct provider types make a swapped argument a type error.
 */
package net.idik.yinxiang.feature.order.create.config.printconfig;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;

public final class PhotoConfigActivity_MembersInjector
        implements MembersInjector<PhotoConfigActivity> {

    private final Provider<PhotoDao> photoDao;
    private final Provider<PhotoConfDao> photoConfDao;
    private final Provider<PrintConfigManager> printConfigManager;

    public PhotoConfigActivity_MembersInjector(Provider<PhotoDao> photoDao,
            Provider<PhotoConfDao> photoConfDao, Provider<PrintConfigManager> printConfigManager) {
        // Assertions guard against null providers only when enabled; without them, a null provider
        // surfaces as a failure on the first injection.
        assert photoDao != null;
        this.photoDao = photoDao;
        assert photoConfDao != null;
        this.photoConfDao = photoConfDao;
        assert printConfigManager != null;
        this.printConfigManager = printConfigManager;
    }

    /**
     * Static factory that only forwards to the constructor in the same order.
     */
    public static MembersInjector<PhotoConfigActivity> create(Provider<PhotoDao> photoDao,
            Provider<PhotoConfDao> photoConfDao, Provider<PrintConfigManager> printConfigManager) {
        return new PhotoConfigActivity_MembersInjector(photoDao, photoConfDao, printConfigManager);
    }

    @Override
    public void injectMembers(PhotoConfigActivity instance) {
        // Fails fast on a null activity so no provider is queried needlessly.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // One get() per field per injection; repeated injections may hand the activity different
        // instances if the providers are not scoped.
        instance.photoDao = photoDao.get();
        instance.photoConfDao = photoConfDao.get();
        instance.printConfigManager = printConfigManager.get();
    }
}
