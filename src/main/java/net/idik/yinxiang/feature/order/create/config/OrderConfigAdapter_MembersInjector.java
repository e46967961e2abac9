/*
 * Fills OrderConfigAdapter's photoConfDao and printConfigManager fields from two Dagger Providers;
 * the adapter's constructor requests injection through the session component. The adapter reads
 * printConfigManager after injection.
 */
package net.idik.yinxiang.feature.order.create.config;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.PhotoConfDao;

public final class OrderConfigAdapter_MembersInjector implements MembersInjector<OrderConfigAdapter> {
  private final Provider<PhotoConfDao> photoConfDaoProvider;

  private final Provider<PrintConfigManager> printConfigManagerProvider;

  public OrderConfigAdapter_MembersInjector(Provider<PhotoConfDao> photoConfDaoProvider,
      Provider<PrintConfigManager> printConfigManagerProvider) {
    // Each assert only fires when assertions are enabled on the runtime; otherwise a null provider
    // is stored as is.
    assert photoConfDaoProvider != null;
    this.photoConfDaoProvider = photoConfDaoProvider;
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
  }

  public static MembersInjector<OrderConfigAdapter> create(
      Provider<PhotoConfDao> photoConfDaoProvider,
      Provider<PrintConfigManager> printConfigManagerProvider) {
    return new OrderConfigAdapter_MembersInjector(photoConfDaoProvider, printConfigManagerProvider);
  }

  @Override
  public void injectMembers(OrderConfigAdapter instance) {
    if (instance == null) {
      // A null target is rejected before either provider is asked.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are filled in this order, each from its own get() call.
    instance.photoConfDao = photoConfDaoProvider.get();
    instance.printConfigManager = printConfigManagerProvider.get();
  }
}
