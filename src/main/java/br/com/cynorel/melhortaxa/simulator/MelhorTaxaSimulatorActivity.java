/*
 * Shows the simulation form and builds its presenter each time onCreate runs. A restored fragment
 * in contentFrame is reused, otherwise a new one is added; then the presenter gets that fragment,
 * a Retrofit aimed at melhor_taxa_url and the application context.
 */
package br.com.cynorel.melhortaxa.simulator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.cynorel.lib.R;
import br.com.cynorel.module.NetworkModule;

import com.github.clans.fab.FloatingActionButton;

/**
 * Hosts the simulation form. Its extras (br.com.cynorel.ids, .email, .name, .phone) go on to the
 * details screen.
 */
public class MelhorTaxaSimulatorActivity extends AppCompatActivity {

    public FloatingActionButton fabButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_act);
        fabButton = findViewById(R.id.fabButton);

        MelhorTaxaSimulatorFragment fragment =
                (MelhorTaxaSimulatorFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Only an empty contentFrame gets a new fragment, so recreation keeps a single form.
        if (fragment == null) {
            fragment = MelhorTaxaSimulatorFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, fragment).commit();
        }
        // The presenter is not stored here; setupListeners passes it to the fragment through
        // setPresenter.
        new MelhorTaxaSimulatorPresenter(fragment,
                new NetworkModule(getString(R.string.melhor_taxa_url)).retrofit(getApplication()),
                getApplicationContext()).setupListeners();
    }
}
