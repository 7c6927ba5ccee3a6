/*
 * Dagger members injector that sets the mNotificationsPresenter field of NotificationsActivity.
 * injectMembers takes one presenter from the provider per call. The static
 * injectMNotificationsPresenter does the assignment, so the component can pass in a presenter it
 * built itself.
 */
package br.com.cynorel.notifications.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {
  private final Provider<NotificationsPresenter> mNotificationsPresenterProvider;

  public NotificationsActivity_MembersInjector(
      Provider<NotificationsPresenter> mNotificationsPresenterProvider) {
    this.mNotificationsPresenterProvider = mNotificationsPresenterProvider;
  }

  public static MembersInjector<NotificationsActivity> create(
      Provider<NotificationsPresenter> mNotificationsPresenterProvider) {
    return new NotificationsActivity_MembersInjector(mNotificationsPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationsActivity instance) {
    injectMNotificationsPresenter(instance, mNotificationsPresenterProvider.get());
  }

  public static void injectMNotificationsPresenter(
      NotificationsActivity instance, NotificationsPresenter mNotificationsPresenter) {
    // This is a direct field write from another class, so the field has to be visible within the
    // package.
    instance.mNotificationsPresenter = mNotificationsPresenter;
  }
}
