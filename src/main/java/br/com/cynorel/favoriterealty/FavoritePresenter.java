/*
 * Connects the favourite view to the FavoriteRepository. Each view request goes to the repository
 * with this presenter as the callback, and each callback becomes one view method. Dagger's @Inject
 * methods run after the constructor: setupListeners registers the presenter on the view and
 * setupManager stores the preferences manager.
 */
package br.com.cynorel.favoriterealty;

import br.com.cynorel.content.preferences.CompanyPreferencesManager;
import br.com.cynorel.favoriterealty.source.FavoriteDataSource;
import br.com.cynorel.favoriterealty.source.FavoriteRepository;
import br.com.cynorel.realty.Realty;

import javax.inject.Inject;

/**
 * Loads, saves and removes the favourite through the repository and answers the view.
 */
public class FavoritePresenter implements Favorite.Presenter, FavoriteDataSource.FavoriteCallback {

    private final Favorite.View mFavoriteView;
    private final FavoriteRepository mFavoriteRepository;
    private CompanyPreferencesManager mManager;

    @Inject
    FavoritePresenter(Favorite.View favoriteView, FavoriteRepository favoriteRepository) {
        mFavoriteView = favoriteView;
        mFavoriteRepository = favoriteRepository;
    }

    /**
     * Runs during injection, so whoever builds the presenter through Dagger need not call it.
     */
    @Inject
    @Override
    public void setupListeners() {
        mFavoriteView.setPresenter(this);
    }

    @Inject
    void setupManager(CompanyPreferencesManager manager) {
        mManager = manager;
    }

    @Override
    public void loadRealty(long realtyId, int entity) {
        // The callback sits between id and entity here but last in remove, so argument order
        // differs between the two repository calls.
        mFavoriteRepository.load(realtyId, this, entity);
    }

    @Override
    public void update(Realty realty) {
        mFavoriteRepository.update(realty, this);
    }

    @Override
    public void remove(long realtyId, int entity) {
        mFavoriteRepository.remove(realtyId, entity, this);
    }

    // CALLBACK

    /**
     * A null realty (no token, not found or a failed request) is a load error.
     */
    @Override
    public void onLoadSuccess(Realty realty) {
        if (realty != null) {
            mFavoriteView.showFavorite(realty);
        } else {
            mFavoriteView.showErrorLoad();
        }
    }

    @Override
    public void onUpdateSuccess(boolean isSuccessful) {
        // false means the repository finished the update without success.
        if (isSuccessful) {
            mFavoriteView.showUpdateSuccess();
        } else {
            mFavoriteView.showUpdateError();
        }
    }

    @Override
    public void onRemovedSuccess() {
        // Removal reports only success to the view; there is no failure branch here.
        mFavoriteView.showDeleteSuccess();
    }
}
