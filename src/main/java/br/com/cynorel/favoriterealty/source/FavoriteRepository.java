/*
 * Forwards every favorite operation unchanged to the single FavoriteDataSource it is constructed
 * with, after a null check on the first argument.
 */
package br.com.cynorel.favoriterealty.source;

import br.com.cynorel.realty.Realty;

import com.google.common.base.Preconditions;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FavoriteRepository implements FavoriteDataSource {

    private final FavoriteDataSource mFavoriteDataSource;

    /**
     * Package-private, so code outside this package gets instances from the injector, which
     * supplies the bound data source.
     */
    @Inject
    FavoriteRepository(FavoriteDataSource favoriteDataSource) {
        mFavoriteDataSource = favoriteDataSource;
    }

    @Override
    public void load(long entityId, FavoriteCallback callback, int entity) {

        Preconditions.checkNotNull(entityId);

        mFavoriteDataSource.load(entityId, callback, entity);
    }

    @Override
    public void update(Realty realty, FavoriteCallback callback) {
        // A null realty fails here with NullPointerException before it reaches the data source,
        // which reads several of its fields.
        Preconditions.checkNotNull(realty);

        mFavoriteDataSource.update(realty, callback);
    }

    @Override
    public void remove(long entityId, int entity, FavoriteCallback callback) {

        Preconditions.checkNotNull(entityId);

        mFavoriteDataSource.remove(entityId, entity, callback);
    }
}
