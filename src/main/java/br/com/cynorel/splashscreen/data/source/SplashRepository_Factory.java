/*
 * Creates SplashRepository instances from a SplashDataSource provider. The get and provideInstance
 * methods pull a data source from the provider for every new repository, while newSplashRepository
 * takes one directly. The component wraps this factory in DoubleCheck, so there the repository is
 * built only once.
 */
package br.com.cynorel.splashscreen.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRepository_Factory implements Factory<SplashRepository> {
  private final Provider<SplashDataSource> remoteDataSourceProvider;

  public SplashRepository_Factory(Provider<SplashDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SplashRepository get() {
    return provideInstance(remoteDataSourceProvider);
  }

  public static SplashRepository provideInstance(Provider<SplashDataSource> remoteDataSourceProvider) {
    return new SplashRepository(remoteDataSourceProvider.get());
  }

  public static SplashRepository_Factory create(Provider<SplashDataSource> remoteDataSourceProvider) {
    return new SplashRepository_Factory(remoteDataSourceProvider);
  }

  public static SplashRepository newSplashRepository(SplashDataSource remoteDataSource) {
    return new SplashRepository(remoteDataSource);
  }
}
