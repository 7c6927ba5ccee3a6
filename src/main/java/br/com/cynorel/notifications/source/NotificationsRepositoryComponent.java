/*
 * Builds the notifications repository graph from the listed modules. Because the component is
 * @Singleton-scoped, the @Singleton repository and its bound sources are created once per
 * component instance.
 */
package br.com.cynorel.notifications.source;

import br.com.cynorel.module.AppModule;
import br.com.cynorel.module.ApplicationModule;
import br.com.cynorel.module.CompanyPreferencesModule;
import br.com.cynorel.module.MovingPreferencesModule;
import br.com.cynorel.module.NetworkModule;
import br.com.cynorel.module.RealmModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        NotificationsRepositoryModule.class, AppModule.class, NetworkModule.class, RealmModule.class,
        ApplicationModule.class, CompanyPreferencesModule.class, MovingPreferencesModule.class})
public interface NotificationsRepositoryComponent {

    // Each call on the same component instance returns the same repository.
    NotificationsRepository getNotificationRepository();
}
