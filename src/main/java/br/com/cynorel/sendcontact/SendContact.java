/*
 * Pairs the contact form's View with its Presenter. The presenter sends the contact and loads the
 * agents, and it reports back through the view's show methods for success, errors, agents, or no
 * agents.
 */
package br.com.cynorel.sendcontact;

import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

import br.com.cynorel.BasePresenter;
import br.com.cynorel.BaseView;
import br.com.cynorel.content.preferences.MovingPreferences;
import br.com.cynorel.sendcontact.data.ListAgent;

/**
 * Contract of the contact form of a realty.
 */
public interface SendContact {

    interface View extends BaseView<Presenter> {

        void setMovingManager(MovingPreferences movingPreferences);

        void showSendSuccess(String message);

        void showSendError(@StringRes int messageRes);

        void showAgents(ListAgent listAgent);

        void showAgentsEmpty();

        void showInvalidField(@StringRes int fieldRes);

        /**
         * Takes both the field's string resource and the id of the layout where the error is
         * shown.
         */
        void showEmptyError(@StringRes int fieldRes, @IdRes int layoutId);

        boolean isActive();
    }

    interface Presenter extends BasePresenter {

        /**
         * The recipient addresses arrive as one String, not as a list.
         */
        void sendContact(String name, String phone, String cellphone, String email, String message, int entity,
                         Long id, String emails);

        void loadAgents(String reference, int companyId);
    }
}
