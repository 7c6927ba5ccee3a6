/*
 * Registers the device's push token with the server for the current company and keeps a local copy
 * of it. saveToken builds the Retrofit call, stores the token in MovingPreferences, and enqueues
 * the request so it runs asynchronously. The callback hears back only when the server answers with
 * a successful status.
 */
package br.com.cynorel.notifications.source.remote;

import android.content.Context;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.content.preferences.MovingPreferences;
import br.com.cynorel.notifications.source.NotificationsDataSource;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@Singleton
public class NotificationsRemoteDataSource implements NotificationsDataSource {

    private final Retrofit mRetrofit;
    private final Context mContext;
    private final CompanyPreferencesManager mManager;
    private final MovingPreferences mPreferences;

    @Inject
    public NotificationsRemoteDataSource(Retrofit retrofit, Context context, CompanyPreferencesManager manager,
                                         MovingPreferences preferences) {
        this.mRetrofit = retrofit;
        this.mContext = context;
        this.mManager = manager;
        this.mPreferences = preferences;
    }

    @Override
    public void saveToken(String refreshedToken, final NotificationsCallback callback) {
        // A new API proxy is created from mRetrofit on every call.
        NotificationsAPI api = mRetrofit.create(NotificationsAPI.class);
        Call<ResponseBody> call = api.storeDevice(refreshedToken, 1, mManager.getCompanyId());

        // This runs before enqueue, so the token is stored locally whatever the request's outcome.
        mPreferences.setDeviceId(refreshedToken);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Non-successful responses and network failures both end without calling the
                // callback.
                if (response.isSuccessful()) {
                    callback.onTokenSaved();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
