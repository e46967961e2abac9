/*
 * Dagger members injector that fills the user and userDao fields of a PhoneEditActivity from the
 * two providers passed at construction.
 */
package net.idik.yinxiang.feature.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.User;

public final class PhoneEditActivity_MembersInjector implements MembersInjector<PhoneEditActivity> {
  private final Provider<User> userProvider;
  private final Provider<UserDao> userDaoProvider;

  public PhoneEditActivity_MembersInjector(Provider<User> userProvider, Provider<UserDao> userDaoProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null provider is stored and
    // fails at its first get().
    assert userProvider != null;
    this.userProvider = userProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<PhoneEditActivity> create(Provider<User> userProvider, Provider<UserDao> userDaoProvider) {  
      return new PhoneEditActivity_MembersInjector(userProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(PhoneEditActivity instance) {  
    // A null target fails with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks both providers again, so the fields receive whatever they yield at that
    // moment.
    instance.user = userProvider.get();
    instance.userDao = userDaoProvider.get();
  }

}
