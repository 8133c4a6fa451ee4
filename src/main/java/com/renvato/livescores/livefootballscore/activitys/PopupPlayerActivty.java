/*
 * Shows one player's numbers as a header and a column of label-value rows, built once in onCreate
 * from the player_data extra. onCreate calls Doldur, which decodes the JSON, passes the header
 * fields to Baslik and adds each statistic through Satir; subclasses replace only Doldur. Baslik
 * stores playerId. A later profile click puts that id and sezon in the player-screen intent, and
 * the close text finishes the activity.
 */
package com.renvato.livescores.livefootballscore.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.adapter.StringIslemleri;
import com.renvato.livescores.livefootballscore.modeller.ModelPlayerStatistik;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A line-up player's statistics in this match, over the match screen. Extras: "player_data" (Gson
 * JSON of ModelPlayerStatistik) and "sezon", which goes on to the player screen.
 */
public class PopupPlayerActivty extends AppCompatActivity {
    /**
     * sezon comes from the intent and is only passed on. playerId is filled by Baslik during
     * Doldur, so it holds a value before any click can happen.
     */
    String sezon, playerId;
    /**
     * Container that every Satir row is appended to, in call order.
     */
    LinearLayout conPopupStats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_player);
        // getStringExtra gives null when the extra is absent; sezon is then passed on as null.
        sezon = getIntent().getStringExtra("sezon");
        conPopupStats = findViewById(R.id.conPopupStats);
        // Dynamic dispatch: in PopupPlayerGoalsActivty this runs the subclass Doldur, which uses
        // the same header and row helpers.
        Doldur(getIntent().getStringExtra("player_data"));

        // One listener shared by the header and the profile text, so both open the same player
        // screen.
        View.OnClickListener oyuncuyaGit = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PopupPlayerActivty.this, PlayerDetailActivity.class);
                intent.putExtra("id", playerId);
                intent.putExtra("sezon", sezon);
                // Started on top of this popup, which stays open underneath because nothing here
                // finishes it.
                startActivity(intent);
            }
        };
        findViewById(R.id.conPopupPlayer).setOnClickListener(oyuncuyaGit);
        findViewById(R.id.txtPopupProfile).setOnClickListener(oyuncuyaGit);
        findViewById(R.id.txtPopupClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close text ends the popup without opening anything.
                finish();
            }
        });
    }

    /** Shows the player of player_data: the header, then one row per statistic. */
    void Doldur(String json) {
        // Gson maps the JSON keys onto ModelPlayerStatistik fields by name.
        ModelPlayerStatistik model = new Gson().fromJson(json, ModelPlayerStatistik.class);
        // Header first; the rows below then appear in the order of these calls.
        Baslik(model.getPlayer_id(), model.getPlayer_photo(), model.getTeam_logo(), model.getPlayer_name(),
                model.getTeam_name(), model.getGames_rating());
        // Each value goes through a StringIslemleri helper before display: most use NullToTire,
        // while position, minutes and pass accuracy each have their own.
        Satir("Position", StringIslemleri.PozFinder(model.getGames_position()));
        Satir("Number", StringIslemleri.NullToTire(model.getGames_number()));
        Satir("Minutes played", StringIslemleri.OynadigiDakika(model.getGames_minutes()));
        Satir("Captain", StringIslemleri.NullToTire(model.getGames_captain()));
        Satir("Substitute", StringIslemleri.NullToTire(model.getGames_substitute()));
        Satir("Goals", StringIslemleri.NullToTire(model.getGoals_total()));
        Satir("Assists", StringIslemleri.NullToTire(model.getGoals_assists()));
        Satir("Goals conceded", StringIslemleri.NullToTire(model.getGoals_conceded()));
        Satir("Saves", StringIslemleri.NullToTire(model.getGoals_saves()));
        Satir("Shots", StringIslemleri.NullToTire(model.getShots_total()));
        Satir("Shots on target", StringIslemleri.NullToTire(model.getShots_on()));
        Satir("Passes", StringIslemleri.NullToTire(model.getPasses_total()));
        Satir("Key passes", StringIslemleri.NullToTire(model.getPasses_key()));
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
        Satir("Offsides", StringIslemleri.NullToTire(model.getOffsides()));
        Satir("Penalties won", StringIslemleri.NullToTire(model.getPenalty_won()));
        Satir("Penalties committed", StringIslemleri.NullToTire(model.getPenalty_commited()));
        Satir("Penalties scored", StringIslemleri.NullToTire(model.getPenalty_scored()));
        Satir("Penalties missed", StringIslemleri.NullToTire(model.getPenalty_missed()));
        Satir("Penalties saved", StringIslemleri.NullToTire(model.getPenalty_saved()));
    }

    /**
     * Keeps id in playerId for the click listener, then fills the header views.
     */
    void Baslik(String id, String photo, String logo, String name, String team, String rating) {
        playerId = id;
        // The avatar drawable shows while the photo loads.
        Glide.with(this).load(photo)
                .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                .into((CircleImageView) findViewById(R.id.imgPopupPlayer));
        Glide.with(this).load(logo).into((ImageView) findViewById(R.id.imgPopupTeamLogo));
        ((TextView) findViewById(R.id.txtPopupPlayerName)).setText(name);
        ((TextView) findViewById(R.id.txtPopupTeamName)).setText(team);
        // RatingDuzenle reformats the rating, and that same text goes to both the label and
        // RatingBG, so the text and its background agree.
        TextView txtReting = findViewById(R.id.txtPopupReting);
        txtReting.setText(StringIslemleri.RatingDuzenle(rating));
        StringIslemleri.RatingBG(this, txtReting, StringIslemleri.RatingDuzenle(rating));
    }

    void Satir(String baslik, String deger) {
        // The parent is given for layout params only; addView below attaches the row.
        View satir = getLayoutInflater().inflate(R.layout.item_popup_stat, conPopupStats, false);
        ((TextView) satir.findViewById(R.id.txtPopupStatName)).setText(baslik);
        ((TextView) satir.findViewById(R.id.txtPopupStatValue)).setText(deger);
        conPopupStats.addView(satir);
    }
}
