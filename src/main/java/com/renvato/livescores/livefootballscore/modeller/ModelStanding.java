/*
 * Holds one league-table row as twenty-nine string fields: the team and league identity, then
 * three blocks of eight values that use the same suffixes under the overall_league_, home_league_
 * and away_league_ prefixes. Every accessor is a plain getter or setter with no parsing. Counts
 * and positions therefore stay text, and an unset field reads null. Nothing checks that the home
 * and away blocks add up to the overall block.
 */
package com.renvato.livescores.livefootballscore.modeller;

/**
 * One team's row of a league table: overall, home and away.
 */
public class ModelStanding {
    /**
     * Each prefix block holds the same eight suffixes in the same order, so code that reads one
     * block can read the others by swapping the prefix.
     */
    String team_id,
            team_name,
            team_badge,
            league_id,
            league_name,
            overall_league_position,
            overall_league_payed,
            overall_league_W,
            overall_league_D,
            overall_league_L,
            overall_league_GF,
            overall_league_GA,
            overall_league_PTS,
            home_league_position,
            home_league_payed,
            home_league_W,
            home_league_D,
            home_league_L,
            home_league_GF,
            home_league_GA,
            home_league_PTS,
            away_league_position,
            away_league_payed,
            away_league_W,
            away_league_D,
            away_league_L,
            away_league_GF,
            away_league_GA,
            away_league_PTS;

    /**
     * The team is identified by text, so two rows match only on the exact string: "07" and "7"
     * differ.
     */
    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    /**
     * Returns the badge reference as stored; nothing is loaded or checked here.
     */
    public String getTeam_badge() {
        return team_badge;
    }

    public void setTeam_badge(String team_badge) {
        this.team_badge = team_badge;
    }

    /**
     * league_id and league_name are repeated on every row, so a table built from many rows carries
     * its league on each row.
     */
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

    /**
     * The position is text, so sorting rows by it compares characters: "10" sorts before "9"
     * because '1' comes before '9'. Parse it to an integer before ordering a table.
     */
    public String getOverall_league_position() {
        return overall_league_position;
    }

    public void setOverall_league_position(String overall_league_position) {
        this.overall_league_position = overall_league_position;
    }

    public String getOverall_league_payed() {
        return overall_league_payed;
    }

    public void setOverall_league_payed(String overall_league_payed) {
        this.overall_league_payed = overall_league_payed;
    }

    /**
     * The W, D, L, GF, GA and PTS values are text too, so any arithmetic on them needs parsing
     * first, and parsing fails on the null left by an unset field.
     */
    public String getOverall_league_W() {
        return overall_league_W;
    }

    public void setOverall_league_W(String overall_league_W) {
        this.overall_league_W = overall_league_W;
    }

    public String getOverall_league_D() {
        return overall_league_D;
    }

    public void setOverall_league_D(String overall_league_D) {
        this.overall_league_D = overall_league_D;
    }

    public String getOverall_league_L() {
        return overall_league_L;
    }

    public void setOverall_league_L(String overall_league_L) {
        this.overall_league_L = overall_league_L;
    }

    public String getOverall_league_GF() {
        return overall_league_GF;
    }

    public void setOverall_league_GF(String overall_league_GF) {
        this.overall_league_GF = overall_league_GF;
    }

    public String getOverall_league_GA() {
        return overall_league_GA;
    }

    public void setOverall_league_GA(String overall_league_GA) {
        this.overall_league_GA = overall_league_GA;
    }

    public String getOverall_league_PTS() {
        return overall_league_PTS;
    }

    public void setOverall_league_PTS(String overall_league_PTS) {
        this.overall_league_PTS = overall_league_PTS;
    }

    /**
     * The home block's position is separate text from the overall position, so a team can hold
     * different values in each; the same holds for the away block.
     */
    public String getHome_league_position() {
        return home_league_position;
    }

    public void setHome_league_position(String home_league_position) {
        this.home_league_position = home_league_position;
    }

    /**
     * Returns the home block's payed value unchanged; its overall counterpart is
     * getOverall_league_payed.
     */
    public String getHome_league_payed() {
        return home_league_payed;
    }

    public void setHome_league_payed(String home_league_payed) {
        this.home_league_payed = home_league_payed;
    }

    public String getHome_league_W() {
        return home_league_W;
    }

    public void setHome_league_W(String home_league_W) {
        this.home_league_W = home_league_W;
    }

    public String getHome_league_D() {
        return home_league_D;
    }

    public void setHome_league_D(String home_league_D) {
        this.home_league_D = home_league_D;
    }

    public String getHome_league_L() {
        return home_league_L;
    }

    public void setHome_league_L(String home_league_L) {
        this.home_league_L = home_league_L;
    }

    public String getHome_league_GF() {
        return home_league_GF;
    }

    public void setHome_league_GF(String home_league_GF) {
        this.home_league_GF = home_league_GF;
    }

    public String getHome_league_GA() {
        return home_league_GA;
    }

    public void setHome_league_GA(String home_league_GA) {
        this.home_league_GA = home_league_GA;
    }

    public String getHome_league_PTS() {
        return home_league_PTS;
    }

    public void setHome_league_PTS(String home_league_PTS) {
        this.home_league_PTS = home_league_PTS;
    }

    /**
     * Starts the away block, which mirrors the home block field for field.
     */
    public String getAway_league_position() {
        return away_league_position;
    }

    public void setAway_league_position(String away_league_position) {
        this.away_league_position = away_league_position;
    }

    public String getAway_league_payed() {
        return away_league_payed;
    }

    public void setAway_league_payed(String away_league_payed) {
        this.away_league_payed = away_league_payed;
    }

    public String getAway_league_W() {
        return away_league_W;
    }

    public void setAway_league_W(String away_league_W) {
        this.away_league_W = away_league_W;
    }

    public String getAway_league_D() {
        return away_league_D;
    }

    public void setAway_league_D(String away_league_D) {
        this.away_league_D = away_league_D;
    }

    public String getAway_league_L() {
        return away_league_L;
    }

    public void setAway_league_L(String away_league_L) {
        this.away_league_L = away_league_L;
    }

    public String getAway_league_GF() {
        return away_league_GF;
    }

    public void setAway_league_GF(String away_league_GF) {
        this.away_league_GF = away_league_GF;
    }

    public String getAway_league_GA() {
        return away_league_GA;
    }

    public void setAway_league_GA(String away_league_GA) {
        this.away_league_GA = away_league_GA;
    }

    /**
     * Last field of the away block; like every getter here, it returns null until its setter has
     * run.
     */
    public String getAway_league_PTS() {
        return away_league_PTS;
    }

    public void setAway_league_PTS(String away_league_PTS) {
        this.away_league_PTS = away_league_PTS;
    }
}
