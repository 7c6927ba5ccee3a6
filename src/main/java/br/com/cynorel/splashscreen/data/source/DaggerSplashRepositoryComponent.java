/*
 * Builds the object graph behind SplashRepository. The builder requires the network, application
 * and company-preferences modules before build succeeds. The initialize method then chains the
 * providers: Gson, the Application, an HTTP cache from the Application, an OkHttp client from the
 * cache, and Retrofit from Gson and the client. The remote data source comes from Retrofit plus
 * the preferences manager, and the repository comes from the data source. Every provider except
 * the manager's is wrapped in DoubleCheck, so each of those objects is created lazily once per
 * component.
 */
package br.com.cynorel.splashscreen.data.source;

import android.app.Application;

import br.com.cynorel.module.AppModule;
import br.com.cynorel.module.AppModule_ProvideApplicationFactory;
import br.com.cynorel.module.CompanyPreferencesModule;
import br.com.cynorel.module.CompanyPreferencesModule_ProvideManagerFactory;
import br.com.cynorel.module.NetworkModule;
import br.com.cynorel.module.NetworkModule_ProvideGsonFactory;
import br.com.cynorel.module.NetworkModule_ProvideHttpCacheFactory;
import br.com.cynorel.module.NetworkModule_ProvideOkHttpClientFactory;
import br.com.cynorel.module.NetworkModule_ProvideRetrofitFactory;
import br.com.cynorel.splashscreen.data.source.remote.SplashRemoteDataSource;
import br.com.cynorel.splashscreen.data.source.remote.SplashRemoteDataSource_Factory;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSplashRepositoryComponent implements SplashRepositoryComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private CompanyPreferencesModule_ProvideManagerFactory provideManagerProvider;

  private Provider<SplashRemoteDataSource> splashRemoteDataSourceProvider;

  private Provider<SplashRepository> splashRepositoryProvider;

  private DaggerSplashRepositoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each create call receives providers assigned on earlier lines. Moving a
   * line up would pass a null field.
   */
  private void initialize(final Builder builder) {
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.provideHttpCacheProvider = DoubleCheck.provider(NetworkModule_ProvideHttpCacheFactory.create(builder.networkModule, provideApplicationProvider));
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule, provideHttpCacheProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, provideGsonProvider, provideOkHttpClientProvider));
    // Not wrapped in DoubleCheck, so it calls the module on each request. The only consumer here
    // is the single remote data source.
    this.provideManagerProvider = CompanyPreferencesModule_ProvideManagerFactory.create(builder.companyPreferencesModule);
    this.splashRemoteDataSourceProvider = DoubleCheck.provider(SplashRemoteDataSource_Factory.create(provideRetrofitProvider, provideManagerProvider));
    // The raw cast lets the SplashRemoteDataSource provider serve where a SplashDataSource
    // provider is expected, matching the module's binding.
    this.splashRepositoryProvider = DoubleCheck.provider(SplashRepository_Factory.create((Provider) splashRemoteDataSourceProvider));
  }

  @Override
  public SplashRepository getSplashRepository() {
    // Returns the same repository on every call of one component instance.
    return splashRepositoryProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private AppModule appModule;

    private CompanyPreferencesModule companyPreferencesModule;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first missing module. SplashRepositoryModule needs
     * no instance, so it has no setter.
     */
    public SplashRepositoryComponent build() {
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (companyPreferencesModule == null) {
        throw new IllegalStateException(CompanyPreferencesModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashRepositoryComponent(this);
    }

    public Builder networkModule(NetworkModule networkModule) {
      // A null module is rejected at once with NullPointerException, not later in build.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder companyPreferencesModule(CompanyPreferencesModule companyPreferencesModule) {
      this.companyPreferencesModule = Preconditions.checkNotNull(companyPreferencesModule);
      return this;
    }
  }
}
