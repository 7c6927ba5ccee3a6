/*
 * Contract of the neighbourhood screen: the view asks the presenter for places of a category
 * around a point and gets back one of three outcomes: places, none or an error.
 */
package br.com.cynorel.detailsrealties.neighborhood;

import br.com.cynorel.BasePresenter;
import br.com.cynorel.BaseView;
import br.com.cynorel.detailsrealties.data.Foursquare;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Contract between the neighbourhood map and its presenter.
 */
public interface DetailNeighborhood {

    interface View extends BaseView<Presenter> {

        /**
         * coords is the point that was searched around, used to centre the map.
         */
        void showNeighborhood(LatLng coords, List<Foursquare> foursquares);

        void showEmptyNeighborhood();

        void showErrorNeighborhood();
    }

    interface Presenter extends BasePresenter {

        void start();

        void request(double latitude, double longitude, String category);
    }
}
