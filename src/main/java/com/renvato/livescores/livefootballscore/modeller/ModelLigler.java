/*
 * Plain holder of six strings. GenelAdapter saves lists of it with Gson, so the field names are
 * the keys of the stored JSON.
 */
package com.renvato.livescores.livefootballscore.modeller;

/**
 * A league with its country, as the league lists and the stored favourite and blocked leagues
 * hold it.
 */
public class ModelLigler {
    /**
     * Renaming a field changes its stored key, and lists saved earlier would then load with that
     * field null. league_id is what the screens and GenelAdapter match entries on.
     */
    String country_id,
            country_name,
            country_logo,
            league_id,
            league_name,
            league_logo;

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
     * country_logo has a setter but no getter here.
     */
    public void setCountry_logo(String country_logo) {
        this.country_logo = country_logo;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getLeague_logo() {
        return league_logo;
    }

    public void setLeague_logo(String league_logo) {
        this.league_logo = league_logo;
    }
}
