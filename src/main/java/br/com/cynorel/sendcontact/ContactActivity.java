package br.com.cynorel.sendcontact;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.cynorel.content.preferences.MovingPreferences;
import br.com.cynorel.lib.R;
import br.com.cynorel.module.NetworkModule;

import com.github.clans.fab.FloatingActionButton;

/**
 * Hosts the contact form for the realty in the extra "REALTY".
 */
public class ContactActivity extends AppCompatActivity {

    public FloatingActionButton fabButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_act);
        fabButton = (FloatingActionButton) findViewById(R.id.fabButton);

        SendContactFragment fragment = (SendContactFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = new SendContactFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, fragment).commit();
        }
        new SendContactPresenter(fragment, new NetworkModule(getString(R.string.server_url)).retrofit(getApplication()),
                MovingPreferences.getInstance(getApplicationContext())).setupListeners();
    }
}
