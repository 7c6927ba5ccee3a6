/*
 * Assembles a FavoriteRepository from four modules that the caller supplies. Builder collects the
 * CompanyPreferencesModule, NetworkModule, ApplicationModule and AppModule instances, and build
 * checks that all four are set. The constructor then runs initialize, which chains providers: the
 * application feeds the HTTP cache, the cache feeds the OkHttp client, and Gson plus the client
 * feed Retrofit. Retrofit, the preferences manager and the context feed the local data source
 * behind the repository. Most providers are memoized, so one component hands out one repository
 * and one network stack for its lifetime.
 */
package br.com.cynorel.favoriterealty.source;

import android.app.Application;

import br.com.cynorel.favoriterealty.source.local.FavoriteLocalDataSource;
import br.com.cynorel.favoriterealty.source.local.FavoriteLocalDataSource_Factory;
import br.com.cynorel.module.AppModule;
import br.com.cynorel.module.AppModule_ProvideApplicationFactory;
import br.com.cynorel.module.ApplicationModule;
import br.com.cynorel.module.ApplicationModule_ProvideContextFactory;
import br.com.cynorel.module.CompanyPreferencesModule;
import br.com.cynorel.module.CompanyPreferencesModule_ProvideManagerFactory;
import br.com.cynorel.module.NetworkModule;
import br.com.cynorel.module.NetworkModule_ProvideGsonFactory;
import br.com.cynorel.module.NetworkModule_ProvideHttpCacheFactory;
import br.com.cynorel.module.NetworkModule_ProvideOkHttpClientFactory;
import br.com.cynorel.module.NetworkModule_ProvideRetrofitFactory;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerFavoriteRepositoryComponent implements FavoriteRepositoryComponent {
  private Provider<Application> provideApplicationProvider;

  /**
   * Kept as the bare factory, not wrapped in DoubleCheck, so each get would call the module again;
   * within this component it is read only by the memoized data source provider.
   */
  private CompanyPreferencesModule_ProvideManagerFactory provideManagerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Not memoized, like the manager provider; it is read only when the memoized data source is
   * first built.
   */
  private ApplicationModule_ProvideContextFactory provideContextProvider;

  private Provider<FavoriteLocalDataSource> favoriteLocalDataSourceProvider;

  private Provider<FavoriteRepository> favoriteRepositoryProvider;

  private DaggerFavoriteRepositoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order because each create call captures the provider
   * references it is given at that moment. Moving the Retrofit assignment below the data source
   * assignment, for example, would hand the data source factory a null provider.
   * DoubleCheck.provider makes the first get build the object and every later get return that same
   * object.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideManagerProvider =
        CompanyPreferencesModule_ProvideManagerFactory.create(builder.companyPreferencesModule);
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // Reads provideApplicationProvider, so the application assignment above has to come first.
    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpCacheFactory.create(
                builder.networkModule, provideApplicationProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule, provideHttpCacheProvider));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, provideGsonProvider, provideOkHttpClientProvider));
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    this.favoriteLocalDataSourceProvider =
        DoubleCheck.provider(
            FavoriteLocalDataSource_Factory.create(
                provideManagerProvider, provideRetrofitProvider, provideContextProvider));
    this.favoriteRepositoryProvider =
        DoubleCheck.provider(FavoriteRepository_Factory.create((Provider) favoriteLocalDataSourceProvider));
  }

  /**
   * Returns the same FavoriteRepository on every call because the provider is memoized; the first
   * call builds the whole chain down to Retrofit.
   */
  @Override
  public FavoriteRepository getFavoriteRepository() {
    return favoriteRepositoryProvider.get();
  }

  public static final class Builder {
    private CompanyPreferencesModule companyPreferencesModule;

    private NetworkModule networkModule;

    private ApplicationModule applicationModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Checks the four modules in a fixed order and throws IllegalStateException naming the first
     * one missing; with only networkModule set, the message names CompanyPreferencesModule.
     * FavoriteRepositoryModule is never asked for because its only binding is abstract and needs
     * no instance.
     */
    public FavoriteRepositoryComponent build() {
      if (companyPreferencesModule == null) {
        throw new IllegalStateException(
            CompanyPreferencesModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavoriteRepositoryComponent(this);
    }

    /**
     * Each setter rejects null immediately through checkNotNull rather than waiting for build, and
     * returns this so calls can be chained; setting a module twice keeps the last one.
     */
    public Builder companyPreferencesModule(CompanyPreferencesModule companyPreferencesModule) {
      this.companyPreferencesModule = Preconditions.checkNotNull(companyPreferencesModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
