/*
 * Fills PhotoViewHolder's three package-visible dependency fields from providers. create and the
 * constructor only store the providers. injectMembers then calls get on each provider and assigns
 * the result straight to the matching field.
 */
package net.idik.yinxiang.feature.order.waiting.vh;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.job.YXJobsManager;

public final class PhotoViewHolder_MembersInjector implements MembersInjector<PhotoViewHolder> {
  private final Provider<YXJobsManager> jobsManagerProvider;

  private final Provider<PhotoDao> photoDaoProvider;

  private final Provider<PhotoConfDao> photoConfDaoProvider;

  public PhotoViewHolder_MembersInjector(
      Provider<YXJobsManager> jobsManagerProvider,
      Provider<PhotoDao> photoDaoProvider,
      Provider<PhotoConfDao> photoConfDaoProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException at get.
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert photoConfDaoProvider != null;
    this.photoConfDaoProvider = photoConfDaoProvider;
  }

  public static MembersInjector<PhotoViewHolder> create(
      Provider<YXJobsManager> jobsManagerProvider,
      Provider<PhotoDao> photoDaoProvider,
      Provider<PhotoConfDao> photoConfDaoProvider) {
    return new PhotoViewHolder_MembersInjector(
        jobsManagerProvider, photoDaoProvider, photoConfDaoProvider);
  }

  @Override
  public void injectMembers(PhotoViewHolder instance) {
    // A null target fails at once with a clear message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call invokes get on every provider again, in this order, and overwrites whatever the
    // fields held before.
    instance.jobsManager = jobsManagerProvider.get();
    instance.photoDao = photoDaoProvider.get();
    instance.photoConfDao = photoConfDaoProvider.get();
  }
}
