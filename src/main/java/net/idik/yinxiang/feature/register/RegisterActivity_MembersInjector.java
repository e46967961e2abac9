/*
 * Dagger members injector for the registration activity. It holds one provider for the step pager
 * adapter. Each injectMembers call takes an adapter from that provider and assigns it to the
 * activity's pagerAdapter field.
 */
package net.idik.yinxiang.feature.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.core.base.step.StepFragmentPagerAdapter;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<StepFragmentPagerAdapter> adapterProvider;

  public RegisterActivity_MembersInjector(Provider<StepFragmentPagerAdapter> adapterProvider) {  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<StepFragmentPagerAdapter> adapterProvider) {  
    return new RegisterActivity_MembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {  
    // A null activity is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.pagerAdapter = adapterProvider.get();
  }
}
