/*
 * Dagger component for the notifications screen that takes the repository from
 * NotificationsRepositoryComponent and the view from NotificationsPresenterModule to inject
 * NotificationsActivity.
 */
package br.com.cynorel.notifications.view;

import br.com.cynorel.notifications.source.NotificationsRepositoryComponent;
import br.com.cynorel.utils.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = NotificationsRepositoryComponent.class, modules = NotificationsPresenterModule.class)
public interface NotificationsComponent {

    void inject(NotificationsActivity notificationActivity);

}
