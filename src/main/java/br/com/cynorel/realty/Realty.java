package br.com.cynorel.realty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * A realty as the backend sends it (Gson) and as the local store keeps it (Realm), with the
 * signed-in user's favourite data: rating, notes, visited flag and a scheduled visit.
 */
public class Realty extends RealmObject implements Serializable {

    @PrimaryKey
    private Long id;
    private int entity;
    private String reference;
    private Company company;
    private Double latitude;
    private Double longitude;
    private String type;
    private String neighborhood;
    private Double price;
    private Double area;
    private int bedrooms;
    private int vacancies;

    /** NaN while no rating is stored. */
    private double rating = Double.NaN;
    private String observation;
    private boolean visited;
    private long visitMillis;
    private String visitDate;
    private boolean isNotified;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getEntity() {
        return entity;
    }

    public void setEntity(int entity) {
        this.entity = entity;
    }

    public String getReference() {
        return reference;
    }

    public Company getCompany() {
        return company;
    }

    /** The realty's coordinates, 0 where it has none. */
    public double getAnyLatitude() {
        return latitude != null ? latitude : 0;
    }

    public double getAnyLongitude() {
        return longitude != null ? longitude : 0;
    }

    public String getType() {
        return type;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    /** 0 where the price is not given. */
    public double getPrice() {
        return price != null ? price : 0;
    }

    public double getArea() {
        return area != null ? area : 0;
    }

    public int getBedrooms() {
        return bedrooms;
    }

    public int getVacancies() {
        return vacancies;
    }

    public double getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    /** The rating in whole stars, as the backend takes it; 0 when none is stored. */
    public int getIntRating() {
        return (int) Math.round(rating);
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public boolean isVisited() {
        return visited;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public void setVisitMillis(long visitMillis) {
        this.visitMillis = visitMillis;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public void setNotified(boolean notified) {
        isNotified = notified;
    }
}
