/*
 * Dagger members injector for DownloadApkActivity. Each call to injectMembers fills updateManager
 * with a fresh get() from the provider it was created with. A null activity throws
 * NullPointerException. The null check on the provider is an assert, so it only fires when
 * assertions are enabled.
 */
package net.idik.yinxiang.feature.update;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.update.UpdateManager;

public final class DownloadApkActivity_MembersInjector implements MembersInjector<DownloadApkActivity> {
  private final Provider<UpdateManager> updateManagerProvider;

  public DownloadApkActivity_MembersInjector(Provider<UpdateManager> updateManagerProvider) {  
    assert updateManagerProvider != null;
    this.updateManagerProvider = updateManagerProvider;
  }

  public static MembersInjector<DownloadApkActivity> create(Provider<UpdateManager> updateManagerProvider) {  
      return new DownloadApkActivity_MembersInjector(updateManagerProvider);
  }

  @Override
  public void injectMembers(DownloadApkActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.updateManager = updateManagerProvider.get();
  }
}
