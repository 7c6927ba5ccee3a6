/*
 * Shows notifications in a vertical RecyclerView and serves as the view half of the Notifications
 * contract. The adapter is created when the view is built, and the load request goes to the
 * presenter once the activity is created. A non-empty result replaces the adapter's data. An empty
 * result clears it and shows a dialog whose button closes the host activity.
 */
package br.com.cynorel.notifications.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import br.com.cynorel.AbstractFragment;
import br.com.cynorel.lib.R;
import br.com.cynorel.notifications.source.Notification;
import br.com.cynorel.notifications.source.NotificationAdapter;
import br.com.cynorel.utils.AlertDialogHelper;

import butterknife.BindView;

import java.util.List;

public class NotificationsFragment extends AbstractFragment<Notifications.Presenter> implements Notifications.View {

    @BindView(R.id.notificationsRecycler)
    RecyclerView mRecycler;

    private NotificationAdapter mAdapter;

    public static NotificationsFragment newInstance() {
        return new NotificationsFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is requested each time the activity is created, and the answer comes back
        // through showNotifications or showEmptyNotifications.
        mPresenter.loadAllNotifications();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.notifications_frag;
    }

    @Override
    public int getMainView() {
        return R.id.imageLayout;
    }

    @Override
    public void onCustomCreateView(View view, ViewGroup container) {
        mAdapter = new NotificationAdapter(getContext());
        mRecycler.setAdapter(mAdapter);
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showNotifications(List<Notification> notifications) {
        mAdapter.setDataSource(notifications);
        // The whole list is replaced, so every row is redrawn.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyNotifications() {
        // Clears any rows left from an earlier load before the dialog appears.
        mAdapter.setDataSource(null);
        mAdapter.notifyDataSetChanged();

        AlertDialogHelper.simpleDialogOk(R.string.empty_notification_list, R.string.tip_empty_notifications,
                false, getContext(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishing the host activity means an empty list closes the screen once
                        // the dialog's button is tapped.
                        getActivity().finish();
                    }
                });
    }
}
