/*
 * Binds FavoriteDataSource to FavoriteLocalDataSource, so anything that asks for the interface,
 * such as FavoriteRepository, receives the network-backed implementation.
 */
package br.com.cynorel.favoriterealty.source;

import br.com.cynorel.favoriterealty.source.local.FavoriteLocalDataSource;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
abstract class FavoriteRepositoryModule {

    @Singleton
    @Binds abstract FavoriteDataSource provideFavoriteDataSource(FavoriteLocalDataSource dataSource);
}
