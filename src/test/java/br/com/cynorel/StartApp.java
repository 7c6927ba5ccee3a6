package br.com.cynorel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.listrealties.ListRealtiesActivity;
import br.com.cynorel.splashscreen.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the backend stand-in on this machine, then the launcher in
 * Robolectric; prints what the screens show. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestSupport.backend();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("[start] " + splash.getTitle() + ": loading the company from " + splash.getString(br.com.cynorel.lib.R.string.server_url));
        // waitUntil idles the main looper so Retrofit callbacks run, and fails after five seconds
        // if the splash neither starts an activity nor shows a snackbar.
        TestSupport.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null || TestSupport.snackbarText(splash) != null);
        // The condition only peeked, so the started intent is still queued here and
        // getNextStartedActivity takes it out.
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            System.out.println("[start] splash shows: " + TestSupport.snackbarText(splash));
            return;
        }
        CompanyPreferencesManager manager = new CompanyPreferencesManager(splash);
        System.out.println("[start] company " + manager.getCompanyId() + " saved (version " + manager.getVersion() + ")");
        System.out.println("[start] opened " + Robolectric.buildActivity(ListRealtiesActivity.class, next).setup().get().getTitle());
    }
}
