/*
 * Shows a top scorer's season totals in the same popup as PopupPlayerActivty, changing only how
 * Doldur decodes and which rows it adds; the header, the profile click and the close are
 * inherited.
 */
package com.renvato.livescores.livefootballscore.activitys;

import com.google.gson.Gson;
import com.renvato.livescores.livefootballscore.adapter.StringIslemleri;
import com.renvato.livescores.livefootballscore.modeller.ModelPlayerGoalStatistik;

/**
 * A top scorer's statistics in the league season, over the match screen. Extras: "player_data"
 * (Gson JSON of ModelPlayerGoalStatistik) and "sezon", which goes on to the player screen.
 */
public class PopupPlayerGoalsActivty extends PopupPlayerActivty {

    /**
     * Called from the inherited onCreate in place of the parent's Doldur, so none of the parent's
     * rows are added.
     */
    @Override
    void Doldur(String json) {
        // Decoded into ModelPlayerGoalStatistik, whose fields Gson fills by name from the
        // player_data JSON.
        ModelPlayerGoalStatistik model = new Gson().fromJson(json, ModelPlayerGoalStatistik.class);
        // Same header as the parent, so playerId and the profile click behave the same way.
        Baslik(model.getPlayer_id(), model.getPlayer_photo(), model.getTeam_logo(), model.getPlayer_name(),
                model.getTeam_name(), model.getGames_rating());
        // Compared with the parent's list, Number becomes Lineups and Substitute becomes three
        // substitute rows. Offsides is dropped, and the remaining rows keep their labels, helpers
        // and order.
        Satir("Position", StringIslemleri.PozFinder(model.getGames_position()));
        // The top-scorer lists store games.lineups in games_number.
        Satir("Lineups", StringIslemleri.NullToTire(model.getGames_number()));
        Satir("Minutes played", StringIslemleri.OynadigiDakika(model.getGames_minutes()));
        Satir("Captain", StringIslemleri.NullToTire(model.getGames_captain()));
        // Season substitution counts, shown only in this popup.
        Satir("Substitute in", StringIslemleri.NullToTire(model.getSubstitutes_in()));
        Satir("Substitute out", StringIslemleri.NullToTire(model.getSubstitutes_out()));
        Satir("On the bench", StringIslemleri.NullToTire(model.getSubstitutes_bench()));
        Satir("Goals", StringIslemleri.NullToTire(model.getGoals_total()));
        Satir("Assists", StringIslemleri.NullToTire(model.getGoals_assists()));
        Satir("Goals conceded", StringIslemleri.NullToTire(model.getGoals_conceded()));
        Satir("Saves", StringIslemleri.NullToTire(model.getGoals_saves()));
        Satir("Shots", StringIslemleri.NullToTire(model.getShots_total()));
        Satir("Shots on target", StringIslemleri.NullToTire(model.getShots_on()));
        Satir("Passes", StringIslemleri.NullToTire(model.getPasses_total()));
        Satir("Key passes", StringIslemleri.NullToTire(model.getPasses_key()));
        // Pass accuracy alone goes through YuzdeEkle rather than NullToTire.
        Satir("Passes accuracy", StringIslemleri.YuzdeEkle(model.getPasses_accuracy()));
        Satir("Tackles", StringIslemleri.NullToTire(model.getTackles_total()));
        Satir("Blocks", StringIslemleri.NullToTire(model.getTackles_blocks()));
        Satir("Interceptions", StringIslemleri.NullToTire(model.getTackles_interceptions()));
        Satir("Duels", StringIslemleri.NullToTire(model.getDuels_total()));
        Satir("Duels won", StringIslemleri.NullToTire(model.getDuels_won()));
        Satir("Dribbles", StringIslemleri.NullToTire(model.getDribbles_attempts()));
        Satir("Dribbles success", StringIslemleri.NullToTire(model.getDribbles_success()));
        Satir("Dribbled past", StringIslemleri.NullToTire(model.getDribbles_past()));
        Satir("Fouls drawn", StringIslemleri.NullToTire(model.getFouls_drawn()));
        Satir("Fouls committed", StringIslemleri.NullToTire(model.getFouls_committed()));
        Satir("Yellow cards", StringIslemleri.NullToTire(model.getCards_yellow()));
        Satir("Red cards", StringIslemleri.NullToTire(model.getCards_red()));
        Satir("Penalties won", StringIslemleri.NullToTire(model.getPenalty_won()));
        Satir("Penalties committed", StringIslemleri.NullToTire(model.getPenalty_commited()));
        Satir("Penalties scored", StringIslemleri.NullToTire(model.getPenalty_scored()));
        Satir("Penalties missed", StringIslemleri.NullToTire(model.getPenalty_missed()));
        // Last row; rows appear in call order, so reordering these calls reorders the popup.
        Satir("Penalties saved", StringIslemleri.NullToTire(model.getPenalty_saved()));
    }
}
