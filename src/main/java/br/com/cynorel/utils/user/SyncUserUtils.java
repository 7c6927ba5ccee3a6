package br.com.cynorel.utils.user;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;

/**
 * The signed-in user of the current company: the token the backend gave at sign-in and the
 * sign-in method's name (a LoginMethod), kept per company id.
 */
public final class SyncUserUtils {
    public static final String PREFS_USER = "Preferences-User";
    public static final String PREF_AUTH_TOKEN = "authToken_";
    public static final String PREF_METHOD = "method_";

    private SyncUserUtils() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE);
    }

    /**
     * @return the token, or null when nobody is signed in
     */
    public static String getAuthToken(Context context, CompanyPreferencesManager manager) {
        return getPreferences(context).getString(PREF_AUTH_TOKEN + manager.getCompanyId(), null);
    }

    /**
     * @return the sign-in method's name, or "" when nobody is signed in
     */
    public static String getMethod(Context context, CompanyPreferencesManager manager) {
        return getPreferences(context).getString(PREF_METHOD + manager.getCompanyId(), "");
    }

    public static void removeUser(Context context, CompanyPreferencesManager manager) {
        getPreferences(context).edit()
                .remove(PREF_AUTH_TOKEN + manager.getCompanyId())
                .remove(PREF_METHOD + manager.getCompanyId())
                .commit();
    }
}
