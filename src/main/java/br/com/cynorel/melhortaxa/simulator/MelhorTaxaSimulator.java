/*
 * Declares the simulation form's view and presenter contract: the presenter sends the form and
 * asks for the privacy and terms URLs, the view opens URLs and receives the formatted offers.
 */
package br.com.cynorel.melhortaxa.simulator;

import android.app.DatePickerDialog;

import br.com.cynorel.BasePresenter;
import br.com.cynorel.BaseView;
import br.com.cynorel.melhortaxa.data.MelhorTaxaDisplay;

import java.util.List;

/**
 * Contract of the financing simulation form. The view also takes the birthday picker's date.
 */
public interface MelhorTaxaSimulator {

    /**
     * Extending OnDateSetListener lets the view itself be passed to a DatePickerDialog.
     */
    interface View extends BaseView<Presenter>, DatePickerDialog.OnDateSetListener {

        void openUrl(String url);

        void showSuccess(List<MelhorTaxaDisplay> data);
    }

    interface Presenter extends BasePresenter {

        void request(String realtyPrice, String financialPrice, String installments, String revenue,
                     int month, int year, String state, int order);

        void requestUrlPrivacy();

        void requestUrlTerms();
    }
}
