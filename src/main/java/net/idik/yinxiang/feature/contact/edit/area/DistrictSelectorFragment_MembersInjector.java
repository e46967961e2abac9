/*
 * Assigns a DistrictDao from its provider to the districtDao field of a DistrictSelectorFragment.
 * create wraps the provider, and injectMembers does the single assignment that the fragment needs
 * before loadDistricts can query districts.
 */
package net.idik.yinxiang.feature.contact.edit.area;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.DistrictDao;

public final class DistrictSelectorFragment_MembersInjector implements MembersInjector<DistrictSelectorFragment> {
  private final Provider<DistrictDao> districtDaoProvider;

  public DistrictSelectorFragment_MembersInjector(Provider<DistrictDao> districtDaoProvider) {
    assert districtDaoProvider != null;
    this.districtDaoProvider = districtDaoProvider;
  }

  public static MembersInjector<DistrictSelectorFragment> create(
      Provider<DistrictDao> districtDaoProvider) {
    return new DistrictSelectorFragment_MembersInjector(districtDaoProvider);
  }

  @Override
  public void injectMembers(DistrictSelectorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so injecting twice may swap in a different DAO instance.
    instance.districtDao = districtDaoProvider.get();
  }
}
