/*
 * Talks to the favorites web service through Retrofit, using an auth token that SyncUserUtils
 * reads from the context and preferences manager. Each operation fetches the token, builds a
 * FavoriteAPI service from the shared Retrofit instance and enqueues the call. Results therefore
 * reach the FavoriteCallback later, through Retrofit's callback executor, rather than when the
 * method returns.
 */
package br.com.cynorel.favoriterealty.source.local;

import android.content.Context;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.data.source.Requests;
import br.com.cynorel.favoriterealty.source.FavoriteDataSource;
import br.com.cynorel.realty.Realty;
import br.com.cynorel.utils.user.SyncUserUtils;

import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

@Singleton
public class FavoriteLocalDataSource implements FavoriteDataSource {

    private final Retrofit mRetrofit;
    private final Context mContext;
    private final CompanyPreferencesManager mManager;

    @Inject
    public FavoriteLocalDataSource(CompanyPreferencesManager manager, Retrofit retrofit, Context context) {

        mRetrofit = retrofit;
        mManager = manager;
        mContext = context;
    }

    @Override
    public void load(long entityId, final FavoriteCallback callback, int entity) {

        String authToken = SyncUserUtils.getAuthToken(mContext, mManager);

        // Without a token no request is made and the callback receives null, the same value used
        // for HTTP errors and network failures, so callers see null for every kind of miss.
        if (authToken == null) {

            callback.onLoadSuccess(null);
            return;
        }

        // create builds a new service proxy on every call; only the Retrofit instance is shared.
        FavoriteAPI api = mRetrofit.create(FavoriteAPI.class);

        Call<Realty> call = api.loadFavorite(authToken, entityId, entity);

        call.enqueue(new Callback<Realty>() {
            @Override
            public void onResponse(Call<Realty> call, Response<Realty> response) {

                // A 2xx response passes on its parsed body, which can itself be null; any other
                // status is reported as null.
                if (response.isSuccessful()) {
                    callback.onLoadSuccess(response.body());
                } else {
                    callback.onLoadSuccess(null);
                }
            }

            @Override
            public void onFailure(Call<Realty> call, Throwable t) {
                callback.onLoadSuccess(null);
            }
        });
    }

    @Override
    public void update(Realty realty, final FavoriteCallback callback) {

        String authToken = SyncUserUtils.getAuthToken(mContext, mManager);

        if (authToken == null) {
            return;
        }

        // Builds the PUT query from two parallel arrays matched by position, so adding a field
        // means inserting into both arrays at the same index; index 4, for example, pairs
        // evaluation with the integer rating.
        ImmutableMap<String, String> map = Requests.buildParams(
                new String[]{
                        "authToken", "entity", "entityId", "visited", "evaluation", "notes"
                },
                new Object[]{
                        authToken, realty.getEntity(), realty.getId(), realty.isVisited(), realty.getIntRating(), realty.getObservation()
                });

        FavoriteAPI api = mRetrofit.create(FavoriteAPI.class);

        Call<ResponseBody> call = api.saveFavorite(map);
        
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Reports true for a 2xx status and false for any other; a transport failure also
                // reports false.
                callback.onUpdateSuccess(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onUpdateSuccess(false);
            }
        });
    }

    @Override
    public void remove(long entityId, int entity, final FavoriteCallback callback) {

        String authToken = SyncUserUtils.getAuthToken(mContext, mManager);

        if (authToken == null) {
            return;
        }

        FavoriteAPI api = mRetrofit.create(FavoriteAPI.class);

        Call<ResponseBody> call = api.removeFavorite(authToken, entityId, entity);

        // A completed response of any status and a transport failure both lead to the same
        // onRemovedSuccess call.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
               callback.onRemovedSuccess();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onRemovedSuccess();
            }
        });
    }
}
