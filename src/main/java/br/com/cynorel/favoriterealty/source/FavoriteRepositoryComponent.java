/*
 * Declares the injector that yields the favorite repository; the listed modules supply its
 * dependencies, and Singleton scope lets bindings marked Singleton be shared within one component
 * instance.
 */
package br.com.cynorel.favoriterealty.source;

import br.com.cynorel.module.AppModule;
import br.com.cynorel.module.ApplicationModule;
import br.com.cynorel.module.CompanyPreferencesModule;
import br.com.cynorel.module.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {FavoriteRepositoryModule.class, CompanyPreferencesModule.class, NetworkModule.class, ApplicationModule.class, AppModule.class})
public interface FavoriteRepositoryComponent {

    FavoriteRepository getFavoriteRepository();

}
