/*
 * Injects the server list and app settings into the add-server screen from two providers stored at
 * construction; create forwards to the constructor. Null providers trip the asserts only when
 * assertions are enabled. A null activity passed to injectMembers throws NullPointerException.
 */
package net.idik.yinxiang.feature.setting.server;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.netentity.Servers;
import net.idik.yinxiang.data.setting.AppSetting;

public final class ServerAddActivity_MembersInjector implements MembersInjector<ServerAddActivity> {
  private final Provider<Servers> serversProvider;
  private final Provider<AppSetting> appSettingProvider;

  public ServerAddActivity_MembersInjector(Provider<Servers> serversProvider, Provider<AppSetting> appSettingProvider) {  
    assert serversProvider != null;
    this.serversProvider = serversProvider;
    assert appSettingProvider != null;
    this.appSettingProvider = appSettingProvider;
  }

  public static MembersInjector<ServerAddActivity> create(Provider<Servers> serversProvider, Provider<AppSetting> appSettingProvider) {  
    return new ServerAddActivity_MembersInjector(serversProvider, appSettingProvider);
  }

  @Override
  public void injectMembers(ServerAddActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // servers is assigned before appSetting. Each call takes fresh values from the providers and
    // overwrites whatever the fields held before.
    instance.servers = serversProvider.get();
    instance.appSetting = appSettingProvider.get();
  }
}
