/*
 * Holds four strings for one card row. With getters only, nothing in this class writes the fields,
 * and any unset one reads as null.
 */
package com.renvato.livescores.livefootballscore.modeller;

/**
 * A card row of a fixture list item: one of home_fault and away_fault is set.
 */
public class ModelFixtureCard {
    String time,
            home_fault,
            away_fault,
            card;

    public String getTime() {
        return time;
    }

    public String getHome_fault() {
        return home_fault;
    }

    public String getAway_fault() {
        return away_fault;
    }

    public String getCard() {
        return card;
    }
}
