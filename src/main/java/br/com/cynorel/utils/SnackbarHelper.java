package br.com.cynorel.utils;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;

/**
 * Snackbars shown on a view of the activity, and the locking of a screen's fields while one waits.
 */
public final class SnackbarHelper {

    private static final View.OnClickListener DISMISS = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    private SnackbarHelper() {
    }

    /**
     * @param duration a Snackbar duration (LENGTH_SHORT, LENGTH_LONG, LENGTH_INDEFINITE or millis)
     * @param action   the action's text, or null for none; with a null listener it only dismisses
     */
    public static void show(Activity activity, @IdRes int viewId, @StringRes int message, int duration,
                            String action, View.OnClickListener listener) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(viewId), message, duration);
        if (action != null) {
            snackbar.setAction(action, listener != null ? listener : DISMISS);
        }
        snackbar.show();
    }

    public static void disableFields(View view) {
        setEnabled(view, false);
    }

    public static void enableFields(View view) {
        setEnabled(view, true);
    }

    private static void setEnabled(View view, boolean enabled) {
        if (view == null) return;
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
