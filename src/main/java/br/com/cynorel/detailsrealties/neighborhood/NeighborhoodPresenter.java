/*
 * Runs one places search per request and reports the result to the view from the callback. Each
 * call creates the API from the given Retrofit and enqueues it, so requests run off the main
 * thread and overlapping requests may answer in any order.
 */
package br.com.cynorel.detailsrealties.neighborhood;

import br.com.cynorel.detailsrealties.data.FoursquareAPI;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Asks the places search for the places of a category around the realty.
 */
public class NeighborhoodPresenter implements DetailNeighborhood.Presenter {

    /**
     * Sent unchanged as the radius query parameter.
     */
    private static final int RADIUS = 2000;

    private final DetailNeighborhood.View mView;
    private final Retrofit mRetrofit;

    public NeighborhoodPresenter(DetailNeighborhood.View view, Retrofit retrofit) {
        mView = view;
        mRetrofit = retrofit;
    }

    @Override
    public void setupListeners() {
        mView.setPresenter(this);
    }

    /**
     * Nothing to load up front: the first request comes with the spinner's first selection.
     */
    @Override
    public void start() {
    }

    @Override
    public void request(final double latitude, final double longitude, String category) {
        // Locale.US keeps a dot as the decimal separator; a decimal-comma locale would turn %f,%f
        // into 1,500000,2,500000. %f gives six decimals, for example 1.500000,2.500000.
        mRetrofit.create(FoursquareAPI.class)
                .search(String.format(Locale.US, "%f,%f", latitude, longitude), category, RADIUS)
                .enqueue(new Callback<FoursquareAPI.Places>() {
                    @Override
                    public void onResponse(Call<FoursquareAPI.Places> call, Response<FoursquareAPI.Places> response) {
                        // The error case covers non-2xx codes and a missing body; a successful
                        // answer without places is shown as empty instead.
                        if (!response.isSuccessful() || response.body() == null) {
                            mView.showErrorNeighborhood();
                        } else if (response.body().places == null || response.body().places.isEmpty()) {
                            mView.showEmptyNeighborhood();
                        } else {
                            // Returns the request's own coordinates, captured as finals.
                            mView.showNeighborhood(new LatLng(latitude, longitude), response.body().places);
                        }
                    }

                    @Override
                    public void onFailure(Call<FoursquareAPI.Places> call, Throwable t) {
                        // Network failures and bodies that cannot be parsed both end here.
                        mView.showErrorNeighborhood();
                    }
                });
    }
}
