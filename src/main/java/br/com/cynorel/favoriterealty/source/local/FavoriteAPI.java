/*
 * Retrofit service description for the favorites endpoint: one relative path, rest/favorites, is
 * read with GET, written with PUT and deleted with DELETE, and the HTTP verb selects the
 * operation.
 */
package br.com.cynorel.favoriterealty.source.local;

import br.com.cynorel.realty.Realty;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Main API for send and retrieve favorite realty
 */
public interface FavoriteAPI {

    @GET("rest/favorites")
    Call<Realty> loadFavorite(@Query("authToken") String authToken,
                              @Query("entityId") long entityId,
                              @Query("entity") int entity);

    /**
     * Every write field travels as a query parameter taken from the map; no body parameter is
     * declared.
     */
    @PUT("rest/favorites")
    Call<ResponseBody> saveFavorite(@QueryMap Map<String, String> map);

    @DELETE("rest/favorites")
    Call<ResponseBody> removeFavorite(@Query("authToken") String authToken,
                                      @Query("entityId") long id,
                                      @Query("entity") int entity);
}
