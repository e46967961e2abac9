/*
 * Fills the fragment's four injected fields from providers given at construction, and create is a
 * static factory for the same constructor. Each injection calls get on every provider and assigns
 * the result straight to a field. This works because the fields are package-visible in the same
 * package. The fragment must be injected before it reads userSetting, photoDao or jobsManager.
 */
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

  public CreateOrderContactSelectorFragment_MembersInjector(Provider<UserSetting> userSettingProvider, Provider<PhotoDao> photoDaoProvider, Provider<PhotoConfDao> photoConfDaoProvider, Provider<YXJobsManager> jobsManagerProvider)
  {
    // These asserts check only when assertions are enabled. Otherwise a null provider is stored
    // and fails at the first injection.
    assert (userSettingProvider != null);
    this.userSettingProvider = userSettingProvider;
    assert (photoDaoProvider != null);
    this.photoDaoProvider = photoDaoProvider;
    assert (photoConfDaoProvider != null);
    this.photoConfDaoProvider = photoConfDaoProvider;
    assert (jobsManagerProvider != null);
    this.jobsManagerProvider = jobsManagerProvider;
  }

  /**
   * Takes providers in constructor order, which differs from the order the fields are declared in.
   */
  public static MembersInjector<CreateOrderContactSelectorFragment> create(Provider<UserSetting> userSettingProvider, Provider<PhotoDao> photoDaoProvider, Provider<PhotoConfDao> photoConfDaoProvider, Provider<YXJobsManager> jobsManagerProvider)
  {
    return new CreateOrderContactSelectorFragment_MembersInjector(userSettingProvider, photoDaoProvider, photoConfDaoProvider, jobsManagerProvider);
  }

  @Override
  public void injectMembers(CreateOrderContactSelectorFragment instance)
  {
    // A null target throws before any provider is asked.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Each userSettingProvider is asked once per injection. Whether instances are shared depends on the
    // userSettingProvider's scope.
    instance.userSetting = this.userSettingProvider.get();
    instance.photoDao = this.photoDaoProvider.get();
    instance.photoConfDao = this.photoConfDaoProvider.get();
    instance.jobsManager = this.jobsManagerProvider.get();
  }
}
