package br.com.cynorel.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Helpers for activities and their fragments.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Large and extra-large screens. */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
