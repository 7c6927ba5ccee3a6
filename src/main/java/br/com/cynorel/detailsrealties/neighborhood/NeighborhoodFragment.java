/*
 * Shows places near a point on a map, filtered by the category picked in a spinner. onCreate reads
 * the coordinates from the arguments, and onCustomCreateView builds the spinner and the
 * info-window adapter. Each spinner selection clears the current markers, stores the position and
 * asks the presenter for places of the matching category value. The presenter answers through
 * showNeighborhood, showEmptyNeighborhood or showErrorNeighborhood. The stored position is shared
 * state: onResume restores it, and showNeighborhood uses it to pick the marker icon, so the icon
 * matches the category that was requested.
 */
package br.com.cynorel.detailsrealties.neighborhood;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import br.com.cynorel.AbstractMapFragment;
import br.com.cynorel.detailsrealties.data.Foursquare;
import br.com.cynorel.detailsrealties.details.DetailsRealtiesActivity;
import br.com.cynorel.lib.R;
import br.com.cynorel.listrealties.ListRealtiesActivity;
import br.com.cynorel.utils.MarkerDrawer;
import br.com.cynorel.utils.SnackbarHelper;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.LinkedHashMap;
import java.util.List;

public class NeighborhoodFragment extends AbstractMapFragment<DetailNeighborhood.Presenter> implements
        DetailNeighborhood.View, AdapterView.OnItemSelectedListener {

    /**
     * Tinted with the manager's secondary color in onCustomCreateView, and only when a manager is
     * present.
     */
    @BindView(R.id.bottomLayout) LinearLayout bottomLayout;
    @BindString(R.string.progress_bar_fullscreen) String progressBarMessage;
    @BindArray(R.array.foursquare_categories) String[] foursquareCategories;

    /**
     * Indexed by spinner position, so it needs at least as many entries as foursquareCategories.
     * showNeighborhood reads its marker icon from foursquare_drawables at the same index.
     */
    @BindArray(R.array.foursquare_categories_values) String[] foursquareCategoriesValues;
    /**
     * Found by id in onCustomCreateView rather than bound, and used again in onResume to restore
     * the selection.
     */
    private Spinner categorySpinner;

    /**
     * Holds the current marker map and place list for info windows; onItemSelected removes its
     * markers from the map before each new request.
     */
    private InfoMapAdapter mInfoMapAdapter;

    /**
     * A value of exactly 0 means no argument was given, and the getters then fall back to the host
     * activity.
     */
    private double latitude, longitude;

    /**
     * Starts at 0, so the first category is requested when nothing has been chosen yet.
     */
    private int mPositionSelected;

    public static NeighborhoodFragment newInstance() {
        return new NeighborhoodFragment();
    }

    @Override public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a presenter nothing can be loaded, so the list screen is started instead.
        if (null != mPresenter) {
            mPresenter.start();
        } else {
            startActivity(new Intent(getActivity(), ListRealtiesActivity.class));
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // With no arguments, both fields stay 0, which getLatitude and getLongitude treat as
        // unset.
        if (null != getArguments()) {
            latitude = getArguments().getDouble("latitude");
            longitude = getArguments().getDouble("longitude");
        }
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clears every item that the host or superclass added, so this screen shows an empty
        // options menu.
        menu.clear();
    }

    @Override public int getLayoutRes() {
        return R.layout.neighborhood_frag;
    }

    @Override public int getMainView() {
        return R.id.neighMainLayout;
    }

    @Override
    public void onCustomCreateView(View view, ViewGroup container) {
        // Same fallback as onViewCreated; the spinner below is still built in both branches.
        if (null == mManager) {
            startActivity(new Intent(getActivity(), ListRealtiesActivity.class));
        } else {
            bottomLayout.setBackgroundColor(mManager.getSecondaryColor());
        }

        NavigationAdapter spinnerAdapter =
                new NavigationAdapter(getContext(), R.layout.simple_spinner_dropdown_item, foursquareCategories);
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        // Must exist before the spinner gets its adapter, because onItemSelected reads it without
        // a null check.
        mInfoMapAdapter = new InfoMapAdapter(getActivity());

        categorySpinner = view.findViewById(R.id.spinner);
        categorySpinner.setBackgroundResource(R.drawable.abc_spinner_mtrl_am_alpha);
        // The listener is set before the adapter, so the selection made once items are available
        // can reach onItemSelected and start the first request.
        categorySpinner.setOnItemSelectedListener(this);
        categorySpinner.setAdapter(spinnerAdapter);
    }

    @Override public void onResume() {
        super.onResume();

        // Re-applies the stored position so the spinner shows the category whose markers were last
        // drawn.
        categorySpinner.setSelection(mPositionSelected);
    }


    @Override public double getLatitude() {
        // An argument latitude of -23.5 is returned as is; a missing one, stored as 0, is read
        // from the host, which must be a DetailsRealtiesActivity for the cast to hold.
        return latitude == 0 ? ((DetailsRealtiesActivity) getActivity()).getLatitude() : latitude;
    }

    @Override public double getLongitude() {
        return longitude == 0 ? ((DetailsRealtiesActivity) getActivity()).getLongitude() : longitude;
    }

    @Override public GoogleMap.InfoWindowAdapter getMapInfoAdapter() {
        // Created lazily in case the map asks for the adapter before onCustomCreateView has run.
        if (mInfoMapAdapter == null) {
            mInfoMapAdapter = new InfoMapAdapter(getActivity());
        }
        return mInfoMapAdapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Removes the old markers from the map; the adapter keeps its old map until
        // showNeighborhood replaces it.
        if (!mInfoMapAdapter.getMarkers().isEmpty()) {
            for (Marker marker : mInfoMapAdapter.getMarkers().keySet()) marker.remove();
        }

        mPositionSelected = position;

        // position indexes foursquareCategoriesValues; without a presenter, the host activity is
        // asked to reinit instead.
        if (null != mPresenter) {
            mPresenter.request(getLatitude(), getLongitude(), foursquareCategoriesValues[position]);
        } else if (getActivity() != null) {
            ((DetailsRealtiesActivity) getActivity()).reinit();
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override public void showNeighborhood(LatLng coords, List<Foursquare> foursquares) {
        // Centers the camera on the returned point at zoom 15 before the markers are drawn.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coords ,15));
        // Reads the one icon at the selected position, then recycles the TypedArray because it is
        // not needed again.
        TypedArray drawables = getResources().obtainTypedArray(R.array.foursquare_drawables);
        Drawable drawable = drawables.getDrawable(mPositionSelected);
        drawables.recycle();

        // Each place gets a marker drawn with that icon and the secondary color; the returned map
        // pairs every marker with an Integer.
        LinkedHashMap<Marker, Integer> markersList = MarkerDrawer.getInstance(getActivity()).plotMarkersAt(
                drawable, foursquares, mManager.getSecondaryColor(), mGoogleMap);

        // Both the marker map and the place list go to the adapter so it can build the window for
        // a tapped marker.
        mInfoMapAdapter.setMarkersMap(markersList);
        mInfoMapAdapter.setFoursquares(foursquares);
    }

    @Override public void showEmptyNeighborhood() {
        // Long snackbar on the map view with an OK action and no click listener.
        SnackbarHelper.show(getActivity(), R.id.mapView, R.string.error_foursquare_empty,
                Snackbar.LENGTH_LONG, getString(android.R.string.ok), null);
    }

    @Override
    public void showErrorNeighborhood() {
        SnackbarHelper.show(getActivity(), R.id.mapView, R.string.error_neighborhood,
                Snackbar.LENGTH_LONG, getString(android.R.string.ok), null);
    }

    @Override
    public int getPaddingBottom() {
        return 200;
    }
}
