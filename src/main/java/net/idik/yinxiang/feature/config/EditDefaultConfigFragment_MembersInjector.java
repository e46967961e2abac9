/*
 * Dagger members injector that fills an EditDefaultConfigFragment's photoConfDao and
 * printConfigManager fields from the two providers given at construction. The fragment calls it
 * from onCreate through the session component, so both fields are set before its content view
 * starts a load.
 */
package net.idik.yinxiang.feature.config;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;
import net.idik.yinxiang.data.dao.PhotoConfDao;

public final class EditDefaultConfigFragment_MembersInjector implements MembersInjector<EditDefaultConfigFragment> {
  private final Provider<PhotoConfDao> photoConfDaoProvider;
  private final Provider<PrintConfigManager> printConfigManagerProvider;

  public EditDefaultConfigFragment_MembersInjector(Provider<PhotoConfDao> photoConfDaoProvider, Provider<PrintConfigManager> printConfigManagerProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null provider is stored and
    // fails at its first get().
    assert photoConfDaoProvider != null;
    this.photoConfDaoProvider = photoConfDaoProvider;
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
  }

  public static MembersInjector<EditDefaultConfigFragment> create(Provider<PhotoConfDao> photoConfDaoProvider, Provider<PrintConfigManager> printConfigManagerProvider) {  
      return new EditDefaultConfigFragment_MembersInjector(photoConfDaoProvider, printConfigManagerProvider);
  }

  @Override
  public void injectMembers(EditDefaultConfigFragment instance) {  
    // A null target fails with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers again, so the fields receive whatever they yield at that
    // moment.
    instance.photoConfDao = photoConfDaoProvider.get();
    instance.printConfigManager = printConfigManagerProvider.get();
  }

}
