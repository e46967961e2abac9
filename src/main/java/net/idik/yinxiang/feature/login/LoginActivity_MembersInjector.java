/*
 * Dagger members injector that fills LoginActivity's appSetting and userDao fields from their
 * providers. create is a shortcut for the constructor. injectMembers needs a non-null activity and
 * asks each provider for a value on every call, so the scope bound to each provider decides
 * whether instances are shared.
 */
package net.idik.yinxiang.feature.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.setting.AppSetting;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AppSetting> appSettingProvider;

  private final Provider<UserDao> userDaoProvider;

  public LoginActivity_MembersInjector(Provider<AppSetting> appSettingProvider,
      Provider<UserDao> userDaoProvider) {
    // These null checks take effect only when the JVM runs with assertions enabled.
    assert appSettingProvider != null;
    this.appSettingProvider = appSettingProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<AppSetting> appSettingProvider,
      Provider<UserDao> userDaoProvider) {
      return new LoginActivity_MembersInjector(appSettingProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appSetting = appSettingProvider.get();
    instance.userDao = userDaoProvider.get();
  }

}
