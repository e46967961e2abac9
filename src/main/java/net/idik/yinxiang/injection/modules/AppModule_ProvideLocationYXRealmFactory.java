/*
 * Adapts AppModule.provideLocationYXRealm to a dagger Factory. Each get() wraps a new
 * configuration for the location.realm file and throws a NullPointerException if the module
 * returns null.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.idik.yinxiang.data.YXRealm;

public final class AppModule_ProvideLocationYXRealmFactory implements Factory<YXRealm> {
  private final AppModule module;
  
  public AppModule_ProvideLocationYXRealmFactory(AppModule module) {  
    // Runs only with assertions enabled; a null module otherwise fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public YXRealm get() {  
    return provideLocationYXRealm();
  }

  public YXRealm provideLocationYXRealm() {  
    return Preconditions.checkNotNull(
        module.provideLocationYXRealm(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YXRealm> create(AppModule module) {  
    return new AppModule_ProvideLocationYXRealmFactory(module);
  }
}
