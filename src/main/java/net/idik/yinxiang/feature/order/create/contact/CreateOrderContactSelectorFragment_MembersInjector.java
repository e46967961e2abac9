package net.idik.yinxiang.feature.order.create.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.job.YXJobsManager;

public final class CreateOrderContactSelectorFragment_MembersInjector
  implements MembersInjector<CreateOrderContactSelectorFragment>
{
  private final Provider<PhotoConfDao> photoConfDaoProvider;
  private final Provider<PhotoDao> photoDaoProvider;
  private final Provider<UserSetting> userSettingProvider;
  private final Provider<YXJobsManager> jobsManagerProvider;

  /**
   * Parameter order is UserSetting, PhotoDao, PhotoConfDao, YXJobsManager, not field order;
   * callers must match it. The asserts act only when assertions are enabled.
   */
  public CreateOrderContactSelectorFragment_MembersInjector(Provider<UserSetting> provider, Provider<PhotoDao> provider2, Provider<PhotoConfDao> provider3, Provider<YXJobsManager> provider4)
  {
    assert (provider != null);
    this.userSettingProvider = provider;
    assert (provider2 != null);
    this.photoDaoProvider = provider2;
    assert (provider3 != null);
    this.photoConfDaoProvider = provider3;
    assert (provider4 != null);
    this.jobsManagerProvider = provider4;
  }

  public static MembersInjector<CreateOrderContactSelectorFragment> create(Provider<UserSetting> provider, Provider<PhotoDao> provider2, Provider<PhotoConfDao> provider3, Provider<YXJobsManager> provider4)
  {
    return new CreateOrderContactSelectorFragment_MembersInjector(provider, provider2, provider3, provider4);
  }

  @Override
  public void injectMembers(CreateOrderContactSelectorFragment instance)
  {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Each provider is asked once per injection. Whether instances are shared depends on the
    // provider's scope.
    instance.userSetting = this.userSettingProvider.get();
    instance.photoDao = this.photoDaoProvider.get();
    instance.photoConfDao = this.photoConfDaoProvider.get();
    instance.jobsManager = this.jobsManagerProvider.get();
  }
}
