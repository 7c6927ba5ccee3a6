/*
 * Tells Dagger which implementation stands behind each source interface the repository asks for:
 * the remote source for NotificationsDataSource and the local one for
 * NotificationsLocalDataSource. The @Singleton bindings share one instance of each per component.
 */
package br.com.cynorel.notifications.source;

import br.com.cynorel.notifications.source.local.NotificationsDataSourceLocal;
import br.com.cynorel.notifications.source.remote.NotificationsRemoteDataSource;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
abstract class NotificationsRepositoryModule {

    @Singleton
    @Binds
    abstract NotificationsDataSource provideNotificationsDataSource(NotificationsRemoteDataSource notificationsStoreDataSource);

    @Singleton
    @Binds
    abstract NotificationsLocalDataSource provideNotificationsLocalDataSource(NotificationsDataSourceLocal notificationsDataSourceLocal);
}
