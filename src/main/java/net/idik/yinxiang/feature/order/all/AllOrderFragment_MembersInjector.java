/*
 * Dagger members injector for AllOrderFragment that assigns its sessionNotifier, userSetting and
 * photoDao fields. The constructor keeps the three providers and create is a static shortcut for
 * it. injectMembers pulls one value from each provider per call, in that order.
 */
package net.idik.yinxiang.feature.order.all;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.PhotoDao;
import net.idik.yinxiang.data.setting.UserSetting;
import net.idik.yinxiang.notifier.SessionNotifier;

public final class AllOrderFragment_MembersInjector implements MembersInjector<AllOrderFragment> {
  private final Provider<SessionNotifier> sessionNotifierProvider;

  private final Provider<UserSetting> userSettingProvider;

  private final Provider<PhotoDao> photoDaoProvider;

  public AllOrderFragment_MembersInjector(Provider<SessionNotifier> sessionNotifierProvider,
      Provider<UserSetting> userSettingProvider, Provider<PhotoDao> photoDaoProvider) {
    // These null checks on the providers run only with assertions enabled.
    assert sessionNotifierProvider != null;
    this.sessionNotifierProvider = sessionNotifierProvider;
    assert userSettingProvider != null;
    this.userSettingProvider = userSettingProvider;
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
  }

  public static MembersInjector<AllOrderFragment> create(
      Provider<SessionNotifier> sessionNotifierProvider, Provider<UserSetting> userSettingProvider,
      Provider<PhotoDao> photoDaoProvider) {
      return new AllOrderFragment_MembersInjector(sessionNotifierProvider, userSettingProvider, photoDaoProvider);
  }

  @Override
  public void injectMembers(AllOrderFragment instance) {
    // A null fragment is rejected with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly from outside the fragment, so they must not be private
    // there.
    instance.sessionNotifier = sessionNotifierProvider.get();
    instance.userSetting = userSettingProvider.get();
    instance.photoDao = photoDaoProvider.get();
  }

}
