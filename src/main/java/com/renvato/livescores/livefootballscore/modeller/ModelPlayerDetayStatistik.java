/*
 * Mutable holder for a player's identity, league, team and per-category statistics, with every
 * value kept as a String exactly as set, including text such as "null". Callers fill it through
 * setters and read it through getters; nothing is parsed, validated or derived, so numeric fields
 * must be converted by whoever reads them. StringIslemleri's formatters take these strings
 * directly. Fields are package-private, so code in the modeller package can also reach them
 * without the accessors.
 */
package com.renvato.livescores.livefootballscore.modeller;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs.
 */
public class ModelPlayerDetayStatistik {
    /**
     * Identifiers are text too, so compare them with equals, not ==, since two equal ids can be
     * different String objects.
     */
    String player_id,
            player_name,
            player_photo,

    //Oyuncunun oynadığı lig
    league_id,
            league_name,
            league_country,
            league_logo,
            league_flag,
            league_season,

     //Oyuncunun oynadığı takım
    team_id,
            team_name,
            team_logo,
            team_update;

    /**
     * Declared apart from the other groups only; Java gives every field the same null default
     * wherever it is declared.
     */
    String games_lineups,
            substitutes_bench,
            cards_yellowred;

    /**
     * Returns null when the setter was never called; there is no fallback value.
     */
    public String getGames_lineups() {
        return games_lineups;
    }

    /**
     * Stores the reference as given, without trimming or checking; NullToTire maps both null and
     * the text "null" to "-".
     */
    public void setGames_lineups(String games_lineups) {
        this.games_lineups = games_lineups;
    }

    /**
     * Like the team and player ids, this is text, so an id set as "12" and one set as "012" stay
     * different values.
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

    public String getLeague_country() {
        return league_country;
    }

    public void setLeague_country(String league_country) {
        this.league_country = league_country;
    }

    public String getLeague_logo() {
        return league_logo;
    }

    public void setLeague_logo(String league_logo) {
        this.league_logo = league_logo;
    }

    public String getLeague_flag() {
        return league_flag;
    }

    public void setLeague_flag(String league_flag) {
        this.league_flag = league_flag;
    }

    public String getLeague_season() {
        return league_season;
    }

    public void setLeague_season(String league_season) {
        this.league_season = league_season;
    }

    /**
     * Game appearance values; a count of "0" and an unset null are distinct, and only null crashes
     * the formatters that call methods on their argument.
     */
    String games_minutes,
            games_number,
            games_position,
            games_rating,
            games_captain,
            games_substitute,

    substitutes_in,
            substitutes_out;

    /**
     * Null until set, like every field here, so a reader of several fields can meet any mix of set
     * and unset values.
     */
    public String getSubstitutes_in() {
        return substitutes_in;
    }

    public void setSubstitutes_in(String substitutes_in) {
        this.substitutes_in = substitutes_in;
    }

    public String getSubstitutes_out() {
        return substitutes_out;
    }

    public void setSubstitutes_out(String substitutes_out) {
        this.substitutes_out = substitutes_out;
    }

    /**
     * Kept independent of substitutes_in and substitutes_out; setting one never changes the
     * others.
     */
    public String getSubstitutes_bench() {
        return substitutes_bench;
    }

    public void setSubstitutes_bench(String substitutes_bench) {
        this.substitutes_bench = substitutes_bench;
    }

    /**
     * Independent of cards_yellow and cards_red; no total is computed from the separate card
     * counts.
     */
    public String getCards_yellowred() {
        return cards_yellowred;
    }

    public void setCards_yellowred(String cards_yellowred) {
        this.cards_yellowred = cards_yellowred;
    }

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

    public String getTeam_logo() {
        return team_logo;
    }

    public void setTeam_logo(String team_logo) {
        this.team_logo = team_logo;
    }

    /**
     * Returned as the raw text that was set; nothing here parses it into a date or time.
     */
    public String getTeam_update() {
        return team_update;
    }

    public void setTeam_update(String team_update) {
        this.team_update = team_update;
    }

    //Oyuncunun şutları
    String shots_total,shots_on,

    //oyuncunun golleri
    goals_total,goals_conceded,goals_assists,goals_saves,

    //Oyuncunun Paslaşmasına Dair Değerler
    passes_total,passes_key,passes_accuracy,

    //Katedici Oyuncular için eklenen değerler
    tackles_total,tackles_blocks,tackles_interceptions,

    //İkili mücadeleler
    duels_total,duels_won,

    //Driplings için Eklenen Veriler
    dribbles_attempts,dribbles_success,dribbles_past,

    //Oyuncunun hataları hakkında
    fouls_drawn,fouls_committed,

    //Oyuncuların kart istatistik
    cards_yellow,
            cards_red,

    //Penaltı
    penalty_won,
            penalty_commited,
            penalty_scored,
            penalty_missed,
            penalty_saved;

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    /**
     * Returns whatever text was set; nothing here loads or checks it.
     */
    public String getPlayer_photo() {
        return player_photo;
    }

    public void setPlayer_photo(String player_photo) {
        this.player_photo = player_photo;
    }

    /**
     * OynadigiDakika formats this value: "90" becomes "90'", while "null", even padded with
     * spaces, becomes "-"; a null value throws there.
     */
    public String getGames_minutes() {
        return games_minutes;
    }

    public void setGames_minutes(String games_minutes) {
        this.games_minutes = games_minutes;
    }

    public String getGames_number() {
        return games_number;
    }

    public void setGames_number(String games_number) {
        this.games_number = games_number;
    }

    /**
     * PozFinder turns single-letter codes into words, for example "D" into "Defender"; anything
     * else passes through unchanged.
     */
    public String getGames_position() {
        return games_position;
    }

    public void setGames_position(String games_position) {
        this.games_position = games_position;
    }

    /**
     * RatingDuzenle turns "7" into "7.0" and "null" into "-", and RatingBG then picks the
     * background from the numeric value, so 7.0 selects player_rating_7 while "-" leaves the label
     * untouched.
     */
    public String getGames_rating() {
        return games_rating;
    }

    public void setGames_rating(String games_rating) {
        this.games_rating = games_rating;
    }

    public String getGames_captain() {
        return games_captain;
    }

    public void setGames_captain(String games_captain) {
        this.games_captain = games_captain;
    }

    public String getGames_substitute() {
        return games_substitute;
    }

    public void setGames_substitute(String games_substitute) {
        this.games_substitute = games_substitute;
    }

    public String getShots_total() {
        return shots_total;
    }

    public void setShots_total(String shots_total) {
        this.shots_total = shots_total;
    }

    public String getShots_on() {
        return shots_on;
    }

    public void setShots_on(String shots_on) {
        this.shots_on = shots_on;
    }

    public String getGoals_total() {
        return goals_total;
    }

    public void setGoals_total(String goals_total) {
        this.goals_total = goals_total;
    }

    public String getGoals_conceded() {
        return goals_conceded;
    }

    public void setGoals_conceded(String goals_conceded) {
        this.goals_conceded = goals_conceded;
    }

    public String getGoals_assists() {
        return goals_assists;
    }

    public void setGoals_assists(String goals_assists) {
        this.goals_assists = goals_assists;
    }

    public String getGoals_saves() {
        return goals_saves;
    }

    public void setGoals_saves(String goals_saves) {
        this.goals_saves = goals_saves;
    }

    public String getPasses_total() {
        return passes_total;
    }

    public void setPasses_total(String passes_total) {
        this.passes_total = passes_total;
    }

    public String getPasses_key() {
        return passes_key;
    }

    public void setPasses_key(String passes_key) {
        this.passes_key = passes_key;
    }

    public String getPasses_accuracy() {
        return passes_accuracy;
    }

    public void setPasses_accuracy(String passes_accuracy) {
        this.passes_accuracy = passes_accuracy;
    }

    public String getTackles_total() {
        return tackles_total;
    }

    public void setTackles_total(String tackles_total) {
        this.tackles_total = tackles_total;
    }

    public String getTackles_blocks() {
        return tackles_blocks;
    }

    public void setTackles_blocks(String tackles_blocks) {
        this.tackles_blocks = tackles_blocks;
    }

    public String getTackles_interceptions() {
        return tackles_interceptions;
    }

    public void setTackles_interceptions(String tackles_interceptions) {
        this.tackles_interceptions = tackles_interceptions;
    }

    public String getDuels_total() {
        return duels_total;
    }

    public void setDuels_total(String duels_total) {
        this.duels_total = duels_total;
    }

    /**
     * Set separately from duels_total; each setter writes only its own field.
     */
    public String getDuels_won() {
        return duels_won;
    }

    public void setDuels_won(String duels_won) {
        this.duels_won = duels_won;
    }

    public String getDribbles_attempts() {
        return dribbles_attempts;
    }

    public void setDribbles_attempts(String dribbles_attempts) {
        this.dribbles_attempts = dribbles_attempts;
    }

    public String getDribbles_success() {
        return dribbles_success;
    }

    /**
     * Overwrites any earlier value; the class keeps no history of past values.
     */
    public void setDribbles_success(String dribbles_success) {
        this.dribbles_success = dribbles_success;
    }

    public String getDribbles_past() {
        return dribbles_past;
    }

    public void setDribbles_past(String dribbles_past) {
        this.dribbles_past = dribbles_past;
    }

    public String getFouls_drawn() {
        return fouls_drawn;
    }

    public void setFouls_drawn(String fouls_drawn) {
        this.fouls_drawn = fouls_drawn;
    }

    public String getFouls_committed() {
        return fouls_committed;
    }

    public void setFouls_committed(String fouls_committed) {
        this.fouls_committed = fouls_committed;
    }

    /**
     * A count kept as text; adding it to cards_red needs Integer.parseInt on both, which throws
     * NumberFormatException on "null".
     */
    public String getCards_yellow() {
        return cards_yellow;
    }

    public void setCards_yellow(String cards_yellow) {
        this.cards_yellow = cards_yellow;
    }

    public String getCards_red() {
        return cards_red;
    }

    public void setCards_red(String cards_red) {
        this.cards_red = cards_red;
    }

    public String getPenalty_won() {
        return penalty_won;
    }

    public void setPenalty_won(String penalty_won) {
        this.penalty_won = penalty_won;
    }

    public String getPenalty_commited() {
        return penalty_commited;
    }

    public void setPenalty_commited(String penalty_commited) {
        this.penalty_commited = penalty_commited;
    }

    public String getPenalty_scored() {
        return penalty_scored;
    }

    public void setPenalty_scored(String penalty_scored) {
        this.penalty_scored = penalty_scored;
    }

    public String getPenalty_missed() {
        return penalty_missed;
    }

    public void setPenalty_missed(String penalty_missed) {
        this.penalty_missed = penalty_missed;
    }

    /**
     * Like the other penalty accessors, returns the stored String unchanged, so "null" text
     * reaches callers as is.
     */
    public String getPenalty_saved() {
        return penalty_saved;
    }

    public void setPenalty_saved(String penalty_saved) {
        this.penalty_saved = penalty_saved;
    }
}
