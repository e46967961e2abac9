/*
 * Sets the cityDao field of a CitySelectorFragment from a CityDao provider. create wraps the
 * provider, and injectMembers has to run on a non-null fragment before the fragment reads that
 * field.
 */
package net.idik.yinxiang.feature.contact.edit.area;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.CityDao;

public final class CitySelectorFragment_MembersInjector implements MembersInjector<CitySelectorFragment> {
  private final Provider<CityDao> cityDaoProvider;

  public CitySelectorFragment_MembersInjector(Provider<CityDao> cityDaoProvider) {
    assert cityDaoProvider != null;
    this.cityDaoProvider = cityDaoProvider;
  }

  public static MembersInjector<CitySelectorFragment> create(
      Provider<CityDao> cityDaoProvider) {
    return new CitySelectorFragment_MembersInjector(cityDaoProvider);
  }

  @Override
  public void injectMembers(CitySelectorFragment instance) {
    if (instance == null) {
      // A null target is rejected with a NullPointerException before the provider is asked for
      // anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cityDao = cityDaoProvider.get();
  }
}
