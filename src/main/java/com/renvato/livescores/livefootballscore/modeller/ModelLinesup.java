/*
 * Plain holder of four strings for one line-up entry, kept exactly as set.
 */
package com.renvato.livescores.livefootballscore.modeller;

/**
 * A starter, a substitute or a coach of a match line-up.
 */
public class ModelLinesup {
    /**
     * All four are strings, the number too, and each reads as null until set.
     */
    String player_key,
            lineup_player,
            lineup_number,
            lineup_position;

    public String getPlayer_key() {
        return player_key;
    }

    public void setPlayer_key(String player_key) {
        this.player_key = player_key;
    }

    public String getLineup_player() {
        return lineup_player;
    }

    public void setLineup_player(String lineup_player) {
        this.lineup_player = lineup_player;
    }

    public String getLineup_number() {
        return lineup_number;
    }

    public void setLineup_number(String lineup_number) {
        this.lineup_number = lineup_number;
    }

    /**
     * lineup_position can be set but has no getter in this class.
     */
    public void setLineup_position(String lineup_position) {
        this.lineup_position = lineup_position;
    }
}
