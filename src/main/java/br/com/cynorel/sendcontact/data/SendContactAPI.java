/*
 * Declares the two Retrofit calls of the contact screen: a form-encoded POST of the contact
 * fields, and a GET of the agents by realty reference and company.
 */
package br.com.cynorel.sendcontact.data;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Contacts about a realty, and the agents who can answer them.
 */
public interface SendContactAPI {

    @FormUrlEncoded
    @POST("rest/contact")
    Call<Answer> sendContact(@FieldMap Map<String, String> fields);

    @GET("rest/agents")
    Call<ListAgent> loadAgents(@Query("reference") String reference, @Query("companyId") int companyId);

    /**
     * The POST's reply; its message is what the presenter shows on success.
     */
    class Answer {
        public String message;
    }
}
