/*
 * Holds four strings for one goal row. With getters only, no code in this class sets them, and
 * unset ones read as null.
 */
package com.renvato.livescores.livefootballscore.modeller;

/**
 * A goal row of a fixture list item: one of home_scorer and away_scorer is set.
 */
public class ModelFixtureGoal {
    String time,
            home_scorer,
            away_scorer,
            info;

    public String getTime() {
        return time;
    }

    public String getHome_scorer() {
        return home_scorer;
    }

    public String getAway_scorer() {
        return away_scorer;
    }

    public String getInfo() {
        return info;
    }
}
