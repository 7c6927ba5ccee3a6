/*
 * Contract between the notifications screen and its presenter: the presenter loads the list, and
 * the view shows either the notifications or an empty state.
 */
package br.com.cynorel.notifications.view;

import br.com.cynorel.BasePresenter;
import br.com.cynorel.BaseView;
import br.com.cynorel.notifications.source.Notification;

import java.util.List;

public interface Notifications {

    interface View extends BaseView<Presenter> {

        void showNotifications(List<Notification> list);

        void showEmptyNotifications();

    }

    interface Presenter extends BasePresenter {

        void loadAllNotifications();

    }
}
