/*
 * Declares the local-store operations for notifications and for realties. No operation returns a
 * value: each takes a NotificationsLocalCallback, and results come back through it, so an
 * implementation may finish later or off the calling thread.
 */
package br.com.cynorel.notifications.source;

import br.com.cynorel.realty.Realty;

import java.util.List;

/**
 * The local store of notifications and of the realties whose visits are to be notified.
 */
public interface NotificationsLocalDataSource {

    /**
     * A single callback type is shared by all operations. onEmptyNotifications is a separate
     * method from onLoadNotifications, so an empty result can be reported on its own.
     */
    interface NotificationsLocalCallback {

        void onLoadRealties(List<Realty> list);

        void onLoadNotifications(List<Notification> notifications);

        void onEmptyNotifications();
    }

    void loadRealties(long timestamp, NotificationsLocalCallback callback);

    void saveNotifications(List<Notification> notifications, NotificationsLocalCallback callback);

    void saveNotification(int entity, int entityId, String title, String message, boolean sequence, NotificationsLocalCallback callback);

    void updateRealties(List<Realty> realties, NotificationsLocalCallback callback);

    void deleteOlderNotifications(long timestamp, NotificationsLocalCallback callback);

    void loadAllNotifications(NotificationsLocalCallback callback);
}
