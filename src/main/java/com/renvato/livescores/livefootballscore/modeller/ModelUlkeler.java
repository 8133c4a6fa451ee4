/*
 * Holds three strings with plain getters and setters and no checks, so each value is kept as the
 * server sent it and reads null until set.
 */
package com.renvato.livescores.livefootballscore.modeller;

/**
 * A country of the league panel; country_id holds the country code.
 */
public class ModelUlkeler {
    String country_id,
            country_name,
            country_logo;

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    /**
     * Returns the logo reference unchanged.
     */
    public String getCountry_logo() {
        return country_logo;
    }

    public void setCountry_logo(String country_logo) {
        this.country_logo = country_logo;
    }
}
