/*
 * Holds one notification row in the Realm store: an entity code and entity id it points to, a
 * title and message, a viewed flag, coordinates, a company id and a sequence flag. Everything is
 * read and written through plain accessors. Only id and createdDate get values when the object is
 * constructed; every other field keeps its Java default until a caller sets it.
 */
package br.com.cynorel.notifications.source;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * A notification kept in the local store: a push message or a scheduled visit of a realty. Each
 * new notification gets its own id and the time it was made.
 */
public class Notification extends RealmObject {

    /**
     * Filled at construction with a random UUID string, so each new object has a distinct primary
     * key without the caller assigning one.
     */
    @PrimaryKey
    private String id = UUID.randomUUID().toString();
    private int entity;
    private long entityId;
    private String title;
    private String message;
    private boolean viewed;
    /**
     * Latitude and longitude stay 0 unless a caller sets them.
     */
    private double latitude;
    private double longitude;
    /**
     * Milliseconds since the epoch, taken when the object is constructed; setCreatedDate can
     * replace it.
     */
    private long createdDate = System.currentTimeMillis();
    private int companyId;
    private boolean sequence;

    public int getEntity() {
        return entity;
    }

    public void setEntity(int entity) {
        this.entity = entity;
    }

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setSequence(boolean sequence) {
        this.sequence = sequence;
    }
}
