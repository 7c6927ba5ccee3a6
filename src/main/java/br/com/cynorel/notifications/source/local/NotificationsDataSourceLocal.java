/*
 * Reads and writes notification and realty records in a Realm database for the notifications
 * feature, reporting query results through NotificationsLocalCallback. Most methods share the
 * injected Realm instance, while saveNotification opens and closes its own default instance. The
 * company id from CompanyPreferencesManager is stamped on each single saved notification and is
 * used again to filter the loaded list. Writes use copyToRealmOrUpdate inside transactions, so an
 * object whose primary key already exists replaces the stored row instead of adding a second one.
 */
package br.com.cynorel.notifications.source.local;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.notifications.source.Notification;
import br.com.cynorel.notifications.source.NotificationsLocalDataSource;
import br.com.cynorel.realty.Realty;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NotificationsDataSourceLocal implements NotificationsLocalDataSource {

    /**
     * Shared by every method except saveNotification; a Realm instance is bound to the thread that
     * opened it, so these calls must run on that thread.
     */
    private Realm mRealm;
    /**
     * Supplies the company id written on saved notifications and matched when loading them.
     */
    private CompanyPreferencesManager mManager;

    @Inject
    public NotificationsDataSourceLocal(Realm realm, CompanyPreferencesManager manager) {
        this.mRealm = realm;
        this.mManager = manager;
    }

    @Override
    public void loadRealties(long visitMillis, NotificationsLocalCallback callback) {
        // Realties with a visit in the next 18 hours that were not notified yet
        RealmResults<Realty> realties = mRealm.where(Realty.class).between("visitMillis", visitMillis, (visitMillis + 64800000L)).equalTo("isNotified", false).findAll();
        // The RealmResults are handed over directly and stay tied to mRealm and its thread.
        callback.onLoadRealties(realties);
    }

    @Override
    public void saveNotifications(final List<Notification> notifications, NotificationsLocalCallback callback) {
        // executeTransaction begins and commits the write, and cancels it if the body throws.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                mRealm.copyToRealmOrUpdate(notifications);
            }
        });
    }

    @Override
    public void saveNotification(int entity, int entityId, String title, String msg, boolean isSequence, NotificationsLocalCallback callback) {
        // A separate default instance is used here; the finally block closes it even when building
        // or writing the notification throws.
        Realm realm = Realm.getDefaultInstance();

        try {
            Notification notification = new Notification();
            notification.setEntity(entity);
            notification.setEntityId(entityId);
            notification.setTitle(title);
            notification.setMessage(msg);
            // This id must match the one read by loadAllNotifications, or the row never appears in
            // the list.
            notification.setCompanyId(mManager.getCompanyId());
            // A notification saved with isSequence true is skipped by loadAllNotifications, which
            // keeps only sequence == false.
            notification.setSequence(isSequence);

            realm.beginTransaction();
            realm.copyToRealmOrUpdate(notification);
            realm.commitTransaction();
        } finally {
            realm.close();
        }

    }

    @Override
    public void updateRealties(final List<Realty> realties, NotificationsLocalCallback callback) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Each realty is flagged before being written back, so the next loadRealties
                // query, which requires isNotified == false, leaves it out.
                for (Realty r : realties) {
                    r.setNotified(true);
                    mRealm.copyToRealmOrUpdate(r);
                }
            }
        });
    }

    @Override
    public void deleteOlderNotifications(long timestamp, NotificationsLocalCallback callback) {
        // Deletes rows whose createdDate is strictly below the timestamp. The value is compared
        // as is, with no conversion.
        final RealmResults<Notification> localNotifications = mRealm
                .where(Notification.class)
                .lessThan("createdDate", timestamp)
                .findAll();

        // The query ran outside this block; deleting is a write, so it has to happen inside a
        // transaction.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                localNotifications.deleteAllFromRealm();
            }
        });
    }

    @Override
    public void loadAllNotifications(NotificationsLocalCallback callback) {
        RealmResults<Notification> notifications = mRealm
                .where(Notification.class)
                .equalTo("companyId", mManager.getCompanyId())
                .equalTo("sequence", false)
                .findAll();

        // Exactly one callback fires per call: a non-empty result goes to onLoadNotifications and
        // zero matches go to onEmptyNotifications.
        if (notifications != null && notifications.size() > 0) {
            callback.onLoadNotifications(notifications);
        } else {
            callback.onEmptyNotifications();
        }
    }
}
