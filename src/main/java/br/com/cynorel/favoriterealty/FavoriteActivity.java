/*
 * Shows the favourite screen for one realty and wires its presenter by hand. onCreate inflates
 * frame_act, reuses the FavoriteFragment already in contentFrame or adds a new one carrying the
 * realtyId and entity extras, then builds a FavoriteRepository from
 * DaggerFavoriteRepositoryComponent against server_url. The presenter comes from
 * FavoritePresenter_Factory with the fragment as its view, and the activity keeps no reference to
 * it.
 */
package br.com.cynorel.favoriterealty;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import br.com.cynorel.favoriterealty.source.DaggerFavoriteRepositoryComponent;
import br.com.cynorel.favoriterealty.source.FavoriteRepository;
import br.com.cynorel.lib.R;
import br.com.cynorel.module.AppModule;
import br.com.cynorel.module.ApplicationModule;
import br.com.cynorel.module.CompanyPreferencesModule;
import br.com.cynorel.module.CompanyPreferencesModule_ProvideManagerFactory;
import br.com.cynorel.module.NetworkModule;

import com.github.clans.fab.FloatingActionButton;

import dagger.internal.InstanceFactory;

/**
 * Hosts FavoriteFragment for the realty in the extras "realtyId" and "entity".
 */
public class FavoriteActivity extends AppCompatActivity {

    /**
     * Public and looked up after setContentView, so it stays null until onCreate has inflated
     * frame_act.
     */
    public FloatingActionButton fabButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_act);
        fabButton = findViewById(R.id.fabButton);

        // After a configuration change the fragment manager restores the fragment itself, so a new
        // one is added only when contentFrame is empty; adding unconditionally would stack a
        // second fragment.
        FavoriteFragment fragment = (FavoriteFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = FavoriteFragment.newInstance(getIntent().getLongExtra("realtyId", 0));
            // A missing entity extra puts 0, just as a missing realtyId extra gives id 0.
            fragment.getArguments().putInt("entity", getIntent().getIntExtra("entity", 0));
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, fragment).commit();
        }

        // The same module instance feeds both the component and the presenter's manager factory.
        CompanyPreferencesModule companyPreferencesModule = new CompanyPreferencesModule(getApplicationContext());
        FavoriteRepository repository = DaggerFavoriteRepositoryComponent.builder()
                .companyPreferencesModule(companyPreferencesModule)
                .networkModule(new NetworkModule(getString(R.string.server_url)))
                .applicationModule(new ApplicationModule(getApplicationContext()))
                .appModule(new AppModule(getApplication()))
                .build()
                .getFavoriteRepository();
        // The three providers match the constructor's view and repository and setupManager's
        // manager; Dagger runs the @Inject setupListeners, which hands the presenter to the
        // fragment.
        FavoritePresenter_Factory.create(InstanceFactory.<Favorite.View>create(fragment),
                InstanceFactory.create(repository),
                CompanyPreferencesModule_ProvideManagerFactory.create(companyPreferencesModule)).get();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.favorite_menu, menu);
        return true;
    }
}
