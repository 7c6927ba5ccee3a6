/*
 * Stores the company's id, version, logo URL and three colours in one private preferences file and
 * reads them back with fallbacks. saveCompany turns the colour strings into ints once, so the
 * colour getters return ready colour values. Before any save, the getters fall back to app
 * resources, 0 or null.
 */
package br.com.cynorel.content.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

import br.com.cynorel.lib.R;
import br.com.cynorel.realty.Company;

/**
 * The company the app shows, as the splash screen saved it. Until one is saved the id is the
 * company_id setting and the colours are the app's own.
 */
public class CompanyPreferencesManager {
    /**
     * Name of the preferences file, shared by every instance.
     */
    public static final String PREFS_COMPANY = "Preferences-Company";

    private static final String PREF_COMPANY_ID = "companyId";
    private static final String PREF_VERSION = "version";
    private static final String PREF_LOGO_URL = "logoUrl";
    private static final String PREF_PRIMARY_COLOR = "primaryColor";
    private static final String PREF_SECONDARY_COLOR = "secondaryColor";
    private static final String PREF_BACKGROUND_MENU_COLOR = "backgroundMenuColor";

    private final Context mContext;
    private final SharedPreferences mPreferences;

    public CompanyPreferencesManager(Context context) {
        // Holds the application context, so the manager does not keep an activity or fragment
        // alive.
        mContext = context.getApplicationContext();
        mPreferences = mContext.getSharedPreferences(PREFS_COMPANY, Context.MODE_PRIVATE);
    }

    public void saveCompany(Company company) {
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws on anything else before commit
        // is reached, so a bad colour saves nothing. commit writes synchronously.
        mPreferences.edit()
                .putInt(PREF_COMPANY_ID, company.getId())
                .putInt(PREF_VERSION, company.getVersion())
                .putString(PREF_LOGO_URL, company.getLogoUrl())
                .putInt(PREF_PRIMARY_COLOR, Color.parseColor(company.getPrimaryColor()))
                .putInt(PREF_SECONDARY_COLOR, Color.parseColor(company.getSecondaryColor()))
                .putInt(PREF_BACKGROUND_MENU_COLOR, Color.parseColor(company.getBackgroundMenuColor()))
                .commit();
    }

    public int getCompanyId() {
        // Falls back to the company_id integer resource until a company is saved.
        return mPreferences.getInt(PREF_COMPANY_ID, mContext.getResources().getInteger(R.integer.company_id));
    }

    public int getVersion() {
        // 0 before any save.
        return mPreferences.getInt(PREF_VERSION, 0);
    }

    public String getLogoUrl() {
        // Null before the first save.
        return mPreferences.getString(PREF_LOGO_URL, null);
    }

    public int getPrimaryColor() {
        return mPreferences.getInt(PREF_PRIMARY_COLOR, ContextCompat.getColor(mContext, R.color.colorPrimary));
    }

    public int getSecondaryColor() {
        return mPreferences.getInt(PREF_SECONDARY_COLOR, ContextCompat.getColor(mContext, R.color.colorAccent));
    }

    public int getBackgroundMenuColor() {
        return mPreferences.getInt(PREF_BACKGROUND_MENU_COLOR, ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
    }
}
