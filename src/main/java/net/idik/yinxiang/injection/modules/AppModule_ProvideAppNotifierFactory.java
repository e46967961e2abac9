/*
 * Adapts AppModule.provideAppNotifier to a dagger Factory. Each get() asks the module for a new
 * AppNotifier and throws a NullPointerException with the given message if the result is null.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.idik.yinxiang.notifier.AppNotifier;

public final class AppModule_ProvideAppNotifierFactory implements Factory<AppNotifier> {
  private final AppModule module;
  
  public AppModule_ProvideAppNotifierFactory(AppModule module) {  
    // This check runs only when assertions are enabled; with them off, a null module fails at the
    // first get() instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public AppNotifier get() {  
    return provideAppNotifier();
  }

  public AppNotifier provideAppNotifier() {  
    return Preconditions.checkNotNull(
        module.provideAppNotifier(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppNotifier> create(AppModule module) {  
    return new AppModule_ProvideAppNotifierFactory(module);
  }
}
