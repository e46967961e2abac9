/*
 * Supplies the Api service by taking a Retrofit from its provider and passing it to
 * ApiModule.provideApi.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.idik.yinxiang.net.Api;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiFactory implements Factory<Api> {
  private final ApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts check for null only when assertions are enabled at run time.
   */
  public ApiModule_ProvideApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {  
    // Nothing is cached, so each call asks the provider for a Retrofit and creates the service
    // again. A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(ApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new ApiModule_ProvideApiFactory(module, retrofitProvider);
  }
}
