/*
 * Builds and shows the app's dialogs in AlertDialogTheme and returns each one already showing, so
 * a caller can dismiss it later. The listeners may be null; a button then only closes the dialog.
 */
package br.com.cynorel.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import br.com.cynorel.lib.R;

/**
 * The app's simple dialogs, in its dialog theme.
 */
public final class AlertDialogHelper {

    /**
     * The class only has static helpers and is never instantiated.
     */
    private AlertDialogHelper() {
    }

    /**
     * Yes and No both close the dialog after running their listener.
     */
    public static AlertDialog simpleDialogYesNo(@StringRes int title, @StringRes int message,
                                                DialogInterface.OnClickListener yesListener,
                                                DialogInterface.OnClickListener noListener, Context context) {
        return new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.yes, yesListener)
                .setNegativeButton(R.string.no, noListener)
                .show();
    }

    /**
     * With cancelable false, back and outside touches do not close the dialog; only OK does.
     */
    public static AlertDialog simpleDialogOk(@StringRes int title, @StringRes int message, boolean cancelable,
                                             Context context, DialogInterface.OnClickListener okListener) {
        return new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, okListener)
                .show();
    }
}
