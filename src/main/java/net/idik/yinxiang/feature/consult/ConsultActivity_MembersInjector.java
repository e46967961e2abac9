package net.idik.yinxiang.feature.consult;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.ConsultManager;

public final class ConsultActivity_MembersInjector implements MembersInjector<ConsultActivity> {
  private final Provider<ConsultManager> consultManagerProvider;

  public ConsultActivity_MembersInjector(Provider<ConsultManager> consultManagerProvider) {
    assert consultManagerProvider != null;
    this.consultManagerProvider = consultManagerProvider;
  }

  public static MembersInjector<ConsultActivity> create(
      Provider<ConsultManager> consultManagerProvider) {
    return new ConsultActivity_MembersInjector(consultManagerProvider);
  }

  @Override
  public void injectMembers(ConsultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.consultManager = consultManagerProvider.get();
  }
}
