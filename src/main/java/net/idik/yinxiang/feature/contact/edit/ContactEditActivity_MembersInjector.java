/*
 * Fills the three area lookup fields of ContactEditActivity from providers handed in at
 * construction. create is a plain factory over the constructor. Each injectMembers call takes a
 * fresh get() from every provider, in province, city, district order, and writes the results
 * straight into the activity's fields, so those fields cannot be private.
 */
package net.idik.yinxiang.feature.contact.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.CityDao;
import net.idik.yinxiang.data.dao.DistrictDao;
import net.idik.yinxiang.data.dao.ProvinceDao;

public final class ContactEditActivity_MembersInjector implements MembersInjector<ContactEditActivity> {
  private final Provider<ProvinceDao> provinceDaoProvider;

  private final Provider<CityDao> cityDaoProvider;

  private final Provider<DistrictDao> districtDaoProvider;

  public ContactEditActivity_MembersInjector(
      Provider<ProvinceDao> provinceDaoProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<DistrictDao> districtDaoProvider) {
    // These null checks run only when Java assertions are enabled at runtime.
    assert provinceDaoProvider != null;
    this.provinceDaoProvider = provinceDaoProvider;
    assert cityDaoProvider != null;
    this.cityDaoProvider = cityDaoProvider;
    assert districtDaoProvider != null;
    this.districtDaoProvider = districtDaoProvider;
  }

  public static MembersInjector<ContactEditActivity> create(
      Provider<ProvinceDao> provinceDaoProvider,
      Provider<CityDao> cityDaoProvider,
      Provider<DistrictDao> districtDaoProvider) {
    return new ContactEditActivity_MembersInjector(
        provinceDaoProvider, cityDaoProvider, districtDaoProvider);
  }

  @Override
  public void injectMembers(ContactEditActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.provinceDao = provinceDaoProvider.get();
    instance.cityDao = cityDaoProvider.get();
    instance.districtDao = districtDaoProvider.get();
  }
}
