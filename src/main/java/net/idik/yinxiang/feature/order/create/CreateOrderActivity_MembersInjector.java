/*
 * Fills CreateOrderActivity's stepPagerAdapter field from a Dagger Provider; the activity returns
 * that field from getPagerAdapter.
 */
package net.idik.yinxiang.feature.order.create;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;

public final class CreateOrderActivity_MembersInjector implements MembersInjector<CreateOrderActivity> {
  private final Provider<StepFragmentPagerAdapter> stepPagerAdapterProvider;

  public CreateOrderActivity_MembersInjector(
      Provider<StepFragmentPagerAdapter> stepPagerAdapterProvider) {
    // The assert only fires when assertions are enabled on the runtime.
    assert stepPagerAdapterProvider != null;
    this.stepPagerAdapterProvider = stepPagerAdapterProvider;
  }

  public static MembersInjector<CreateOrderActivity> create(
      Provider<StepFragmentPagerAdapter> stepPagerAdapterProvider) {
    return new CreateOrderActivity_MembersInjector(stepPagerAdapterProvider);
  }

  @Override
  public void injectMembers(CreateOrderActivity instance) {
    // A null target is rejected with NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; which adapter instance comes back depends on the provider's
    // binding.
    instance.stepPagerAdapter = stepPagerAdapterProvider.get();
  }
}
