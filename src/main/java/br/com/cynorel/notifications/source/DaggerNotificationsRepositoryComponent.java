/*
 * Builds a NotificationsRepository from the network, preferences and Realm modules. The Builder
 * collects the modules and build checks them; the constructor only runs initialize, which creates
 * providers and no objects, so Gson, the HTTP cache, Retrofit, Realm and both data sources come
 * into being on the first getNotificationRepository call. Bindings wrapped in DoubleCheck are made
 * once per component; the context, manager and moving-preferences factories are not, so each
 * consumer receives its own result.
 */
package br.com.cynorel.notifications.source;

import android.app.Application;
import android.content.Context;

import br.com.cynorel.content.preferences.MovingPreferences;
import br.com.cynorel.module.AppModule;
import br.com.cynorel.module.AppModule_ProvideApplicationFactory;
import br.com.cynorel.module.ApplicationModule;
import br.com.cynorel.module.ApplicationModule_ProvideContextFactory;
import br.com.cynorel.module.CompanyPreferencesModule;
import br.com.cynorel.module.CompanyPreferencesModule_ProvideManagerFactory;
import br.com.cynorel.module.MovingPreferencesModule;
import br.com.cynorel.module.MovingPreferencesModule_ProvidePreferencesFactory;
import br.com.cynorel.module.NetworkModule;
import br.com.cynorel.module.NetworkModule_ProvideGsonFactory;
import br.com.cynorel.module.NetworkModule_ProvideHttpCacheFactory;
import br.com.cynorel.module.NetworkModule_ProvideOkHttpClientFactory;
import br.com.cynorel.module.NetworkModule_ProvideRetrofitFactory;
import br.com.cynorel.module.RealmModule;
import br.com.cynorel.module.RealmModule_ProvideRealmFactory;
import br.com.cynorel.notifications.source.local.NotificationsDataSourceLocal;
import br.com.cynorel.notifications.source.local.NotificationsDataSourceLocal_Factory;
import br.com.cynorel.notifications.source.remote.NotificationsRemoteDataSource;
import br.com.cynorel.notifications.source.remote.NotificationsRemoteDataSource_Factory;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wires NotificationsRepository with the remote data source (the device token) and the local one
 * (Realm). RealmModule needs no argument and is made when not set; the others must be set.
 */
public final class DaggerNotificationsRepositoryComponent implements NotificationsRepositoryComponent {
  /**
   * Fields typed Provider hold DoubleCheck wrappers and return one object per component; the three
   * typed as concrete factories below are unscoped.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private ApplicationModule_ProvideContextFactory provideContextProvider;

  /**
   * Unscoped, so the remote and local data sources each get a separate CompanyPreferencesManager.
   */
  private CompanyPreferencesModule_ProvideManagerFactory provideManagerProvider;

  private MovingPreferencesModule_ProvidePreferencesFactory providePreferencesProvider;

  private Provider<NotificationsRemoteDataSource> notificationsRemoteDataSourceProvider;

  private Provider<Realm> provideRealmProvider;

  private Provider<NotificationsDataSourceLocal> notificationsDataSourceLocalProvider;

  private Provider<NotificationsRepository> notificationsRepositoryProvider;

  /**
   * Private: instances come only from Builder.build, after the module checks.
   */
  private DaggerNotificationsRepositoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order; the raw casts let each data source's provider
   * stand for the interface it is bound to in NotificationsRepositoryModule.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider defers the factory until the first get and returns that same object
    // afterwards, under a lock, so concurrent first calls still create one Gson.
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // Built after provideApplicationProvider, which it captures; assigning in another order would
    // hand the factory a null provider.
    this.provideHttpCacheProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpCacheFactory.create(
                builder.networkModule, provideApplicationProvider));
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                builder.networkModule, provideHttpCacheProvider));
    // Gson and the client come from the cached providers, so Retrofit reuses the single
    // OkHttpClient and Cache.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                builder.networkModule, provideGsonProvider, provideOkHttpClientProvider));
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);
    this.provideManagerProvider =
        CompanyPreferencesModule_ProvideManagerFactory.create(builder.companyPreferencesModule);
    this.providePreferencesProvider =
        MovingPreferencesModule_ProvidePreferencesFactory.create(builder.movingPreferencesModule);
    // Remote source built from the Retrofit, Context, manager and MovingPreferences providers;
    // DoubleCheck keeps one per component.
    this.notificationsRemoteDataSourceProvider =
        DoubleCheck.provider(
            NotificationsRemoteDataSource_Factory.create(
                provideRetrofitProvider,
                provideContextProvider,
                provideManagerProvider,
                providePreferencesProvider));
    // Realm.getDefaultInstance runs when the local source is first built, on whatever thread first
    // asks for the repository.
    this.provideRealmProvider =
        DoubleCheck.provider(RealmModule_ProvideRealmFactory.create(builder.realmModule));
    this.notificationsDataSourceLocalProvider =
        DoubleCheck.provider(
            NotificationsDataSourceLocal_Factory.create(provideRealmProvider, provideManagerProvider));
    // One repository per component, and its remote and local sources come from providers that are
    // themselves cached.
    this.notificationsRepositoryProvider =
        DoubleCheck.provider(
            NotificationsRepository_Factory.create(
                (Provider) notificationsRemoteDataSourceProvider,
                (Provider) notificationsDataSourceLocalProvider));
  }

  @Override
  public NotificationsRepository getNotificationRepository() {
    // The first call builds the repository and everything under it; later calls return the same
    // object.
    return notificationsRepositoryProvider.get();
  }

  /**
   * Collects the modules; setters may be called in any order and a repeated setter keeps the last
   * module.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private RealmModule realmModule;

    private ApplicationModule applicationModule;

    private CompanyPreferencesModule companyPreferencesModule;

    private MovingPreferencesModule movingPreferencesModule;

    private Builder() {}

    /**
     * Every module except RealmModule must have been set, otherwise build throws
     * IllegalStateException naming the missing module; checks run in field order, so the first
     * absent one is reported.
     */
    public NotificationsRepositoryComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // RealmModule has no fields, so a default one is created when none was given.
      if (realmModule == null) {
        this.realmModule = new RealmModule();
      }
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (companyPreferencesModule == null) {
        throw new IllegalStateException(
            CompanyPreferencesModule.class.getCanonicalName() + " must be set");
      }
      if (movingPreferencesModule == null) {
        throw new IllegalStateException(
            MovingPreferencesModule.class.getCanonicalName() + " must be set");
      }
      // Each build creates a new component with its own singletons; nothing is shared between two
      // builds.
      return new DaggerNotificationsRepositoryComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException at once for a null module, instead
      // of deferring to build's missing-module error.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional: overrides the RealmModule that build would otherwise create.
     */
    public Builder realmModule(RealmModule realmModule) {
      this.realmModule = Preconditions.checkNotNull(realmModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder companyPreferencesModule(CompanyPreferencesModule companyPreferencesModule) {
      this.companyPreferencesModule = Preconditions.checkNotNull(companyPreferencesModule);
      return this;
    }

    public Builder movingPreferencesModule(MovingPreferencesModule movingPreferencesModule) {
      this.movingPreferencesModule = Preconditions.checkNotNull(movingPreferencesModule);
      return this;
    }
  }
}
