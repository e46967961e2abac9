/*
 * Injects the third registration step fragment's app settings and user DAO fields from two
 * providers stored at construction. create is a static factory that simply forwards to the
 * constructor. The asserts reject null providers only when Java assertions are enabled.
 */
package net.idik.yinxiang.feature.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.setting.AppSetting;

public final class RegisterStep3Fragment_MembersInjector implements MembersInjector<RegisterStep3Fragment> {
  private final Provider<AppSetting> appSettingProvider;
  private final Provider<UserDao> userDaoProvider;

  public RegisterStep3Fragment_MembersInjector(Provider<AppSetting> appSettingProvider, Provider<UserDao> userDaoProvider) {  
    assert appSettingProvider != null;
    this.appSettingProvider = appSettingProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<RegisterStep3Fragment> create(Provider<AppSetting> appSettingProvider, Provider<UserDao> userDaoProvider) {  
    return new RegisterStep3Fragment_MembersInjector(appSettingProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(RegisterStep3Fragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes values from the providers again. Whether repeated injections share instances
    // depends on how the providers are bound.
    instance.appSetting = appSettingProvider.get();
    instance.userDao = userDaoProvider.get();
  }
}
