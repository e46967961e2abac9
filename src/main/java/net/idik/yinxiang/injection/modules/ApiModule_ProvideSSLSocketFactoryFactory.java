/*
 * Supplies the SSLSocketFactory by calling ApiModule.provideSSLSocketFactory, which needs no other
 * dependency.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.SSLSocketFactory;

public final class ApiModule_ProvideSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final ApiModule module;

  public ApiModule_ProvideSSLSocketFactoryFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SSLSocketFactory get() {  
    // provideSSLSocketFactory returns null when certificate loading fails; this check then throws
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSSLSocketFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SSLSocketFactory> create(ApiModule module) {  
    return new ApiModule_ProvideSSLSocketFactoryFactory(module);
  }
}
