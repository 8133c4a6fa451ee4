/*
 * Shows one player's details: a season picker, statistics rows for the selected season, and an
 * info tab with transfers and trophies, all fetched as JSON over HTTP. Each fetch is an AsyncTask
 * inner class. Its doInBackground builds a URL from the shared coreServerUrl and strPlayerId
 * fields and returns the response body, and its onPostExecute passes that body to one parsing
 * method on the main thread. The parsing methods inflate row layouts into container views and hide
 * their loading views when they finish. Fields such as strPlayerSezon and the isIlkDeger,
 * isIlkArrayDeger and isInfoBaslatildimi flags carry state from a season click to the next
 * statistics load and the rows it renders, so they must be set before the task that reads them
 * starts.
 */
package com.renvato.livescores.livefootballscore.activitys;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.renvato.livescores.livefootballscore.MainActivity;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.Reklam;
import com.renvato.livescores.livefootballscore.adapter.StringIslemleri;
import com.renvato.livescores.livefootballscore.modeller.ModelPlayerDetayStatistik;
import com.renvato.livescores.livefootballscore.modeller.ModelPlayerInfo;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayerDetailActivity extends AppCompatActivity {
    /**
     * Player id from the launching Intent's "id" extra, inserted as is into every request URL as a
     * query value.
     */
    String strPlayerId;
    String coreServerUrl;
    LayoutInflater inflater;
    ArrayList<ModelPlayerDetayStatistik> playerStatistikArray;
    /**
     * Season strings from the seasons request, kept in reversed response order. It is appended to
     * and never cleared, so it relies on the seasons task running once per activity instance.
     */
    ArrayList<String> sezonArray;
    ModelPlayerInfo modelPlayerInfo;
    LinearLayout continer_full_analistik;
    LinearLayout con_sezonar, con_transfers, con_trophies;
    /**
     * Loading overlays faded out by AnimatedHide once statistics parsing ends; of the three, only
     * conStatistikLoading is shown again, on a season click.
     */
    FrameLayout conTitleLoading, conStatistikLoading, conInfoLoading;

    /**
     * Tab bodies switched by the two tab buttons; each click makes one visible and the other GONE.
     */
    FrameLayout conInfoAll, conStatistilAll;
    /**
     * Currently selected season. It starts as the "sezon" extra and is replaced on each season
     * click. BWorkerPlayerStatistik reads it for the URL, SezonArrayDok for the highlight check
     * and PlayerStatitikIsle for the no-data message.
     */
    String strPlayerSezon;
    TextView txtBtnInfo, txtBtnStats;

    /**
     * True until the first statistics row is rendered, and while true VerileriIsle also fills the
     * page header from that row. Nothing sets it back to true, so later season loads leave the
     * header showing the first load's team and position.
     */
    boolean isIlkDeger = true;
    boolean isIlkArrayDeger = false;
    /**
     * Guards the one-time start of the trophies and transfers requests on the first info-tab
     * click. Their parsers append rows without clearing, so starting them a second time would add
     * the rows again.
     */
    boolean isInfoBaslatildimi = false;
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Extras and the server URL are read before any task starts, because each doInBackground reads
     * these fields on a worker thread. With execute() and the default serial executor, the seasons
     * request finishes its background work before the statistics request starts. Both results
     * arrive on the main thread after onCreate returns, so the views looked up here are already
     * assigned when parsing runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_detail);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //VArsayılanlar--
        Intent intent = getIntent();
        strPlayerId = intent.getStringExtra("id");
        // If the extra is missing this is null: no season item matches it in SezonArrayDok, and
        // string concatenation writes it into the statistics URL as null.
        strPlayerSezon = intent.getStringExtra("sezon");
        coreServerUrl = getResources().getString(R.string.core_server_url);
        playerStatistikArray = new ArrayList<>();
        sezonArray = new ArrayList<>();
        modelPlayerInfo = new ModelPlayerInfo();
        //VArsayılanlar--

        continer_full_analistik = findViewById(R.id.continer_full_analistik);
        con_sezonar = findViewById(R.id.con_sezonar);
        con_transfers = findViewById(R.id.con_transfers);
        con_trophies = findViewById(R.id.con_trophies);
        conTitleLoading = findViewById(R.id.conTitleLoading);
        conStatistikLoading = findViewById(R.id.conStatistikLoading);
        conInfoLoading = findViewById(R.id.conInfoLoading);

        conInfoAll = findViewById(R.id.conInfoAll);
        conStatistilAll = findViewById(R.id.conStatistilAll);
        txtBtnStats = findViewById(R.id.txtBtnStats);
        txtBtnInfo = findViewById(R.id.txtBtnInfo);

        // Seasons first, then statistics for the season passed in the Intent; trophies and
        // transfers wait for the first info-tab click.
        new PlayerDetailActivity.BWorkerPlayerSeason().execute();
        new BWorkerPlayerStatistik().execute();

        TollbarMenu();
        Anabutonlar();

        //BANNER REKLAM
        AdView mAdView = findViewById(R.id.adView);
        LinearLayout banner_container = findViewById(R.id.banner_container);
        new Reklam(this, mAdView, banner_container).ReklamlarStart();

        //FIREBASE
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // One screen-view analytics event is logged per onCreate, so recreating the activity, for
        // example on a configuration change, logs it again.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "PlayerDetailActivty");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "PlayerDetailActivty");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PlayerDetailActivty");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    //------------------------------  BASLANGICEKRANLARI ----------------------------------
    void Anabutonlar() {
        // Stats tab: both labels are reset to neutral first, then the stats body is shown and its
        // label highlighted. Nothing is fetched here, since statistics load in onCreate and on
        // season clicks.
        txtBtnStats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnabutonlarDizayn();
                conInfoAll.setVisibility(View.GONE);
                conStatistilAll.setVisibility(View.VISIBLE);
                txtBtnStats.setTextColor(getResources().getColor(R.color.fixture_item_yesil));
            }
        });

        // Info tab: same colour reset and visibility swap, mirrored. Only the first click also
        // queues the trophies and transfers requests, which run one after the other on the serial
        // executor, and each parser hides its own loading view.
        txtBtnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnabutonlarDizayn();
                conInfoAll.setVisibility(View.VISIBLE);
                conStatistilAll.setVisibility(View.GONE);
                txtBtnInfo.setTextColor(getResources().getColor(R.color.fixture_item_yesil));
                if (!isInfoBaslatildimi) {
                    new BWorkerPlayerTrophies().execute();
                    new BWorkerPlayerTransfers().execute();
                    // Set after both tasks are queued. All clicks are handled on the main thread,
                    // so a second click cannot run between the check and this assignment.
                    isInfoBaslatildimi = true;
                }

            }
        });
    }

    /**
     * Puts both tab labels back to the neutral colour so the click handler that follows can
     * highlight exactly one.
     */
    void AnabutonlarDizayn() {
        txtBtnInfo.setTextColor(getResources().getColor(R.color.fixture_title_ligler_text));
        txtBtnStats.setTextColor(getResources().getColor(R.color.fixture_title_ligler_text));
    }

    /**
     * Expects an object whose "response" array holds seasons. Each one is read with getString, the
     * list is reversed, and SezonArrayDok draws it. For a response of [2019, 2020, 2021] the list
     * becomes 2021, 2020, 2019. When the request failed, the body is the request URL, the
     * JSONObject constructor throws, and only a log line results, leaving the season strip empty.
     */
    void PlayerSeasonIsle(String strsonuc) {

        try {
            JSONObject jsonObject = new JSONObject(strsonuc);
            JSONArray jsonArray = jsonObject.getJSONArray("response");
            for (int i = 0; i < jsonArray.length(); i++) {
                sezonArray.add(jsonArray.getString(i));
            }
            // The list is reversed only after the whole array is appended, so the result is the
            // exact mirror of the response order.
            Collections.reverse(sezonArray);
            SezonArrayDok();
        } catch (JSONException e) {
            Log.d("asd", e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the season strip from sezonArray. Old items are removed first, then one inflated
     * item per season is added in list order. An item is highlighted only when its text equals
     * strPlayerSezon exactly, so a season written differently in the Intent extra matches nothing.
     */
    void SezonArrayDok() {
        con_sezonar.removeAllViews();
        for (int i = 0; i < sezonArray.size(); i++) {
            View sezonItem = inflater.inflate(R.layout.item_player_detail_sezon, null, false);
            final TextView txtSezon = sezonItem.findViewById(R.id.txtSezon);
            txtSezon.setText(sezonArray.get(i));
            if (sezonArray.get(i).equals(strPlayerSezon)) {
                txtSezon.setTextColor(getResources().getColor(R.color.beyaz_text));
            }
            // Copied into final locals so each anonymous listener keeps its own season and
            // TextView; Java does not let the changing loop index be captured.
            final String finalSezon = sezonArray.get(i);
            sezonItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClicedSezon(txtSezon, finalSezon);
                }
            });
            con_sezonar.addView(sezonItem);
        }
    }

    /**
     * Switches statistics to another season. Rows are cleared and the divider flag reset before
     * the request. strPlayerSezon is assigned before execute because doInBackground reads it to
     * build the URL. The style reset must run before the clicked label is highlighted, or it would
     * paint the highlight back to neutral. Clicking the season already shown still sends a new
     * request.
     */
    void ClicedSezon(TextView txtSezon, String strSezon) {
        PlayerStatistikDuzenle();
        isIlkArrayDeger = false;
        strPlayerSezon = strSezon;
        new BWorkerPlayerStatistik().execute();
        SezonStyleduzenle();
        txtSezon.setTextColor(getResources().getColor(R.color.beyaz_text));
    }

    /**
     * Shows the statistics overlay again over the emptied list and paints every season label
     * neutral.
     */
    void SezonStyleduzenle() {
        // AnimatedHide left the overlay at alpha 0, so it is made opaque again as well as visible.
        conStatistikLoading.setAlpha(1f);
        conStatistikLoading.setVisibility(View.VISIBLE);
        // Each child of con_sezonar is an item inflated in SezonArrayDok, so each has a txtSezon
        // view to find.
        for (int i = 0; i < con_sezonar.getChildCount(); i++) {
            TextView tv = con_sezonar.getChildAt(i).findViewById(R.id.txtSezon);
            tv.setTextColor(getResources().getColor(R.color.fixture_title_ligler_text));
        }
    }

    /**
     * Empties the statistics container. It is called on a season click and again at the start of
     * each parse, so stale rows are removed both before and after the request.
     */
    void PlayerStatistikDuzenle() {
        if (continer_full_analistik != null)
            continer_full_analistik.removeAllViews();
    }

    //------------------------PLAYER INFO--------------------------------------------
    void PlayerStatitikIsle(String strSonuc) {

        // Only the first element of "response" is read. An empty array makes getJSONObject(0)
        // throw, and since the list was already cleared, the no-data view is shown below. Every
        // field is read with getString, so any missing key throws. That skips the rows and
        // PlayerVeriIsle for this load, but the overlays are still hidden at the end.
        try {
            // The list and the rows are cleared because the same activity reloads statistics on every
            // season click. Without this, rows from earlier seasons would be counted again, and two
            // quick season clicks would append both seasons' rows.
            playerStatistikArray.clear();
            PlayerStatistikDuzenle();
            isIlkArrayDeger = false;
            JSONObject jsonObject = new JSONObject(strSonuc);
            JSONArray jsonArray = jsonObject.getJSONArray("response");
            JSONObject responseObj = jsonArray.getJSONObject(0);
            //Oyuncu genel verileri
            modelPlayerInfo.setPlayer_id(responseObj.getJSONObject("player").getString("id"));
            // Player fields are copied into the shared modelPlayerInfo, overwriting the previous
            // load's values; PlayerVeriIsle reads them back after the rows are built.
            modelPlayerInfo.setPlayer_name(responseObj.getJSONObject("player").getString("name"));
            modelPlayerInfo.setPlayer_firstname(responseObj.getJSONObject("player").getString("firstname"));
            modelPlayerInfo.setPlayer_lastname(responseObj.getJSONObject("player").getString("lastname"));
            modelPlayerInfo.setPlayer_age(responseObj.getJSONObject("player").getString("age"));
            modelPlayerInfo.setPlayer_birth_date(responseObj.getJSONObject("player").getJSONObject("birth").getString("date"));
            modelPlayerInfo.setPlayer_birth_place(responseObj.getJSONObject("player").getJSONObject("birth").getString("place"));
            modelPlayerInfo.setPlayer_birth_country(responseObj.getJSONObject("player").getJSONObject("birth").getString("country"));
            modelPlayerInfo.setPlayer_nationality(responseObj.getJSONObject("player").getString("nationality"));
            modelPlayerInfo.setPlayer_height(responseObj.getJSONObject("player").getString("height"));
            modelPlayerInfo.setPlayer_weight(responseObj.getJSONObject("player").getString("weight"));
            modelPlayerInfo.setPlayer_injured(responseObj.getJSONObject("player").getString("injured"));
            modelPlayerInfo.setPlayer_photo(responseObj.getJSONObject("player").getString("photo"));

            //statistic
            JSONArray jsonArrayStastic = responseObj.getJSONArray("statistics");
            // One ModelPlayerDetayStatistik is made per "statistics" entry, read from its nested
            // team, league, games, shots, goals, passes, tackles, duels, dribbles, fouls, cards,
            // penalty and substitutes objects. Rows are built only after this loop finishes, so an
            // error here leaves the container without rows.
            for (int i_stastistic = 0; i_stastistic < jsonArrayStastic.length(); i_stastistic++) {
                ModelPlayerDetayStatistik oyuncuStatistikleri = new ModelPlayerDetayStatistik();

                oyuncuStatistikleri.setTeam_id(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("team").getString("id"));
                oyuncuStatistikleri.setTeam_logo(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("team").getString("logo"));
                oyuncuStatistikleri.setTeam_name(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("team").getString("name"));
                oyuncuStatistikleri.setLeague_id(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("league").getString("id"));
                oyuncuStatistikleri.setLeague_logo(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("league").getString("logo"));
                oyuncuStatistikleri.setLeague_name(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("league").getString("name"));
                oyuncuStatistikleri.setLeague_country(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("league").getString("country"));
                oyuncuStatistikleri.setLeague_flag(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("league").getString("flag"));
                oyuncuStatistikleri.setLeague_season(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("league").getString("season"));
                oyuncuStatistikleri.setGames_minutes(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("games").getString("minutes"));
                oyuncuStatistikleri.setGames_number(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("games").getString("number"));
                oyuncuStatistikleri.setGames_position(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("games").getString("position"));
                oyuncuStatistikleri.setGames_rating(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("games").getString("rating"));
                oyuncuStatistikleri.setGames_captain(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("games").getString("captain"));
                oyuncuStatistikleri.setGames_lineups(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("games").getString("lineups"));
                oyuncuStatistikleri.setShots_total(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("shots").getString("total"));
                oyuncuStatistikleri.setShots_on(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("shots").getString("on"));
                oyuncuStatistikleri.setGoals_total(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("goals").getString("total"));
                oyuncuStatistikleri.setGoals_conceded(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("goals").getString("conceded"));
                oyuncuStatistikleri.setGoals_assists(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("goals").getString("assists"));
                oyuncuStatistikleri.setGoals_saves(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("goals").getString("saves"));
                oyuncuStatistikleri.setPasses_total(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("passes").getString("total"));
                oyuncuStatistikleri.setPasses_key(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("passes").getString("key"));
                oyuncuStatistikleri.setPasses_accuracy(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("passes").getString("accuracy"));
                oyuncuStatistikleri.setTackles_total(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("tackles").getString("total"));
                oyuncuStatistikleri.setTackles_blocks(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("tackles").getString("blocks"));
                oyuncuStatistikleri.setTackles_interceptions(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("tackles").getString("interceptions"));
                oyuncuStatistikleri.setDuels_total(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("duels").getString("total"));
                oyuncuStatistikleri.setDuels_won(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("duels").getString("won"));
                oyuncuStatistikleri.setDribbles_attempts(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("dribbles").getString("attempts"));
                oyuncuStatistikleri.setDribbles_success(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("dribbles").getString("success"));
                oyuncuStatistikleri.setDribbles_past(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("dribbles").getString("past"));
                oyuncuStatistikleri.setFouls_drawn(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("fouls").getString("drawn"));
                oyuncuStatistikleri.setFouls_committed(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("fouls").getString("committed"));
                oyuncuStatistikleri.setCards_yellow(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("cards").getString("yellow"));
                oyuncuStatistikleri.setCards_red(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("cards").getString("red"));
                oyuncuStatistikleri.setPenalty_won(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("penalty").getString("won"));
                oyuncuStatistikleri.setPenalty_commited(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("penalty").getString("commited"));
                oyuncuStatistikleri.setPenalty_scored(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("penalty").getString("scored"));
                oyuncuStatistikleri.setPenalty_missed(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("penalty").getString("missed"));
                oyuncuStatistikleri.setPenalty_saved(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("penalty").getString("saved"));
                oyuncuStatistikleri.setSubstitutes_in(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("substitutes").getString("in"));
                oyuncuStatistikleri.setSubstitutes_out(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("substitutes").getString("out"));
                oyuncuStatistikleri.setSubstitutes_bench(jsonArrayStastic.getJSONObject(i_stastistic).getJSONObject("substitutes").getString("bench"));

                playerStatistikArray.add(oyuncuStatistikleri);
            }

            //ArrayDonsun
            for (int i = 0; i < playerStatistikArray.size(); i++) {
                // Row numbers start at 1, so VerileriIsle shades the 2nd, 4th and later even rows.
                // isIlkDeger is cleared after the first call, so only the first row of the first
                // load ever fills the header.
                VerileriIsle(playerStatistikArray.get(i), i + 1);
                isIlkDeger = false;
            }
            // The header and info tab are filled only after all rows, and only when the whole
            // parse succeeded.
            PlayerVeriIsle();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This check sits outside the try, so it also covers a failed request or an empty
        // response: a list with no entries gets a single no-data view.
        if (playerStatistikArray.size() <= 0) {
            View noDataContiner = inflater.inflate(R.layout.data_bulunamadi_player, null, false);
            TextView txtNodata = noDataContiner.findViewById(R.id.txtNodata);
            // The message is the first string, a space, the selected season, then the last string;
            // for season 2020 that is first + " 2020" + last.
            txtNodata.setText(getResources().getString(R.string.no_data_player_first) + " " + strPlayerSezon + getResources().getString(R.string.no_data_player_last));
            continer_full_analistik.addView(noDataContiner);

        }
        // All three overlays are faded on every load. conTitleLoading and conInfoLoading are never
        // shown again after the first load, so later calls animate from alpha 0 to 0 and just
        // re-apply GONE.
        AnimatedHide(conTitleLoading);
        AnimatedHide(conStatistikLoading);
        AnimatedHide(conInfoLoading);

    }

    /**
     * Copies modelPlayerInfo into the header and the info tab. Views are looked up in the activity
     * layout on each call instead of being kept in fields, and age and nationality are each
     * written to two views.
     */
    void PlayerVeriIsle() {
        //ÖyuncuBilgileri
        CircleImageView player_photo = findViewById(R.id.player_photo);
        // Glide is bound to the application context, so the request is not tied to this activity's
        // lifecycle. The avatar drawable shows until the photo arrives.
        Glide.with(getApplicationContext())
                .load(modelPlayerInfo.getPlayer_photo())
                .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                .into(player_photo);

        TextView player_name = findViewById(R.id.player_name);
        player_name.setText(modelPlayerInfo.getPlayer_name());
        TextView player_age = findViewById(R.id.player_age);
        player_age.setText(modelPlayerInfo.getPlayer_age());
        TextView player_nationality = findViewById(R.id.player_nationality);
        player_nationality.setText(modelPlayerInfo.getPlayer_nationality());
        //Info kısmına aldığım veriler
        TextView txtBoyKilo = findViewById(R.id.txtBoyKilo);
        // Height and weight are joined by a slash; values 180 and 75 show as 180/75.
        txtBoyKilo.setText(modelPlayerInfo.getPlayer_height() + "/" + modelPlayerInfo.getPlayer_weight());
        TextView txtDogumGunu = findViewById(R.id.txtDogumGunu);
        txtDogumGunu.setText(modelPlayerInfo.getPlayer_birth_date());
        TextView txtYas = findViewById(R.id.txtYas);
        txtYas.setText(modelPlayerInfo.getPlayer_age());
        TextView txtUyruk = findViewById(R.id.txtUyruk);
        txtUyruk.setText(modelPlayerInfo.getPlayer_nationality());
        TextView txtDogumYeri = findViewById(R.id.txtDogumYeri);
        // Birth place and country are joined with a spaced slash.
        txtDogumYeri.setText(modelPlayerInfo.getPlayer_birth_place() + " / " + modelPlayerInfo.getPlayer_birth_country());
    }

    /**
     * Inflates one statistics row for one entry and appends it to continer_full_analistik; sira is
     * the 1-based row number from PlayerStatitikIsle.
     */
    void VerileriIsle(ModelPlayerDetayStatistik oyuncuStatistikleri, int sira) {
        View verilerItem = inflater.inflate(R.layout.item_player_full_statistik, null, false);
        //statistik veri zorunluları
        if (sira % 2 == 0) {
            // Only even row numbers get the alternate background, so with three entries only the
            // second row is shaded.
            verilerItem.setBackgroundColor(getResources().getColor(R.color.fixture_title_ligler_bg));
        }

        // Header views belong to the activity layout, not the row, so they are found with the
        // activity's findViewById.
        if (isIlkDeger) {
            TextView team_name_title = findViewById(R.id.team_name_title);
            team_name_title.setText(oyuncuStatistikleri.getTeam_name());
            TextView games_position_title = findViewById(R.id.games_position_title);
            games_position_title.setText(oyuncuStatistikleri.getGames_position());
            ImageView team_logo_title = findViewById(R.id.team_logo_title);
            // A logo is loaded only for a non-empty string, otherwise the image view keeps its
            // layout default. The header uses the avatar placeholder, while the row logos below
            // use the emblem one.
            if (!oyuncuStatistikleri.getTeam_logo().isEmpty()) {
                Glide.with(getApplicationContext())
                        .load(oyuncuStatistikleri.getTeam_logo())
                        .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                        .into(team_logo_title);
            }
        }

        // The divider is shown on every row except the first of each load. The first call only
        // flips the flag. PlayerStatitikIsle resets the flag to false before each new load.
        if (isIlkArrayDeger) {
            verilerItem.findViewById(R.id.continer_ayirac).setVisibility(View.VISIBLE);
        } else {
            isIlkArrayDeger = true;
        }
        ImageView team_logo = verilerItem.findViewById(R.id.team_logo);
        if (!oyuncuStatistikleri.getTeam_logo().isEmpty()) {
            Glide.with(getApplicationContext())
                    .load(oyuncuStatistikleri.getTeam_logo())
                    .placeholder(getResources().getDrawable(R.drawable.ic_no_emblema))
                    .into(team_logo);
        }
        ImageView league_logo = verilerItem.findViewById(R.id.league_logo);
        if (!oyuncuStatistikleri.getLeague_logo().isEmpty()) {
            Glide.with(getApplicationContext())
                    .load(oyuncuStatistikleri.getLeague_logo())
                    .placeholder(getResources().getDrawable(R.drawable.ic_no_emblema))
                    .into(league_logo);
        }
        TextView team_name = verilerItem.findViewById(R.id.team_name);
        team_name.setText(oyuncuStatistikleri.getTeam_name());
        TextView league_name = verilerItem.findViewById(R.id.league_name);
        league_name.setText(oyuncuStatistikleri.getLeague_name());
        TextView league_country = verilerItem.findViewById(R.id.league_country);
        league_country.setText(oyuncuStatistikleri.getLeague_country());
        TextView league_sezon = verilerItem.findViewById(R.id.league_sezon);
        league_sezon.setText(oyuncuStatistikleri.getLeague_season());
        TextView games_rating = verilerItem.findViewById(R.id.games_rating);
        // The rating passes through RatingDuzenle twice, once for the text and once for the value
        // handed to RatingBG with the same view, so both calls see the same formatted value.
        games_rating.setText(StringIslemleri.RatingDuzenle(oyuncuStatistikleri.getGames_rating()));
        StringIslemleri.RatingBG(PlayerDetailActivity.this, games_rating, StringIslemleri.RatingDuzenle(oyuncuStatistikleri.getGames_rating()));
        TextView games_position = verilerItem.findViewById(R.id.games_position);
        games_position.setText(StringIslemleri.PozFinder(oyuncuStatistikleri.getGames_position()));
        TextView games_minutes = verilerItem.findViewById(R.id.games_minutes);
        games_minutes.setText(StringIslemleri.OynadigiDakika(oyuncuStatistikleri.getGames_minutes()));
        // Goals total is written to two views, goals_total2 here and goals_total in the goals
        // group below.
        TextView goals_total2 = verilerItem.findViewById(R.id.goals_total2);
        goals_total2.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getGoals_total()));

        TextView cards_yellow = verilerItem.findViewById(R.id.cards_yellow);
        cards_yellow.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getCards_yellow()));
        TextView cards_red = verilerItem.findViewById(R.id.cards_red);
        cards_red.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getCards_red()));

        TextView goals_total = verilerItem.findViewById(R.id.goals_total);
        goals_total.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getGoals_total()));
        TextView goals_conceded2 = verilerItem.findViewById(R.id.goals_conceded2);
        goals_conceded2.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getGoals_conceded()));
        TextView goals_assists = verilerItem.findViewById(R.id.goals_assists);
        goals_assists.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getGoals_assists()));
        TextView goals_saves = verilerItem.findViewById(R.id.goals_saves);
        goals_saves.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getGoals_saves()));

        TextView passes_total = verilerItem.findViewById(R.id.passes_total);
        passes_total.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getPasses_total()));
        TextView passes_key = verilerItem.findViewById(R.id.passes_key);
        passes_key.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getPasses_key()));
        TextView passes_accuracy = verilerItem.findViewById(R.id.passes_accuracy);
        // Pass accuracy goes through YuzdeEkle rather than the NullToTire used by the fields
        // around it.
        passes_accuracy.setText(StringIslemleri.YuzdeEkle(oyuncuStatistikleri.getPasses_accuracy()));

        TextView tackles_total = verilerItem.findViewById(R.id.tackles_total);
        tackles_total.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getTackles_total()));
        TextView tackles_blocks = verilerItem.findViewById(R.id.tackles_blocks);
        tackles_blocks.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getTackles_blocks()));
        TextView tackles_interceptions = verilerItem.findViewById(R.id.tackles_interceptions);
        tackles_interceptions.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getTackles_interceptions()));

        TextView fouls_drawn = verilerItem.findViewById(R.id.fouls_drawn);
        fouls_drawn.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getFouls_drawn()));
        TextView fouls_committed = verilerItem.findViewById(R.id.fouls_committed);
        fouls_committed.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getFouls_committed()));

        TextView duels_total = verilerItem.findViewById(R.id.duels_total);
        duels_total.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getDuels_total()));
        TextView duels_won = verilerItem.findViewById(R.id.duels_won);
        duels_won.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getDuels_won()));

        TextView dribbles_attempts = verilerItem.findViewById(R.id.dribbles_attempts);
        dribbles_attempts.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getDribbles_attempts()));
        TextView dribbles_success = verilerItem.findViewById(R.id.dribbles_success);
        dribbles_success.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getDribbles_success()));
        TextView dribbles_past = verilerItem.findViewById(R.id.dribbles_past);
        dribbles_past.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getDribbles_past()));

        TextView penalty_won = verilerItem.findViewById(R.id.penalty_won);
        penalty_won.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getPenalty_won()));
        TextView penalty_commited = verilerItem.findViewById(R.id.penalty_commited);
        penalty_commited.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getPenalty_commited()));
        TextView penalty_scored = verilerItem.findViewById(R.id.penalty_scored);
        penalty_scored.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getPenalty_scored()));
        TextView penalty_missed = verilerItem.findViewById(R.id.penalty_missed);
        penalty_missed.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getPenalty_missed()));
        TextView penalty_saved = verilerItem.findViewById(R.id.penalty_saved);
        penalty_saved.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getPenalty_saved()));

        TextView substitutes_in = verilerItem.findViewById(R.id.substitutes_in);
        substitutes_in.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getSubstitutes_in()));
        TextView substitutes_out = verilerItem.findViewById(R.id.substitutes_out);
        substitutes_out.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getSubstitutes_out()));
        TextView substitutes_bench = verilerItem.findViewById(R.id.substitutes_bench);
        substitutes_bench.setText(StringIslemleri.NullToTire(oyuncuStatistikleri.getSubstitutes_bench()));

        // The row is added only after every field is set, at the end of the container, so rows
        // follow the statistics array order.
        continer_full_analistik.addView(verilerItem);
    }

    // -------------------------- INFO TAB
    void AnimatedHide(final FrameLayout fm) {
        // Fades the overlay to alpha 0 with the animator's default duration and sets it GONE when
        // the animation ends, so it stops taking layout space and touches. View.animate() returns
        // the view's single animator, so setListener replaces any listener from an earlier call on
        // the same view. Only onAnimationEnd acts.
        fm.animate()
                .alpha(0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        fm.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    /**
     * Each "response" entry holds its own "transfers" array, and every transfer becomes one row
     * appended to con_transfers in response order. Rows are never removed, which is why
     * isInfoBaslatildimi lets this request run once. A parse error stops at the failing transfer
     * and keeps the rows already added.
     */
    void TreansfersIsle(String strSonuc) {
        try {
            JSONObject jsonObject = new JSONObject(strSonuc);
            JSONArray jsonArray = jsonObject.getJSONArray("response");
            for (int i = 0; i < jsonArray.length(); i++) {// transfers totalmiş birden fazla transfers olacak
                JSONArray jsonArrayTransfers = jsonArray.getJSONObject(i).getJSONArray("transfers");
                for (int y = 0; y < jsonArrayTransfers.length(); y++) {
                    // Each row shows the date, the type, and the names of the team left and the
                    // team joined, read from teams.out and teams.in.
                    View transfersItem = inflater.inflate(R.layout.item_player_detail_transfer, null, false);
                    ((TextView) transfersItem.findViewById(R.id.date)).setText(jsonArrayTransfers.getJSONObject(y).getString("date"));
                    ((TextView) transfersItem.findViewById(R.id.type)).setText(jsonArrayTransfers.getJSONObject(y).getString("type"));

                    ((TextView) transfersItem.findViewById(R.id.teams_out_name)).setText(jsonArrayTransfers.getJSONObject(y).getJSONObject("teams").getJSONObject("out").getString("name"));
                    ((TextView) transfersItem.findViewById(R.id.teams_in_name)).setText(jsonArrayTransfers.getJSONObject(y).getJSONObject("teams").getJSONObject("in").getString("name"));

                    ImageView teams_out_logo = transfersItem.findViewById(R.id.teams_out_logo);
                    String strOutLogo = jsonArrayTransfers.getJSONObject(y).getJSONObject("teams").getJSONObject("out").getString("logo");
                    // An empty logo string skips the image load for that side.
                    if (!strOutLogo.isEmpty()) {
                        Glide.with(getApplicationContext())
                                .load(strOutLogo)
                                .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                .into(teams_out_logo);
                    }
                    ImageView teams_in_logo = transfersItem.findViewById(R.id.teams_in_logo);
                    String strInLogo = jsonArrayTransfers.getJSONObject(y).getJSONObject("teams").getJSONObject("in").getString("logo");
                    if (!strInLogo.isEmpty()) {
                        Glide.with(getApplicationContext())
                                .load(strInLogo)
                                .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                .into(teams_in_logo);
                    }
                    con_transfers.addView(transfersItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after the try, so the transfers loading view is hidden on success, on a parse
        // error, and after a failed request alike.
        findViewById(R.id.conInfoTranfers).setVisibility(View.GONE);
    }

    /**
     * One row per "response" entry, with country and season joined by a spaced dash; Spain and
     * 2020 show as Spain - 2020. Like TreansfersIsle, it appends without clearing and hides its
     * loading view whatever the outcome.
     */
    void TrophieIsle(String strSonuc) {
        try {
            JSONObject jsonObject = new JSONObject(strSonuc);
            JSONArray jsonArray = jsonObject.getJSONArray("response");
            for (int i = 0; i < jsonArray.length(); i++) {
                View trophiesItem = inflater.inflate(R.layout.item_player_detail_trophies, null, false);
                ((TextView) trophiesItem.findViewById(R.id.league)).setText(jsonArray.getJSONObject(i).getString("league"));
                ((TextView) trophiesItem.findViewById(R.id.country)).setText(jsonArray.getJSONObject(i).getString("country") + " - " + jsonArray.getJSONObject(i).getString("season"));
                ((TextView) trophiesItem.findViewById(R.id.place)).setText(jsonArray.getJSONObject(i).getString("place"));
                con_trophies.addView(trophiesItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        findViewById(R.id.conInfoTrophies).setVisibility(View.GONE);
    }

    //----------------------TOOLBAR ---------------------
    void TollbarMenu() {
        // The activity's theme must supply an action bar, because getSupportActionBar returns null
        // without one and these calls would then throw.
        getSupportActionBar().setTitle(getResources().getString(R.string.player_statistics_title));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in TollbarMenu arrives as android.R.id.home and is handled as a
        // back press; every other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //-----------ASYNCLER ---------------------------------
    public class BWorkerPlayerStatistik extends AsyncTask<String, String, String> {

        /**
         * Builds the players URL from id and season, sends the key and host headers with 10-second
         * connect and read timeouts, and returns the body. Lines are joined without separators;
         * that does not change the JSON, because line breaks between tokens are only whitespace.
         */
        @Override
        protected String doInBackground(String... strings) {
            String link = coreServerUrl + "/players?id=" + strPlayerId + "&season=" + strPlayerSezon;
            Log.d("PLAYER_STATISTIC", link);
            BufferedReader reader = null;
            try {
                URL url = new URL(link);
                URLConnection connection = url.openConnection();
                // The key is read from a static field on MainActivity, which has to hold a value
                // before this request runs.
                connection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                connection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);

                connection.connect();
                InputStream stream = connection.getInputStream();
                reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder buffer = new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                stream.close();
                // On an HTTP connection, a 4xx or 5xx status makes getInputStream throw, which
                // lands in the catch below.
                return buffer.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }


            // On any failure the URL itself is returned instead of a body. PlayerStatitikIsle then
            // fails to parse it, shows the no-data view and hides the overlays.
            return link;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the main thread, so the parser can update views directly.
            PlayerStatitikIsle(s);
        }
    }

    /**
     * Fetches the player's season list once per onCreate, with the same headers and timeouts as
     * the statistics task.
     */
    public class BWorkerPlayerSeason extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            String link = coreServerUrl + "/players/seasons?player=" + strPlayerId;

            try {
                URL url = new URL(link);
                URLConnection connection = url.openConnection();
                connection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                connection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                Log.i("HTTP_CONNECTION_DTL", connection.toString());
                connection.connect();

                InputStream stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder buffer = new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                stream.close();
                return buffer.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }


            // A failure returns the URL, which PlayerSeasonIsle cannot parse, so no season items
            // are drawn.
            return link;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            PlayerSeasonIsle(s);
        }
    }

    // ASYNCTASK -- INFO TAB
    public class BWorkerPlayerTransfers extends AsyncTask<String, String, String> {

        /**
         * Same request pattern on the transfers path; it is started only from the first info-tab
         * click.
         */
        @Override
        protected String doInBackground(String... strings) {
            String link = coreServerUrl + "/transfers?player=" + strPlayerId;

            try {
                URL url = new URL(link);
                URLConnection connection = url.openConnection();
                connection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                connection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);

                connection.connect();
                InputStream stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder buffer = new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                stream.close();
                return buffer.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }


            return link;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // TreansfersIsle hides the transfers loading view even when this task returned the URL
            // after a failure.
            TreansfersIsle(s);
        }
    }

    /**
     * Mirrors BWorkerPlayerTransfers for the trophies path and passes its result to TrophieIsle,
     * which hides the trophies loading view when it finishes.
     */
    public class BWorkerPlayerTrophies extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            String link = coreServerUrl + "/trophies?player=" + strPlayerId;

            try {
                URL url = new URL(link);
                URLConnection connection = url.openConnection();
                connection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                connection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);

                connection.connect();
                InputStream stream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder buffer = new StringBuilder();
                String line = "";
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                stream.close();
                return buffer.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }


            return link;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            TrophieIsle(s);

        }

    }

}
