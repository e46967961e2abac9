/*
 * Exposes the Core held by AppModule through a dagger Factory, so get() returns that same instance
 * each time instead of building one.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.idik.yinxiang.core.Core;

public final class AppModule_ProvideCoreFactory implements Factory<Core> {
  private final AppModule module;
  
  public AppModule_ProvideCoreFactory(AppModule module) {  
    // Assertion-only check; with assertions off, a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Core get() {  
    return provideCore();
  }

  public Core provideCore() {  
    return Preconditions.checkNotNull(
        module.provideCore(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Core> create(AppModule module) {  
    return new AppModule_ProvideCoreFactory(module);
  }
}
