/*
 * Fills the service's photo DAO and jobs manager from two providers. create and the constructor
 * store the providers. Each injectMembers call fetches one value from each provider and assigns it
 * to the service's matching package-visible field.
 */
package net.idik.yinxiang.feature.receive;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.job.YXJobsManager;

public final class ReceiverPhotoTipViewService_MembersInjector implements MembersInjector<ReceiverPhotoTipViewService> {
  private final Provider<PhotoDao> photoDaoProvider;

  private final Provider<YXJobsManager> jobsManagerProvider;

  public ReceiverPhotoTipViewService_MembersInjector(
      Provider<PhotoDao> photoDaoProvider,
      Provider<YXJobsManager> jobsManagerProvider) {
    // These checks run only with assertions on, so a null provider may otherwise surface only at
    // injection.
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert jobsManagerProvider != null;
    this.jobsManagerProvider = jobsManagerProvider;
  }

  public static MembersInjector<ReceiverPhotoTipViewService> create(
      Provider<PhotoDao> photoDaoProvider,
      Provider<YXJobsManager> jobsManagerProvider) {
    return new ReceiverPhotoTipViewService_MembersInjector(
        photoDaoProvider, jobsManagerProvider);
  }

  @Override
  public void injectMembers(ReceiverPhotoTipViewService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The DAO must be set here before onStartCommand calls addPhotos, which uses it straight away.
    instance.photoDao = photoDaoProvider.get();
    instance.jobsManager = jobsManagerProvider.get();
  }
}
