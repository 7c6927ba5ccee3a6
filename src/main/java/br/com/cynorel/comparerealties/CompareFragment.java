/*
 * Lets the user pick realties from a list passed in the fragment arguments, then shows the chosen
 * ones side by side. One RecyclerView is switched between two modes through changeAdapter. The
 * selection mode is a vertical list with the compare and cancel buttons. The comparison mode
 * scrolls horizontally, hides the buttons and shows the share menu item. The compare button hands
 * the selection to the presenter, which answers through showCompare with the comparison data. In
 * comparison mode the home button returns to the selection list with the earlier picks still set.
 */
package br.com.cynorel.comparerealties;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.cynorel.AbstractFragment;
import br.com.cynorel.comparerealties.source.CompareList;
import br.com.cynorel.detailsrealties.details.DetailsRealtiesActivity;
import br.com.cynorel.lib.R;
import br.com.cynorel.realty.Realty;
import br.com.cynorel.realty.RealtyDisplay;
import br.com.cynorel.realty.ToRealtyDisplay;
import br.com.cynorel.utils.ActivityUtils;
import br.com.cynorel.utils.ShareUtils;
import br.com.cynorel.utils.SnackbarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class CompareFragment extends AbstractFragment<Compare.Presenter> implements Compare.View, Compare.CompareAdapterListener, Compare.CompareDetailsListener {
    @BindView(R.id.compareList) RecyclerView compareList;
    @BindView(R.id.compareButtonLG) Button compareButton;
    @BindView(R.id.cancelButtonLG) Button cancelButton;
    @BindView(R.id.buttonsBar) LinearLayout buttonsBar;

    private RecyclerView.Adapter mAdapter;
    /**
     * Comparison state filled by showCompare; compareRealtyDisplay, entities and locations are all
     * read by the same adapter position in compareHeaderClick.
     */
    private List<RealtyDisplay> compareRealtyDisplay;
    /**
     * Guava lazy view over realtiesList: each get converts a Realty through ToRealtyDisplay
     * instead of holding converted copies.
     */
    private List<RealtyDisplay> listDisplayRealties;
    private ArrayList<Realty> realtiesList;
    /**
     * Ids and entities handed to ShareUtils; they stay null until showCompare runs, and the share
     * item is only made visible in comparison mode, after they are set.
     */
    private List<Long> realtiesIds;
    private List<Integer> realtiesEntities;
    private ArrayList<LatLng> locations;
    private int entity;
    private List<Integer> entities;
    /**
     * True while the comparison view is shown; only changeAdapter sets it.
     */
    private boolean isCompare;
    /**
     * Last selection sent to compare; changeAdapter(true) gives it back to the new selection
     * adapter, so going back keeps the picks.
     */
    private List<RealtyDisplay> selected;
    private MenuItem shareItem;
    private CompareList listCompare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the share item is never cached.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCustomCreateView(View view, ViewGroup container) {
        realtiesList = (ArrayList<Realty>) getArguments().get(CompareActivity.KEY_LIST_REALTIES);
        entity = getArguments().getInt(CompareActivity.KEY_ENTITY);
        listDisplayRealties = Lists.transform(realtiesList, new ToRealtyDisplay(getContext()));

        compareButton.setTextColor(mManager.getPrimaryColor());

        // Starts in selection mode.
        changeAdapter(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cached so changeAdapter can show or hide sharing when the mode changes.
        shareItem = menu.findItem(R.id.menu_share);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // In comparison mode, home goes back to the selection list instead of closing the
            // screen.
            if (isCompare) {
                changeAdapter(true);
            } else {
                getActivity().finish();
                ActivityUtils.setAnimationOnClosed(this);
            }
            return true;
        } else if (item.getItemId() == R.id.menu_share) {
            ShareUtils.shareRealties(getContext(), realtiesIds, realtiesEntities);
            return true;
        }

        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.compare_frag;
    }

    @Override
    public int getMainView() {
        return R.id.compareMainView;
    }

    @Override
    public void compareLimit(@StringRes int message) {
        SnackbarHelper.show(getActivity(), R.id.compareLayout, message, Snackbar.LENGTH_SHORT, null, null);
    }

    @OnClick(R.id.compareButtonLG)
    public void compareAction () {
        selected = ((CompareAdapter) mAdapter).getSelected();
        // At least two realties are required; with one selected, the compare_minimum message is
        // shown and the presenter is not called.
        if (selected.size() > 1) {
            mPresenter.compare(selected, realtiesList, entity);
        } else {
            compareLimit(R.string.compare_minimum);
        }
    }

    @OnClick(R.id.cancelButtonLG)
    public void cancelAction () {
        getActivity().finish();
    }

    @Override
    public void showCompare(CompareList compareList, List<RealtyDisplay> compareRealtyDisplay, List<Integer> entities, List<Long> realtiesIds, List<Integer> realtiesEntities) {
        // Rebuilt for each comparison in the order of compareRealtyDisplay by matching ids against
        // realtiesList. Position i holds the coordinates of the i-th compared realty as long as
        // each id matches exactly one realty.
        locations = new ArrayList<>();
        for (int i = 0; i < compareRealtyDisplay.size(); i++) {
            for (int j = 0; j < realtiesList.size(); j++) {
                if (realtiesList.get(j).getId().equals(compareRealtyDisplay.get(i).getId())) {
                    locations.add(new LatLng(realtiesList.get(j).getAnyLatitude(), realtiesList.get(j).getAnyLongitude()));
                }
            }
        }

        this.listCompare = compareList;
        this.compareRealtyDisplay = compareRealtyDisplay;
        this.entities = entities;
        this.realtiesIds = realtiesIds;
        this.realtiesEntities = realtiesEntities;
        changeAdapter(false);
    }

    @Override
    public void showCompareError(@StringRes int message) {
        SnackbarHelper.show(getActivity(), R.id.compareLayout, message, Snackbar.LENGTH_SHORT, null, null);
    }

    @Override
    public void compareHeaderClick(int position, Long id) {
        Intent intent = new Intent(getActivity(), DetailsRealtiesActivity.class);
        intent.putExtra("entity", entities.get(position));
        // The id is narrowed to int for the extra; position indexes the lists set by showCompare.
        intent.putExtra("listing_id", compareRealtyDisplay.get(position).getId().intValue());
        intent.putExtra("latitude", locations.get(position).latitude);
        intent.putExtra("longitude", locations.get(position).longitude);
        startActivity(intent);
        ActivityUtils.setAnimationOnClosed(this);
    }

    /**
     * true shows the selection list and false the comparison; the parameter hides the selected
     * field, so the field is reached through this.
     */
    private void changeAdapter(boolean selected) {
        if (selected) {
            // shareItem is null until onCreateOptionsMenu has run.
            if (shareItem != null) {
                shareItem.setVisible(false);
            }
            // A new adapter is built on every switch, so state that must survive a switch lives in
            // this fragment's fields.
            mAdapter = new CompareAdapter(getContext(), this, mManager);
            ((CompareAdapter) mAdapter).setDataSource(listDisplayRealties);
            ((CompareAdapter) mAdapter).setSelected((this.selected != null ? this.selected : new ArrayList<RealtyDisplay>()));

            isCompare = false;
        } else {
            if (shareItem != null) {
                shareItem.setVisible(true);
            }
            mAdapter = new CompareDetailAdapter(getContext(), this, mManager);
            ((CompareDetailAdapter) mAdapter).setDataSource(compareRealtyDisplay);
            ((CompareDetailAdapter) mAdapter).setCompare(listCompare);

            isCompare = true;
        }

        buttonsBar.setVisibility((isCompare ? View.GONE : View.VISIBLE));
        // Comparison scrolls horizontally, selection vertically.
        compareList.setLayoutManager(new LinearLayoutManager(getContext(), isCompare ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));

        compareList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }
}
