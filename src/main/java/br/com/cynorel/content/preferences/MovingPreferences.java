/*
 * Keeps app-wide settings and counters in the "Preferences-App" SharedPreferences file through one
 * lazily created instance. getInstance builds that instance on its first call, using the context
 * passed then; later calls return the same object and their context is not used. Each write goes
 * through a fresh editor. Most setters use commit, while the permission flags use apply.
 */
package br.com.cynorel.content.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.GoogleMap;

public class MovingPreferences {
    public static final String PREFS_APP = "Preferences-App";

    private static final String PREF_MAP_TYPE = "mapType";
    private static final String PREF_NOTIFY_BROADCAST = "notifyBroadcast";
    private static final String PREF_NOTIFY_SOUND = "notifySound";
    private static final String PREF_NOTIFY_VISIT = "notifyVisit";
    private static final String PREF_POINT_REFERENCE = "pointReference";
    private static final String PREF_DEVICE_ID = "deviceId";
    private static final String PREF_OPENED_TIMES = "openTimes";
    private static final String PREF_CONTACT_SENT = "contactSent";
    private static final String PREF_SHOW_RATE_APP = "showRateApp";

    private static MovingPreferences me;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private MovingPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS_APP, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static MovingPreferences getInstance(Context context) {
        if (me == null) {
            me = new MovingPreferences(context);
        }

        return me;
    }

    private SharedPreferences.Editor getEditor() {
        return preferences.edit();
    }

    /**
     * The permission name is itself the key; apply saves in the background, so this call does not
     * block.
     */
    public void firstTimeAskingPermission(String permission, boolean isFirstTime){
        getEditor().putBoolean(permission, isFirstTime).apply();
    }

    /**
     * A permission never recorded reads as true.
     */
    public boolean isFirstTimeAskingPermission(String permission){
        return preferences.getBoolean(permission, true);
    }

    /**
     * Defaults to GoogleMap.MAP_TYPE_NORMAL when no type was stored.
     */
    public int getMapType() {
        return preferences.getInt(PREF_MAP_TYPE, GoogleMap.MAP_TYPE_NORMAL);
    }

    /**
     * Each notification flag reads as true until a false value is stored.
     */
    public boolean getNotifyBroadcast() {
        return preferences.getBoolean(PREF_NOTIFY_BROADCAST, true);
    }

    public boolean getNotifySound() {
        return preferences.getBoolean(PREF_NOTIFY_SOUND, true);
    }

    public boolean getNotifyVisit() {
        return preferences.getBoolean(PREF_NOTIFY_VISIT, true);
    }

    /**
     * One-way flag: this only ever stores true.
     */
    public void setPointReference() {
        getEditor().putBoolean(PREF_POINT_REFERENCE, true).commit();
    }

    public Boolean getPrefPointReference() {
        return preferences.getBoolean(PREF_POINT_REFERENCE, false);
    }

    public void setDeviceId(String id) {
        getEditor().putString(PREF_DEVICE_ID, id).commit();
    }

    /**
     * null when no device id has been stored.
     */
    public String getPrefDeviceId() {
        return preferences.getString(PREF_DEVICE_ID, null);
    }

    /**
     * Reads the current count and stores it plus one, so the first call stores 1.
     */
    public void addOpenTime() {
        getEditor().putInt(PREF_OPENED_TIMES, getOpenedTimes() + 1).commit();
    }

    public int getOpenedTimes() {
        return preferences.getInt(PREF_OPENED_TIMES, 0);
    }

    public void setOpenedTimes(int times) {
        getEditor().putInt(PREF_OPENED_TIMES, times).commit();
    }

    public boolean getContactSent() {
        return preferences.getBoolean(PREF_CONTACT_SENT, false);
    }

    /**
     * One-way, like setPointReference.
     */
    public void setContactSent() {
        getEditor().putBoolean(PREF_CONTACT_SENT, true).commit();
    }

    /**
     * Reads as false until setShowRateApp stores a value.
     */
    public boolean showRateApp() {
        return preferences.getBoolean(PREF_SHOW_RATE_APP, false);
    }

    public void setShowRateApp(boolean show) {
        getEditor().putBoolean(PREF_SHOW_RATE_APP, show).commit();
    }
}
