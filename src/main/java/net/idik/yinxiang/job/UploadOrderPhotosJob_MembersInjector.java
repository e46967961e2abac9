/*
 * Sets UploadOrderPhotosJob's two @Inject fields, photoDao and jobsManager, from the Dagger
 * providers held since construction or create. injectMembers rejects a null target with
 * NullPointerException and otherwise calls each provider's get once per injection.
 */
package net.idik.yinxiang.job;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.PhotoDao;

public final class UploadOrderPhotosJob_MembersInjector implements MembersInjector<UploadOrderPhotosJob> {
  private final Provider<PhotoDao> photoDaoProvider;
  private final Provider<YXJobsManager> jobsManagerProvider;

  public UploadOrderPhotosJob_MembersInjector(
      Provider<PhotoDao> photoDaoProvider, Provider<YXJobsManager> jobsManagerProvider) {
    // assert runs only with assertions enabled, so a null provider may be stored unnoticed until
    // injectMembers calls it.
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
  }

  public static MembersInjector<UploadOrderPhotosJob> create(
      Provider<PhotoDao> photoDaoProvider, Provider<YXJobsManager> jobsManagerProvider) {
    return new UploadOrderPhotosJob_MembersInjector(photoDaoProvider, jobsManagerProvider);
  }

  @Override
  public void injectMembers(UploadOrderPhotosJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.photoDao = photoDaoProvider.get();
    instance.jobsManager = jobsManagerProvider.get();
  }
}
