package br.com.cynorel.useraccount.data;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The signed-in user of a company, by the token of the sign-in.
 */
public interface UserAPI {

    @GET("rest/user")
    Call<User> loadUser(@Query("authToken") String authToken, @Query("companyId") int companyId);
}
