/*
 * Puts a StepFragmentPagerAdapter, taken from a provider, into the adapter field of an
 * AreaSelectorActivity. create wraps the provider, and injectMembers does the assignment, so the
 * field stays unset until injectMembers has run on the activity.
 */
package net.idik.yinxiang.feature.contact.edit.area;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;

public final class AreaSelectorActivity_MembersInjector
    implements MembersInjector<AreaSelectorActivity> {
  private final Provider<StepFragmentPagerAdapter> adapterProvider;

  public AreaSelectorActivity_MembersInjector(Provider<StepFragmentPagerAdapter> adapterProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AreaSelectorActivity> create(
      Provider<StepFragmentPagerAdapter> adapterProvider) {
    return new AreaSelectorActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(AreaSelectorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a new get call, so whether activities share one adapter depends on the
    // provider.
    instance.adapter = adapterProvider.get();
  }
}
