/*
 * Defines the contract between the signed-in user's screen and its presenter. The presenter loads
 * the user and tells the view to show it, hide the gender field, or report an invalid user or a
 * load error. Signing out ends in the view's doLogout.
 */
package br.com.cynorel.useraccount.userdetails;

import android.support.annotation.StringRes;

import br.com.cynorel.BasePresenter;
import br.com.cynorel.BaseView;
import br.com.cynorel.useraccount.data.User;

/**
 * Contract of the signed-in user's screen.
 */
public interface UserDetail {

    interface View extends BaseView<Presenter> {

        void hideGenderField();

        void showUserInformation(User user);

        void showInvalidUser(@StringRes int message);

        void showErrorLoadUser(@StringRes int message);

        void doLogout();
    }

    interface Presenter extends BasePresenter {

        void loadInterface();

        void logoutUser();
    }
}
