/*
 * Loads the signed-in user for the screen and signs the user out. loadInterface reads the stored
 * auth token, and without one reports an invalid user at once. With a token it requests the user
 * for the company in CompanyPreferencesManager, and the outcome becomes the user's details, an
 * invalid user on HTTP 401, or a retryable load error. logoutUser removes the stored user before
 * asking the view to finish the logout.
 */
package br.com.cynorel.useraccount.userdetails;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.lib.R;
import br.com.cynorel.useraccount.data.User;
import br.com.cynorel.useraccount.data.UserAPI;
import br.com.cynorel.utils.user.SyncUserUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Loads the signed-in user with the token SyncUserUtils keeps, and signs the user out.
 */
public class UserDetailPresenter implements UserDetail.Presenter {

    /**
     * HTTP 401, the status taken to mean the token was refused.
     */
    private static final int UNAUTHORIZED = 401;

    private final UserDetail.View mView;
    private final Retrofit mRetrofit;
    private final Context mContext;
    private final CompanyPreferencesManager mManager;

    public UserDetailPresenter(UserDetail.View view, Retrofit retrofit, Context context, CompanyPreferencesManager manager) {
        mView = view;
        mRetrofit = retrofit;
        mContext = context;
        mManager = manager;
    }

    @Override
    public void setupListeners() {
        mView.setPresenter(this);
    }

    /**
     * No token or a refused one is an invalid user; any other failure can be retried.
     */
    @Override
    public void loadInterface() {
        // A null token is handled as no signed-in user.
        String token = SyncUserUtils.getAuthToken(mContext, mManager);
        if (token == null) {
            // Answered on the main looper, as a loaded user is: the screen asks before its view is
            // in the activity.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mView.showInvalidUser(R.string.error_invalid_user);
                }
            });
            return;
        }
        mRetrofit.create(UserAPI.class).loadUser(token, mManager.getCompanyId()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // The user is shown before hideGenderField, so the hide applies after the fields
                // are filled.
                if (response.isSuccessful() && response.body() != null) {
                    mView.showUserInformation(response.body());
                    if (TextUtils.isEmpty(response.body().getGender())) mView.hideGenderField();
                } else if (response.code() == UNAUTHORIZED) {
                    mView.showInvalidUser(R.string.error_invalid_user);
                } else {
                    mView.showErrorLoadUser(R.string.error_load_user);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // A network failure is reported the same way as a failed status other than 401.
                mView.showErrorLoadUser(R.string.error_load_user);
            }
        });
    }

    @Override
    public void logoutUser() {
        // The stored user is removed first, so it is already gone when doLogout runs.
        SyncUserUtils.removeUser(mContext, mManager);
        mView.doLogout();
    }
}
