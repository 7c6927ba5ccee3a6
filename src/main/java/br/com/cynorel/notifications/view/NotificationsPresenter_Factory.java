/*
 * Dagger factory for NotificationsPresenter. provideInstance takes one view and one repository
 * from the providers, constructs the presenter, then runs setupListeners through the members
 * injector, so every presenter from get() is already registered with its view.
 * newNotificationsPresenter only constructs, and leaves setupListeners to the caller, which
 * DaggerNotificationsComponent handles through injectNotificationsPresenter.
 */
package br.com.cynorel.notifications.view;

import br.com.cynorel.notifications.source.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
  private final Provider<Notifications.View> notificationsViewProvider;

  private final Provider<NotificationsRepository> repositoryProvider;

  public NotificationsPresenter_Factory(
      Provider<Notifications.View> notificationsViewProvider,
      Provider<NotificationsRepository> repositoryProvider) {
    this.notificationsViewProvider = notificationsViewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationsPresenter get() {
    return provideInstance(notificationsViewProvider, repositoryProvider);
  }

  public static NotificationsPresenter provideInstance(
      Provider<Notifications.View> notificationsViewProvider,
      Provider<NotificationsRepository> repositoryProvider) {
    NotificationsPresenter instance =
        new NotificationsPresenter(
            notificationsViewProvider.get(), repositoryProvider.get());
    // This must follow construction, because setupListeners passes the finished presenter to the
    // view.
    NotificationsPresenter_MembersInjector.injectSetupListeners(instance);
    return instance;
  }

  public static NotificationsPresenter_Factory create(
      Provider<Notifications.View> notificationsViewProvider,
      Provider<NotificationsRepository> repositoryProvider) {
    return new NotificationsPresenter_Factory(
        notificationsViewProvider, repositoryProvider);
  }

  public static NotificationsPresenter newNotificationsPresenter(
      Notifications.View view, NotificationsRepository repository) {
    return new NotificationsPresenter(view, repository);
  }
}
