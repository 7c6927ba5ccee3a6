package br.com.cynorel.sendcontact;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import br.com.cynorel.content.preferences.MovingPreferences;
import br.com.cynorel.lib.R;
import br.com.cynorel.module.NetworkModule;
import br.com.cynorel.rateapp.RateAppFragment;

import com.github.clans.fab.FloatingActionButton;

/**
 * Hosts the contact form for the realty in the extra "REALTY".
 */
public class ContactActivity extends AppCompatActivity {

    /** The form's tag: the rate-app screen is added over it in the same frame. */
    private static final String TAG_FORM = "form";

    public FloatingActionButton fabButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_act);
        fabButton = findViewById(R.id.fabButton);

        SendContactFragment fragment = (SendContactFragment) getSupportFragmentManager().findFragmentByTag(TAG_FORM);
        if (fragment == null) {
            fragment = new SendContactFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, fragment, TAG_FORM).commit();
        }
        new SendContactPresenter(fragment, new NetworkModule(getString(R.string.server_url)).retrofit(getApplication()),
                MovingPreferences.getInstance(getApplicationContext())).setupListeners();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The recreated form shows its send button again; under the rate-app screen it stays hidden.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof RateAppFragment) {
            fabButton.setVisibility(View.GONE);
        }
    }
}
