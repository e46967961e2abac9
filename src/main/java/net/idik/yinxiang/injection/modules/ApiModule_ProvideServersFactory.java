/*
 * Supplies the server list by handing the current AppSetting to ApiModule.provideServers.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.netentity.Servers;
import net.idik.yinxiang.data.setting.AppSetting;

public final class ApiModule_ProvideServersFactory implements Factory<Servers> {
  private final ApiModule module;
  private final Provider<AppSetting> appSettingProvider;

  public ApiModule_ProvideServersFactory(ApiModule module, Provider<AppSetting> appSettingProvider) {  
    assert module != null;
    this.module = module;
    assert appSettingProvider != null;
    this.appSettingProvider = appSettingProvider;
  }

  @Override
  public Servers get() {  
    // Each call parses the list from settings again. provideServers falls back to a built-in list
    // instead of returning null, so this check does not fire.
    return Preconditions.checkNotNull(module.provideServers(appSettingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Servers> create(ApiModule module, Provider<AppSetting> appSettingProvider) {  
    return new ApiModule_ProvideServersFactory(module, appSettingProvider);
  }
}
