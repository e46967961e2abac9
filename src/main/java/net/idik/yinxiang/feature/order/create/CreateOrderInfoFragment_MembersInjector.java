/*
 * Fills CreateOrderInfoFragment's printConfigManager field from a Dagger Provider; the fragment
 * reads that manager's discount text on each price update.
 */
package net.idik.yinxiang.feature.order.create;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;

public final class CreateOrderInfoFragment_MembersInjector implements MembersInjector<CreateOrderInfoFragment> {
  private final Provider<PrintConfigManager> printConfigManagerProvider;

  public CreateOrderInfoFragment_MembersInjector(
      Provider<PrintConfigManager> printConfigManagerProvider) {
    // The assert only fires when assertions are enabled; otherwise a null provider is kept as is.
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
  }

  public static MembersInjector<CreateOrderInfoFragment> create(
      Provider<PrintConfigManager> printConfigManagerProvider) {
    return new CreateOrderInfoFragment_MembersInjector(printConfigManagerProvider);
  }

  @Override
  public void injectMembers(CreateOrderInfoFragment instance) {
    // A null target is rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; the fragment requests injection in onCreate before subscribing to
    // price events.
    instance.printConfigManager = printConfigManagerProvider.get();
  }
}
