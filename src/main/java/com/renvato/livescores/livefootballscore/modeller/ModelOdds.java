/*
 * Stores four strings through plain getters and setters with no validation, so odds stay in the
 * server's text form, a null passes straight through, and nothing ties home, draw and away
 * together.
 */
package com.renvato.livescores.livefootballscore.modeller;

/**
 * One bookmaker's home, draw and away odds for a match.
 */
public class ModelOdds {
    String name,
            home,
            draw,
            away;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getDraw() {
        return draw;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }
}
