package br.com.cynorel.sendcontact.data;

import java.util.List;

/**
 * The agents the backend lists for a realty.
 */
public class ListAgent {

    private List<Agent> data;

    public List<Agent> getData() {
        return data;
    }
}
