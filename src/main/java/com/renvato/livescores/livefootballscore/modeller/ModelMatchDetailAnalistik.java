/*
 * Holds plain mutable state behind getter and setter pairs with no checks, so any value, null
 * included, is stored as given, and nothing keeps the bar shares in step with the text values.
 */
package com.renvato.livescores.livefootballscore.modeller;

/**
 * One match statistic: both teams' values and their shares (0 to 1) for the bars.
 */
public class ModelMatchDetailAnalistik {
    String type,
            home,
            away;
    /**
     * Both shares start at 0.0f until their setters run.
     */
    float homeBar, awayBar;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public float getHomeBar() {
        return homeBar;
    }

    public void setHomeBar(float homeBar) {
        this.homeBar = homeBar;
    }

    public float getAwayBar() {
        return awayBar;
    }

    public void setAwayBar(float awayBar) {
        this.awayBar = awayBar;
    }
}
