/*
 * Launches the app by building the splash repository through its Dagger component and asking it to
 * load the company, with this activity as the callback. A 200 status opens the realty list and
 * closes the splash. Any other status, or a communication error, shows an indefinite snackbar
 * whose retry button repeats the same load with the same callback. Retries can therefore loop
 * until a load succeeds.
 */
package br.com.cynorel.splashscreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import br.com.cynorel.lib.R;
import br.com.cynorel.listrealties.ListRealtiesActivity;
import br.com.cynorel.module.AppModule;
import br.com.cynorel.module.CompanyPreferencesModule;
import br.com.cynorel.module.NetworkModule;
import br.com.cynorel.splashscreen.data.source.DaggerSplashRepositoryComponent;
import br.com.cynorel.splashscreen.data.source.SplashDataSource;
import br.com.cynorel.splashscreen.data.source.SplashRepository;
import br.com.cynorel.utils.SnackbarHelper;

/**
 * The launcher: loads the company's configuration and opens the realty list once it is saved.
 */
public class SplashActivity extends AppCompatActivity implements SplashDataSource.SplashCallback {

    private SplashRepository mRepository;

    /**
     * Reuses the repository built in onCreate, so a retry ends in the same onLoadCompany or
     * onErrorCommunication as the first attempt.
     */
    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mRepository.loadCompany(SplashActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_act);

        // The repository must exist before loadCompany runs and before any retry click.
        mRepository = DaggerSplashRepositoryComponent.builder()
                .networkModule(new NetworkModule(getString(R.string.server_url)))
                .appModule(new AppModule(getApplication()))
                .companyPreferencesModule(new CompanyPreferencesModule(getApplicationContext()))
                .build()
                .getSplashRepository();
        mRepository.loadCompany(this);
    }

    /**
     * @param code the HTTP status of the company request
     */
    @Override
    public void onLoadCompany(int code) {
        // Only exactly 200 counts; another success code such as 204 still shows the load error.
        if (code == 200) {
            startActivity(new Intent(this, ListRealtiesActivity.class));
            // Finishing removes the splash from the back stack, so back from the list does not
            // return here.
            finish();
        } else {
            showError(R.string.error_load_company);
        }
    }

    @Override
    public void onErrorCommunication() {
        showError(R.string.error_communication);
    }

    private void showError(@StringRes int message) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed, leaving retry as the way
        // forward.
        SnackbarHelper.show(this, R.id.splashLayout, message, Snackbar.LENGTH_INDEFINITE,
                getString(R.string.retry), retryListener);
    }
}
