/*
 * Sends the simulation form to the rate service and hands the results to the view. request
 * converts the typed money and installment texts to numbers, builds the API from the Retrofit it
 * was given and enqueues the call; a successful reply is turned into MelhorTaxaDisplay rows, with
 * money formatted as Brazilian currency, and passed to showSuccess. The privacy and terms requests
 * only resolve a URL string resource and ask the view to open it.
 */
package br.com.cynorel.melhortaxa.simulator;

import android.content.Context;

import br.com.cynorel.lib.R;
import br.com.cynorel.melhortaxa.data.MelhorTaxaAPI;
import br.com.cynorel.melhortaxa.data.MelhorTaxaDisplay;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends the simulation and turns the offers into what the details screen shows.
 */
public class MelhorTaxaSimulatorPresenter implements MelhorTaxaSimulator.Presenter {

    /**
     * Brazilian Portuguese locale, so amounts format in reais.
     */
    private static final Locale BRAZIL = new Locale("pt", "BR");

    private final MelhorTaxaSimulator.View mView;
    private final Retrofit mRetrofit;
    private final Context mContext;

    public MelhorTaxaSimulatorPresenter(MelhorTaxaSimulator.View view, Retrofit retrofit, Context context) {
        mView = view;
        mRetrofit = retrofit;
        mContext = context;
    }

    @Override
    public void setupListeners() {
        mView.setPresenter(this);
    }

    /**
     * The money fields come formatted ("R$ 1.234,56"): their digits are the cents.
     */
    private static double money(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        // Example: "R$ 1.234,56" keeps "123456" and gives 1234.56; a field with no digits gives 0
        // rather than failing.
        return digits.isEmpty() ? 0 : Double.parseDouble(digits) / 100;
    }

    @Override
    public void request(String realtyPrice, String financialPrice, String installments, String revenue,
                        int month, int year, String state, int order) {
        mRetrofit.create(MelhorTaxaAPI.class)
                .simulate(money(realtyPrice), money(financialPrice), Integer.parseInt(installments), money(revenue),
                        month, year, state, order)
                .enqueue(new Callback<MelhorTaxaAPI.Simulation>() {
                    @Override
                    public void onResponse(Call<MelhorTaxaAPI.Simulation> call, Response<MelhorTaxaAPI.Simulation> response) {
                        // A failed status, an empty body or a missing offers list leaves the view
                        // untouched, as does onFailure below.
                        if (response.isSuccessful() && response.body() != null && response.body().offers != null) {
                            NumberFormat currency = NumberFormat.getCurrencyInstance(BRAZIL);
                            List<MelhorTaxaDisplay> offers = new ArrayList<>();
                            for (MelhorTaxaAPI.Offer offer : response.body().offers) {
                                offers.add(new MelhorTaxaDisplay(offer.bank,
                                        mContext.getString(R.string.melhor_taxa_rate, offer.rate),
                                        currency.format(offer.installment), currency.format(offer.total)));
                            }
                            mView.showSuccess(offers);
                        }
                    }

                    @Override
                    public void onFailure(Call<MelhorTaxaAPI.Simulation> call, Throwable t) {
                    }
                });
    }

    @Override
    public void requestUrlPrivacy() {
        mView.openUrl(mContext.getString(R.string.melhor_taxa_privacy_url));
    }

    @Override
    public void requestUrlTerms() {
        mView.openUrl(mContext.getString(R.string.melhor_taxa_terms_url));
    }
}
