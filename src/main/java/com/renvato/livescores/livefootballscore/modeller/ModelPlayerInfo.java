/*
 * Keeps a player's profile in thirteen string fields, each set on its own through a setter.
 * Nothing converts age, height or weight to numbers or checks the birth date's form, so each value
 * keeps the server's spelling and reads null until it is set.
 */
package com.renvato.livescores.livefootballscore.modeller;

/**
 * A player's profile as the player screen shows it; every value is kept as the server's text.
 */
public class ModelPlayerInfo {
    /**
     * player_id, player_firstname, player_lastname and player_injured have setters only, so values
     * stored there cannot be read back through this class; every other field has both accessors.
     */
    String player_id,
            player_name,
            player_firstname,
            player_lastname,
            player_age,
            player_birth_date,
            player_birth_place,
            player_birth_country,
            player_nationality,
            player_height,
            player_weight,
            player_injured,
            player_photo;

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public void setPlayer_firstname(String player_firstname) {
        this.player_firstname = player_firstname;
    }

    public void setPlayer_lastname(String player_lastname) {
        this.player_lastname = player_lastname;
    }

    /**
     * Returns the age as stored text; it is not derived from player_birth_date, so the two can
     * disagree.
     */
    public String getPlayer_age() {
        return player_age;
    }

    public void setPlayer_age(String player_age) {
        this.player_age = player_age;
    }

    public String getPlayer_birth_date() {
        return player_birth_date;
    }

    public void setPlayer_birth_date(String player_birth_date) {
        this.player_birth_date = player_birth_date;
    }

    public String getPlayer_birth_place() {
        return player_birth_place;
    }

    public void setPlayer_birth_place(String player_birth_place) {
        this.player_birth_place = player_birth_place;
    }

    public String getPlayer_birth_country() {
        return player_birth_country;
    }

    public void setPlayer_birth_country(String player_birth_country) {
        this.player_birth_country = player_birth_country;
    }

    /**
     * Nationality is stored apart from player_birth_country and may differ from it.
     */
    public String getPlayer_nationality() {
        return player_nationality;
    }

    public void setPlayer_nationality(String player_nationality) {
        this.player_nationality = player_nationality;
    }

    /**
     * Height and weight keep any unit text the server includes, since nothing here parses them.
     */
    public String getPlayer_height() {
        return player_height;
    }

    public void setPlayer_height(String player_height) {
        this.player_height = player_height;
    }

    public String getPlayer_weight() {
        return player_weight;
    }

    public void setPlayer_weight(String player_weight) {
        this.player_weight = player_weight;
    }

    public void setPlayer_injured(String player_injured) {
        this.player_injured = player_injured;
    }

    /**
     * Returns the photo reference exactly as set; no address is built or checked here.
     */
    public String getPlayer_photo() {
        return player_photo;
    }

    public void setPlayer_photo(String player_photo) {
        this.player_photo = player_photo;
    }
}
