package br.com.cynorel.realty;

import java.io.Serializable;

/**
 * A company's configuration as rest/configAppServlet answers it: its id, the configuration
 * version, its logo and its colours as "#RRGGBB".
 */
public class Company implements Serializable {

    private int id;
    private int version;
    private String logoUrl;
    private String primaryColor;
    private String secondaryColor;
    private String backgroundMenuColor;

    public int getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getBackgroundMenuColor() {
        return backgroundMenuColor;
    }
}
