/*
 * Builds an UpdateManager by taking a settings store, a jobs manager and a notifier from their
 * three providers and passing them to AppModule.provideUpdateManager. The providers are read in
 * that order on every get(), and every get() returns a new UpdateManager. A null result throws a
 * NullPointerException.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.notifier.AppNotifier;
import net.idik.yinxiang.update.UpdateManager;

public final class AppModule_ProvideUpdateManagerFactory implements Factory<UpdateManager> {
  private final AppModule module;
  private final Provider<AppSetting> appSettingProvider;
  private final Provider<YXJobsManager> jobsManagerProvider;
  private final Provider<AppNotifier> notifierProvider;
  
  public AppModule_ProvideUpdateManagerFactory(
      AppModule module, 
      Provider<AppSetting> appSettingProvider, 
      Provider<YXJobsManager> jobsManagerProvider, 
      Provider<AppNotifier> notifierProvider) {  
    // Each assert below runs only with assertions enabled; with them off, a null module or
    // provider fails at the first get().
    assert module != null;
    this.module = module;
    assert appSettingProvider != null;
    this.appSettingProvider = appSettingProvider;
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public UpdateManager get() {  
    return provideUpdateManager();
  }

  public UpdateManager provideUpdateManager() {  
    // The three providers are called before the module, so if one of them throws, no UpdateManager
    // is built.
    return Preconditions.checkNotNull(
        module.provideUpdateManager(appSettingProvider.get(), jobsManagerProvider.get(), notifierProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateManager> create(
      AppModule module, 
      Provider<AppSetting> appSettingProvider, 
      Provider<YXJobsManager> jobsManagerProvider, 
      Provider<AppNotifier> notifierProvider) {  
    return new AppModule_ProvideUpdateManagerFactory(module, appSettingProvider, jobsManagerProvider, notifierProvider);
  }
}
