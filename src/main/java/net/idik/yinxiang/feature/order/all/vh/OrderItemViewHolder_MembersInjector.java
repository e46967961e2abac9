/*
 * Fills the printConfigManager field of an existing OrderItemViewHolder from a Dagger Provider, so
 * the holder gets its PrintConfigManager after construction rather than through a constructor
 * argument.
 */
package net.idik.yinxiang.feature.order.all.vh;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;

public final class OrderItemViewHolder_MembersInjector implements MembersInjector<OrderItemViewHolder> {
  private final Provider<PrintConfigManager> printConfigManagerProvider;

  public OrderItemViewHolder_MembersInjector(
      Provider<PrintConfigManager> printConfigManagerProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider is stored as
    // is.
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
  }

  public static MembersInjector<OrderItemViewHolder> create(
      Provider<PrintConfigManager> printConfigManagerProvider) {
    return new OrderItemViewHolder_MembersInjector(printConfigManagerProvider);
  }

  @Override
  public void injectMembers(OrderItemViewHolder instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes its own get() call; whether the same PrintConfigManager comes back
    // depends on the provider's binding.
    instance.printConfigManager = printConfigManagerProvider.get();
  }
}
