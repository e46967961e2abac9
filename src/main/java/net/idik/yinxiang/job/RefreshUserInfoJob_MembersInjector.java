/*
 * Sets a RefreshUserInfoJob's user and userDao from two Providers; doJob reads user.getId() at
 * once, so injection must happen before the job runs.
 */
package net.idik.yinxiang.job;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.data.dao.UserDao;
import net.idik.yinxiang.data.netentity.User;

public final class RefreshUserInfoJob_MembersInjector implements MembersInjector<RefreshUserInfoJob> {
  private final Provider<User> userProvider;

  private final Provider<UserDao> userDaoProvider;

  public RefreshUserInfoJob_MembersInjector(Provider<User> userProvider, Provider<UserDao> userDaoProvider) {
    assert userProvider != null;
    this.userProvider = userProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<RefreshUserInfoJob> create(Provider<User> userProvider, Provider<UserDao> userDaoProvider) {
    return new RefreshUserInfoJob_MembersInjector(userProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(RefreshUserInfoJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The job keeps the User object the provider returns and calls updateUser on it, so any other
    // holder of that same object sees the refreshed data.
    instance.user = userProvider.get();
    instance.userDao = userDaoProvider.get();
  }

}
