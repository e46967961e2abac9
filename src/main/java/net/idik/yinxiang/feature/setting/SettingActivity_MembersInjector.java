/*
 * Fills five fields of the settings activity from providers: the app settings, the user settings,
 * the current user, the jobs manager and the update manager. The constructor asserts that each
 * provider is non-null and stores it; create forwards to the constructor. injectMembers rejects a
 * null activity, then takes one value from each provider in declaration order and assigns it.
 */
package net.idik.yinxiang.feature.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.setting.AppSetting;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.update.UpdateManager;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<AppSetting> appSettingProvider;
  private final Provider<UserSetting> userSettingProvider;
  private final Provider<User> userProvider;
  private final Provider<YXJobsManager> jobsManagerProvider;
  private final Provider<UpdateManager> updateManagerProvider;

  public SettingActivity_MembersInjector(Provider<AppSetting> appSettingProvider, Provider<UserSetting> userSettingProvider, Provider<User> userProvider, Provider<YXJobsManager> jobsManagerProvider, Provider<UpdateManager> updateManagerProvider) {  
    assert appSettingProvider != null;
    this.appSettingProvider = appSettingProvider;
    assert userSettingProvider != null;
    this.userSettingProvider = userSettingProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
    assert updateManagerProvider != null;
    this.updateManagerProvider = updateManagerProvider;
  }

  public static MembersInjector<SettingActivity> create(Provider<AppSetting> appSettingProvider, Provider<UserSetting> userSettingProvider, Provider<User> userProvider, Provider<YXJobsManager> jobsManagerProvider, Provider<UpdateManager> updateManagerProvider) {  
    return new SettingActivity_MembersInjector(appSettingProvider, userSettingProvider, userProvider, jobsManagerProvider, updateManagerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {  
    // Checked first so that no provider is queried for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in constructor-parameter order. If one provider throws, the fields after it
    // keep their previous values.
    instance.appSetting = appSettingProvider.get();
    instance.userSetting = userSettingProvider.get();
    instance.user = userProvider.get();
    instance.jobsManager = jobsManagerProvider.get();
    instance.updateManager = updateManagerProvider.get();
  }
}
