/*
 * An immutable, Serializable value holding a realty's id and the display texts already formatted
 * for one list row. ToRealtyDisplay builds it from a Realty.
 */
package br.com.cynorel.realty;

import java.io.Serializable;

/**
 * A realty's values as the lists show them.
 */
public class RealtyDisplay implements Serializable {

    /**
     * Only the id is kept raw, unlike the formatted texts; it is null whenever the source realty's
     * id is null.
     */
    private final Long id;
    private final String title;
    private final String price;
    private final String area;
    private final String bedrooms;
    private final String vacancies;

    public RealtyDisplay(Long id, String title, String price, String area, String bedrooms, String vacancies) {
        this.id = id;
        this.title = title;
        this.price = price;
        this.area = area;
        this.bedrooms = bedrooms;
        this.vacancies = vacancies;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getArea() {
        return area;
    }

    public String getBedrooms() {
        return bedrooms;
    }

    public String getVacancies() {
        return vacancies;
    }
}
