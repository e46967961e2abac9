/*
 * Supplies a User through get(), which calls provideUser(). That method reads an AppSetting and a
 * UserDao from their providers, passes both to SessionModule.provideUser and returns the result
 * after a null check.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.setting.AppSetting;

/**
 * Supplies the User from SessionModule.provideUser. Each get() asks both providers and the module
 * again, with no caching here.
 */
public final class SessionModule_ProvideUserFactory implements Factory<User> {
  private final SessionModule module;
  private final Provider<AppSetting> appSettingProvider;
  private final Provider<UserDao> userDaoProvider;

  /**
   * Each assert runs only when assertions are enabled. In a normal run, a null provider is stored
   * here and shows up later as a NullPointerException inside provideUser.
   */
  public SessionModule_ProvideUserFactory(
      SessionModule module,
      Provider<AppSetting> appSettingProvider,
      Provider<UserDao> userDaoProvider) {
    assert module != null;
    this.module = module;
    assert appSettingProvider != null;
    this.appSettingProvider = appSettingProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public User get() {
    return provideUser();
  }

  public static Factory<User> create(
      SessionModule module,
      Provider<AppSetting> appSettingProvider,
      Provider<UserDao> userDaoProvider) {
    return new SessionModule_ProvideUserFactory(module, appSettingProvider, userDaoProvider);
  }

  /**
   * Java evaluates arguments left to right, so the AppSetting provider is asked before the UserDao
   * provider. If either provider throws, the module is never called.
   */
  public User provideUser() {
    return Preconditions.checkNotNull(
        module.provideUser(appSettingProvider.get(), userDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
