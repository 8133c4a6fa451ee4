/*
 * Binds a mixed list of banner ads and football fixtures to a RecyclerView. getItemViewType picks
 * the row kind from the position alone, and onBindViewHolder casts the list element to match: an
 * AdView is moved into the banner container, and a ModelFixtureItem fills team names, crests, a
 * status-specific score area, and goal and red-card rows. A tap on a fixture row opens
 * MatchDetailFragment in the host activity. A tap on the right-hand icon starts a BackroundWorker
 * that sends the match id and stored user id to the server and shows a toast once a response
 * arrives.
 */
package com.renvato.livescores.livefootballscore.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.renvato.livescores.livefootballscore.MainActivity;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.fragments.MatchDetailFragment;
import com.renvato.livescores.livefootballscore.modeller.ModelFixtureItem;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * A single holder type serves both row kinds because AdViewHolder extends ViewHolder; which cast
 * onBindViewHolder applies depends only on getItemViewType, so list order and position must agree.
 */
public class RecyclerViewAdapterStats extends RecyclerView.Adapter<RecyclerViewAdapterStats.ViewHolder> {

    /**
     * Holds AdView objects at banner positions and ModelFixtureItem objects everywhere else; the
     * constructor replaces this empty list with the caller's own list object, so later edits by
     * the caller show up once the adapter is notified.
     */
    ArrayList<Object> modelFixtureItemArray = new ArrayList<>();

    LayoutInflater inflater;

    /**
     * Used for resources, the inflater service and toasts, and cast to FragmentActivity when a row
     * is tapped, so it must be the hosting FragmentActivity or the tap throws ClassCastException
     * outside any catch here.
     */
    Context nContext;

    /**
     * These two values are the only view types getItemViewType returns; onCreateViewHolder treats
     * anything but 0 as a banner.
     */
    private static final int FIXTURE_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;

    /**
     * Stores the context and the list reference only; no views are inflated until RecyclerView
     * asks for holders.
     */
    public RecyclerViewAdapterStats(Context context, ArrayList<Object> modelFixtureItemArray) {
        nContext = context;
        this.modelFixtureItemArray = modelFixtureItemArray;
    }

    /**
     * Banner and fixture holders are created from different layouts, so a recycled holder is only
     * reused for the same view type.
     */
    @Override
    public RecyclerViewAdapterStats.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than FIXTURE_ITEM_VIEW_TYPE gets the banner container.
        if (viewType != FIXTURE_ITEM_VIEW_TYPE) {
            // Inflated with the parent but not attached (false), which lets the container take the
            // parent's layout params while RecyclerView does the attaching.
            View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
            return new AdViewHolder(adView);
        }

        // Fixture rows use item_fixture; ViewHolder looks up all of its child views once here
        // rather than on each bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fixture, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The event rows added in onBindViewHolder are inflated with this field, so it must be set
        // before any fixture is bound; every fixture bind follows the creation of at least one
        // fixture holder, which runs this line.
        inflater = (LayoutInflater) nContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Any exception while binding, such as a ClassCastException from a mismatched position or
        // a NullPointerException from a missing field, is logged and leaves the row partly bound
        // instead of crashing the list.
        try {
            // The view type is worked out again from the position rather than read from the
            // holder, so it stays consistent with getItemViewType.
            int viewType = getItemViewType(i);
            switch (viewType) {
                case BANNER_AD_VIEW_TYPE:
                    Log.d("asd-reklam", String.valueOf(i));
                    // The same AdView object stays in the list and can be bound to different
                    // containers as rows scroll.
                    AdView adView = (AdView) this.modelFixtureItemArray.get(i);
                    ViewGroup adCardView = (ViewGroup) viewHolder.itemView;
                    // A recycled container may still hold the banner it showed before; clearing it
                    // first keeps one banner per row.
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }
                    // A View can only have one parent, and addView throws IllegalStateException
                    // otherwise, so the banner is detached from any earlier container before being
                    // added here.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    // Add the banner ad to the ad view.
                    adCardView.addView(adView);
                    break;
                case FIXTURE_ITEM_VIEW_TYPE:
                    // From here on every widget is set again on each bind, because a recycled
                    // holder keeps whatever the previous fixture left in it.
                    ModelFixtureItem modelFixtureItem = (ModelFixtureItem) this.modelFixtureItemArray.get(i);

                    viewHolder.teamA.setText(modelFixtureItem.getMatch_hometeam_name());
                    viewHolder.teamb.setText(modelFixtureItem.getMatch_awayteam_name());
                    // Both scores are trimmed before joining; for example " 2" and "1 " become "2
                    // : 1". The not-started and special-status branches below overwrite this text.
                    String strScore = modelFixtureItem.getMatch_hometeam_score().trim() + " : " + modelFixtureItem.getMatch_awayteam_score().trim();
                    viewHolder.score.setText(strScore);
                    viewHolder.tarih.setText(modelFixtureItem.getMatch_date());

                    String team_home_badge = modelFixtureItem.getTeam_home_badge();
                    // An empty badge path is not passed to Picasso, which rejects empty paths; the
                    // recycled view then drops the crest of the row it showed before.
                    if (!team_home_badge.isEmpty()) {
                        Picasso.get().load(team_home_badge).into(viewHolder.imgHome);
                    } else {
                        Picasso.get().cancelRequest(viewHolder.imgHome);
                        viewHolder.imgHome.setImageDrawable(null);
                    }
                    String team_away_badge = modelFixtureItem.getTeam_away_badge();
                    if (!team_away_badge.isEmpty()) {
                        Picasso.get().load(team_away_badge).into(viewHolder.imgAway);
                    } else {
                        Picasso.get().cancelRequest(viewHolder.imgAway);
                        viewHolder.imgAway.setImageDrawable(null);
                    }
                    //score
                    viewHolder.live.setVisibility(View.GONE);
                    // These defaults (score size and the plain score border) are applied before
                    // the status checks so a row reused from a live or special match starts from
                    // the normal look; the live dot starts hidden for the same reason.
                    viewHolder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_item_bigtext));
                    viewHolder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_border));
                    // The live flag is tested before any status, so a match with live "1" always
                    // gets the live layout whatever its status; with minute "67" the label reads
                    // "67'". The status checks that follow run in order, so the first match wins.
                    if (modelFixtureItem.getMatch_live().equals("1")) {
                        viewHolder.live.setVisibility(View.VISIBLE);
                        viewHolder.live.setText(modelFixtureItem.getMatch_minut() + "'");
                        viewHolder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_yesil));
                        viewHolder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_item_bigtext));
                        viewHolder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_live_border));
                        viewHolder.imgPlayIconLeft.setVisibility(View.VISIBLE);
                        viewHolder.txtTimeForLeft.setVisibility(View.GONE);
                        viewHolder.imgKumsaatiLeft.setVisibility(View.GONE);
                        viewHolder.imgSoonIconForRight.setVisibility(View.VISIBLE);
                        viewHolder.imgLinkArrow.setVisibility(View.GONE);
                    } else if (modelFixtureItem.getMatch_status().trim().equals("NS")) {
                        //ns
                        viewHolder.score.setText(modelFixtureItem.getMatch_time());
                        // A not-started match shows its kick-off time in the score slot instead of
                        // "x : y", with the hourglass icon on the left and the right-hand icon
                        // visible.
                        viewHolder.score.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
                        viewHolder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_item_bigtext));
                        viewHolder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_notplayed_border));
                        viewHolder.imgKumsaatiLeft.setVisibility(View.VISIBLE);
                        viewHolder.imgPlayIconLeft.setVisibility(View.GONE);
                        viewHolder.txtTimeForLeft.setVisibility(View.GONE);
                        viewHolder.imgSoonIconForRight.setVisibility(View.VISIBLE);
                        viewHolder.imgLinkArrow.setVisibility(View.GONE);

                    } else if (modelFixtureItem.getMatch_status().trim().equals("PST")) {
                        //special
                        viewHolder.score.setText("Postponed");
                        viewHolder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                        viewHolder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                        viewHolder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
                        viewHolder.txtTimeForLeft.setVisibility(View.VISIBLE);
                        viewHolder.txtTimeForLeft.setText(modelFixtureItem.getMatch_time());
                        viewHolder.imgKumsaatiLeft.setVisibility(View.GONE);
                        viewHolder.imgPlayIconLeft.setVisibility(View.GONE);
                        viewHolder.imgSoonIconForRight.setVisibility(View.GONE);
                        viewHolder.imgLinkArrow.setVisibility(View.VISIBLE);
                    } else if (modelFixtureItem.getMatch_status().trim().equals("FT") || modelFixtureItem.getMatch_status().trim().equals("AET") || modelFixtureItem.getMatch_status().trim().equals("PEN")) {
                        //finish
                        viewHolder.txtTimeForLeft.setVisibility(View.VISIBLE);
                        // Finished, extra-time and penalty results keep the "home : away" text
                        // from above and move the match time to the left label; the border stays
                        // the default set before the checks.
                        viewHolder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_item_bigtext));
                        viewHolder.score.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
                        viewHolder.txtTimeForLeft.setText(modelFixtureItem.getMatch_time());
                        viewHolder.imgKumsaatiLeft.setVisibility(View.GONE);
                        viewHolder.imgPlayIconLeft.setVisibility(View.GONE);
                        viewHolder.imgSoonIconForRight.setVisibility(View.GONE);
                        viewHolder.imgLinkArrow.setVisibility(View.VISIBLE);
                    } else if (modelFixtureItem.getMatch_status().trim().contains("AWD")) {
                        //special
                        viewHolder.score.setText("Technical Loss");
                        // This check uses contains rather than equals, so any status holding "AWD"
                        // matches, as long as none of the earlier checks took it first.
                        viewHolder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                        viewHolder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                        viewHolder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
                        viewHolder.txtTimeForLeft.setVisibility(View.VISIBLE);
                        viewHolder.txtTimeForLeft.setText(modelFixtureItem.getMatch_time());
                        viewHolder.imgKumsaatiLeft.setVisibility(View.GONE);
                        viewHolder.imgPlayIconLeft.setVisibility(View.GONE);
                        viewHolder.imgSoonIconForRight.setVisibility(View.GONE);
                        viewHolder.imgLinkArrow.setVisibility(View.VISIBLE);

                    } else if (modelFixtureItem.getMatch_status().trim().equals("WO")) {
                        //special
                        viewHolder.score.setText("Walkover");
                        viewHolder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                        viewHolder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                        viewHolder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
                        viewHolder.txtTimeForLeft.setVisibility(View.VISIBLE);
                        viewHolder.txtTimeForLeft.setText(modelFixtureItem.getMatch_time());
                        viewHolder.imgKumsaatiLeft.setVisibility(View.GONE);
                        viewHolder.imgPlayIconLeft.setVisibility(View.GONE);
                        viewHolder.imgSoonIconForRight.setVisibility(View.GONE);
                        viewHolder.imgLinkArrow.setVisibility(View.VISIBLE);

                    } else if (modelFixtureItem.getMatch_status().trim().equals("SUSP")) {
                        // Suspended, interrupted, cancelled, abandoned and undetermined-time
                        // matches share the walkover look: a word in place of the score, the
                        // smaller text size, the grey-bordered score box, the time on the left and
                        // the link arrow on the right.
                        viewHolder.score.setText("Suspended");
                        viewHolder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                        viewHolder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                        viewHolder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
                        viewHolder.txtTimeForLeft.setVisibility(View.VISIBLE);
                        viewHolder.txtTimeForLeft.setText(modelFixtureItem.getMatch_time());
                        viewHolder.imgKumsaatiLeft.setVisibility(View.GONE);
                        viewHolder.imgPlayIconLeft.setVisibility(View.GONE);
                        viewHolder.imgSoonIconForRight.setVisibility(View.GONE);
                        viewHolder.imgLinkArrow.setVisibility(View.VISIBLE);
                    } else if (modelFixtureItem.getMatch_status().trim().equals("INT")) {
                        viewHolder.score.setText("Interrupted");
                        viewHolder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                        viewHolder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                        viewHolder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
                        viewHolder.txtTimeForLeft.setVisibility(View.VISIBLE);
                        viewHolder.txtTimeForLeft.setText(modelFixtureItem.getMatch_time());
                        viewHolder.imgKumsaatiLeft.setVisibility(View.GONE);
                        viewHolder.imgPlayIconLeft.setVisibility(View.GONE);
                        viewHolder.imgSoonIconForRight.setVisibility(View.GONE);
                        viewHolder.imgLinkArrow.setVisibility(View.VISIBLE);
                    } else if (modelFixtureItem.getMatch_status().trim().equals("CANC")) {
                        viewHolder.score.setText("Cancelled");
                        viewHolder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                        viewHolder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                        viewHolder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
                        viewHolder.txtTimeForLeft.setVisibility(View.VISIBLE);
                        viewHolder.txtTimeForLeft.setText(modelFixtureItem.getMatch_time());
                        viewHolder.imgKumsaatiLeft.setVisibility(View.GONE);
                        viewHolder.imgPlayIconLeft.setVisibility(View.GONE);
                        viewHolder.imgSoonIconForRight.setVisibility(View.GONE);
                        viewHolder.imgLinkArrow.setVisibility(View.VISIBLE);
                    } else if (modelFixtureItem.getMatch_status().trim().equals("ABD")) {
                        viewHolder.score.setText("Abandoned");
                        viewHolder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                        viewHolder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                        viewHolder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));

                        viewHolder.txtTimeForLeft.setVisibility(View.VISIBLE);
                        viewHolder.txtTimeForLeft.setText(modelFixtureItem.getMatch_time());
                        viewHolder.imgKumsaatiLeft.setVisibility(View.GONE);
                        viewHolder.imgPlayIconLeft.setVisibility(View.GONE);
                        viewHolder.imgSoonIconForRight.setVisibility(View.GONE);
                        viewHolder.imgLinkArrow.setVisibility(View.VISIBLE);
                    } else if (modelFixtureItem.getMatch_status().trim().equals("TBD")) {
                        viewHolder.score.setText("Time To Be Defined");
                        viewHolder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                        viewHolder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                        viewHolder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));

                        viewHolder.txtTimeForLeft.setVisibility(View.VISIBLE);
                        viewHolder.txtTimeForLeft.setText(modelFixtureItem.getMatch_time());
                        viewHolder.imgKumsaatiLeft.setVisibility(View.GONE);
                        viewHolder.imgPlayIconLeft.setVisibility(View.GONE);
                        viewHolder.imgSoonIconForRight.setVisibility(View.GONE);
                        viewHolder.imgLinkArrow.setVisibility(View.VISIBLE);
                    } else {
                        // An unrecognised status is only logged: the score text and the defaults
                        // above stay, and the score colour and the icon visibility keep whatever
                        // the recycled row last had.
                        Log.d("asd belirsiz", modelFixtureItem.getMatch_status());
                    }
                    //event bindingi
                    viewHolder.eventConHome.removeAllViews();
                    // Both event columns are emptied first, because holders are recycled and the
                    // rows below are added rather than replaced.
                    viewHolder.eventConAway.removeAllViews();

                    // Each goal entry goes to exactly one side: a non-empty home scorer puts it in
                    // the home column, otherwise it goes to the away column, even if the away
                    // scorer is also empty.
                    if (modelFixtureItem.getGoalscorer().size() > 0) {
                        for (int ii = 0; ii < modelFixtureItem.getGoalscorer().size(); ii++) {
                            String event_time = modelFixtureItem.getGoalscorer().get(ii).getTime();
                            String event_home_player = modelFixtureItem.getGoalscorer().get(ii).getHome_scorer();
                            String event_away_player = modelFixtureItem.getGoalscorer().get(ii).getAway_scorer();
                            String goal_info = modelFixtureItem.getGoalscorer().get(ii).getInfo();
                            if (!event_home_player.isEmpty()) {
                                // Inflating with a null root discards the layout_ attributes on
                                // the item's root view, so addView gives it the default
                                // LinearLayout params of the event column.
                                View evenet_item = inflater.inflate(R.layout.item_fixture_evet_home, null);
                                TextView event_txt = evenet_item.findViewById(R.id.txtEvent);
                                event_txt.setText(event_home_player + " '" + event_time);
                                // Only the exact strings "Penalty" and "Own goal" change the icon,
                                // to a green or a red ball; any other non-empty info is logged and
                                // the layout's own icon stays. Home rows read "player 'time", for
                                // example "Smith '23".
                                if (!goal_info.isEmpty()) {
                                    if (goal_info.equals("Penalty")) {
                                        ImageView event_img = evenet_item.findViewById(R.id.imgEvent);
                                        event_img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_ball_green));
                                    } else if (goal_info.equals("Own goal")) {
                                        ImageView event_img = evenet_item.findViewById(R.id.imgEvent);
                                        event_img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_ball_red));
                                    } else {
                                        Log.d("kart bulunamadı", goal_info);
                                    }
                                }
                                viewHolder.eventConHome.addView(evenet_item);
                            } else {
                                // Away rows put the minute first, for example "23' Jones", so the
                                // text reads outward from the centre.
                                View evenet_item = inflater.inflate(R.layout.item_fixture_evet_eway, null);
                                TextView event_txt = evenet_item.findViewById(R.id.txtEvent);
                                event_txt.setText(event_time + "' " + event_away_player);
                                if (!goal_info.isEmpty()) {
                                    if (goal_info.equals("Penalty")) {
                                        ImageView event_img = evenet_item.findViewById(R.id.imgEvent);
                                        event_img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_ball_green));
                                    } else if (goal_info.equals("Own goal")) {
                                        ImageView event_img = evenet_item.findViewById(R.id.imgEvent);
                                        event_img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_ball_red));
                                    } else {
                                        Log.d("kart bulunamadı", goal_info);
                                    }
                                }
                                viewHolder.eventConAway.addView(evenet_item);
                            }

                        }
                    }
                    // Cards follow the same home-or-away split as goals, keyed on whether the home
                    // player field is empty.
                    if (modelFixtureItem.getCards().size() > 0) {
                        for (int ii = 0; ii < modelFixtureItem.getCards().size(); ii++) {
                            String event_time = modelFixtureItem.getCards().get(ii).getTime();
                            String event_home_player = modelFixtureItem.getCards().get(ii).getHome_fault();
                            String event_away_player = modelFixtureItem.getCards().get(ii).getAway_fault();
                            String card_name = modelFixtureItem.getCards().get(ii).getCard();
                            // Only cards whose name contains "red" produce a row; a plain "yellow
                            // card" is skipped. Home card text reads "player time'", for example
                            // "Smith 23'".
                            if (card_name.contains("red")) {//sadece red kartlari gosterdiyorum.
                                if (!event_home_player.isEmpty()) {
                                    View evenet_item = inflater.inflate(R.layout.item_fixture_evet_home, null);
                                    TextView event_txt = evenet_item.findViewById(R.id.txtEvent);
                                    event_txt.setText(event_home_player + " " + event_time + "'");
                                    ImageView event_img = evenet_item.findViewById(R.id.imgEvent);
                                    // Since every name reaching this point contains "red", a name
                                    // that also contains "yellow" gets the yellow icon because
                                    // yellow is tested first; otherwise the red icon is used, and
                                    // the log branch cannot be reached.
                                    if (card_name.contains("yellow")) {
                                        event_img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_yellow_card));
                                    } else if (card_name.contains("red")) {
                                        event_img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_red_card));
                                    } else {
                                        Log.d("kart bulunamadı", card_name);
                                    }
                                    viewHolder.eventConHome.addView(evenet_item);
                                } else {
                                    View evenet_item = inflater.inflate(R.layout.item_fixture_evet_eway, null);
                                    TextView event_txt = evenet_item.findViewById(R.id.txtEvent);
                                    event_txt.setText(event_time + "' " + event_away_player);
                                    ImageView event_img = evenet_item.findViewById(R.id.imgEvent);
                                    if (card_name.contains("yellow")) {
                                        event_img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_yellow_card));
                                    } else if (card_name.contains("red")) {
                                        event_img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_red_card));
                                    } else {
                                        Log.d("kart bulunamadı", card_name);
                                    }
                                    viewHolder.eventConAway.addView(evenet_item);
                                }
                            }

                        }
                    }
                    // The values are copied into final locals so the anonymous listeners can
                    // capture them; the listener is replaced on each bind, so a recycled row
                    // always opens the match it currently shows.
                    final String finalMatchId = modelFixtureItem.getMatch_id();
                    final String finalDataJson = modelFixtureItem.getDataJson();
                    final String finalMatch_status = modelFixtureItem.getMatch_status();
                    final String finalMatch_season = modelFixtureItem.getLeague_season();
                    // The listener sits on parentLayout, so taps on the whole fixture row open the
                    // details, while the right-hand icon gets its own listener below.
                    viewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ReklamKontrol on MainActivity runs before the details open, on every
                            // tap.
                            MainActivity.ReklamKontrol();
                            ClickFixtureItem(finalMatchId, finalDataJson, finalMatch_status, finalMatch_season);
                        }
                    });
                    // The icon shows only for live and not-started matches; a tap follows the match.
                    BildirimKaydet(finalMatchId, viewHolder.imgSoonIconForRight);
                    break;
            }
        } catch (Exception ex) {
            Log.d("hata", ex.toString());
        }
    }

    /**
     * Packs four strings under fixed keys into the fragment's arguments and swaps it into
     * nav_host_fragment of the activity behind nContext; any of the values may be null if the
     * model returns null.
     */
    void ClickFixtureItem(String matchId, String dataJson, String matchStatus, String matchSeason) {
        MatchDetailFragment NextFrag = new MatchDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MatchId", matchId);
        bundle.putString("DataJson", dataJson);
        bundle.putString("MatchStatus", matchStatus);
        bundle.putString("MatchSeason", matchSeason);
        NextFrag.setArguments(bundle);
        // get the FragmentManager and start a transaction
        FragmentTransaction transaction = ((FragmentActivity) nContext).getSupportFragmentManager().beginTransaction();

        // Replace the fragmentContainer with the new fragment
        transaction.replace(R.id.nav_host_fragment, NextFrag);
        // Adding to the back stack lets the Back button return to this list.
        // executePendingTransactions then runs the commit at once instead of on a later pass of
        // the main loop, so the detail fragment is in place when the click returns.
        transaction.addToBackStack(null);
        // Apply changes
        transaction.commit();
        ((FragmentActivity) nContext).getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Installs a listener that starts a fresh BackroundWorker on every tap, so tapping twice sends
     * two requests; a view set to GONE by the status branches gets no taps.
     */
    void BildirimKaydet(final String matchId, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An AsyncTask instance can run only once, which is why a new worker is built for
                // each tap rather than kept in a field.
                new BackroundWorker().execute(matchId);
            }
        });
    }

    /**
     * Counts banners and fixtures together, since both live in the same list.
     */
    @Override
    public int getItemCount() {
        return this.modelFixtureItemArray.size();
    }


    /**
     * Depends only on the position and MainActivity.ITEMS_PER_AD, never on the element's real
     * class.
     */
    @Override
    public int getItemViewType(int position) {
        // Every position divisible by MainActivity.ITEMS_PER_AD is a banner, and that includes
        // position 0. For example, with a value of 5, positions 0, 5 and 10 are ads and 1 to 4 are
        // fixtures. If the list layout differs, the cast in onBindViewHolder throws, the catch
        // logs it, and the row is left unbound.
        return (position % MainActivity.ITEMS_PER_AD == 0) ? BANNER_AD_VIEW_TYPE : FIXTURE_ITEM_VIEW_TYPE;
    }

    /**
     * Holds the views of one item_fixture row; the lookups run once per holder, so binding only
     * sets values on views already found.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentLayout;
        TextView teamA, teamb, score, tarih;
        ImageView imgHome, imgAway;
        LinearLayout conScorer, conLeft;
        TextView live;
        LinearLayout conRight;
        ImageView imgPlayIconLeft, imgKumsaatiLeft;
        TextView txtTimeForLeft;
        ImageView imgSoonIconForRight, imgLinkArrow;
        LinearLayout eventConHome, eventConAway;

        /**
         * findViewById returns null for an id that the inflated layout lacks, which is what
         * happens when AdViewHolder runs this constructor on the banner container; the banner path
         * only touches itemView.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            teamA = itemView.findViewById(R.id.txtTeamA);
            teamb = itemView.findViewById(R.id.txtTeamB);
            score = itemView.findViewById(R.id.txtScore);
            tarih = itemView.findViewById(R.id.txtScoreDurum);
            imgHome = itemView.findViewById(R.id.imgTeamHome);
            imgAway = itemView.findViewById(R.id.imgTeamAway);
            conScorer = itemView.findViewById(R.id.conScore);
            conLeft = itemView.findViewById(R.id.conLeft);
            live = itemView.findViewById(R.id.txtLiveMin);
            conRight = itemView.findViewById(R.id.conRight);

            imgPlayIconLeft = itemView.findViewById(R.id.imgPlayIconLeft);
            imgKumsaatiLeft = itemView.findViewById(R.id.imgKumsaatiLeft);
            txtTimeForLeft = itemView.findViewById(R.id.txtTimeForLeft);
            imgSoonIconForRight = itemView.findViewById(R.id.imgSoonIconForRight);
            imgLinkArrow = itemView.findViewById(R.id.imgLinkArrow);
            eventConHome = itemView.findViewById(R.id.event_home);
            eventConAway = itemView.findViewById(R.id.event_away);

        }
    }

    /**
     * Inner (non-static) class, so it reads nContext from the adapter; doInBackground runs off the
     * main thread, and onPostExecute runs on the main thread with its return value.
     */
    public class BackroundWorker extends AsyncTask<String, String, String> {

        /**
         * Returns the whole response body, or null on any failure; the body's content is not
         * checked.
         */
        @Override
        protected String doInBackground(String... strings) {
            // Starts empty, so a request that succeeds with an empty body still returns a non-null
            // string and triggers the toast.
            String resp = "";
            // The user id is read through GenelAdapter's StaringAl with the key "userID"; its
            // value is placed in the query as returned.
            GenelAdapter genelAdapter = new GenelAdapter(nContext);
            // The match id comes from strings[0], the single argument BildirimKaydet passes to
            // execute; the base address is read from the core_server_url string resource.
            String url = nContext.getResources().getString(R.string.core_server_url) + "/genel/AddMatchToUser?userid=" + genelAdapter.StaringAl("userID") + "&matchId=" + strings[0].toString();
            InputStream inputStream1 = null;
            try {
                URL myurl = new URL(url);
                URLConnection urlc = myurl.openConnection();
                final String user_agent = "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0";
                urlc.setRequestProperty("User-Agent", user_agent);
                // Both timeouts are in milliseconds, so a connect or a read that stalls for 10
                // seconds throws and lands in the catch below, which turns the result into null.
                urlc.setConnectTimeout(10000);
                urlc.setReadTimeout(10000);
                urlc.connect();
                inputStream1 = urlc.getInputStream();
                // readLine drops line terminators, so a multi-line body comes back joined without
                // separators; for example "ok\nsaved" becomes "oksaved".
                BufferedReader r = new BufferedReader(new InputStreamReader(inputStream1));
                StringBuilder total = new StringBuilder();
                String line1;
                // Reads until the server closes the stream; the result is not parsed.
                while ((line1 = r.readLine()) != null) {
                    total.append(line1);
                }

                resp = total.toString();


            } catch (Exception e) {
                Log.d("hata", e.toString());
                // A failed request is not reported as registered.
                resp = null;
            } finally {
                // The stream is closed in finally so it is released on both success and failure;
                // an error while closing is ignored and does not change the returned value.
                try {
                    if (inputStream1 != null) inputStream1.close();
                } catch (Exception e) {
                }
            }
            return resp;
        }

        /**
         * Runs on the main thread after doInBackground, which is why the Toast can be shown here.
         */
        @Override
        protected void onPostExecute(String resp) {
            super.onPostExecute(resp);
            // Any non-null result, whatever the server returned, counts as success and shows the
            // toast; a null result shows nothing.
            if (resp != null) {
                Toast.makeText(nContext, "Added for Notification", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The ViewHolder for AdMob's banner ads.
     */
    public class AdViewHolder extends ViewHolder {

        /**
         * Reuses the fixture ViewHolder constructor so both row kinds fit the adapter's one holder
         * type; the banner case in onBindViewHolder works only through itemView.
         */
        AdViewHolder(View view) {
            super(view);
        }
    }
}
