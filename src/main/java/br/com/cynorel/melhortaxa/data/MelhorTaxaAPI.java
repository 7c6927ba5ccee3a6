package br.com.cynorel.melhortaxa.data;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The financing simulation service, at the melhor_taxa_url setting. Amounts are in reais, the
 * birth month zero-based, the order the position in order_options.
 */
public interface MelhorTaxaAPI {

    @GET("simulate")
    Call<Simulation> simulate(@Query("realtyPrice") double realtyPrice,
                              @Query("financialPrice") double financialPrice,
                              @Query("installments") int installments,
                              @Query("revenue") double revenue,
                              @Query("birthMonth") int month,
                              @Query("birthYear") int year,
                              @Query("state") String state,
                              @Query("order") int order);

    class Simulation {
        public List<Offer> offers;
    }

    class Offer {
        public String bank;
        /** Yearly, in percent. */
        public double rate;
        public double installment;
        public double total;
    }
}
