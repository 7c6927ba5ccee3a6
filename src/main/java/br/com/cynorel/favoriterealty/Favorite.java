/*
 * Contract of the favourite edit screen: the presenter loads one realty by id and entity, updates
 * it or removes it, and the view shows the realty or one of four outcomes.
 */
package br.com.cynorel.favoriterealty;

import br.com.cynorel.BasePresenter;
import br.com.cynorel.BaseView;
import br.com.cynorel.realty.Realty;

/**
 * Contract between the favourite edit screen and its presenter.
 */
public interface Favorite {

    interface View extends BaseView<Presenter> {

        void showFavorite(Realty favorite);

        void showErrorLoad();

        void showUpdateSuccess();

        void showUpdateError();

        void showDeleteSuccess();
    }

    interface Presenter extends BasePresenter {

        /**
         * The realty is named by its id together with its entity.
         */
        void loadRealty(long realtyId, int entity);

        void update(Realty realty);

        void remove(long realtyId, int entity);
    }
}
