/*
 * Adapts AppModule.provideAppSetting to a dagger Factory. Each get() repeats the module call,
 * including its device-id check, and rejects a null result with a NullPointerException.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.idik.yinxiang.data.setting.AppSetting;

public final class AppModule_ProvideAppSettingFactory implements Factory<AppSetting> {
  private final AppModule module;
  
  public AppModule_ProvideAppSettingFactory(AppModule module) {  
    // Checked only when assertions are enabled; otherwise a null module shows up as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AppSetting get() {  
    return provideAppSetting();
  }

  public AppSetting provideAppSetting() {  
    return Preconditions.checkNotNull(
        module.provideAppSetting(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppSetting> create(AppModule module) {  
    return new AppModule_ProvideAppSettingFactory(module);
  }
}
