/*
 * Dagger members injector for NotificationsPresenter whose only injection calls setupListeners, so
 * injecting a presenter registers it with its view; it holds no providers because that method
 * takes no arguments.
 */
package br.com.cynorel.notifications.view;

import dagger.MembersInjector;

public final class NotificationsPresenter_MembersInjector implements MembersInjector<NotificationsPresenter> {
  public NotificationsPresenter_MembersInjector() {
  }

  public static MembersInjector<NotificationsPresenter> create() {
    return new NotificationsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(NotificationsPresenter instance) {
    injectSetupListeners(instance);
  }

  public static void injectSetupListeners(NotificationsPresenter instance) {
    instance.setupListeners();
  }
}
