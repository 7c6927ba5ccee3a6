/*
 * Contract of the compare screen: the presenter reports either a comparison or an error message.
 * The two adapter listeners let the lists report the selection limit and header taps back to the
 * screen.
 */
package br.com.cynorel.comparerealties;

import android.support.annotation.StringRes;

import br.com.cynorel.BasePresenter;
import br.com.cynorel.BaseView;
import br.com.cynorel.comparerealties.source.CompareList;
import br.com.cynorel.realty.Realty;
import br.com.cynorel.realty.RealtyDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract of the compare screen, and the listeners of its two adapters.
 */
public interface Compare {

    interface View extends BaseView<Presenter> {

        /**
         * The four lists line up by position with the selected realties, and CompareList marks
         * which position is best for each value.
         */
        void showCompare(CompareList compareList, List<RealtyDisplay> compareRealtyDisplay, List<Integer> entities,
                         List<Long> realtiesIds, List<Integer> realtiesEntities);

        void showCompareError(@StringRes int message);
    }

    interface Presenter extends BasePresenter {

        void compare(List<RealtyDisplay> selected, ArrayList<Realty> realties, int entity);
    }

    interface CompareAdapterListener {

        /**
         * Called with a string resource when a tap would go past the selection limit.
         */
        void compareLimit(@StringRes int message);
    }

    interface CompareDetailsListener {

        /**
         * position is the tapped column's adapter position and id is that realty's id.
         */
        void compareHeaderClick(int position, Long id);
    }
}
