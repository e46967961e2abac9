/*
 * Supplies the base URL string by handing the current AppSetting to ApiModule.provideHome.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.setting.AppSetting;

public final class ApiModule_ProvideHomeFactory implements Factory<String> {
  private final ApiModule module;
  private final Provider<AppSetting> appSettingProvider;

  public ApiModule_ProvideHomeFactory(ApiModule module, Provider<AppSetting> appSettingProvider) {  
    assert module != null;
    this.module = module;
    assert appSettingProvider != null;
    this.appSettingProvider = appSettingProvider;
  }

  @Override
  public String get() {  
    // No value is kept, so settings are reread on each call. provideHome only returns the default
    // or a non-empty host, so this null check does not fire.
    return Preconditions.checkNotNull(module.provideHome(appSettingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ApiModule module, Provider<AppSetting> appSettingProvider) {  
    return new ApiModule_ProvideHomeFactory(module, appSettingProvider);
  }
}
