package br.com.cynorel.notifications.source;

/**
 * The backend side of notifications: the device's push token.
 */
public interface NotificationsDataSource {

    interface NotificationsCallback {

        void onTokenSaved();
    }

    void saveToken(String token, NotificationsCallback callback);
}
