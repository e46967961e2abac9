/*
 * Dagger members injector that writes MainActivity's user, yxJobsManager, printConfigManager and
 * updateManager fields. Each of the four providers is stored at construction and queried once per
 * injectMembers call. The queries run in the order the fields are listed, so any side effects of
 * the get calls happen in that order.
 */
package net.idik.yinxiang.feature.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.job.YXJobsManager;
import net.idik.yinxiang.update.UpdateManager;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<User> userProvider;

  private final Provider<YXJobsManager> yxJobsManagerProvider;

  private final Provider<PrintConfigManager> printConfigManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  public MainActivity_MembersInjector(Provider<User> userProvider,
      Provider<YXJobsManager> yxJobsManagerProvider,
      Provider<PrintConfigManager> printConfigManagerProvider,
      Provider<UpdateManager> updateManagerProvider) {
    // These checks run only with assertions enabled; with them off, a null provider is stored and
    // the failure appears at injection time.
    assert userProvider != null;
    this.userProvider = userProvider;
    assert yxJobsManagerProvider != null;
    this.yxJobsManagerProvider = yxJobsManagerProvider;
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
    assert updateManagerProvider != null;
    this.updateManagerProvider = updateManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<User> userProvider,
      Provider<YXJobsManager> yxJobsManagerProvider,
      Provider<PrintConfigManager> printConfigManagerProvider,
      Provider<UpdateManager> updateManagerProvider) {
      return new MainActivity_MembersInjector(userProvider, yxJobsManagerProvider, printConfigManagerProvider, updateManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The user is read from its provider once, at the moment of injection, so the field keeps that
    // value unless injection runs again.
    instance.user = userProvider.get();
    instance.yxJobsManager = yxJobsManagerProvider.get();
    instance.printConfigManager = printConfigManagerProvider.get();
    instance.updateManager = updateManagerProvider.get();
  }

}
