/*
 * Fills the five @Inject fields of a SyncPhotoJob from Dagger providers. The constructor, or the
 * create factory that wraps it, stores one Provider per field. injectMembers calls each provider's
 * get on every injection, so the values follow each provider's scoping. Because SyncPhotoJob marks
 * those fields transient, this injection must run for new jobs and again for jobs read back from
 * persistence.
 */
package net.idik.yinxiang.job;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.OrderDao;
import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;

public final class SyncPhotoJob_MembersInjector implements MembersInjector<SyncPhotoJob> {
  private final Provider<PhotoDao> photoDaoProvider;
  private final Provider<OrderDao> orderDaoProvider;
  private final Provider<PhotoConfDao> photoConfDaoProvider;
  private final Provider<YXJobsManager> jobsManagerProvider;
  private final Provider<PrintConfigManager> printConfigManagerProvider;

  public SyncPhotoJob_MembersInjector(
      Provider<PhotoDao> photoDaoProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<PhotoConfDao> photoConfDaoProvider,
      Provider<YXJobsManager> jobsManagerProvider,
      Provider<PrintConfigManager> printConfigManagerProvider) {
    // These assert checks run only when the JVM has assertions enabled. Otherwise a null provider
    // is stored and throws NullPointerException later, when injectMembers calls get on it.
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert orderDaoProvider != null;
    this.orderDaoProvider = orderDaoProvider;
    assert photoConfDaoProvider != null;
    this.photoConfDaoProvider = photoConfDaoProvider;
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
  }

  public static MembersInjector<SyncPhotoJob> create(
      Provider<PhotoDao> photoDaoProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<PhotoConfDao> photoConfDaoProvider,
      Provider<YXJobsManager> jobsManagerProvider,
      Provider<PrintConfigManager> printConfigManagerProvider) {
    return new SyncPhotoJob_MembersInjector(
        photoDaoProvider,
        orderDaoProvider,
        photoConfDaoProvider,
        jobsManagerProvider,
        printConfigManagerProvider);
  }

  @Override
  public void injectMembers(SyncPhotoJob instance) {
    // A null target fails fast, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.photoDao = photoDaoProvider.get();
    instance.orderDao = orderDaoProvider.get();
    instance.photoConfDao = photoConfDaoProvider.get();
    instance.jobsManager = jobsManagerProvider.get();
    instance.printConfigManager = printConfigManagerProvider.get();
  }
}
