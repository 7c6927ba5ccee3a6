/*
 * Robolectric tests of UserDetailActivity. open() signs a user in for the stored company with a
 * given token and sign-in method, then builds the screen. The tests check the shown profile and
 * whether the password button shows for each sign-in method. They also check that the exit dialog
 * clears the token, that missing or refused tokens lead to login, and that a failed load offers
 * retry.
 */
package br.com.cynorel.useraccount;

import static br.com.cynorel.TestSupport.snackbarAction;
import static br.com.cynorel.TestSupport.snackbarText;
import static br.com.cynorel.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import br.com.cynorel.TestSupport;
import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.lib.R;
import br.com.cynorel.useraccount.userdetails.UserDetailActivity;
import br.com.cynorel.useraccount.userlogin.UserLoginActivity;
import br.com.cynorel.utils.user.SyncUserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserDetailTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private UserDetailActivity activity;

    /**
     * token may be null, and one test passes null to open the screen with no token.
     */
    private void open(String token, String method) {
        TestSupport.backend();
        TestSupport.signIn(app, new CompanyPreferencesManager(app).getCompanyId(), token, method);
        activity = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent, so each call checks a new start.
     */
    private void assertOpened(Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheSignedInUser() {
        open("ana-token", "MOVING");
        // The user loads asynchronously, so once the name shows, the other fields are read without
        // waiting.
        waitUntil(() -> !text(R.id.userFullNameText).isEmpty());
        assertEquals("ana@example.com", text(R.id.userEmailText));
        assertEquals("(12) 98888-7777", text(R.id.userPhoneText));
        assertEquals("Feminino", text(R.id.userGenderText));
        assertEquals("Carlos Lima", text(R.id.userAgentText));
        assertNotEquals(View.GONE, activity.findViewById(R.id.fabPassword).getVisibility());
        LayerDrawable fab = (LayerDrawable) activity.findViewById(R.id.fabEdit).getBackground();
        // The top layer of fabEdit's background is expected to carry a MULTIPLY filter of the
        // company's primary color, and PorterDuffColorFilter.equals compares color and mode.
        assertEquals(new PorterDuffColorFilter(new CompanyPreferencesManager(app).getPrimaryColor(), PorterDuff.Mode.MULTIPLY),
                fab.getDrawable(fab.getNumberOfLayers() - 1).getColorFilter());
    }

    @Test
    public void anotherSignInMethodHasNoPasswordButton() {
        open("ana-token", "FACEBOOK");
        assertEquals(View.GONE, activity.findViewById(R.id.fabPassword).getVisibility());
    }

    @Test
    public void yesOnExitForgetsTheUserAndOpensTheLogin() {
        open("ana-token", "MOVING");
        activity.findViewById(R.id.fabExit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers the button click through a main-looper message, so idling runs the
        // exit before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(SyncUserUtils.getAuthToken(app, new CompanyPreferencesManager(app)));
        assertOpened(UserLoginActivity.class);
    }

    @Test
    public void noTokenOrARefusedOneSendsToTheLogin() {
        // A missing token and one the backend refuses are both expected to give
        // error_invalid_user, and each round rebuilds the activity into the same field.
        for (String token : new String[]{null, "old-token"}) {
            open(token, "MOVING");
            waitUntil(() -> snackbarText(activity) != null);
            assertEquals(activity.getString(R.string.error_invalid_user), snackbarText(activity));
            snackbarAction(activity).performClick();
            assertOpened(UserLoginActivity.class);
        }
    }

    @Test
    public void aFailedLoadOffersRetry() {
        // Company 99 makes the load fail instead, which is expected to show error_load_user with a
        // retry action.
        app.getSharedPreferences(CompanyPreferencesManager.PREFS_COMPANY, Context.MODE_PRIVATE).edit().putInt("companyId", 99).commit();
        open("ana-token", "MOVING");
        waitUntil(() -> snackbarText(activity) != null);
        assertEquals(activity.getString(R.string.error_load_user), snackbarText(activity));
        assertEquals(activity.getString(R.string.retry), ((TextView) snackbarAction(activity)).getText().toString());
    }
}
