/*
 * Adapts SessionModule.provideOrderUploadNotifier to a dagger Factory of SessionNotifier. Every
 * get() returns a fresh notifier from the module and throws a NullPointerException if it is null.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.idik.yinxiang.notifier.SessionNotifier;

public final class SessionModule_ProvideOrderUploadNotifierFactory implements Factory<SessionNotifier> {
  private final SessionModule module;
  
  public SessionModule_ProvideOrderUploadNotifierFactory(SessionModule module) {  
    // Runs only with assertions enabled; a null module otherwise fails when get() first calls into
    // it.
    assert module != null;
    this.module = module;
  }

  @Override
  public SessionNotifier get() {  
    return provideOrderUploadNotifier();
  }

  public SessionNotifier provideOrderUploadNotifier() {  
    return Preconditions.checkNotNull(
        module.provideOrderUploadNotifier(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionNotifier> create(SessionModule module) {  
    return new SessionModule_ProvideOrderUploadNotifierFactory(module);
  }
}
