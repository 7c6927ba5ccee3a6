/*
 * Retrofit endpoint that fetches a Company configuration over GET, by company id and version.
 */
package br.com.cynorel.splashscreen.data.source.remote;

import br.com.cynorel.realty.Company;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SplashAPI {
    @GET ("rest/configAppServlet")
    Call<Company> loadCompany(@Query("companyId") int companyId, @Query("version") int version);
}
