/*
 * Injects the custom server screen's app settings and server list fields from two providers
 * supplied at construction. injectMembers throws NullPointerException for a null activity;
 * otherwise it assigns appSetting first and then servers.
 */
package net.idik.yinxiang.feature.setting.server;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.netentity.Servers;
import net.idik.yinxiang.data.setting.AppSetting;

public final class CustomServerActivity_MembersInjector implements MembersInjector<CustomServerActivity> {
  private final Provider<AppSetting> appSettingProvider;
  private final Provider<Servers> serversProvider;

  public CustomServerActivity_MembersInjector(Provider<AppSetting> appSettingProvider, Provider<Servers> serversProvider) {  
    assert appSettingProvider != null;
    this.appSettingProvider = appSettingProvider;
    assert serversProvider != null;
    this.serversProvider = serversProvider;
  }

  public static MembersInjector<CustomServerActivity> create(Provider<AppSetting> appSettingProvider, Provider<Servers> serversProvider) {  
    return new CustomServerActivity_MembersInjector(appSettingProvider, serversProvider);
  }

  @Override
  public void injectMembers(CustomServerActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The add-server screen gets its Servers through a separate injector. Whether both screens see
    // the same object depends on how this provider is bound.
    instance.appSetting = appSettingProvider.get();
    instance.servers = serversProvider.get();
  }
}
