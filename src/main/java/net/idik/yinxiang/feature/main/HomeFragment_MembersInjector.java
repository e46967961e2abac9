/*
 * Dagger members injector that sets HomeFragment's photoDao, yxJobsManager and printConfigManager
 * fields. The three providers are kept from construction, and each is asked for a value on every
 * injectMembers call, in field order. create is a static factory equivalent to the constructor.
 */
package net.idik.yinxiang.feature.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.job.YXJobsManager;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<PhotoDao> photoDaoProvider;

  private final Provider<YXJobsManager> yxJobsManagerProvider;

  private final Provider<PrintConfigManager> printConfigManagerProvider;

  public HomeFragment_MembersInjector(Provider<PhotoDao> photoDaoProvider,
      Provider<YXJobsManager> yxJobsManagerProvider,
      Provider<PrintConfigManager> printConfigManagerProvider) {
    // Null providers are rejected here only with assertions enabled; otherwise a null surfaces
    // later as a NullPointerException inside injectMembers.
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert yxJobsManagerProvider != null;
    this.yxJobsManagerProvider = yxJobsManagerProvider;
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<PhotoDao> photoDaoProvider,
      Provider<YXJobsManager> yxJobsManagerProvider,
      Provider<PrintConfigManager> printConfigManagerProvider) {
      return new HomeFragment_MembersInjector(photoDaoProvider, yxJobsManagerProvider, printConfigManagerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment fails before any provider is queried, so no provider work is done for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.photoDao = photoDaoProvider.get();
    instance.yxJobsManager = yxJobsManagerProvider.get();
    instance.printConfigManager = printConfigManagerProvider.get();
  }

}
