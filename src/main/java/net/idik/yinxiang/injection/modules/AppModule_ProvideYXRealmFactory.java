/*
 * Adapts AppModule.provideYXRealm to a dagger Factory. Each get() returns a new YXRealm over the
 * default configuration and throws a NullPointerException if the module gives null.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.idik.yinxiang.data.YXRealm;

public final class AppModule_ProvideYXRealmFactory implements Factory<YXRealm> {
  private final AppModule module;
  
  public AppModule_ProvideYXRealmFactory(AppModule module) {  
    // Runs only with assertions enabled; a null module otherwise fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public YXRealm get() {  
    return provideYXRealm();
  }

  public YXRealm provideYXRealm() {  
    return Preconditions.checkNotNull(
        module.provideYXRealm(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YXRealm> create(AppModule module) {  
    return new AppModule_ProvideYXRealmFactory(module);
  }
}
