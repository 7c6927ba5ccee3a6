/*
 * Hosts the neighbourhood map fragment for one realty and wires it to a presenter that calls the
 * places search. The intent's coordinates are copied into the fragment's arguments only when the
 * fragment is first added; a restored fragment keeps the ones it had. Each creation calls reinit,
 * which builds a new Retrofit client and presenter.
 */
package br.com.cynorel.detailsrealties.details;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.cynorel.detailsrealties.neighborhood.NeighborhoodFragment;
import br.com.cynorel.detailsrealties.neighborhood.NeighborhoodPresenter;
import br.com.cynorel.lib.R;
import br.com.cynorel.module.NetworkModule;

/**
 * A realty's details: its neighbourhood on the map, around the extras "latitude" and "longitude".
 * The extras "entity" and "listing_id" name the realty.
 */
public class DetailsRealtiesActivity extends AppCompatActivity {

    private NeighborhoodFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_act);

        mFragment = (NeighborhoodFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (mFragment == null) {
            mFragment = NeighborhoodFragment.newInstance();
            Bundle arguments = new Bundle();
            // A missing extra reads as 0, which centres the map at latitude 0 and longitude 0.
            arguments.putDouble("latitude", getLatitude());
            arguments.putDouble("longitude", getLongitude());
            mFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, mFragment).commit();
        }
        // Also runs after recreation, because a restored fragment needs a presenter again.
        reinit();
    }

    public double getLatitude() {
        return getIntent().getDoubleExtra("latitude", 0);
    }

    public double getLongitude() {
        return getIntent().getDoubleExtra("longitude", 0);
    }

    /**
     * Gives the fragment a new presenter on the places search.
     */
    public void reinit() {
        // Builds a new NetworkModule and Retrofit on each call, with places_url as the base URL.
        new NeighborhoodPresenter(mFragment, new NetworkModule(getString(R.string.places_url)).retrofit(getApplication()))
                .setupListeners();
    }
}
