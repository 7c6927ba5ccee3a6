/*
 * Creates FavoriteRepository instances from a provider of FavoriteDataSource.
 */
package br.com.cynorel.favoriterealty.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteRepository_Factory implements Factory<FavoriteRepository> {
  private final Provider<FavoriteDataSource> favoriteDataSourceProvider;

  public FavoriteRepository_Factory(Provider<FavoriteDataSource> favoriteDataSourceProvider) {
    this.favoriteDataSourceProvider = favoriteDataSourceProvider;
  }

  /**
   * Each get pulls the data source provider again and builds a new repository; a single shared
   * instance depends on the caller wrapping this factory, as the component does with DoubleCheck.
   */
  @Override
  public FavoriteRepository get() {
    return provideInstance(favoriteDataSourceProvider);
  }

  public static FavoriteRepository provideInstance(
      Provider<FavoriteDataSource> favoriteDataSourceProvider) {
    return new FavoriteRepository(favoriteDataSourceProvider.get());
  }

  public static FavoriteRepository_Factory create(
      Provider<FavoriteDataSource> favoriteDataSourceProvider) {
    return new FavoriteRepository_Factory(favoriteDataSourceProvider);
  }

  /**
   * Builds a repository directly from a data source the caller already holds, without going
   * through any provider.
   */
  public static FavoriteRepository newFavoriteRepository(
      FavoriteDataSource favoriteDataSource) {
    return new FavoriteRepository(favoriteDataSource);
  }
}
