/*
 * Fills the five injected fields of OrderConfigFragment from providers. The constructor, or the
 * static create factory, stores one provider per field, and each injectMembers call asks every
 * provider for a value and assigns it directly to the matching fragment field. Those assignments
 * need the fields to stay non-private and in the same package as this class. A null target throws
 * a NullPointerException before any provider is asked.
 */
package net.idik.yinxiang.feature.order.create.config;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.job.YXJobsManager;

public final class OrderConfigFragment_MembersInjector implements MembersInjector<OrderConfigFragment> {
  private final Provider<PhotoDao> photoDaoProvider;
  private final Provider<PhotoConfDao> photoConfDaoProvider;
  private final Provider<PrintConfigManager> printConfigManagerProvider;
  private final Provider<YXJobsManager> jobsManagerProvider;
  private final Provider<UserSetting> userSettingProvider;

  public OrderConfigFragment_MembersInjector(
      Provider<PhotoDao> photoDaoProvider, Provider<PhotoConfDao> photoConfDaoProvider, Provider<PrintConfigManager> printConfigManagerProvider, Provider<YXJobsManager> jobsManagerProvider, Provider<UserSetting> userSettingProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // later, when injectMembers calls get on it.
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert photoConfDaoProvider != null;
    this.photoConfDaoProvider = photoConfDaoProvider;
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
    assert userSettingProvider != null;
    this.userSettingProvider = userSettingProvider;
  }

  public static MembersInjector<OrderConfigFragment> create(
      Provider<PhotoDao> photoDaoProvider, Provider<PhotoConfDao> photoConfDaoProvider, Provider<PrintConfigManager> printConfigManagerProvider, Provider<YXJobsManager> jobsManagerProvider, Provider<UserSetting> userSettingProvider) {  
      return new OrderConfigFragment_MembersInjector(photoDaoProvider, photoConfDaoProvider, printConfigManagerProvider, jobsManagerProvider, userSettingProvider);
  }

  @Override
  public void injectMembers(OrderConfigFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.photoDao = photoDaoProvider.get();
    instance.photoConfDao = photoConfDaoProvider.get();
    instance.printConfigManager = printConfigManagerProvider.get();
    instance.jobsManager = jobsManagerProvider.get();
    instance.userSetting = userSettingProvider.get();
  }
}
