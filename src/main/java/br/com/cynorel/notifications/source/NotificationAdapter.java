/*
 * Feeds a RecyclerView from a list of Notification objects. setDataSource swaps the list,
 * onCreateViewHolder inflates one notification_item row per holder, and onBindViewHolder writes
 * the title and message of the notification at that position.
 */
package br.com.cynorel.notifications.source;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.cynorel.lib.R;

import java.util.List;

/**
 * One row per notification: its title and message.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * Null until setDataSource is called; getItemCount then reports 0, so onBindViewHolder is
     * never reached with a null list.
     */
    private List<Notification> mNotifications;

    public NotificationAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /** A null list clears the rows. */
    public void setDataSource(List<Notification> notifications) {
        // Stores the caller's list reference itself. Nothing here notifies the RecyclerView, so
        // the rows only change once the caller triggers a refresh.
        mNotifications = notifications;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the row's layout params resolve against it.
        return new ViewHolder(mInflater.inflate(R.layout.notification_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Notification notification = mNotifications.get(position);
        holder.title.setText(notification.getTitle());
        holder.message.setText(notification.getMessage());
    }

    @Override
    public int getItemCount() {
        return mNotifications == null ? 0 : mNotifications.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;

        ViewHolder(View view) {
            super(view);
            // Both TextViews are looked up once per holder and then reused on every bind.
            title = view.findViewById(R.id.notificationTitle);
            message = view.findViewById(R.id.notificationMessage);
        }
    }
}
