/*
 * Sets up the notifications screen. It shows NotificationsFragment in the contentFrame container,
 * then builds the Dagger graph that creates NotificationsPresenter around that fragment and
 * injects it into this activity.
 */
package br.com.cynorel.notifications.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.cynorel.lib.R;
import br.com.cynorel.module.AppModule;
import br.com.cynorel.module.ApplicationModule;
import br.com.cynorel.module.CompanyPreferencesModule;
import br.com.cynorel.module.MovingPreferencesModule;
import br.com.cynorel.module.NetworkModule;
import br.com.cynorel.notifications.source.DaggerNotificationsRepositoryComponent;

import javax.inject.Inject;

/**
 * Hosts NotificationsFragment; Dagger gives it the presenter.
 */
public class NotificationsActivity extends AppCompatActivity {

    @Inject
    NotificationsPresenter mNotificationsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_act);

        // The fragment is looked up first. After recreation, the FragmentManager has already
        // restored it, and adding a new one would stack a second fragment in the same frame.
        NotificationsFragment fragment = (NotificationsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = NotificationsFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, fragment).commit();
        }

        // A repository component is built from the app, network, application and preferences
        // modules. The presenter component then wraps it together with the fragment, and
        // inject(this) fills mNotificationsPresenter. This runs on every onCreate, so a restored
        // fragment is paired with a newly built presenter each time.
        DaggerNotificationsComponent.builder()
                .notificationsPresenterModule(new NotificationsPresenterModule(fragment))
                .notificationsRepositoryComponent(DaggerNotificationsRepositoryComponent.builder()
                        .appModule(new AppModule(getApplication()))
                        .networkModule(new NetworkModule(getString(R.string.server_url)))
                        .applicationModule(new ApplicationModule(getApplicationContext()))
                        .companyPreferencesModule(new CompanyPreferencesModule(getApplicationContext()))
                        .movingPreferencesModule(new MovingPreferencesModule(getApplicationContext()))
                        .build())
                .build()
                .inject(this);
    }
}
