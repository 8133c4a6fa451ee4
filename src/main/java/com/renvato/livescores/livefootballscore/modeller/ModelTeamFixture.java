/*
 * Stores ten string fields for one listed match through plain getters and setters. Nothing parses
 * the date, time or scores, so each keeps the server's text, and an unset field reads null.
 */
package com.renvato.livescores.livefootballscore.modeller;

/**
 * A match in the team screen's Results and Fixture lists. Values stay as text; a JSON null
 * score arrives as the text "null".
 */
public class ModelTeamFixture {
    /**
     * Team names, badges and scores come in home and away pairs, and nothing here keeps the two
     * sides consistent.
     */
    String match_id,
            league_name,
            match_hometeam_name,
            match_awayteam_name,
            team_home_badge,
            team_away_badge,
            match_hometeam_score,
            match_awayteam_score,
            match_date,
            match_time;

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getMatch_hometeam_name() {
        return match_hometeam_name;
    }

    public void setMatch_hometeam_name(String match_hometeam_name) {
        this.match_hometeam_name = match_hometeam_name;
    }

    public String getMatch_awayteam_name() {
        return match_awayteam_name;
    }

    public void setMatch_awayteam_name(String match_awayteam_name) {
        this.match_awayteam_name = match_awayteam_name;
    }

    public String getTeam_home_badge() {
        return team_home_badge;
    }

    public void setTeam_home_badge(String team_home_badge) {
        this.team_home_badge = team_home_badge;
    }

    public String getTeam_away_badge() {
        return team_away_badge;
    }

    public void setTeam_away_badge(String team_away_badge) {
        this.team_away_badge = team_away_badge;
    }

    /**
     * A caller testing for a missing score has to check both a Java null, left by an unset field,
     * and the text "null", because a plain null check misses the text.
     */
    public String getMatch_hometeam_score() {
        return match_hometeam_score;
    }

    public void setMatch_hometeam_score(String match_hometeam_score) {
        this.match_hometeam_score = match_hometeam_score;
    }

    public String getMatch_awayteam_score() {
        return match_awayteam_score;
    }

    public void setMatch_awayteam_score(String match_awayteam_score) {
        this.match_awayteam_score = match_awayteam_score;
    }

    /**
     * Date and time are stored apart and unparsed, so ordering matches by them needs both strings
     * combined and parsed; comparing the raw text orders them correctly only if the server's
     * format happens to sort that way.
     */
    public String getMatch_date() {
        return match_date;
    }

    public void setMatch_date(String match_date) {
        this.match_date = match_date;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }
}
