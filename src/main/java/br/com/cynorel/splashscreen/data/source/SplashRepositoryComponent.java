/*
 * Dagger component exposing the singleton SplashRepository, assembled from the binding module plus
 * the network, application and company-preferences modules.
 */
package br.com.cynorel.splashscreen.data.source;

import br.com.cynorel.module.AppModule;
import br.com.cynorel.module.CompanyPreferencesModule;
import br.com.cynorel.module.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {SplashRepositoryModule.class, NetworkModule.class, AppModule.class, CompanyPreferencesModule.class})
public interface SplashRepositoryComponent {
    SplashRepository getSplashRepository();
}
