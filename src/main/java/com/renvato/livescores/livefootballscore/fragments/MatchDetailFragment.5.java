package com.renvato.livescores.livefootballscore.fragments;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.activitys.PopupPlayerActivty;
import com.renvato.livescores.livefootballscore.adapter.StringIslemleri;
import com.renvato.livescores.livefootballscore.modeller.ModelEventsModernizered;
import com.renvato.livescores.livefootballscore.modeller.ModelLinesup;
import com.renvato.livescores.livefootballscore.modeller.ModelPlayerStatistik;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Match detail fragment that shows both line-ups on a pitch, or as tables, with event icons taken
 * from the match events list.
 */
public class MatchDetailFragment extends Fragment {
    /**
     * Root view searched for the stadium, referee, team names and the loading view.
     */
    View root;
    String strTeamHomeName;
    String strTeamHomeId;
    String strTeamAwayName;
    String strTeamAwayId;
    String strMatchSeason;
    /**
     * Home starters in "startXI" order. Index 0 is drawn as the goalkeeper, and the pitch reads
     * the rest in order.
     */
    ArrayList<ModelLinesup> modelLinesupHomeArray;
    /**
     * Away starters in "startXI" order. The pitch reads them from the last entry back to the
     * goalkeeper at index 0.
     */
    ArrayList<ModelLinesup> modelLinesupAwayArray;
    /**
     * Filled from each team's "substitutes" array. Rows are matched to stats by id.
     */
    ArrayList<ModelLinesup> modelLinesupYedeklerHomeArray;
    ArrayList<ModelLinesup> modelLinesupYedeklerAwayArray;
    /**
     * Each coach list gets one entry per call, holding only name and id.
     */
    ArrayList<ModelLinesup> modelLinesupCoachAwayArray;
    ArrayList<ModelLinesup> modelLinesupCoachHomeArray;
    /**
     * Match events checked against every player shown. Goal and Card use type, team id, player id,
     * assist id and detail, while subst uses only the ids.
     */
    ArrayList<ModelEventsModernizered> modelEventsModernizeredArray;
    /**
     * Per-player stats read from "players". The pitch and table read them by position, the
     * substitute rows by id.
     */
    ArrayList<ModelPlayerStatistik> modelLinesupStatsHomeArray;
    ArrayList<ModelPlayerStatistik> modelLinesupStatsAwayArray;
    /**
     * Shown, with the main container hidden, when no home starters are present after parsing.
     */
    LinearLayout conLinesupDataBulunamadi;
    LinearLayout linerLinesupConTableCouch;
    LinearLayout linerLinesupConTableYedekler;
    LinearLayout linerLinesupConTable;
    LinearLayout conLinesupAllContiner;
    LinearLayout conLinesupCouchHome;
    LinearLayout conLinesupCouchAway;
    LinearLayout conLinesupYedeklerHome;
    LinearLayout conLinesupYedeklerAway;
    LinearLayout conLinesUpSahaHome;
    LinearLayout conLinesUpSahaAway;
    /**
     * Hidden for an empty formation or when drawing the pitch throws.
     */
    FrameLayout frameLinesupConSaha;
    /**
     * Used for every row and cell. Views are inflated without a parent, so each gets its layout
     * params in code.
     */
    LayoutInflater inflater;
    /**
     * Must be set before VeriIsleLinesup runs, since the first step logs an event with it.
     */
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Parses one match JSON with "lineups", "fixture", "teams" and "players". It fills the lists,
     * then draws the pitch or the fallback table, the substitutes and the coaches, and finally
     * hides the loading view. root, inflater, mFirebaseAnalytics, every container field, the team
     * ids and modelEventsModernizeredArray must be set before the call. A null among them throws,
     * and the method returns before the loading view is hidden.
     */
    void VeriIsleLinesup(final String strData) {

        try {
            final Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Linesup");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Linesup");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentLinesup");
            // A screen_view event is logged on every call, even when parsing fails afterwards.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

            // LINESUP
            // Ana JSON objesini oluştur
            JSONObject jsonObject = new JSONObject(strData);

            // "formation" bilgisini al
            String formationHome = jsonObject.getJSONArray("lineups").getJSONObject(0).get("formation").toString();
            // Index 0 of "lineups" is read as home and index 1 as away everywhere in this method.
            // Fewer than two entries throws JSONException, which is logged at the end and still
            // lets the loading view fade. With org.json, a JSON null "formation" comes back as
            // JSONObject.NULL, whose toString is "null". That text is not empty, so it skips the
            // empty check below and later fails parseInt.
            String formationAway = jsonObject.getJSONArray("lineups").getJSONObject(1).get("formation").toString();

            ((TextView) root.findViewById(R.id.txtStadyum)).setText(jsonObject.getJSONObject("fixture").getJSONObject("venue").get("name").toString());
            ((TextView) root.findViewById(R.id.txtHakem)).setText(jsonObject.getJSONObject("fixture").get("referee").toString());

            ((TextView) root.findViewById(R.id.txtSahaHomeName)).setText(jsonObject.getJSONObject("teams").getJSONObject("home").get("name").toString());
            ((TextView) root.findViewById(R.id.txtSahaHomeDizilis)).setText(formationHome);
            ((TextView) root.findViewById(R.id.txtSahaAwayName)).setText(jsonObject.getJSONObject("teams").getJSONObject("away").get("name").toString());
            ((TextView) root.findViewById(R.id.txtSahaAwayDizilis)).setText(formationAway);

            // An empty formation hides the pitch, substitutes and coach sections, and no list is
            // filled in this call. If the home starter list was empty before, it stays empty, and
            // the no-data view is shown at the end.
            if (formationHome.isEmpty()) {
                frameLinesupConSaha.setVisibility(View.GONE);
                linerLinesupConTableYedekler.setVisibility(View.GONE);
                linerLinesupConTableCouch.setVisibility(View.GONE);

            } else {

                // All six arrays and objects are read before any list is filled. A missing
                // "startXI", "substitutes" or "coach" key therefore throws JSONException before a
                // single entry is added.
                JSONArray playerArrayHome = jsonObject.getJSONArray("lineups").getJSONObject(0).getJSONArray("startXI");
                JSONArray playerArrayAway = jsonObject.getJSONArray("lineups").getJSONObject(1).getJSONArray("startXI");
                JSONArray playerArrayYedeklerHome = jsonObject.getJSONArray("lineups").getJSONObject(0).getJSONArray("substitutes");
                JSONArray playerArrayYedeklerAway = jsonObject.getJSONArray("lineups").getJSONObject(1).getJSONArray("substitutes");
                JSONObject couchHome = jsonObject.getJSONArray("lineups").getJSONObject(0).getJSONObject("coach");
                JSONObject couchAway = jsonObject.getJSONArray("lineups").getJSONObject(1).getJSONObject("coach");

                // The lists are appended to and not cleared in this method, so calling it again
                // with the same data adds every player and every view a second time. JSON order is
                // kept, and the pitch relies on it: entry 0 is the goalkeeper and the rest follow
                // the formation rows.
                for (int i = 0; i < playerArrayHome.length(); i++) {
                    ModelLinesup modelLinesup = new ModelLinesup();
                    // get().toString() turns a JSON number 10 into "10" and a JSON null into
                    // "null", which is then shown as text.
                    modelLinesup.setLineup_number(playerArrayHome.getJSONObject(i).getJSONObject("player").get("number").toString());
                    modelLinesup.setLineup_player(playerArrayHome.getJSONObject(i).getJSONObject("player").get("name").toString());
                    modelLinesup.setLineup_position(playerArrayHome.getJSONObject(i).getJSONObject("player").get("pos").toString());
                    modelLinesup.setPlayer_key(playerArrayHome.getJSONObject(i).getJSONObject("player").get("id").toString());
                    modelLinesupHomeArray.add(modelLinesup);
                }


                for (int i = 0; i < playerArrayAway.length(); i++) {
                    ModelLinesup modelLinesup = new ModelLinesup();
                    modelLinesup.setLineup_number(playerArrayAway.getJSONObject(i).getJSONObject("player").get("number").toString());
                    modelLinesup.setLineup_player(playerArrayAway.getJSONObject(i).getJSONObject("player").get("name").toString());
                    modelLinesup.setLineup_position(playerArrayAway.getJSONObject(i).getJSONObject("player").get("pos").toString());
                    modelLinesup.setPlayer_key(playerArrayAway.getJSONObject(i).getJSONObject("player").get("id").toString());
                    modelLinesupAwayArray.add(modelLinesup);
                }


                for (int i = 0; i < playerArrayYedeklerHome.length(); i++) {
                    ModelLinesup modelLinesup = new ModelLinesup();
                    modelLinesup.setLineup_number(playerArrayYedeklerHome.getJSONObject(i).getJSONObject("player").get("number").toString());
                    modelLinesup.setLineup_player(playerArrayYedeklerHome.getJSONObject(i).getJSONObject("player").get("name").toString());
                    modelLinesup.setLineup_position(playerArrayYedeklerHome.getJSONObject(i).getJSONObject("player").get("pos").toString());
                    modelLinesup.setPlayer_key(playerArrayYedeklerHome.getJSONObject(i).getJSONObject("player").get("id").toString());
                    modelLinesupYedeklerHomeArray.add(modelLinesup);
                }


                for (int i = 0; i < playerArrayYedeklerAway.length(); i++) {
                    ModelLinesup modelLinesup = new ModelLinesup();
                    modelLinesup.setLineup_number(playerArrayYedeklerAway.getJSONObject(i).getJSONObject("player").get("number").toString());
                    modelLinesup.setLineup_player(playerArrayYedeklerAway.getJSONObject(i).getJSONObject("player").get("name").toString());
                    modelLinesup.setLineup_position(playerArrayYedeklerAway.getJSONObject(i).getJSONObject("player").get("pos").toString());
                    modelLinesup.setPlayer_key(playerArrayYedeklerAway.getJSONObject(i).getJSONObject("player").get("id").toString());
                    modelLinesupYedeklerAwayArray.add(modelLinesup);
                }

                // Coaches carry only name and id, so their number and position stay unset.
                ModelLinesup modelLinesupMorbidH = new ModelLinesup();
                modelLinesupMorbidH.setLineup_player(couchHome.get("name").toString());
                modelLinesupMorbidH.setPlayer_key(couchHome.get("id").toString());
                modelLinesupCoachHomeArray.add(modelLinesupMorbidH);

                ModelLinesup modelLinesupMorbidA = new ModelLinesup();
                modelLinesupMorbidA.setLineup_player(couchAway.get("name").toString());
                modelLinesupMorbidA.setPlayer_key(couchAway.get("id").toString());
                modelLinesupCoachAwayArray.add(modelLinesupMorbidA);


                // PLAYER STATİSTİK
                try {
                    // "players" is indexed like "lineups": 0 is home and 1 is away. A missing key
                    // or a getString on a missing field throws into the catch below. Entries
                    // already added to the stats lists stay, so a list can end up shorter than the
                    // starters.
                    JSONObject teamsHome = jsonObject.getJSONArray("players").getJSONObject(0).getJSONObject("team");
                    JSONArray teamsHomePlayers = jsonObject.getJSONArray("players").getJSONObject(0).getJSONArray("players");

                    JSONObject teamsAway = jsonObject.getJSONArray("players").getJSONObject(1).getJSONObject("team");
                    JSONArray teamsAwayPlayers = jsonObject.getJSONArray("players").getJSONObject(1).getJSONArray("players");


                    // Stats are kept only when both teams have entries. With one side empty,
                    // neither stats list is filled, and every place guarded by a size check shows
                    // no rating or photo.
                    if (teamsHomePlayers.length() > 0 && teamsAwayPlayers.length() > 0) {


                        for (int index = 0; index < teamsHomePlayers.length(); index++) {
                            ModelPlayerStatistik modelPlayerStatistik = new ModelPlayerStatistik();
                            // Team id, name and logo are copied into every player's entry, so each
                            // serialised entry carries its own team for the popup.
                            modelPlayerStatistik.setTeam_id(teamsHome.get("id").toString());
                            modelPlayerStatistik.setTeam_name(teamsHome.get("name").toString());
                            modelPlayerStatistik.setTeam_logo(teamsHome.get("logo").toString());

                            modelPlayerStatistik.setPlayer_id(teamsHomePlayers.getJSONObject(index).getJSONObject("player").get("id").toString());
                            modelPlayerStatistik.setPlayer_name(teamsHomePlayers.getJSONObject(index).getJSONObject("player").get("name").toString());
                            modelPlayerStatistik.setPlayer_photo(teamsHomePlayers.getJSONObject(index).getJSONObject("player").get("photo").toString());

                            // Only the first "statistics" entry of each player is read. With
                            // org.json getString, a JSON null comes back as the text "null", so
                            // the rating and other fields can hold "null".
                            modelPlayerStatistik.setOffsides(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getString("offsides"));
                            modelPlayerStatistik.setGames_minutes(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("minutes"));
                            modelPlayerStatistik.setGames_number(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("number"));
                            modelPlayerStatistik.setGames_position(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("position"));
                            modelPlayerStatistik.setGames_rating(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("rating"));
                            modelPlayerStatistik.setGames_captain(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("captain"));
                            modelPlayerStatistik.setGames_substitute(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("substitute"));

                            modelPlayerStatistik.setShots_total(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("total"));
                            modelPlayerStatistik.setShots_on(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("on"));

                            modelPlayerStatistik.setGoals_total(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("total"));
                            modelPlayerStatistik.setGoals_conceded(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("conceded"));
                            modelPlayerStatistik.setGoals_assists(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("assists"));
                            modelPlayerStatistik.setGoals_saves(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("saves"));

                            modelPlayerStatistik.setPasses_total(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("total"));
                            modelPlayerStatistik.setPasses_key(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("key"));
                            modelPlayerStatistik.setPasses_accuracy(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("accuracy"));

                            modelPlayerStatistik.setTackles_total(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("total"));
                            modelPlayerStatistik.setTackles_blocks(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("blocks"));
                            modelPlayerStatistik.setTackles_interceptions(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("interceptions"));

                            modelPlayerStatistik.setDuels_total(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("total"));
                            modelPlayerStatistik.setDuels_won(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("won"));

                            modelPlayerStatistik.setDribbles_attempts(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("attempts"));
                            modelPlayerStatistik.setDribbles_success(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("success"));
                            modelPlayerStatistik.setDribbles_past(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("past"));

                            modelPlayerStatistik.setFouls_drawn(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("drawn"));
                            modelPlayerStatistik.setFouls_committed(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("committed"));

                            modelPlayerStatistik.setCards_yellow(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("yellow"));
                            modelPlayerStatistik.setCards_red(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("red"));

                            modelPlayerStatistik.setPenalty_won(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("won"));
                            modelPlayerStatistik.setPenalty_commited(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("commited"));
                            modelPlayerStatistik.setPenalty_scored(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("scored"));
                            modelPlayerStatistik.setPenalty_missed(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("missed"));
                            modelPlayerStatistik.setPenalty_saved(teamsHomePlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("saved"));


                            // One stats entry per JSON player, in JSON order, which the pitch
                            // relies on.
                            modelLinesupStatsHomeArray.add(modelPlayerStatistik);
                        }


                        for (int index = 0; index < teamsAwayPlayers.length(); index++) {
                            ModelPlayerStatistik modelPlayerStatistik = new ModelPlayerStatistik();
                            modelPlayerStatistik.setTeam_id(teamsAway.get("id").toString());
                            modelPlayerStatistik.setTeam_name(teamsAway.get("name").toString());
                            modelPlayerStatistik.setTeam_logo(teamsAway.get("logo").toString());

                            modelPlayerStatistik.setPlayer_id(teamsAwayPlayers.getJSONObject(index).getJSONObject("player").get("id").toString());
                            modelPlayerStatistik.setPlayer_name(teamsAwayPlayers.getJSONObject(index).getJSONObject("player").get("name").toString());
                            modelPlayerStatistik.setPlayer_photo(teamsAwayPlayers.getJSONObject(index).getJSONObject("player").get("photo").toString());

                            modelPlayerStatistik.setOffsides(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getString("offsides"));
                            modelPlayerStatistik.setGames_minutes(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("minutes"));
                            modelPlayerStatistik.setGames_number(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("number"));
                            modelPlayerStatistik.setGames_position(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("position"));
                            modelPlayerStatistik.setGames_rating(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("rating"));
                            modelPlayerStatistik.setGames_captain(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("captain"));
                            modelPlayerStatistik.setGames_substitute(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("substitute"));

                            modelPlayerStatistik.setShots_total(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("total"));
                            modelPlayerStatistik.setShots_on(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("on"));

                            modelPlayerStatistik.setGoals_total(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("total"));
                            modelPlayerStatistik.setGoals_conceded(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("conceded"));
                            modelPlayerStatistik.setGoals_assists(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("assists"));
                            modelPlayerStatistik.setGoals_saves(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("saves"));

                            modelPlayerStatistik.setPasses_total(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("total"));
                            modelPlayerStatistik.setPasses_key(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("key"));
                            modelPlayerStatistik.setPasses_accuracy(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("accuracy"));

                            modelPlayerStatistik.setTackles_total(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("total"));
                            modelPlayerStatistik.setTackles_blocks(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("blocks"));
                            modelPlayerStatistik.setTackles_interceptions(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("interceptions"));

                            modelPlayerStatistik.setDuels_total(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("total"));
                            modelPlayerStatistik.setDuels_won(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("won"));

                            modelPlayerStatistik.setDribbles_attempts(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("attempts"));
                            modelPlayerStatistik.setDribbles_success(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("success"));
                            modelPlayerStatistik.setDribbles_past(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("past"));

                            modelPlayerStatistik.setFouls_drawn(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("drawn"));
                            modelPlayerStatistik.setFouls_committed(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("committed"));

                            modelPlayerStatistik.setCards_yellow(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("yellow"));
                            modelPlayerStatistik.setCards_red(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("red"));

                            modelPlayerStatistik.setPenalty_won(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("won"));
                            modelPlayerStatistik.setPenalty_commited(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("commited"));
                            modelPlayerStatistik.setPenalty_scored(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("scored"));
                            modelPlayerStatistik.setPenalty_missed(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("missed"));
                            modelPlayerStatistik.setPenalty_saved(teamsAwayPlayers.getJSONObject(index).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("saved"));

                            // Same order rule for away: entry n belongs to the nth away player in
                            // "players".
                            modelLinesupStatsAwayArray.add(modelPlayerStatistik);
                        }


                    }
                } catch (Exception ex) {
                    // Statistics are optional; the line-up is shown without them
                }


                // SAHA OLUŞUMU
                try {
                    // A side's pitch is drawn only when it has at least 11 starters. With fewer,
                    // nothing is added for that side and no exception is raised, so the table
                    // fallback does not run for it.
                    if (modelLinesupHomeArray.size() >= 11) {

                        // split("-") on "4-2-3-1" gives the four parts 4, 2, 3 and 1, one pitch
                        // row each. Trailing empty strings are dropped by split.
                        String vali1 = formationHome;
                        // "-" karakterlerini baz alarak diziyi ayırıyoruz
                        String[] parcalar1 = vali1.split("-");

                        // Inflated without a parent, so the layout's own root params are not
                        // applied, and the params set next give the size. Weight 1 lets the rows
                        // share leftover space equally along the container's orientation.
                        LinearLayout linerLinesupHome = (LinearLayout) inflater.inflate(R.layout.items_linesup_saha_line, null);
                        linerLinesupHome.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

                        //KALECİ
                        LinearLayout innerLinearLayoutKaleciHm = (LinearLayout) inflater.inflate(R.layout.item_linesup_saha_oyuncu, null);
                        // Weight 1 on each cell spreads a row's players evenly: with four cells,
                        // each gets a quarter of the leftover space.
                        innerLinearLayoutKaleciHm.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                1f
                        ));


                        ((TextView) innerLinearLayoutKaleciHm.findViewById(R.id.txtPlayerName)).setText(modelLinesupHomeArray.get(0).getLineup_player());
                        ((TextView) innerLinearLayoutKaleciHm.findViewById(R.id.txtPlayerNo)).setText(modelLinesupHomeArray.get(0).getLineup_number());
                        if (modelLinesupStatsHomeArray.size() >= 0) {
                            // The rating for a pitch cell is taken by position: stats entry n is
                            // shown for starter n. This expects the "players" array in the same
                            // order as "startXI". Substitutes, further below, are matched by id
                            // instead.
                            TextView txtVV = (TextView) innerLinearLayoutKaleciHm.findViewById(R.id.txtReting);
                            txtVV.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(0).getGames_rating()));
                            StringIslemleri.RatingBG(getContext(), txtVV, StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(0).getGames_rating()));
                            // Glide shows the placeholder avatar until the photo loads.
                            final CircleImageView imgVV = (CircleImageView) innerLinearLayoutKaleciHm.findViewById(R.id.imgPlayer);

                            // Glide kullanımı
                            Glide.with(getContext())
                                    .load(modelLinesupStatsHomeArray.get(0).getPlayer_photo())
                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                    .into(imgVV);
                            // The listener reads the stats list when tapped, not now. It opens the
                            // popup for stats entry 0, which is the home goalkeeper by the
                            // positional rule above.
                            innerLinearLayoutKaleciHm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                    // Oyuncu verisini JSON formatına dönüştürüyoruz
                                    Gson gson = new Gson();
                                    // Gson writes every field of the stats entry as one JSON text.
                                    // It is passed as "player_data", with the season under
                                    // "sezon", and the receiving activity has to read the same two
                                    // keys.
                                    String olceklenmisVeriJson = gson.toJson(modelLinesupStatsHomeArray.get(0));
                                    // The full player JSON is logged on every tap.
                                    Log.d("asd", olceklenmisVeriJson);

                                    // Dönüştürülmüş JSON veriyi intent ile gönderiyoruz
                                    intent.putExtra("player_data", olceklenmisVeriJson);
                                    // The season is read from the field when the tap happens, so
                                    // it is whatever strMatchSeason holds at that moment.
                                    intent.putExtra("sezon", strMatchSeason);

                                    startActivity(intent);
                                }
                            });
                        }



                        linerLinesupHome.addView(innerLinearLayoutKaleciHm);
                        conLinesUpSahaHome.addView(linerLinesupHome);


                        // Entry 0 of the home starters is the goalkeeper already placed above, so
                        // the formation rows take entries from 1 onward in JSON order. With
                        // "4-4-2" the rows use entries 1-4, 5-8 and 9-10, so the parts have to add
                        // up to the number of starters minus one.
                        int index2 = 1;
                        // İlk eleman haricinde döngü
                        for (int i = 0; i < parcalar1.length; i++) {
                            LinearLayout linerLinesupHome1 = (LinearLayout) inflater.inflate(R.layout.items_linesup_saha_line, null);
                            linerLinesupHome1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

                            // Each part must be plain digits once trimmed. parseInt throws
                            // NumberFormatException on anything else, such as the text "null", and
                            // the catch at the end of this block then shows the table instead of
                            // the pitch.
                            int numItems = Integer.parseInt(parcalar1[i].trim());

                            for (int j = 0; j < numItems; j++) {
                                LinearLayout innerLinearLayout1 = (LinearLayout) inflater.inflate(R.layout.item_linesup_saha_oyuncu, null);
                                innerLinearLayout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1f
                                ));

                                ((TextView) innerLinearLayout1.findViewById(R.id.txtPlayerName)).setText(modelLinesupHomeArray.get(index2).getLineup_player());
                                ((TextView) innerLinearLayout1.findViewById(R.id.txtPlayerNo)).setText(modelLinesupHomeArray.get(index2).getLineup_number());
                                if (modelLinesupStatsHomeArray.size() >= index2) {
                                    // The same formatted rating is passed to both the text and
                                    // RatingBG, so the background matches the value shown.
                                    TextView txtV = (TextView) innerLinearLayout1.findViewById(R.id.txtReting);
                                    txtV.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(index2).getGames_rating()));
                                    StringIslemleri.RatingBG(getContext(), txtV, StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(index2).getGames_rating()));
                                    final CircleImageView imgV = (CircleImageView) innerLinearLayout1.findViewById(R.id.imgPlayer);

                                    // Glide kullanımı
                                    Glide.with(getContext())
                                            .load(modelLinesupStatsHomeArray.get(index2).getPlayer_photo())
                                            .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                            .into(imgV);
                                    // A copy is needed because an anonymous class can only capture
                                    // effectively final locals, and index2 changes after this
                                    // cell. Without it the code would not compile, and using the
                                    // field directly would open the wrong player.
                                    int finalIndexHomePlayers2 = index2;
                                    innerLinearLayout1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                            // Oyuncu verisini JSON formatına dönüştürüyoruz
                                            Gson gson = new Gson();
                                            String olceklenmisVeriJson = gson.toJson(modelLinesupStatsHomeArray.get(finalIndexHomePlayers2));
                                            Log.d("asd", olceklenmisVeriJson);

                                            // Dönüştürülmüş JSON veriyi intent ile gönderiyoruz
                                            intent.putExtra("player_data", olceklenmisVeriJson);
                                            intent.putExtra("sezon", strMatchSeason);

                                            startActivity(intent);
                                        }
                                    });
                                }

                                // Event icons go into the cell's own events strip. Every event is
                                // checked against this one starter, so the work is starters times
                                // events for each side.
                                LinearLayout innerLinearLayoutOwnEvents = innerLinearLayout1.findViewById(R.id.linerPlayerOwnEvents);
                                for (int index = 0; index < modelEventsModernizeredArray.size(); index++) {
                                    String eventsType = modelEventsModernizeredArray.get(index).getType();
                                    switch (eventsType) {
                                        case "Goal":

                                            // Goal and Card events count only when the event's
                                            // team id equals this side's team id. A matching
                                            // player id alone is not enough.
                                            if (modelEventsModernizeredArray.get(index).getTeam_id().equals(strTeamHomeId)) {
                                                String val = modelEventsModernizeredArray.get(index).getPlayer_id();

                                                if (modelLinesupHomeArray.get(index2).getPlayer_key().equals(val)) {
                                                    try {
                                                        ImageView imageView = new ImageView(getContext());
                                                        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                        // ic_ball was set just above, so a goal detail other
                                                        // than the three known texts still shows the plain
                                                        // ball.
                                                        if (modelEventsModernizeredArray.get(index).getDetail().equals("Normal Goal")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                        } else if (modelEventsModernizeredArray.get(index).getDetail().equals("Penalty")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_green));
                                                        } else if (modelEventsModernizeredArray.get(index).getDetail().equals("Own goal")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_red));
                                                        }

                                                        // Genişlik ve yükseklik değerlerini belirtin
                                                        int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                        int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                        // ImageView layoutParams'larını ayarlayın
                                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                        // getDimension returns a value in pixels already
                                                        // scaled for the screen density, despite the
                                                        // variable names. The int cast drops the fraction,
                                                        // so 20.6 becomes 20.
                                                        imageView.setLayoutParams(layoutParams);

                                                        // If the fragment has lost its activity,
                                                        // getActivity() returns null, and the catch skips
                                                        // just this icon instead of the whole pitch.
                                                        innerLinearLayoutOwnEvents.addView(imageView);
                                                    } catch (Exception ignored) {
                                                        // the icon of this event is skipped
                                                    }
                                                } else if (modelLinesupHomeArray.get(index2).getPlayer_key().equals(modelEventsModernizeredArray.get(index).getAssist_id())) {

                                                    // This assist branch has no try of its own. A
                                                    // failure here ends the pitch drawing and leads to
                                                    // the table fallback in the catch below.
                                                    ImageView imageView = new ImageView(getContext());
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_assist_icon));

                                                    // Genişlik ve yükseklik değerlerini belirtin
                                                    int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                    int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                    imageView.setLayoutParams(layoutParams);

                                                    innerLinearLayoutOwnEvents.addView(imageView);
                                                }
                                            }


                                            break;
                                        case "Card":

                                            if (modelEventsModernizeredArray.get(index).getTeam_id().equals(strTeamHomeId)) {
                                                String val = modelEventsModernizeredArray.get(index).getPlayer_id();

                                                if (modelLinesupHomeArray.get(index2).getPlayer_key().equals(val)) {
                                                    try {
                                                        ImageView imageView = new ImageView(getContext());
                                                        // contains, not equals: "Yellow Card" and "Second
                                                        // Yellow card" both get the yellow icon. A detail
                                                        // with neither word still adds an empty view of the
                                                        // icon size.
                                                        if (modelEventsModernizeredArray.get(index).getDetail().contains("Yellow")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_yellow_card));
                                                        } else if (modelEventsModernizeredArray.get(index).getDetail().contains("Red")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_red_card));
                                                        }

                                                        // Genişlik ve yükseklik değerlerini belirtin
                                                        int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                        int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                        // ImageView layoutParams'larını ayarlayın
                                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                        // Card and arrow icons take their width from
                                                        // player_own_event_image_size_with and their height
                                                        // from player_own_event_image_size, so they need not
                                                        // be square like the goal icons.
                                                        imageView.setLayoutParams(layoutParams);

                                                        innerLinearLayoutOwnEvents.addView(imageView);
                                                    } catch (Exception ignored) {
                                                        // the icon of this event is skipped
                                                    }
                                                }
                                            }
                                            break;

                                        // subst events are checked for any team, without the team
                                        // test used for goals and cards. A home starter gets the
                                        // red arrow when its key equals the event's assist_id
                                        // exactly.
                                        case "subst":
                                            String val = modelEventsModernizeredArray.get(index).getAssist_id();
                                            if (modelLinesupHomeArray.get(index2).getPlayer_key().equals(val)) {
                                                try {
                                                    ImageView imageView = new ImageView(getContext());
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_red));

                                                    // Genişlik ve yükseklik değerlerini belirtin
                                                    int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                    int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                    imageView.setLayoutParams(layoutParams);

                                                    innerLinearLayoutOwnEvents.addView(imageView);
                                                } catch (Exception ignored) {
                                                    // the icon of this event is skipped
                                                }
                                            }
                                            break;

                                        default:

                                            break;
                                    }
                                }

                                linerLinesupHome1.addView(innerLinearLayout1);
                                // Raised once per placed player so the next cell reads the next
                                // starter. If the parts add up to more than the starters left,
                                // get(index2) throws, and the catch at the end of this block
                                // switches to the table view.
                                index2++;
                            }
                            conLinesUpSahaHome.addView(linerLinesupHome1);
                        }
                    }

                    if (modelLinesupAwayArray.size() >= 11) {

                        // The same split as for home. The parts are then read from last to first.
                        String vali2 = formationAway;
                        // "-" karakterlerini baz alarak diziyi ayırıyoruz
                        String[] parcalar2 = vali2.split("-");
                        // Away rows are drawn from the last starter backwards, and the formation
                        // parts are walked in reverse, so the away half mirrors the home half with
                        // its forwards first and its goalkeeper last. With 11 starters and
                        // "4-3-3", index3 starts at 10. The rows of 3, 3 and 4 use entries 10 to
                        // 1, and index3 ends at 0 for the goalkeeper block after the loop.
                        int index3 = modelLinesupAwayArray.size() - 1;

                        // İlk eleman haricinde döngü
                        for (int i = parcalar2.length - 1; i >= 0; i--) {
                            LinearLayout linerLinesupAway = (LinearLayout) inflater.inflate(R.layout.items_linesup_saha_line, null);
                            linerLinesupAway.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

                            // Same rule as for home: a part that is not a number throws, and the
                            // catch below draws both teams as tables.
                            int numItems = Integer.parseInt(parcalar2[i].trim());

                            for (int j = 0; j < numItems; j++) {
                                LinearLayout innerLinearLayout = (LinearLayout) inflater.inflate(R.layout.item_linesup_saha_oyuncu, null);
                                innerLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1f
                                ));

                                ((TextView) innerLinearLayout.findViewById(R.id.txtPlayerName)).setText(modelLinesupAwayArray.get(index3).getLineup_player());
                                ((TextView) innerLinearLayout.findViewById(R.id.txtPlayerNo)).setText(modelLinesupAwayArray.get(index3).getLineup_number());
                                if (modelLinesupStatsAwayArray.size() >= index3) {
                                    // Ratings and photos for away cells come from the away stats
                                    // entry at index3, by position.
                                    TextView txtV = (TextView) innerLinearLayout.findViewById(R.id.txtReting);
                                    txtV.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(index3).getGames_rating()));
                                    StringIslemleri.RatingBG(getContext(), txtV, StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(index3).getGames_rating()));
                                    final CircleImageView imgV = (CircleImageView) innerLinearLayout.findViewById(R.id.imgPlayer);

                                    // Glide kullanımı
                                    Glide.with(getContext())
                                            .load(modelLinesupStatsAwayArray.get(index3).getPlayer_photo())
                                            .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                            .into(imgV);
                                    // The index3 value is frozen for the listener, since index3
                                    // keeps falling after this cell. The name says home but the
                                    // entry comes from the away stats list.
                                    int finalIndexHomePlayers = index3;
                                    innerLinearLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                            // Oyuncu verisini JSON formatına dönüştürüyoruz
                                            Gson gson = new Gson();
                                            String olceklenmisVeriJson = gson.toJson(modelLinesupStatsAwayArray.get(finalIndexHomePlayers));
                                            Log.d("asd", olceklenmisVeriJson);

                                            // Dönüştürülmüş JSON veriyi intent ile gönderiyoruz
                                            intent.putExtra("player_data", olceklenmisVeriJson);
                                            intent.putExtra("sezon", strMatchSeason);

                                            startActivity(intent);
                                        }
                                    });
                                }

                                LinearLayout innerLinearLayoutOwnEvents = innerLinearLayout.findViewById(R.id.linerPlayerOwnEvents);
                                for (int index = 0; index < modelEventsModernizeredArray.size(); index++) {
                                    String eventsType = modelEventsModernizeredArray.get(index).getType();
                                    switch (eventsType) {
                                        case "Goal":


                                            if (modelEventsModernizeredArray.get(index).getTeam_id().equals(strTeamAwayId)) {
                                                String val = modelEventsModernizeredArray.get(index).getPlayer_id();
                                                if (modelLinesupAwayArray.get(index3).getPlayer_key().equals(val)) {
                                                    try {
                                                        ImageView imageView = new ImageView(getContext());
                                                        // No drawable is set before these checks, so on the
                                                        // away pitch a goal detail other than the three
                                                        // known texts adds an empty view.
                                                        if (modelEventsModernizeredArray.get(index).getDetail().equals("Normal Goal")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                        } else if (modelEventsModernizeredArray.get(index).getDetail().equals("Penalty")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_green));
                                                        } else if (modelEventsModernizeredArray.get(index).getDetail().equals("Own goal")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_red));
                                                        }

                                                        // Genişlik ve yükseklik değerlerini belirtin
                                                        int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                        int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                        // ImageView layoutParams'larını ayarlayın
                                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                        imageView.setLayoutParams(layoutParams);

                                                        innerLinearLayoutOwnEvents.addView(imageView);
                                                    } catch (Exception ignored) {
                                                        // the icon of this event is skipped
                                                    }
                                                } else if (modelLinesupAwayArray.get(index3).getPlayer_key().equals(modelEventsModernizeredArray.get(index).getAssist_id())) {

                                                    // Like the home assist branch, this has no local
                                                    // try. A failure goes to the catch below and
                                                    // switches to the table view.
                                                    ImageView imageView = new ImageView(getContext());
                                                    // Away assists use ic_assist_icon_saha, while home
                                                    // assists use ic_assist_icon.
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_assist_icon_saha));

                                                    // Genişlik ve yükseklik değerlerini belirtin
                                                    int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                    int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                    imageView.setLayoutParams(layoutParams);

                                                    innerLinearLayoutOwnEvents.addView(imageView);

                                                }
                                            }
                                            break;
                                        case "Card":

                                            if (modelEventsModernizeredArray.get(index).getTeam_id().equals(strTeamAwayId)) {
                                                String val = modelEventsModernizeredArray.get(index).getPlayer_id();

                                                if (modelLinesupAwayArray.get(index3).getPlayer_key().equals(val)) {
                                                    try {
                                                        ImageView imageView = new ImageView(getContext());
                                                        if (modelEventsModernizeredArray.get(index).getDetail().contains("Yellow")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_yellow_card));
                                                        } else if (modelEventsModernizeredArray.get(index).getDetail().contains("Red")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_red_card));
                                                        }

                                                        // Genişlik ve yükseklik değerlerini belirtin
                                                        int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                        int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                        // ImageView layoutParams'larını ayarlayın
                                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                        imageView.setLayoutParams(layoutParams);

                                                        innerLinearLayoutOwnEvents.addView(imageView);
                                                    } catch (Exception ignored) {
                                                        // the icon of this event is skipped
                                                    }
                                                }
                                            }
                                            break;
                                        case "subst":
                                            String val2 = modelEventsModernizeredArray.get(index).getAssist_id();
                                            // Away starters match when the assist_id text contains
                                            // the key, while home starters on the pitch need an
                                            // exact match.
                                            if (val2.contains(modelLinesupAwayArray.get(index3).getPlayer_key())) {
                                                try {
                                                    ImageView imageView = new ImageView(getContext());
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_red));

                                                    // Genişlik ve yükseklik değerlerini belirtin
                                                    int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                    int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                    imageView.setLayoutParams(layoutParams);

                                                    innerLinearLayoutOwnEvents.addView(imageView);
                                                } catch (Exception ignored) {
                                                    // the icon of this event is skipped
                                                }
                                            }
                                            break;

                                        default:
                                            break;
                                    }
                                }

                                linerLinesupAway.addView(innerLinearLayout);
                                // Lowered once per placed player. After all rows it points at the
                                // entry the away goalkeeper block reads. That entry is 0 only when
                                // the formation parts add up to the starter count minus one: with
                                // 11 starters and parts summing to 10, 10 - 10 = 0.
                                index3--;
                            }
                            conLinesUpSahaAway.addView(linerLinesupAway);

                        }

                        //KALECİ

                        LinearLayout linerLinesupAwayKaleci = (LinearLayout) inflater.inflate(R.layout.items_linesup_saha_line, null);

                        // The away goalkeeper row is added after all formation rows, so it ends up
                        // last in the away container.
                        linerLinesupAwayKaleci.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

                        // Inflated without a parent like every cell, so the layout params set here
                        // give its size.
                        LinearLayout innerLinearLayoutKaleciAway = (LinearLayout) inflater.inflate(R.layout.item_linesup_saha_oyuncu, null);
                        innerLinearLayoutKaleciAway.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                1f
                        ));


                        ((TextView) innerLinearLayoutKaleciAway.findViewById(R.id.txtPlayerName)).setText(modelLinesupAwayArray.get(index3).getLineup_player());
                        ((TextView) innerLinearLayoutKaleciAway.findViewById(R.id.txtPlayerNo)).setText(modelLinesupAwayArray.get(index3).getLineup_number());
                        if (modelLinesupStatsAwayArray.size() >= 0) {
                            TextView txtVV = (TextView) innerLinearLayoutKaleciAway.findViewById(R.id.txtReting);
                            // The goalkeeper's rating and photo come from the stats entry at
                            // index3, following the same positional rule as the other cells.
                            txtVV.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(index3).getGames_rating()));
                            StringIslemleri.RatingBG(getContext(), txtVV, StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(index3).getGames_rating()));
                            final CircleImageView imgVV = (CircleImageView) innerLinearLayoutKaleciAway.findViewById(R.id.imgPlayer);

                            // Glide kullanımı
                            Glide.with(getContext())
                                    .load(modelLinesupStatsAwayArray.get(index3).getPlayer_photo())
                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                    .into(imgVV);
                            // Frozen copy of the goalkeeper's index for the tap, for the same
                            // capture reason as above.
                            int finalIndexHomePlayers2 = index3;
                            innerLinearLayoutKaleciAway.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                    // Oyuncu verisini JSON formatına dönüştürüyoruz
                                    Gson gson = new Gson();
                                    String olceklenmisVeriJson = gson.toJson(modelLinesupStatsAwayArray.get(finalIndexHomePlayers2));
                                    Log.d("asd", olceklenmisVeriJson);

                                    // Dönüştürülmüş JSON veriyi intent ile gönderiyoruz
                                    intent.putExtra("player_data", olceklenmisVeriJson);
                                    intent.putExtra("sezon", strMatchSeason);

                                    startActivity(intent);
                                }
                            });
                        }

                        linerLinesupAwayKaleci.addView(innerLinearLayoutKaleciAway);

                        conLinesUpSahaAway.addView(linerLinesupAwayKaleci);
                    }


                } catch (Exception ex) {
                    // Saha çizilemezse kadrolar tablo olarak gösterilir
                    frameLinesupConSaha.setVisibility(View.GONE);
                    // Reached only from the catch. The pitch frame is hidden, and both teams'
                    // starters are listed as rows with the same ratings, photos and event icons.
                    linerLinesupConTable.setVisibility(View.VISIBLE);
                    ((TextView) root.findViewById(R.id.txtLinesupHomeTitle)).setText(strTeamHomeName);
                    ((TextView) root.findViewById(R.id.txtLinesupAwayTitle)).setText(strTeamAwayName);

                    // The table rows are appended to these containers, so views from an earlier
                    // call stay above the new ones.
                    LinearLayout conLinesUpHomeListTable = (LinearLayout) root.findViewById(R.id.conLinesUpHomeListTable);
                    LinearLayout conLinesUpAwayListTable = (LinearLayout) root.findViewById(R.id.conLinesUpAwayListTable);
                    // Loops over the JSON array length but reads the model list. The two match
                    // only when the list was empty before this call.
                    for (int index = 0; index < playerArrayHome.length(); index++) {
                        LinearLayout conLinesUpHomeListTableItem = (LinearLayout) inflater.inflate(R.layout.item_linesup_yedekler, null);
                        ((TextView) conLinesUpHomeListTableItem.findViewById(R.id.txtYedekPlayerName)).setText(modelLinesupHomeArray.get(index).getLineup_player());
                        ((TextView) conLinesUpHomeListTableItem.findViewById(R.id.txtYedekPlayerNumber)).setText(modelLinesupHomeArray.get(index).getLineup_number());
                        // Ratings are read by position as soon as any home stats exist. An
                        // IndexOutOfBoundsException from a shorter stats list is not caught inside
                        // this catch and ends at the outer handler.
                        if (modelLinesupStatsHomeArray.size() > 0) {
                            TextView txtV = (TextView) conLinesUpHomeListTableItem.findViewById(R.id.txtReting);
                            txtV.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(index).getGames_rating()));
                            StringIslemleri.RatingBG(getContext(), txtV, StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(index).getGames_rating()));
                            final CircleImageView imgV = (CircleImageView) conLinesUpHomeListTableItem.findViewById(R.id.imgPlayer);

                            // Glide kullanımı
                            Glide.with(getContext())
                                    .load(modelLinesupStatsHomeArray.get(index).getPlayer_photo())
                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                    .into(imgV);
                            // The loop index is copied because the listener runs later, after
                            // index has moved on.
                            int finalIndexHomePlayers2 = index;
                            conLinesUpHomeListTableItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                    // Oyuncu verisini JSON formatına dönüştürüyoruz
                                    Gson gson = new Gson();
                                    String olceklenmisVeriJson = gson.toJson(modelLinesupStatsHomeArray.get(finalIndexHomePlayers2));
                                    Log.d("asd", olceklenmisVeriJson);

                                    // Dönüştürülmüş JSON veriyi intent ile gönderiyoruz
                                    intent.putExtra("player_data", olceklenmisVeriJson);
                                    intent.putExtra("sezon", strMatchSeason);

                                    startActivity(intent);
                                }
                            });
                        }


                        // Table rows get goal, card and substitution icons, but no assist icons.
                        for (int index2 = 0; index2 < modelEventsModernizeredArray.size(); index2++) {
                            String eventsType = modelEventsModernizeredArray.get(index2).getType();
                            switch (eventsType) {
                                case "Goal":

                                    if (modelEventsModernizeredArray.get(index2).getTeam_id().equals(strTeamHomeId)) {
                                        String val = modelEventsModernizeredArray.get(index2).getPlayer_id();
                                        if (modelLinesupHomeArray.get(index).getPlayer_key().equals(val)) {
                                            try {
                                                ImageView imageView = new ImageView(getContext());
                                                imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                if (modelEventsModernizeredArray.get(index2).getDetail().equals("Normal Goal")) {
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                } else if (modelEventsModernizeredArray.get(index2).getDetail().equals("Penalty")) {
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_green));
                                                } else if (modelEventsModernizeredArray.get(index2).getDetail().equals("Own goal")) {
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_red));
                                                }

                                                // Genişlik ve yükseklik değerlerini belirtin
                                                int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                // ImageView layoutParams'larını ayarlayın
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                imageView.setLayoutParams(layoutParams);

                                                // Icons are added straight to the row, after its
                                                // name and number views.
                                                conLinesUpHomeListTableItem.addView(imageView);
                                            } catch (Exception ignored) {
                                                // the icon of this event is skipped
                                            }
                                        }
                                    }
                                    break;
                                case "Card":


                                    if (modelEventsModernizeredArray.get(index2).getTeam_id().equals(strTeamHomeId)) {

                                        if (modelLinesupHomeArray.get(index).getPlayer_key().equals(modelEventsModernizeredArray.get(index2).getPlayer_id())) {
                                            try {
                                                ImageView imageView = new ImageView(getContext());
                                                if (modelEventsModernizeredArray.get(index2).getDetail().contains("Yellow")) {
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_yellow_card));
                                                } else if (modelEventsModernizeredArray.get(index2).getDetail().contains("Red")) {
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_red_card));
                                                }

                                                // Genişlik ve yükseklik değerlerini belirtin
                                                int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                // ImageView layoutParams'larını ayarlayın
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                imageView.setLayoutParams(layoutParams);

                                                conLinesUpHomeListTableItem.addView(imageView);
                                            } catch (Exception ignored) {
                                                // the icon of this event is skipped
                                            }
                                        }
                                    }
                                    break;

                                case "subst":
                                    // In the table the substitution is matched on player_id with
                                    // contains, while the pitch matches on assist_id.
                                    String val = modelEventsModernizeredArray.get(index2).getPlayer_id();
                                    if (val.contains(modelLinesupHomeArray.get(index).getPlayer_key())) {
                                        try {
                                            ImageView imageView = new ImageView(getContext());
                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_red));

                                            // Genişlik ve yükseklik değerlerini belirtin
                                            int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                            int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                            // ImageView layoutParams'larını ayarlayın
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                            imageView.setLayoutParams(layoutParams);

                                            conLinesUpHomeListTableItem.addView(imageView);
                                        } catch (Exception ignored) {
                                            // the icon of this event is skipped
                                        }
                                    }
                                    break;

                                default:

                                    break;
                            }
                        }

                        conLinesUpHomeListTable.addView(conLinesUpHomeListTableItem);
                    }


                    // Same rules as the home table: the length comes from the JSON array, and the
                    // ratings are taken by position.
                    for (int index = 0; index < playerArrayAway.length(); index++) {
                        LinearLayout conLinesUpAwayListTableItem = (LinearLayout) inflater.inflate(R.layout.item_linesup_yedekler, null);
                        ((TextView) conLinesUpAwayListTableItem.findViewById(R.id.txtYedekPlayerName)).setText(modelLinesupAwayArray.get(index).getLineup_player());
                        ((TextView) conLinesUpAwayListTableItem.findViewById(R.id.txtYedekPlayerNumber)).setText(modelLinesupAwayArray.get(index).getLineup_number());
                        if (modelLinesupStatsAwayArray.size() > 0) {
                            TextView txtV = (TextView) conLinesUpAwayListTableItem.findViewById(R.id.txtReting);
                            txtV.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(index).getGames_rating()));
                            StringIslemleri.RatingBG(getContext(), txtV, StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(index).getGames_rating()));
                            final CircleImageView imgV = (CircleImageView) conLinesUpAwayListTableItem.findViewById(R.id.imgPlayer);

                            // Glide kullanımı
                            Glide.with(getContext())
                                    .load(modelLinesupStatsAwayArray.get(index).getPlayer_photo())
                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                    .into(imgV);

                            int finalIndexHomePlayers2 = index;
                            conLinesUpAwayListTableItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                    // Oyuncu verisini JSON formatına dönüştürüyoruz
                                    Gson gson = new Gson();
                                    String olceklenmisVeriJson = gson.toJson(modelLinesupStatsAwayArray.get(finalIndexHomePlayers2));
                                    Log.d("asd", olceklenmisVeriJson);

                                    // Dönüştürülmüş JSON veriyi intent ile gönderiyoruz
                                    intent.putExtra("player_data", olceklenmisVeriJson);
                                    intent.putExtra("sezon", strMatchSeason);

                                    startActivity(intent);
                                }
                            });
                        }

                        for (int index2 = 0; index2 < modelEventsModernizeredArray.size(); index2++) {
                            String eventsType = modelEventsModernizeredArray.get(index2).getType();
                            switch (eventsType) {
                                case "Goal":

                                    if (modelEventsModernizeredArray.get(index2).getTeam_id().equals(strTeamAwayId)) {
                                        String val = modelEventsModernizeredArray.get(index2).getPlayer_id();
                                        if (modelLinesupAwayArray.get(index).getPlayer_key().equals(val)) {
                                            try {
                                                ImageView imageView = new ImageView(getContext());
                                                imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                if (modelEventsModernizeredArray.get(index2).getDetail().equals("Normal Goal")) {
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                } else if (modelEventsModernizeredArray.get(index2).getDetail().equals("Penalty")) {
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_green));
                                                } else if (modelEventsModernizeredArray.get(index2).getDetail().equals("Own goal")) {
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_red));
                                                }

                                                // Genişlik ve yükseklik değerlerini belirtin
                                                int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                // ImageView layoutParams'larını ayarlayın
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                imageView.setLayoutParams(layoutParams);

                                                conLinesUpAwayListTableItem.addView(imageView);
                                            } catch (Exception ignored) {
                                                // the icon of this event is skipped
                                            }
                                        }
                                    }
                                    break;
                                case "Card":


                                    if (modelEventsModernizeredArray.get(index2).getTeam_id().equals(strTeamAwayId)) {
                                        String val = modelEventsModernizeredArray.get(index2).getPlayer_id();
                                        if (modelLinesupAwayArray.get(index).getPlayer_key().equals(val)) {
                                            try {
                                                ImageView imageView = new ImageView(getContext());
                                                if (modelEventsModernizeredArray.get(index2).getDetail().contains("Yellow")) {
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_yellow_card));
                                                } else if (modelEventsModernizeredArray.get(index2).getDetail().contains("Red")) {
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_red_card));
                                                }

                                                // Genişlik ve yükseklik değerlerini belirtin
                                                int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                // ImageView layoutParams'larını ayarlayın
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                imageView.setLayoutParams(layoutParams);

                                                conLinesUpAwayListTableItem.addView(imageView);
                                            } catch (Exception ignored) {
                                                // the icon of this event is skipped
                                            }
                                        }
                                    }
                                    break;

                                case "subst":
                                    String val = modelEventsModernizeredArray.get(index2).getPlayer_id();
                                    if (val.contains(modelLinesupAwayArray.get(index).getPlayer_key())) {
                                        try {
                                            ImageView imageView = new ImageView(getContext());
                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_red));

                                            // Genişlik ve yükseklik değerlerini belirtin
                                            int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                            int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                            // ImageView layoutParams'larını ayarlayın
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                            imageView.setLayoutParams(layoutParams);

                                            conLinesUpAwayListTableItem.addView(imageView);
                                        } catch (Exception ignored) {
                                            // the icon of this event is skipped
                                        }
                                    }
                                    break;

                                default:

                                    break;
                            }
                        }


                        conLinesUpAwayListTable.addView(conLinesUpAwayListTableItem);
                    }
                }


                // The whole substitutes section, home and away, depends on the home list. If home
                // has no substitutes, the section is hidden even when away has some. A failure
                // here is only logged, and rows added so far stay.
                try {
                    // YEDEKLER
                    if (modelLinesupYedeklerHomeArray.size() > 0) {
                        // Rows are appended in "substitutes" order to the home container.
                        for (int index = 0; index < modelLinesupYedeklerHomeArray.size(); index++) {
                            //Home
                            LinearLayout linerLinesupHome = (LinearLayout) inflater.inflate(R.layout.item_linesup_yedekler, null);
                            ((TextView) linerLinesupHome.findViewById(R.id.txtYedekPlayerName)).setText(modelLinesupYedeklerHomeArray.get(index).getLineup_player());
                            ((TextView) linerLinesupHome.findViewById(R.id.txtYedekPlayerNumber)).setText(modelLinesupYedeklerHomeArray.get(index).getLineup_number());
                            // Without stats the row keeps only name and number, and it has no
                            // click listener.
                            if (modelLinesupStatsHomeArray.size() > 0) {
                                for (int indexStatsHome = 0; indexStatsHome < modelLinesupStatsHomeArray.size(); indexStatsHome++) {
                                    // Substitutes are matched to stats by player id, not by
                                    // position. Each matching stats entry sets the rating and
                                    // photo, appends the position to the number text and replaces
                                    // the click listener, so with duplicate ids the last match
                                    // wins for the tap.
                                    if (modelLinesupStatsHomeArray.get(indexStatsHome).getPlayer_id().equals(modelLinesupYedeklerHomeArray.get(index).getPlayer_key())) {
                                        TextView txtV = (TextView) linerLinesupHome.findViewById(R.id.txtReting);
                                        txtV.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(indexStatsHome).getGames_rating()));
                                        StringIslemleri.RatingBG(getContext(), txtV, StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(indexStatsHome).getGames_rating()));
                                        final CircleImageView imgV = (CircleImageView) linerLinesupHome.findViewById(R.id.imgPlayer);

                                        // Glide kullanımı
                                        String strImg = modelLinesupStatsHomeArray.get(indexStatsHome).getPlayer_photo();
                                        // A photo whose text is "null" is not passed to Glide, so
                                        // the image keeps whatever the layout sets.
                                        if (!strImg.equals("null")) {
                                            Glide.with(getContext())
                                                    .load(strImg)
                                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                                    .into(imgV);
                                        }

                                        TextView lineup_number = ((TextView) linerLinesupHome.findViewById(R.id.txtYedekPlayerNumber));
                                        // Appends to the text already shown: a number "14" becomes
                                        // "14, " followed by what PozFinder returns. A second
                                        // matching stats entry would append again.
                                        lineup_number.setText(lineup_number.getText() + ", " + StringIslemleri.PozFinder(modelLinesupStatsHomeArray.get(indexStatsHome).getGames_position()));

                                        // The matching stats index is frozen so the tap opens the
                                        // entry that matched, not the last value of the loop
                                        // variable.
                                        int finalIndexStatsHome = indexStatsHome;
                                        linerLinesupHome.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                                // Oyuncu verisini JSON formatına dönüştürüyoruz
                                                Gson gson = new Gson();
                                                String olceklenmisVeriJson = gson.toJson(modelLinesupStatsHomeArray.get(finalIndexStatsHome));
                                                Log.d("asd", olceklenmisVeriJson);

                                                // Dönüştürülmüş JSON veriyi intent ile gönderiyoruz
                                                intent.putExtra("player_data", olceklenmisVeriJson);
                                                intent.putExtra("sezon", strMatchSeason);

                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            }


                            for (int index2 = 0; index2 < modelEventsModernizeredArray.size(); index2++) {
                                String eventsType = modelEventsModernizeredArray.get(index2).getType();
                                switch (eventsType) {
                                    case "Goal":

                                        if (modelEventsModernizeredArray.get(index2).getTeam_id().equals(strTeamHomeId)) {
                                            String val = modelEventsModernizeredArray.get(index2).getPlayer_id();
                                            if (modelLinesupYedeklerHomeArray.get(index).getPlayer_key().equals(val)) {
                                                try {
                                                    ImageView imageView = new ImageView(getContext());
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                    if (modelEventsModernizeredArray.get(index2).getDetail().equals("Normal Goal")) {
                                                        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                    } else if (modelEventsModernizeredArray.get(index2).getDetail().equals("Penalty")) {
                                                        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_green));
                                                    } else if (modelEventsModernizeredArray.get(index2).getDetail().equals("Own goal")) {
                                                        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_red));
                                                    }

                                                    // Genişlik ve yükseklik değerlerini belirtin
                                                    int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                    int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                    imageView.setLayoutParams(layoutParams);

                                                    linerLinesupHome.addView(imageView);
                                                } catch (Exception ignored) {
                                                    // the icon of this event is skipped
                                                }
                                            }
                                        }
                                        break;
                                    case "Card":


                                        if (modelEventsModernizeredArray.get(index2).getTeam_id().equals(strTeamHomeId)) {
                                            String val = modelEventsModernizeredArray.get(index2).getPlayer_id();
                                            if (modelLinesupYedeklerHomeArray.get(index).getPlayer_key().equals(val)) {
                                                try {
                                                    ImageView imageView = new ImageView(getContext());
                                                    if (modelEventsModernizeredArray.get(index2).getDetail().contains("Yellow")) {
                                                        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_yellow_card));
                                                    } else if (modelEventsModernizeredArray.get(index2).getDetail().contains("Red")) {
                                                        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_red_card));
                                                    }

                                                    // Genişlik ve yükseklik değerlerini belirtin
                                                    int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                    int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                    imageView.setLayoutParams(layoutParams);

                                                    linerLinesupHome.addView(imageView);
                                                } catch (Exception ignored) {
                                                    // the icon of this event is skipped
                                                }
                                            }
                                        }
                                        break;

                                    case "subst":
                                        // Substitutes match on player_id with contains, the same
                                        // way as the table rows for starters.
                                        String val = modelEventsModernizeredArray.get(index2).getPlayer_id();
                                        if (val.contains(modelLinesupYedeklerHomeArray.get(index).getPlayer_key())) {
                                            try {
                                                ImageView imageView = new ImageView(getContext());
                                                // Substitutes get the green arrow, while starters
                                                // get the red one.
                                                imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green));

                                                // Genişlik ve yükseklik değerlerini belirtin
                                                int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                // ImageView layoutParams'larını ayarlayın
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                imageView.setLayoutParams(layoutParams);

                                                linerLinesupHome.addView(imageView);
                                            } catch (Exception ignored) {
                                                // the icon of this event is skipped
                                            }
                                        }
                                        break;

                                    default:

                                        break;
                                }
                            }
                            conLinesupYedeklerHome.addView(linerLinesupHome);
                        }


                        //Away

                        for (int index = 0; index < modelLinesupYedeklerAwayArray.size(); index++) {
                            // Each substitute row is inflated without a parent and appended to the
                            // away container in JSON order.
                            LinearLayout linerLinesupAway = (LinearLayout) inflater.inflate(R.layout.item_linesup_yedekler, null);
                            ((TextView) linerLinesupAway.findViewById(R.id.txtYedekPlayerName)).setText(modelLinesupYedeklerAwayArray.get(index).getLineup_player());
                            TextView lineup_numberA = ((TextView) linerLinesupAway.findViewById(R.id.txtYedekPlayerNumber));
                            lineup_numberA.setText(modelLinesupYedeklerAwayArray.get(index).getLineup_number());


                            // There is no size check before this loop, but an empty stats list
                            // simply skips it.
                            for (int indexStatsAway = 0; indexStatsAway < modelLinesupStatsAwayArray.size(); indexStatsAway++) {
                                if (modelLinesupStatsAwayArray.get(indexStatsAway).getPlayer_id().equals(modelLinesupYedeklerAwayArray.get(index).getPlayer_key())) {

                                    TextView txtV = (TextView) linerLinesupAway.findViewById(R.id.txtReting);
                                    txtV.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(indexStatsAway).getGames_rating()));
                                    StringIslemleri.RatingBG(getContext(), txtV, StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(indexStatsAway).getGames_rating()));
                                    final CircleImageView imgV = (CircleImageView) linerLinesupAway.findViewById(R.id.imgPlayer);

                                    // Glide kullanımı
                                    String strImg = modelLinesupStatsAwayArray.get(indexStatsAway).getPlayer_photo();
                                    if (!strImg.equals("null")) {
                                        Glide.with(getContext())
                                                .load(strImg)
                                                .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                                .into(imgV);
                                    }
                                    // Same append as for home. lineup_numberA was kept in a
                                    // variable so this loop can extend the text set before it.
                                    lineup_numberA.setText(lineup_numberA.getText() + ", " + StringIslemleri.PozFinder(modelLinesupStatsAwayArray.get(indexStatsAway).getGames_position()));

                                    int finalIndexStatsAway = indexStatsAway;
                                    linerLinesupAway.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                            // Oyuncu verisini JSON formatına dönüştürüyoruz
                                            Gson gson = new Gson();
                                            String olceklenmisVeriJson = gson.toJson(modelLinesupStatsAwayArray.get(finalIndexStatsAway));
                                            Log.d("asd", olceklenmisVeriJson);

                                            // Dönüştürülmüş JSON veriyi intent ile gönderiyoruz
                                            intent.putExtra("player_data", olceklenmisVeriJson);
                                            intent.putExtra("sezon", strMatchSeason);

                                            startActivity(intent);
                                        }
                                    });
                                }
                            }

                            for (int index2 = 0; index2 < modelEventsModernizeredArray.size(); index2++) {
                                String eventsType = modelEventsModernizeredArray.get(index2).getType();
                                switch (eventsType) {
                                    case "Goal":

                                        if (modelEventsModernizeredArray.get(index2).getTeam_id().equals(strTeamAwayId)) {
                                            String val = modelEventsModernizeredArray.get(index2).getPlayer_id();
                                            if (modelLinesupYedeklerAwayArray.get(index).getPlayer_key().equals(val)) {
                                                try {
                                                    ImageView imageView = new ImageView(getContext());
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                    if (modelEventsModernizeredArray.get(index2).getDetail().equals("Normal Goal")) {
                                                        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                    } else if (modelEventsModernizeredArray.get(index2).getDetail().equals("Penalty")) {
                                                        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_green));
                                                    } else if (modelEventsModernizeredArray.get(index2).getDetail().equals("Own goal")) {
                                                        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_red));
                                                    }

                                                    // Genişlik ve yükseklik değerlerini belirtin
                                                    int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                    int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                    imageView.setLayoutParams(layoutParams);

                                                    linerLinesupAway.addView(imageView);
                                                } catch (Exception ignored) {
                                                    // the icon of this event is skipped
                                                }
                                            }
                                        }
                                        break;
                                    case "Card":


                                        if (modelEventsModernizeredArray.get(index2).getTeam_id().equals(strTeamAwayId)) {
                                            String val = modelEventsModernizeredArray.get(index2).getPlayer_id();
                                            if (modelLinesupYedeklerAwayArray.get(index).getPlayer_key().equals(val)) {
                                                try {
                                                    ImageView imageView = new ImageView(getContext());
                                                    if (modelEventsModernizeredArray.get(index2).getDetail().contains("Yellow")) {
                                                        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_yellow_card));
                                                    } else if (modelEventsModernizeredArray.get(index2).getDetail().contains("Red")) {
                                                        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_red_card));
                                                    }

                                                    // Genişlik ve yükseklik değerlerini belirtin
                                                    int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                    int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                    imageView.setLayoutParams(layoutParams);

                                                    linerLinesupAway.addView(imageView);
                                                } catch (Exception ignored) {
                                                    // the icon of this event is skipped
                                                }
                                            }
                                        }
                                        break;

                                    case "subst":
                                        String val = modelEventsModernizeredArray.get(index2).getPlayer_id();
                                        if (val.contains(modelLinesupYedeklerAwayArray.get(index).getPlayer_key())) {
                                            try {
                                                ImageView imageView = new ImageView(getContext());
                                                imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green));

                                                // Genişlik ve yükseklik değerlerini belirtin
                                                int widthInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                int heightInDp = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                // ImageView layoutParams'larını ayarlayın
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInDp, heightInDp);
                                                imageView.setLayoutParams(layoutParams);

                                                linerLinesupAway.addView(imageView);
                                            } catch (Exception ignored) {
                                                // the icon of this event is skipped
                                            }
                                        }
                                        break;

                                    default:

                                        break;
                                }
                            }
                            conLinesupYedeklerAway.addView(linerLinesupAway);
                        }


                    } else {
                        linerLinesupConTableYedekler.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    // Concatenating with "" turns a null message into the text "null" before it is
                    // logged.
                    Log.d("asd", ex.getMessage() + "");
                }

                try {
                    // Each coach list got one entry from this call, plus any left from earlier
                    // calls. Each entry becomes one row.
                    if (modelLinesupCoachHomeArray.size() > 0) {


                        for (int index = 0; index < modelLinesupCoachHomeArray.size(); index++) {
                            //Home
                            LinearLayout linerLinesupHome = (LinearLayout) inflater.inflate(R.layout.item_linesup_coach, null);
                            ((TextView) linerLinesupHome.findViewById(R.id.txtYedekPlayerName)).setText(modelLinesupCoachHomeArray.get(index).getLineup_player());
                            // Coach rows show only the name. Number and position were never set
                            // for coaches.
                            conLinesupCouchHome.addView(linerLinesupHome);
                        }

                        //Away
                        for (int index = 0; index < modelLinesupCoachAwayArray.size(); index++) {
                            // Away coach rows are built the same way as home.
                            LinearLayout linerLinesupAway = (LinearLayout) inflater.inflate(R.layout.item_linesup_coach, null);
                            ((TextView) linerLinesupAway.findViewById(R.id.txtYedekPlayerName)).setText(modelLinesupCoachAwayArray.get(index).getLineup_player());
                            conLinesupCouchAway.addView(linerLinesupAway);
                        }
                    } else {
                        linerLinesupConTableCouch.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    // A failure here is only logged. Coach rows added before it stay.
                    Log.d("asd", ex.getMessage() + "");
                }
            }

        } catch (JSONException e) {
            // A JSONException is only logged, and execution goes on to the block below. The
            // loading view still fades, and with no home starters the no-data view is shown. Any
            // other exception returns before that block.
            Log.d("asd hata", e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            // any other failure ends here and leaves the loading view as it is
            return;
        }

        // Runs after a normal pass and after a JSONException, but not after the other exceptions
        // that return early.
        try {
            // The no-data view depends on the home starter list only. An away list with players
            // does not prevent it.
            if (modelLinesupHomeArray.size() == 0) {
                conLinesupDataBulunamadi.setVisibility(View.VISIBLE);
                conLinesupAllContiner.setVisibility(View.GONE);
            }
            // A missing view throws here, and the empty catch below leaves the rest of the screen
            // as it is.
            final FrameLayout conLinesupLoading = (FrameLayout) root.findViewById(R.id.conLinesupLoading);
            // Fades the loading view to alpha 0 and then sets it GONE when the animation ends, so
            // it no longer covers the content or takes touches.
            conLinesupLoading.animate().alpha(0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // GONE also frees the space the loading view took in its parent.
                    conLinesupLoading.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } catch (Exception e) {
        }

    }



}
