/*
 * Dagger injector that fills an upload activity's user, jobs manager, photo and order DAO and user
 * setting fields from five providers. The providers are fixed at construction. Each injectMembers
 * call asks every provider again, so whether instances are shared depends on how each provider is
 * scoped. Injection has to happen before the activity reads these fields.
 */
package net.idik.yinxiang.feature.order.upload;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.netentity.User;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.job.YXJobsManager;

public final class UploadActivity_MembersInjector implements MembersInjector<UploadActivity> {
  private final Provider<User> userProvider;
  private final Provider<YXJobsManager> jobsManagerProvider;
  private final Provider<PhotoDao> photoDaoProvider;
  private final Provider<OrderDao> orderDaoProvider;
  private final Provider<UserSetting> userSettingProvider;

  public UploadActivity_MembersInjector(Provider<User> userProvider,
      Provider<YXJobsManager> jobsManagerProvider, Provider<PhotoDao> photoDaoProvider,
      Provider<OrderDao> orderDaoProvider, Provider<UserSetting> userSettingProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // surfaces later as a NullPointerException in injectMembers.
    assert userProvider != null;
    this.userProvider = userProvider;
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert userSettingProvider != null;
    this.userSettingProvider = userSettingProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<UploadActivity> create(Provider<User> userProvider, 
      Provider<YXJobsManager> jobsManagerProvider, Provider<PhotoDao> photoDaoProvider, 
      Provider<OrderDao> orderDaoProvider, Provider<UserSetting> userSettingProvider) {  
      return new UploadActivity_MembersInjector(userProvider, jobsManagerProvider, photoDaoProvider, orderDaoProvider, userSettingProvider);
  }

  @Override
  public void injectMembers(UploadActivity instance) {
    // A null target fails at once with a clear message instead of partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order. If a provider throws, the fields before it stay set and the
    // later ones are left untouched.
    instance.user = userProvider.get();
    instance.jobsManager = jobsManagerProvider.get();
    instance.photoDao = photoDaoProvider.get();
    instance.orderDao = orderDaoProvider.get();
    instance.userSetting = userSettingProvider.get();
  }
}
