package br.com.cynorel.sendcontact.data;

/**
 * An agent of the company who can answer a contact.
 */
public class Agent {

    private String name;
    private String email;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
