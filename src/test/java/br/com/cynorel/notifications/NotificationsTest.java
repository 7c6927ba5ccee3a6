/*
 * Robolectric tests of the notifications feature against a NotificationsRepository built from the
 * Dagger component, after the default Realm is emptied so each test starts with nothing stored.
 * The test class is itself the callback for both data-source interfaces, and each callback only
 * stores its argument or raises a flag. Each test calls the repository and then asserts on those
 * fields. JUnit makes a new instance per test, so the flags start false every time.
 */
package br.com.cynorel.notifications;

import static br.com.cynorel.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import br.com.cynorel.TestSupport;
import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.content.preferences.MovingPreferences;
import br.com.cynorel.lib.R;
import br.com.cynorel.module.AppModule;
import br.com.cynorel.module.ApplicationModule;
import br.com.cynorel.module.CompanyPreferencesModule;
import br.com.cynorel.module.MovingPreferencesModule;
import br.com.cynorel.module.NetworkModule;
import br.com.cynorel.notifications.source.DaggerNotificationsRepositoryComponent;
import br.com.cynorel.notifications.source.Notification;
import br.com.cynorel.notifications.source.NotificationsDataSource;
import br.com.cynorel.notifications.source.NotificationsLocalDataSource;
import br.com.cynorel.notifications.source.NotificationsRepository;
import br.com.cynorel.notifications.source.RealtyToNotification;
import br.com.cynorel.notifications.view.NotificationsActivity;
import br.com.cynorel.realty.Realty;

import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest implements NotificationsLocalDataSource.NotificationsLocalCallback,
        NotificationsDataSource.NotificationsCallback {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationsRepository repository;
    private List<Realty> realties;
    private List<Notification> notifications;
    private boolean empty;
    /**
     * Reset by hand before the second saveToken call, since the first one has already set it.
     */
    private boolean tokenSaved;

    @Before
    public void setUp() {
        TestSupport.backend();
        // Deletes every Realm object in one transaction so rows left by an earlier test cannot
        // change the counts asserted below.
        Realm.getDefaultInstance().executeTransaction(realm -> realm.deleteAll());
        repository = DaggerNotificationsRepositoryComponent.builder()
                .appModule(new AppModule(app))
                .networkModule(new NetworkModule(app.getString(R.string.server_url)))
                .applicationModule(new ApplicationModule(app))
                .companyPreferencesModule(new CompanyPreferencesModule(app))
                .movingPreferencesModule(new MovingPreferencesModule(app))
                .build().getNotificationRepository();
    }

    /**
     * Copies the delivered list, and this copy is what the visit test passes back to
     * updateRealties.
     */
    @Override public void onLoadRealties(List<Realty> list) { realties = new ArrayList<>(list); }
    @Override public void onLoadNotifications(List<Notification> list) { notifications = list; }
    @Override public void onEmptyNotifications() { empty = true; }
    @Override public void onTokenSaved() { tokenSaved = true; }

    private static Notification notification(int companyId, long createdDate) {
        Notification notification = new Notification();
        notification.setCompanyId(companyId);
        notification.setCreatedDate(createdDate);
        return notification;
    }

    @Test
    public void theScreenListsTheCompanysNotificationsOnly() {
        // Three notifications go in through both save paths, and the screen is expected to list
        // exactly one of them.
        repository.saveNotification(1, 10, "Novidade", "Casa nova no bairro", false, this);
        repository.saveNotification(1, 11, "Sequência", "parte 2", true, this);
        repository.saveNotifications(Arrays.asList(notification(2, 5)), this);

        // setup() runs create, start and resume and makes the activity visible, so the list is
        // bound and laid out before the asserts.
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.notificationsRecycler);
        assertEquals(1, list.getAdapter().getItemCount());
        // The child count checks that the row was actually laid out, not only counted by the
        // adapter.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void noNotificationsShowsTheDialogWhoseButtonFinishes() {
        // Nothing is saved in this test and setUp emptied Realm, so opening the screen is expected
        // to show the empty dialog.
        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog hands the button click to its listener through a main-looper message, so the
        // looper is idled before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void visitsInTheNext18HoursAreLoadedUntilNotified() {
        // Taken once so every visit time below and the query use the same instant.
        long now = System.currentTimeMillis();
        Gson gson = new Gson();
        Realm.getDefaultInstance().executeTransaction(realm -> {
            // Worked cases, with 3,600,000 ms per hour: realty 1 at now+1 h is inside the 18-hour
            // window and not notified. Realty 2 at now+19 h (68,400,000 ms) is past the window, 3
            // is one minute ahead but already notified, and 4 is one minute in the past. Only 1 is
            // expected back.
            realm.copyToRealmOrUpdate(gson.fromJson("{id:1,visitMillis:" + (now + 3600000) + "}", Realty.class));
            realm.copyToRealmOrUpdate(gson.fromJson("{id:2,visitMillis:" + (now + 19 * 3600000L) + "}", Realty.class));
            realm.copyToRealmOrUpdate(gson.fromJson("{id:3,visitMillis:" + (now + 60000) + ",isNotified:true}", Realty.class));
            realm.copyToRealmOrUpdate(gson.fromJson("{id:4,visitMillis:" + (now - 60000) + "}", Realty.class));
        });

        repository.loadRealties(now, this);
        assertEquals(1, realties.size());
        assertEquals(Long.valueOf(1), realties.get(0).getId());

        // After the loaded realties go to updateRealties, the same query at the same instant is
        // expected to return none.
        repository.updateRealties(realties, this);
        repository.loadRealties(now, this);
        assertEquals(0, realties.size());
    }

    @Test
    public void deleteOlderNotificationsKeepsTheNewer() {
        repository.saveNotifications(Arrays.asList(notification(1, 1000), notification(1, 3000)), this);
        // 2000 lies between the two creation times, so only the notification at 1000 is expected
        // to go.
        repository.deleteOlderNotifications(2000, this);
        repository.loadAllNotifications(this);
        assertEquals(1, notifications.size());
        assertEquals(3000, notifications.get(0).getCreatedDate());

        // 5000 is past both, and the now empty store is expected to be reported through
        // onEmptyNotifications, so the check is on empty while notifications still holds the
        // earlier list.
        repository.deleteOlderNotifications(5000, this);
        repository.loadAllNotifications(this);
        assertTrue(empty);
    }

    @Test
    public void saveTokenKeepsTheDeviceIdAndAnswersOn2xxOnly() {
        // The answer comes asynchronously, so the test waits for onTokenSaved before reading the
        // backend.
        repository.saveToken("device-a", this);
        waitUntil(() -> tokenSaved);
        assertTrue(TestSupport.backend().devices.get(1).contains("device-a"));

        // commit() writes company 99 synchronously, so the next saveToken is expected to get a
        // non-2xx answer.
        app.getSharedPreferences(CompanyPreferencesManager.PREFS_COMPANY, Context.MODE_PRIVATE).edit().putInt("companyId", 99).commit();
        tokenSaved = false;
        repository.saveToken("device-b", this);
        // Checked at once: the device id is expected in MovingPreferences even when the request
        // fails.
        assertEquals("device-b", MovingPreferences.getInstance(app).getPrefDeviceId());
        // No callback should come, so waitUntil cannot be used. Instead the main looper is idled
        // for half a second of wall time, giving a late onTokenSaved the chance to arrive.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, tokenSaved);
    }

    @Test
    public void aRealtysVisitBecomesAnUnviewedNotification() {
        Realty realty = new Gson().fromJson("{id:7,entity:2,visitDate:'5 de mar. de 2027',latitude:-23.2,longitude:-45.9}", Realty.class);
        // Expected mapping: a fixed Visit_scheduled title, the visit date text as the message, id
        // as entityId, entity and coordinates copied, and viewed false.
        Notification notification = new RealtyToNotification(app).apply(realty);
        assertEquals(app.getString(R.string.Visit_scheduled), notification.getTitle());
        assertEquals("5 de mar. de 2027", notification.getMessage());
        assertEquals(2, notification.getEntity());
        assertEquals(7, notification.getEntityId());
        assertEquals(-23.2, notification.getLatitude(), 0);
        assertEquals(-45.9, notification.getLongitude(), 0);
        assertEquals(false, notification.isViewed());
    }
}
