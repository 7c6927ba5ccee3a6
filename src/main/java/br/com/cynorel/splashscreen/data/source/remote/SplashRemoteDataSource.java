/*
 * Fetches company configuration over the network through SplashAPI and reports the outcome to a
 * SplashCallback. Both loadCompany overloads funnel into requestCompany, and the no-argument one
 * takes the company id from CompanyPreferencesManager. The version always comes from that manager,
 * and a successful body is stored back into it before the callback runs.
 */
package br.com.cynorel.splashscreen.data.source.remote;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.realty.Company;
import br.com.cynorel.splashscreen.data.source.SplashDataSource;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@Singleton
public class SplashRemoteDataSource implements SplashDataSource {
    private final Retrofit mRetrofit;
    private final CompanyPreferencesManager mManager;

    @Inject
    public SplashRemoteDataSource(Retrofit retrofit,
                                  CompanyPreferencesManager manager) {
        mRetrofit = retrofit;
        mManager = manager;
    }

    @Override
    public void loadCompany(final SplashCallback callback) {
        requestCompany(mManager.getCompanyId(), callback);
    }

    @Override
    public void loadCompany(final int companyId, final SplashCallback callback) {
        requestCompany(companyId, callback);
    }

    private void requestCompany(int companyId, final SplashCallback callback){
        // A fresh SplashAPI proxy is built on every request, and enqueue runs the call
        // asynchronously.
        Call<Company> call = mRetrofit.create(SplashAPI.class).loadCompany(companyId, mManager.getVersion());
        call.enqueue(new Callback<Company>() {
            @Override
            public void onResponse(Call<Company> call, Response<Company> response) {
                if(response.code() == 200) {
                    mManager.saveCompany(response.body());
                }

                // This runs for every HTTP reply, including non-200 codes, so the callback decides
                // what each status means.
                callback.onLoadCompany(response.code());
            }

            @Override
            public void onFailure(Call<Company> call, Throwable throwable) {
                // Failures that produce no HTTP reply end here instead of in onLoadCompany.
                callback.onErrorCommunication();
            }
        });
    }
}
