/*
 * Robolectric tests of SplashActivity. On start the activity is expected to load the stored
 * company from the backend, save it in CompanyPreferencesManager and start ListRealtiesActivity.
 * For a company the backend does not know, it is expected to show error_load_company with a
 * snackbar action that retries.
 */
package br.com.cynorel.splashscreen;

import static br.com.cynorel.TestSupport.snackbarAction;
import static br.com.cynorel.TestSupport.snackbarText;
import static br.com.cynorel.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import br.com.cynorel.TestSupport;
import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.listrealties.ListRealtiesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void savesTheCompanyAndOpensTheList() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The start follows an asynchronous load, and peek leaves the intent in place so
        // getNextStartedActivity can take it.
        waitUntil(() -> shadow.peekNextStartedActivity() != null);

        Intent next = shadow.getNextStartedActivity();
        assertEquals(ListRealtiesActivity.class.getName(), next.getComponent().getClassName());
        CompanyPreferencesManager manager = new CompanyPreferencesManager(activity);
        // Version 3 and secondary color #E07A1F are the values the saved company is expected to
        // carry.
        assertEquals(3, manager.getVersion());
        assertEquals(Color.parseColor("#E07A1F"), manager.getSecondaryColor());
    }

    @Test
    public void anUnknownCompanyShowsTheErrorWithRetry() {
        RuntimeEnvironment.getApplication().getSharedPreferences(CompanyPreferencesManager.PREFS_COMPANY,
                Context.MODE_PRIVATE).edit().putInt("companyId", 99).commit();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> snackbarText(activity) != null);

        assertEquals(activity.getString(br.com.cynorel.lib.R.string.error_load_company), snackbarText(activity));
        // Company 2's entry is copied under 99 so the retry can succeed, then removed so the added
        // key does not stay in the backend's map.
        TestSupport.backend().companies.put(99, TestSupport.backend().companies.get(2));
        snackbarAction(activity).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        TestSupport.backend().companies.remove(99);
    }
}
