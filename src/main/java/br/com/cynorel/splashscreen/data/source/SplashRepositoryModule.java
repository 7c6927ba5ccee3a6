/*
 * Binds SplashDataSource to SplashRemoteDataSource as a singleton, so requests for the interface
 * receive the remote implementation.
 */
package br.com.cynorel.splashscreen.data.source;

import br.com.cynorel.splashscreen.data.source.remote.SplashRemoteDataSource;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
abstract class SplashRepositoryModule {

  @Singleton
  @Binds
  abstract SplashDataSource provideSplashDataSource(SplashRemoteDataSource dataSource);

}
