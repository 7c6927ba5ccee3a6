/*
 * Dagger factory that builds SplashRemoteDataSource from providers of Retrofit and
 * CompanyPreferencesManager. get and provideInstance resolve both providers and construct a new
 * instance on every call. newSplashRemoteDataSource takes dependencies the caller already holds.
 */
package br.com.cynorel.splashscreen.data.source.remote;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashRemoteDataSource_Factory implements Factory<SplashRemoteDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CompanyPreferencesManager> managerProvider;

  public SplashRemoteDataSource_Factory(
      Provider<Retrofit> retrofitProvider, Provider<CompanyPreferencesManager> managerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SplashRemoteDataSource get() {
    return provideInstance(retrofitProvider, managerProvider);
  }

  public static SplashRemoteDataSource provideInstance(
      Provider<Retrofit> retrofitProvider, Provider<CompanyPreferencesManager> managerProvider) {
    // Each provider's get is called here, at construction time, not when the factory is created.
    return new SplashRemoteDataSource(retrofitProvider.get(), managerProvider.get());
  }

  /**
   * create only stores the providers, and nothing is resolved until get is called.
   */
  public static SplashRemoteDataSource_Factory create(
      Provider<Retrofit> retrofitProvider, Provider<CompanyPreferencesManager> managerProvider) {
    return new SplashRemoteDataSource_Factory(retrofitProvider, managerProvider);
  }

  /**
   * This skips providers entirely, for callers that already hold both dependencies.
   */
  public static SplashRemoteDataSource newSplashRemoteDataSource(
      Retrofit retrofit, CompanyPreferencesManager manager) {
    return new SplashRemoteDataSource(retrofit, manager);
  }
}
