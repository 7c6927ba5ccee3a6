package br.com.cynorel.rateapp;

/**
 * Asking the user to rate the app.
 */
public interface RateApp {

    interface Callback {

        /** The user answered, either way. */
        void onRateAppFinish();
    }
}
