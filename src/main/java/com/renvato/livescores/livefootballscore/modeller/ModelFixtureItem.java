/*
 * Plain holder for one match: string fields for ids, names, scores, status and times, plus lists
 * of goal and card rows, all stored as given with no checks.
 */
package com.renvato.livescores.livefootballscore.modeller;

import java.util.List;

/**
 * One match row of a fixture list, with its goal and card rows.
 */
public class ModelFixtureItem {
    /**
     * dataJson is kept and returned exactly as set; nothing here derives it from the other fields.
     * Scores, minute, status, time and date are all Strings, so as text "10" sorts before "9";
     * parse them before any arithmetic or ordering.
     */
    String dataJson,
            match_id,
            country_id,
            country_name,
            league_id,
            league_name,
            league_season,
            match_hometeam_name,
            match_awayteam_name,
            match_hometeam_score,
            match_awayteam_score,
            team_home_badge,
            team_away_badge,
            match_minut,
            match_live,
            match_status,
            match_time,
            match_date,
            match_hometeam_id,
            match_awayteam_id;
    /**
     * Both lists are null until their setters run. A setter keeps the caller's list object, so
     * later changes to that list show here.
     */
    List<ModelFixtureGoal> goalscorer;
    List<ModelFixtureCard> cards;

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    /**
     * country_id, country_name and league_id have setters but no getters here, and the same holds
     * for the two team ids below.
     */
    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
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

    public String getLeague_season() {
        return league_season;
    }

    public void setLeague_season(String league_season) {
        this.league_season = league_season;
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
     * match_minut and match_live are separate strings; nothing here keeps them consistent with
     * match_status.
     */
    public String getMatch_minut() {
        return match_minut;
    }

    public void setMatch_minut(String match_minut) {
        this.match_minut = match_minut;
    }

    public String getMatch_live() {
        return match_live;
    }

    public void setMatch_live(String match_live) {
        this.match_live = match_live;
    }

    public String getMatch_status() {
        return match_status;
    }

    public void setMatch_status(String match_status) {
        this.match_status = match_status;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getMatch_date() {
        return match_date;
    }

    public void setMatch_date(String match_date) {
        this.match_date = match_date;
    }

    public void setMatch_hometeam_id(String match_hometeam_id) {
        this.match_hometeam_id = match_hometeam_id;
    }

    public void setMatch_awayteam_id(String match_awayteam_id) {
        this.match_awayteam_id = match_awayteam_id;
    }

    public List<ModelFixtureGoal> getGoalscorer() {
        return goalscorer;
    }

    public void setGoalscorer(List<ModelFixtureGoal> goalscorer) {
        this.goalscorer = goalscorer;
    }

    public List<ModelFixtureCard> getCards() {
        return cards;
    }

    public void setCards(List<ModelFixtureCard> cards) {
        this.cards = cards;
    }
}
