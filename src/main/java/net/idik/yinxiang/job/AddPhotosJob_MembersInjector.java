/*
 * Sets the transient photoDao of an AddPhotosJob from a Provider; the constructor and create only
 * keep the provider for later injectMembers calls.
 */
package net.idik.yinxiang.job;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.PhotoDao;

public final class AddPhotosJob_MembersInjector implements MembersInjector<AddPhotosJob> {
  private final Provider<PhotoDao> photoDaoProvider;

  public AddPhotosJob_MembersInjector(Provider<PhotoDao> photoDaoProvider) {
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
  }

  public static MembersInjector<AddPhotosJob> create(Provider<PhotoDao> photoDaoProvider) {
    return new AddPhotosJob_MembersInjector(photoDaoProvider);
  }

  @Override
  public void injectMembers(AddPhotosJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether jobs share one DAO depends on how that
    // provider was bound.
    instance.photoDao = photoDaoProvider.get();
  }

}
