/*
 * Fills PhotoGroupHeaderViewHolder's printConfigManager field from a Provider supplied through
 * create or the constructor. Each injectMembers call asks the provider again, so whether holders
 * share one manager depends on the provider's scope.
 */
package net.idik.yinxiang.feature.order.create.config.vh;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.idik.yinxiang.business.PrintConfigManager;

public final class PhotoGroupHeaderViewHolder_MembersInjector implements MembersInjector<PhotoGroupHeaderViewHolder> {
  private final Provider<PrintConfigManager> printConfigManagerProvider;

  public PhotoGroupHeaderViewHolder_MembersInjector(Provider<PrintConfigManager> printConfigManagerProvider) {  
    // assert checks only when assertions are enabled; otherwise a null provider is stored and the
    // failure appears at injectMembers.
    assert printConfigManagerProvider != null;
    this.printConfigManagerProvider = printConfigManagerProvider;
  }

  public static MembersInjector<PhotoGroupHeaderViewHolder> create(Provider<PrintConfigManager> printConfigManagerProvider) {  
      return new PhotoGroupHeaderViewHolder_MembersInjector(printConfigManagerProvider);
  }

  @Override
  public void injectMembers(PhotoGroupHeaderViewHolder instance) {  
    // Rejects a null holder with an explicit message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field write works because the field is package-private and this class is in the same
    // package.
    instance.printConfigManager = printConfigManagerProvider.get();
  }
  
}
