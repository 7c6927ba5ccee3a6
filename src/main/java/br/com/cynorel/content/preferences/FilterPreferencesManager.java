/*
 * Stores and reads the filter settings of a realty search in a SharedPreferences file whose name
 * the caller picks with setPreferences, such as one of the three PREF_NAME constants.
 * setPreferences must run before any other method, because it creates both the preferences and the
 * single editor that every setter reuses; a setter or getter called first fails on a null field.
 * Each setter commits at once. Empty or non-positive price and area bounds remove their keys, so
 * the getters report them as unset. Other getters fall back to defaults such as 0 and
 * Integer.MAX_VALUE for bedrooms and 0 and 5 for notes.
 */
package br.com.cynorel.content.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.common.primitives.Booleans;

import java.util.ArrayList;
import java.util.List;

public class FilterPreferencesManager {
    /**
     * Separate preference file names to pass to setPreferences; values written to one file are not
     * seen through the others.
     */
    public static final String PREF_NAME = "filter-preferences";
    public static final String PREF_NAME_RELEASE = "filter-release-preferences";
    public static final String PREF_NAME_FAVORITE = "filter-favorite-preferences";

    private static final String PREF_SORT = "sort";
    private static final String PREF_CONDOMINIUM = "condominium";
    private static final String PREF_BEDROOMS_MIN = "bedroomsMin";
    private static final String PREF_BEDROOMS_MAX = "bedroomsMax";
    private static final String PREF_VACANCIES_MIN = "vacanciesMin";
    private static final String PREF_VACANCIES_MAX = "vacanciesMax";
    private static final String PREF_PRICE_MIN = "priceMin";
    private static final String PREF_PRICE_MAX = "priceMax";
    private static final String PREF_AREA_MIN = "areaMin";
    private static final String PREF_AREA_MAX = "areaMax";
    private static final String PREF_VISITED = "visited";
    private static final String PREF_NOTE_MIN = "noteMin";
    private static final String PREF_NOTE_MAX = "noteMax";
    private static final String PREF_HEAT_MAP_SORT = "heatMapSort";

    private Context context;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;

    public FilterPreferencesManager(Context context) {
        this.context = context;
    }

    /**
     * Can be called again to point the same manager at another file; pref and editor are both
     * replaced.
     */
    public void setPreferences(String preferenceName) {
        pref = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public void setOrders(int sort) {
        editor.putInt(PREF_SORT, sort);
        // commit writes synchronously on the calling thread, as every setter here does.
        editor.commit();
    }

    public void setHeatMapOrders(int sort) {
        editor.putInt(PREF_HEAT_MAP_SORT, sort);
        editor.commit();
    }

    /**
     * Each type string is itself the preference key. A null flag array clears every given key to
     * false; otherwise typesBoolean needs at least as many entries as typesString.
     */
    public void setType(String typesString[], boolean[] typesBoolean) {
        if (typesBoolean == null) {
            for (String aTypesString : typesString) {
                editor.putBoolean(aTypesString, false);
            }
        } else {
            for (int i = 0; i < typesString.length; i++) {
                editor.putBoolean(typesString[i], typesBoolean[i]);
            }
        }

        editor.commit();
    }

    public void setCondominium (int condominium) {
        editor.putInt(PREF_CONDOMINIUM, condominium);
        editor.commit();
    }

    /**
     * Same key scheme as setType, applied to status keys.
     */
    public void setStatus(String typesString[], boolean[] typesBoolean) {
        if (typesBoolean == null) {
            for (String aTypesString : typesString) {
                editor.putBoolean(aTypesString, false);
            }
        } else {
            for (int i = 0; i < typesString.length; i++) {
                editor.putBoolean(typesString[i], typesBoolean[i]);
            }
        }

        editor.commit();
    }

    /**
     * Arguments come max first, min second, here and in setBedrooms.
     */
    public void setVacancies(int max, int min) {
        editor.putInt(PREF_VACANCIES_MIN, min);
        editor.putInt(PREF_VACANCIES_MAX, max);

        editor.commit();
    }

    public void setBedrooms(int max, int min) {
        editor.putInt(PREF_BEDROOMS_MIN, min);
        editor.putInt(PREF_BEDROOMS_MAX, max);

        editor.commit();
    }

    /**
     * Each bound is kept as its original text only when it parses to a number above zero.
     * Unparsable, null, zero or negative text removes the key, since putString with null acts as
     * remove. E.g. max "250000" with min "abc" stores priceMax and deletes priceMin.
     */
    public void setPrice(String max, String min) {
        Double maxD = 0D, minD = 0D;
        try {
            maxD = Double.parseDouble(max);
        } catch (Exception e) {
            // NO OP
        }
        try {
            minD = Double.parseDouble(min);
        } catch (Exception e) {
            // NO OP
        }

        if (maxD > 0) {
            editor.putString(PREF_PRICE_MAX, max);
        } else {
            editor.putString(PREF_PRICE_MAX, null);
        }

        if (minD > 0) {
            editor.putString(PREF_PRICE_MIN, min);
        } else {
            editor.putString(PREF_PRICE_MIN, null);
        }

        editor.commit();
    }

    /**
     * Same keep-or-remove rule as setPrice for numeric bounds; both arguments are unboxed, so
     * neither may be null.
     */
    public void setIntegerPrice(Integer max, Integer min) {
        if (max > 0) {
            editor.putString(PREF_PRICE_MAX, String.valueOf(max));
        } else {
            editor.putString(PREF_PRICE_MAX, null);
        }

        if (min > 0) {
            editor.putString(PREF_PRICE_MIN, String.valueOf(min));
        } else {
            editor.putString(PREF_PRICE_MIN, null);
        }

        editor.commit();
    }

    /**
     * Same parse and remove rule as setPrice, applied to the area keys.
     */
    public void setArea(String max, String min) {
        Double maxD = 0D, minD = 0D;
        try {
            maxD = Double.parseDouble(max);
        } catch (Exception e) {
            // NO OP
        }
        try {
            minD = Double.parseDouble(min);
        } catch (Exception e) {
            // NO OP
        }

        if (maxD > 0) {
            editor.putString(PREF_AREA_MAX, max);
        } else {
            editor.putString(PREF_AREA_MAX, null);
        }

        if (minD > 0) {
            editor.putString(PREF_AREA_MIN, min);
        } else {
            editor.putString(PREF_AREA_MIN, null);
        }

        editor.commit();
    }

    public void setIntegerArea(Integer max, Integer min) {
        if (max > 0) {
            editor.putString(PREF_AREA_MAX, String.valueOf(max));
        } else {
            editor.putString(PREF_AREA_MAX, null);
        }

        if (min > 0) {
            editor.putString(PREF_AREA_MIN, String.valueOf(min));
        } else {
            editor.putString(PREF_AREA_MIN, null);
        }

        editor.commit();
    }

    public void setVisited(int visited) {
        editor.putInt(PREF_VISITED, visited);
        editor.commit();
    }

    /**
     * Unlike the range setters, min comes first here.
     */
    public void setNote(float noteMin, float noteMax) {
        editor.putFloat(PREF_NOTE_MAX, noteMax);
        editor.putFloat(PREF_NOTE_MIN, noteMin);
        editor.commit();
    }

    public int getOrders() {
        return pref.getInt(PREF_SORT, 0);
    }

    public int getHeatMapOrders() {return pref.getInt(PREF_HEAT_MAP_SORT, 0);}

    /**
     * The stored sort value is used as an index, so it must be below order.length.
     */
    public String getOrder(String order[]) {
        return order[pref.getInt(PREF_SORT, 0)];
    }

    /**
     * Falls back to index 1 when nothing is stored, so order must then have at least two entries.
     */
    public String getHeatMapOrder(String order[]) {
        return order[pref.getInt(PREF_HEAT_MAP_SORT, 1)];
    }

    /**
     * One flag per given key, false when that key was never written.
     */
    public boolean[] getTypes(String typesString[]) {
        List<Boolean> types = new ArrayList<>();
        for (String aTypesString : typesString) {
            types.add(pref.getBoolean(aTypesString, false));
        }

        return Booleans.toArray(types);
    }

    /**
     * Adds up the weight in types for each key stored as true; e.g. weights {1, 2, 4} with the
     * first and third checked give 5. When the sum is 0, 4095 is returned instead.
     */
    public Integer getType(String typesString[], int types[]) {
        int n = 0;
        for (int i = 0; i < typesString.length; i++) {
            if (pref.getBoolean(typesString[i], false)) {
                n += types[i];
            }
        }

        return n == 0 ? 4095 : n;
    }

    public Integer getCondominium() {
        return pref.getInt(PREF_CONDOMINIUM, 0);
    }

    /**
     * Absent or 0 gives null, 2 gives 0, and any other stored value gives 1. The second read's
     * default never applies, because that read is only reached once a non-zero value is stored.
     */
    public Integer getCondominiumValue() {
        return (pref.getInt(PREF_CONDOMINIUM, 0) != 0 ? (!(pref.getInt(PREF_CONDOMINIUM, 1) == 2) ? 1 : 0) : null);
    }

    public boolean[] getStatus(String statusString[]) {
        List<Boolean> status = new ArrayList<>();
        for (String aStatusString : statusString) {
            status.add(pref.getBoolean(aStatusString, false));
        }

        return Booleans.toArray(status);
    }

    /**
     * Same weighted sum as getType, but a null key array or a zero sum yields null instead of a
     * fallback number.
     */
    public Integer getStatus(String statusString[], int status[]) {
        if (statusString != null) {
            int n = 0;
            for (int i = 0; i < statusString.length; i++) {
                if (pref.getBoolean(statusString[i], false)) {
                    n += status[i];
                }
            }

            return (n != 0 ? n : null);
        }

        return null;
    }

    /**
     * Unset bedroom and vacancy bounds read as 0 for min and Integer.MAX_VALUE for max.
     */
    public int getBedroomMax() {
        return pref.getInt(PREF_BEDROOMS_MAX, Integer.MAX_VALUE);
    }

    public int getBedroomMin() {
        return pref.getInt(PREF_BEDROOMS_MIN, 0);
    }

    public int getVacanciesMax() {
        return pref.getInt(PREF_VACANCIES_MAX, Integer.MAX_VALUE);
    }

    public int getVacanciesMin() {
        return pref.getInt(PREF_VACANCIES_MIN, 0);
    }

    /**
     * Returns {max, min} as stored text, with empty strings for removed bounds.
     */
    public String[] getPrice() {
        return new String[] { pref.getString(PREF_PRICE_MAX, ""), pref.getString(PREF_PRICE_MIN, "") };
    }

    public Long getPriceMin() {
        if (!TextUtils.isEmpty(pref.getString(PREF_PRICE_MIN, null))) {
            // The stored text is cents; any fraction and the remainder of the division by 100 are
            // dropped, e.g. "150099" gives 1500.
            return ((long) Double.parseDouble(pref.getString(PREF_PRICE_MIN, "0")) / 100L);
        }

        return null;
    }

    public Long getPriceMax() {
        // Same cents to whole-unit conversion as getPriceMin.
        if (!TextUtils.isEmpty(pref.getString(PREF_PRICE_MAX, null))) {
            return ((long) Double.parseDouble(pref.getString(PREF_PRICE_MAX, "0")) / 100L);
        }

        return null;
    }

    public String[] getArea() {
        return new String[] { pref.getString(PREF_AREA_MAX, ""), pref.getString(PREF_AREA_MIN, "") };
    }

    public Integer getAreaMin() {
        if (!TextUtils.isEmpty(pref.getString(PREF_AREA_MIN, null))) {
            // setArea stores only text that parses as a number; any fraction is dropped.
            return (int) Double.parseDouble(pref.getString(PREF_AREA_MIN, "0"));
        }

        return null;
    }

    public Integer getAreaMax() {
        // A parsed value beyond the int range is clamped to Integer.MAX_VALUE by the cast.
        if (!TextUtils.isEmpty(pref.getString(PREF_AREA_MAX, null))) {
            return (int) Double.parseDouble(pref.getString(PREF_AREA_MAX, "0"));
        }

        return null;
    }

    public int getVisited() {
        return pref.getInt(PREF_VISITED, 0);
    }

    /**
     * Notes default to the range 0 to 5.
     */
    public float getNoteMin() { return pref.getFloat(PREF_NOTE_MIN, 0); }

    public float getNoteMax() {
        return pref.getFloat(PREF_NOTE_MAX, 5);
    }
}
