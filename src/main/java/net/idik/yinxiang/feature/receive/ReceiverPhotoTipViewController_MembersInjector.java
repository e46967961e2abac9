/*
 * Injects the tip-view controller's photo DAO and print-config manager from two providers. The
 * constructor, reached through create, stores the providers. injectMembers asks each one for a
 * value and writes it into the controller's package-visible field.
 */
package net.idik.yinxiang.feature.receive;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.PhotoDao;

public final class ReceiverPhotoTipViewController_MembersInjector implements MembersInjector<ReceiverPhotoTipViewController> {
  private final Provider<PhotoDao> photoDaoProvider;

  private final Provider<PrintConfigManager> printConfigManagerProvider;

  public ReceiverPhotoTipViewController_MembersInjector(
      Provider<PhotoDao> photoDaoProvider,
      Provider<PrintConfigManager> printConfigManagerProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails later, at get.
    assert photoDaoProvider != null;
    this.photoDaoProvider = photoDaoProvider;
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
  }

  public static MembersInjector<ReceiverPhotoTipViewController> create(
      Provider<PhotoDao> photoDaoProvider,
      Provider<PrintConfigManager> printConfigManagerProvider) {
    return new ReceiverPhotoTipViewController_MembersInjector(
        photoDaoProvider, printConfigManagerProvider);
  }

  @Override
  public void injectMembers(ReceiverPhotoTipViewController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are filled on each call, so injecting twice replaces the earlier values with
    // whatever the providers return then.
    instance.photoDao = photoDaoProvider.get();
    instance.printConfigManager = printConfigManagerProvider.get();
  }
}
