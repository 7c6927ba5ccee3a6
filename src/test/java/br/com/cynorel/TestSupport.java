package br.com.cynorel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import br.com.cynorel.utils.user.SyncUserUtils;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** The backend stand-in for the whole run, and waiting for what Retrofit delivers on the main looper. */
public final class TestSupport {
    private static Backend backend;

    private TestSupport() {
    }

    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start(Backend.PORT);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The text of the snackbar shown in the activity, or null. */
    public static String snackbarText(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    public static View snackbarAction(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action);
    }

    /** Signs in the company's user as the sign-in screen would leave it. */
    public static void signIn(Context context, int companyId, String token, String method) {
        context.getSharedPreferences(SyncUserUtils.PREFS_USER, Context.MODE_PRIVATE).edit()
                .putString(SyncUserUtils.PREF_AUTH_TOKEN + companyId, token)
                .putString(SyncUserUtils.PREF_METHOD + companyId, method)
                .commit();
    }
}
