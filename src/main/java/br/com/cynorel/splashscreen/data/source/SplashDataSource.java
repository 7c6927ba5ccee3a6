/*
 * Contract for loading a company, by id or without one, with results reported through
 * SplashCallback.
 */
package br.com.cynorel.splashscreen.data.source;

public interface SplashDataSource {

    interface SplashCallback {

        void onLoadCompany(final int code);

        void onErrorCommunication();
    }

    void loadCompany(final int company, SplashCallback splashCallback);

    void loadCompany(SplashCallback splashCallback);

}
