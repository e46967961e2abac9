/*
 * Supplies the OkHttpClient by taking an SSLSocketFactory from its provider and passing it to
 * ApiModule.provideOkHttpClient.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;
  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module, Provider<SSLSocketFactory> sslSocketFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert sslSocketFactoryProvider != null;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override
  public OkHttpClient get() {  
    // The socket factory is fetched first, so an exception from that provider ends the call before
    // any client is built. Otherwise each call builds a new client with its own interceptors.
    return Preconditions.checkNotNull(module.provideOkHttpClient(sslSocketFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<SSLSocketFactory> sslSocketFactoryProvider) {  
    return new ApiModule_ProvideOkHttpClientFactory(module, sslSocketFactoryProvider);
  }
}
