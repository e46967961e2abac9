/*
 * Adapts SessionModule.provideConsultManager to a dagger Factory. Each get() returns a new
 * ConsultManager, and a null from the module throws a NullPointerException with the given message.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.idik.yinxiang.business.ConsultManager;

public final class SessionModule_ProvideConsultManagerFactory implements Factory<ConsultManager> {
  private final SessionModule module;
  
  public SessionModule_ProvideConsultManagerFactory(SessionModule module) {  
    // This check runs only when assertions are enabled; with them off, a null module fails at the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ConsultManager get() {  
    return provideConsultManager();
  }

  public ConsultManager provideConsultManager() {  
    return Preconditions.checkNotNull(
        module.provideConsultManager(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConsultManager> create(SessionModule module) {  
    return new SessionModule_ProvideConsultManagerFactory(module);
  }
}
