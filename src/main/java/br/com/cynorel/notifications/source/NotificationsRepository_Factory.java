/*
 * Builds a NotificationsRepository from providers of its two sources. get() asks both providers
 * and calls the constructor each time, so this factory keeps no instance. Any single-instance
 * behaviour has to come from the scope around it. The static create helper builds the factory from
 * providers, and newNotificationsRepository builds a repository from ready instances.
 */
package br.com.cynorel.notifications.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
  private final Provider<NotificationsDataSource> notificationsDataSourceProvider;

  private final Provider<NotificationsLocalDataSource> localDataSourceProvider;

  public NotificationsRepository_Factory(
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<NotificationsLocalDataSource> localDataSourceProvider) {
    this.notificationsDataSourceProvider = notificationsDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public NotificationsRepository get() {
    // Each call yields a new repository with whatever instances the providers return at that
    // moment.
    return provideInstance(notificationsDataSourceProvider, localDataSourceProvider);
  }

  public static NotificationsRepository provideInstance(
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<NotificationsLocalDataSource> localDataSourceProvider) {
    return new NotificationsRepository(
        notificationsDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static NotificationsRepository_Factory create(
      Provider<NotificationsDataSource> notificationsDataSourceProvider,
      Provider<NotificationsLocalDataSource> localDataSourceProvider) {
    return new NotificationsRepository_Factory(
        notificationsDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Bypasses the providers when both sources are already at hand.
   */
  public static NotificationsRepository newNotificationsRepository(
      NotificationsDataSource notificationsDataSource,
      NotificationsLocalDataSource localDataSource) {
    return new NotificationsRepository(notificationsDataSource, localDataSource);
  }
}
