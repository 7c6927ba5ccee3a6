/*
 * Contract for loading, saving and removing a user's favorite realty entry, with results delivered
 * asynchronously through FavoriteCallback instead of return values.
 */
package br.com.cynorel.favoriterealty.source;

import br.com.cynorel.realty.Realty;

public interface FavoriteDataSource {

    void load(long entityId, FavoriteCallback callback, int entity);

    void update(Realty realty, FavoriteCallback callback);

    void remove(long entityId, int entity, FavoriteCallback callback);

    interface FavoriteCallback {

        void onLoadSuccess(Realty realty);

        void onUpdateSuccess(boolean isSuccessful);

        void onRemovedSuccess();
    }
}
