/*
 * Dagger module that hands the view passed to its constructor to anything that needs a
 * Notifications.View, such as the presenter.
 */
package br.com.cynorel.notifications.view;

import dagger.Module;
import dagger.Provides;

@Module
public class NotificationsPresenterModule {

    private final Notifications.View mView;

    public NotificationsPresenterModule(Notifications.View view) {
        this.mView = view;
    }

    @Provides
    Notifications.View providesNotificationsView() {
        return mView;
    }
}
