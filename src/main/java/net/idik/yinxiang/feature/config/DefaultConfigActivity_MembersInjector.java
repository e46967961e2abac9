/*
 * Dagger members injector that sets a DefaultConfigActivity's printConfigManager field from the
 * provider given at construction.
 */
package net.idik.yinxiang.feature.config;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;

public final class DefaultConfigActivity_MembersInjector implements MembersInjector<DefaultConfigActivity> {
  private final Provider<PrintConfigManager> printConfigManagerProvider;

  public DefaultConfigActivity_MembersInjector(Provider<PrintConfigManager> printConfigManagerProvider) {  
    // This assert runs only with Java assertions enabled; otherwise a null provider is stored and
    // fails at get().
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
  }

  public static MembersInjector<DefaultConfigActivity> create(Provider<PrintConfigManager> printConfigManagerProvider) {  
      return new DefaultConfigActivity_MembersInjector(printConfigManagerProvider);
  }

  @Override
  public void injectMembers(DefaultConfigActivity instance) {  
    // A null target fails with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, giving whatever instance it yields then.
    instance.printConfigManager = printConfigManagerProvider.get();
  }

}
