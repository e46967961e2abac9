/*
 * Dagger members injector that fills the user and userDao fields of a NicknameEditActivity from
 * the two providers passed at construction.
 */
package net.idik.yinxiang.feature.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.User;

public final class NicknameEditActivity_MembersInjector implements MembersInjector<NicknameEditActivity> {
  private final Provider<User> userProvider;
  private final Provider<UserDao> userDaoProvider;

  public NicknameEditActivity_MembersInjector(Provider<User> userProvider, Provider<UserDao> userDaoProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null provider is stored and
    // fails at its first get().
    assert userProvider != null;
    this.userProvider = userProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<NicknameEditActivity> create(Provider<User> userProvider, Provider<UserDao> userDaoProvider) {  
      return new NicknameEditActivity_MembersInjector(userProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(NicknameEditActivity instance) {  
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
