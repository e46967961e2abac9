/*
 * Supplies OrderDetailFragment with a PhotoDao and a PrintConfigManager taken from two providers.
 * The providers are fixed when the injector is built, through the constructor or create, and
 * injectMembers asks each provider for a value on every call.
 */
package net.idik.yinxiang.feature.order.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.PhotoDao;

public final class OrderDetailFragment_MembersInjector implements MembersInjector<OrderDetailFragment> {
    private final Provider<PhotoDao> photoDaoProvider;

    private final Provider<PrintConfigManager> printConfigManagerProvider;

    public OrderDetailFragment_MembersInjector(Provider<PhotoDao> photoDaoProvider, Provider<PrintConfigManager> printConfigManagerProvider) {
        // Null providers are caught here only when assertions are enabled.
        assert photoDaoProvider != null;
        this.photoDaoProvider = photoDaoProvider;
        assert printConfigManagerProvider != null;
        this.printConfigManagerProvider = printConfigManagerProvider;
    }

    @Override
    public void injectMembers(OrderDetailFragment instance) {
        // A null target fails at once with an explicit message, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.photoDao = photoDaoProvider.get();
        instance.printConfigManager = printConfigManagerProvider.get();
    }

    public static MembersInjector<OrderDetailFragment> create(Provider<PhotoDao> photoDaoProvider, Provider<PrintConfigManager> printConfigManagerProvider) {
        return new OrderDetailFragment_MembersInjector(photoDaoProvider, printConfigManagerProvider);
    }

}
