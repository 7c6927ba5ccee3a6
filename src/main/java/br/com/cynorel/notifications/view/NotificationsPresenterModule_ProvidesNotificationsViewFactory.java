/*
 * Dagger factory around the view provider of NotificationsPresenterModule. Both get() and
 * provideInstance end in proxyProvidesNotificationsView, which calls the module method and rejects
 * a null view with an exception. As a result, a module built with a null view fails on first use
 * rather than at construction.
 */
package br.com.cynorel.notifications.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsPresenterModule_ProvidesNotificationsViewFactory implements Factory<Notifications.View> {
  private final NotificationsPresenterModule module;

  public NotificationsPresenterModule_ProvidesNotificationsViewFactory(NotificationsPresenterModule module) {
    this.module = module;
  }

  @Override
  public Notifications.View get() {
    return provideInstance(module);
  }

  public static Notifications.View provideInstance(NotificationsPresenterModule module) {
    return proxyProvidesNotificationsView(module);
  }

  public static NotificationsPresenterModule_ProvidesNotificationsViewFactory create(NotificationsPresenterModule module) {
    return new NotificationsPresenterModule_ProvidesNotificationsViewFactory(module);
  }

  public static Notifications.View proxyProvidesNotificationsView(NotificationsPresenterModule instance) {
    return Preconditions.checkNotNull(instance.providesNotificationsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
