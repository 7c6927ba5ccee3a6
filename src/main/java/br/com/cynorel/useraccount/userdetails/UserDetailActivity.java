/*
 * Places the user detail fragment in the frame and creates a new presenter on each onCreate.
 * setupListeners then attaches the presenter to the fragment.
 */
package br.com.cynorel.useraccount.userdetails;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.lib.R;
import br.com.cynorel.module.NetworkModule;

/**
 * Hosts the signed-in user's screen.
 */
public class UserDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_act);

        UserDetailFragment fragment = (UserDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager restores the fragment itself, so one is added only
        // when none is found; otherwise two copies would stack in the frame.
        if (fragment == null) {
            fragment = UserDetailFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, fragment).commit();
        }
        // The presenter is not kept here; the fragment holds it once setupListeners calls
        // setPresenter.
        new UserDetailPresenter(fragment, new NetworkModule(getString(R.string.server_url)).retrofit(getApplication()),
                getApplicationContext(), new CompanyPreferencesManager(this)).setupListeners();
    }
}
