/*
 * Builds FavoriteLocalDataSource instances from three providers, pulling the preferences manager,
 * Retrofit and context each time an instance is made.
 */
package br.com.cynorel.favoriterealty.source.local;

import android.content.Context;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FavoriteLocalDataSource_Factory implements Factory<FavoriteLocalDataSource> {
  private final Provider<CompanyPreferencesManager> managerProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> contextProvider;

  public FavoriteLocalDataSource_Factory(
      Provider<CompanyPreferencesManager> managerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    this.managerProvider = managerProvider;
    this.retrofitProvider = retrofitProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Not memoized: each get pulls all three providers and constructs a new data source, so the
   * component wraps this factory in DoubleCheck to keep a single instance.
   */
  @Override
  public FavoriteLocalDataSource get() {
    return provideInstance(managerProvider, retrofitProvider, contextProvider);
  }

  /**
   * Static, so code that holds the providers can build an instance without a factory object;
   * values are passed in the constructor's order of manager, retrofit, context.
   */
  public static FavoriteLocalDataSource provideInstance(
      Provider<CompanyPreferencesManager> managerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    return new FavoriteLocalDataSource(
        managerProvider.get(), retrofitProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get is called.
   */
  public static FavoriteLocalDataSource_Factory create(
      Provider<CompanyPreferencesManager> managerProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<Context> contextProvider) {
    return new FavoriteLocalDataSource_Factory(
        managerProvider, retrofitProvider, contextProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold the manager, Retrofit and context
   * objects.
   */
  public static FavoriteLocalDataSource newFavoriteLocalDataSource(
      CompanyPreferencesManager manager, Retrofit retrofit, Context context) {
    return new FavoriteLocalDataSource(manager, retrofit, context);
  }
}
