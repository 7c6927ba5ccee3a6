/*
 * Turns a realty with a scheduled visit into a new, unviewed Notification. The title is a fixed
 * string resource and the message is the realty's visit date. Entity, id and coordinates are
 * copied across unchanged.
 */
package br.com.cynorel.notifications.source;

import android.content.Context;

import br.com.cynorel.lib.R;
import br.com.cynorel.realty.Realty;

import com.google.common.base.Function;

public class RealtyToNotification implements Function<Realty, Notification> {

    /**
     * Needed only to resolve the title string.
     */
    private final Context mContext;

    public RealtyToNotification(Context context) {
        mContext = context;
    }

    @Override
    public Notification apply(Realty realty) {
        Notification notification = new Notification();
        notification.setTitle(mContext.getString(R.string.Visit_scheduled));
        notification.setMessage(realty.getVisitDate());
        notification.setEntity(realty.getEntity());
        notification.setEntityId(realty.getId());
        notification.setViewed(false);
        notification.setLatitude(realty.getAnyLatitude());
        notification.setLongitude(realty.getAnyLongitude());
        // Uses the wall-clock time of the call, so converting the same realty twice gives two
        // different timestamps.
        notification.setCreatedDate(System.currentTimeMillis());
        return notification;
    }
}
