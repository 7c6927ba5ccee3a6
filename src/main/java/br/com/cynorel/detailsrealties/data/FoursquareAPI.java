package br.com.cynorel.detailsrealties.data;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The places search, at the places_url setting: places of a category around a point.
 */
public interface FoursquareAPI {

    @GET("search")
    Call<Places> search(@Query("ll") String latLng, @Query("category") String category, @Query("radius") int radius);

    class Places {
        public List<Foursquare> places;
    }
}
