/*
 * Supplies Retrofit by combining a client from one provider and a base URL string from another in
 * ApiModule.provideRetrofit.
 */
package net.idik.yinxiang.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> baseUrlProvider;

  /**
   * Assertions run only when enabled, so a null provider otherwise surfaces on the first get().
   */
  public ApiModule_ProvideRetrofitFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {  
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {  
    // Arguments are evaluated left to right, so the client is fetched before the base URL. Each
    // call fetches both again and builds a new Retrofit.
    return Preconditions.checkNotNull(module.provideRetrofit(okHttpClientProvider.get(), baseUrlProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {  
    return new ApiModule_ProvideRetrofitFactory(module, okHttpClientProvider, baseUrlProvider);
  }
}
