/*
 * Presenter for the notifications screen. It forwards the load request to NotificationsRepository,
 * passes itself as the callback, and turns each outcome into a view call. It implements both the
 * remote and the local callback interfaces, but only the two notification-list callbacks reach the
 * view.
 */
package br.com.cynorel.notifications.view;

import br.com.cynorel.notifications.source.Notification;
import br.com.cynorel.notifications.source.NotificationsDataSource;
import br.com.cynorel.notifications.source.NotificationsLocalDataSource;
import br.com.cynorel.notifications.source.NotificationsRepository;
import br.com.cynorel.realty.Realty;

import java.util.List;

import javax.inject.Inject;

public class NotificationsPresenter implements Notifications.Presenter, NotificationsDataSource.NotificationsCallback,
        NotificationsLocalDataSource.NotificationsLocalCallback {

    private final Notifications.View mNotificationView;
    private final NotificationsRepository mNotificationRepository;

    @Inject
    NotificationsPresenter(Notifications.View view, NotificationsRepository repository) {
        this.mNotificationView = view;
        this.mNotificationRepository = repository;
    }

    @Inject
    @Override
    public void setupListeners() {
        mNotificationView.setPresenter(this);
    }

    @Override
    public void loadAllNotifications() {
        mNotificationRepository.loadAllNotifications(this);
    }


    // CALLBACK

    @Override
    public void onLoadRealties(List<Realty> list) {
    }

    @Override
    public void onLoadNotifications(List<Notification> notifications) {
        mNotificationView.showNotifications(notifications);
    }

    @Override
    public void onEmptyNotifications() {
        mNotificationView.showEmptyNotifications();
    }

    @Override
    public void onTokenSaved() {
    }
}
