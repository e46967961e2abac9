/*
 * Turns the current User into a UserSetting. get() fetches a User from userProvider, passes it to
 * SessionModule.provideUserSetting and returns the result, or throws NullPointerException if the
 * module returns null. Nothing is cached, so every get() repeats both steps.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.setting.UserSetting;

public final class SessionModule_ProvideUserSettingFactory implements Factory<UserSetting> {
  private final SessionModule module;
  private final Provider<User> userProvider;

  public SessionModule_ProvideUserSettingFactory(
      SessionModule module, Provider<User> userProvider) {
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public UserSetting get() {
    return provideUserSetting();
  }

  public static Factory<UserSetting> create(
      SessionModule module, Provider<User> userProvider) {
    return new SessionModule_ProvideUserSettingFactory(module, userProvider);
  }

  /**
   * The User is requested on every call, so if the provider returns a different User, the setting
   * is built from that User.
   */
  public UserSetting provideUserSetting() {
    return Preconditions.checkNotNull(
        module.provideUserSetting(userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
