/*
 * Assigns a ProvinceDao from its provider to the provinceDao field of a ProvinceSelectorFragment.
 * create wraps the provider, and injectMembers performs the assignment on a non-null fragment.
 */
package net.idik.yinxiang.feature.contact.edit.area;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.ProvinceDao;

public final class ProvinceSelectorFragment_MembersInjector
    implements MembersInjector<ProvinceSelectorFragment> {
  private final Provider<ProvinceDao> provinceDaoProvider;

  public ProvinceSelectorFragment_MembersInjector(Provider<ProvinceDao> provinceDaoProvider) {
    // Checked only when Java assertions are enabled at runtime; with them off, a null provider is
    // accepted here.
    assert provinceDaoProvider != null;
    this.provinceDaoProvider = provinceDaoProvider;
  }

  public static MembersInjector<ProvinceSelectorFragment> create(
      Provider<ProvinceDao> provinceDaoProvider) {
    return new ProvinceSelectorFragment_MembersInjector(provinceDaoProvider);
  }

  @Override
  public void injectMembers(ProvinceSelectorFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.provinceDao = provinceDaoProvider.get();
  }
}
