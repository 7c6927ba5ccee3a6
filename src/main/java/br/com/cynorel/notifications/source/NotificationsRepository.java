/*
 * Acts as the single entry point for notification data: each call is passed on to one of two
 * injected sources, mostly after a null check on its main argument. Loading and updating realties,
 * and saving, listing and deleting notifications, go to the local source. Only saveToken goes to
 * the remote one. Results come back through the callbacks passed in, not as return values.
 */
package br.com.cynorel.notifications.source;

import br.com.cynorel.realty.Realty;

import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationsRepository implements NotificationsDataSource, NotificationsLocalDataSource {

    private final NotificationsDataSource mNotificationsDataSource;

    private final NotificationsLocalDataSource mNotificationsLocalDataSource;

    @Inject
    NotificationsRepository(NotificationsDataSource dataSource, NotificationsLocalDataSource localDataSource) {
        mNotificationsDataSource = dataSource;
        mNotificationsLocalDataSource = localDataSource;
    }

    @Override
    public void loadRealties(long timestamp, NotificationsLocalCallback callback) {
        Preconditions.checkNotNull(timestamp);
        mNotificationsLocalDataSource.loadRealties(timestamp, callback);
    }

    @Override
    public void saveNotifications(List<Notification> notifications, NotificationsLocalCallback callback) {
        Preconditions.checkNotNull(notifications);
        mNotificationsLocalDataSource.saveNotifications(notifications, callback);
    }

    @Override
    public void saveNotification(int entity, int entityId, String title, String message, boolean sequence, NotificationsLocalCallback callback) {
        // Only the message is checked; title is passed on as given.
        Preconditions.checkNotNull(message);
        mNotificationsLocalDataSource.saveNotification(entity, entityId, title, message, sequence, callback);
    }

    @Override
    public void updateRealties(List<Realty> realties, NotificationsLocalCallback callback) {
        Preconditions.checkNotNull(realties);
        mNotificationsLocalDataSource.updateRealties(realties, callback);
    }

    @Override
    public void deleteOlderNotifications(long timestamp, NotificationsLocalCallback callback) {
        Preconditions.checkNotNull(timestamp);
        mNotificationsLocalDataSource.deleteOlderNotifications(timestamp, callback);
    }

    /**
     * Takes no argument to check, so it forwards the callback straight away.
     */
    @Override
    public void loadAllNotifications(NotificationsLocalCallback callback) {
        mNotificationsLocalDataSource.loadAllNotifications(callback);
    }

    @Override
    public void saveToken(String token, NotificationsCallback callback) {
        // A null token fails here with NullPointerException before any remote work starts.
        Preconditions.checkNotNull(token);
        mNotificationsDataSource.saveToken(token, callback);
    }
}
