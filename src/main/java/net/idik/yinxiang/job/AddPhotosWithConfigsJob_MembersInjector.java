/*
 * Fills the two transient DAO fields of an AddPhotosWithConfigsJob from their providers; both must
 * be set before onRun, which uses photoDao first and photoConfDao after.
 */
package net.idik.yinxiang.job;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.PhotoConfDao;
import net.idik.yinxiang.data.dao.PhotoDao;

public final class AddPhotosWithConfigsJob_MembersInjector implements MembersInjector<AddPhotosWithConfigsJob> {
  private final Provider<PhotoDao> photoDaoProvider;

  private final Provider<PhotoConfDao> photoConfDaoProvider;

  public AddPhotosWithConfigsJob_MembersInjector(Provider<PhotoDao> photoDaoProvider, Provider<PhotoConfDao> photoConfDaoProvider) {
    // These asserts only check when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in injectMembers.
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert photoConfDaoProvider != null;
    this.photoConfDaoProvider = photoConfDaoProvider;
  }

  public static MembersInjector<AddPhotosWithConfigsJob> create(Provider<PhotoDao> photoDaoProvider, Provider<PhotoConfDao> photoConfDaoProvider) {
    return new AddPhotosWithConfigsJob_MembersInjector(photoDaoProvider, photoConfDaoProvider);
  }

  @Override
  public void injectMembers(AddPhotosWithConfigsJob instance) {
    // A null job fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.photoDao = photoDaoProvider.get();
    instance.photoConfDao = photoConfDaoProvider.get();
  }

}
