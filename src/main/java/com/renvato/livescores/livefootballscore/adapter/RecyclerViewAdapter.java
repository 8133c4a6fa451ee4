/*
 * Shows one scrolling list that mixes football fixture rows with banner ad views, both held in the
 * same list of objects. getItemViewType picks the row kind from the position alone,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder either fills a fixture row
 * from a ModelFixtureItem or puts an AdView into the banner container. A fixture row's look
 * depends on its live flag and status code, and goal and red-card rows are added under each team.
 * Tapping a row opens MatchDetailFragment with the match's data, and tapping the icon beside a
 * live or not-started match sends the match id to the server in the background. The context, the
 * list and an inflater saved at holder creation are shared by all of these steps.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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
 * Each position in the list is either a fixture or an ad, so one ViewHolder type serves both, with
 * AdViewHolder as a subtype for the banner rows.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * Used for resources, the inflater service, the fragment manager and toasts, so it must be a
     * FragmentActivity or opening match details fails at the cast.
     */
    Context nContext;
    /**
     * Holds ModelFixtureItem objects at fixture positions and AdView objects at banner positions;
     * the constructor keeps the caller's list itself rather than a copy.
     */
    ArrayList<Object> modelFixtureItemArray = new ArrayList<Object>();
    /**
     * Set in onCreateViewHolder when a fixture holder is made and used in onBindViewHolder to
     * inflate goal and card rows; a fixture position is only ever bound to a fixture holder, so
     * the field is set by then.
     */
    LayoutInflater inflater;

    /**
     * Values returned by getItemViewType and passed back to onCreateViewHolder.
     */
    private static final int FIXTURE_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;

    /**
     * The list must already be arranged so that getItemViewType's banner positions hold AdView
     * objects and every other position holds a ModelFixtureItem.
     */
    public RecyclerViewAdapter(Context context, ArrayList<Object> modelFixtureItemArray) {
        this.nContext = context;
        this.modelFixtureItemArray = modelFixtureItemArray;
    }

    /**
     * Looks up each view of the fixture layout once, when the holder is created, so binding does
     * not search the layout again. Views not found in an inflated layout stay null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout parentLayout;
        TextView teamA, teamb, score, lige;
        ImageView imgHome, imgAway;
        /**
         * eventConHome and eventConAway are filled with one inflated child view per goal or red
         * card at bind time.
         */
        LinearLayout conScorer, conLeft, conRight, eventConHome, eventConAway;
        TextView live;
        //CON LEFT
        ImageView imgPlayIconLeft, imgKumsaatiLeft;
        TextView txtTimeForLeft;
        //CON RIGHT
        ImageView imgLinkArrow, imgSoonIconForRight;

        /**
         * AdViewHolder also runs these lookups on the banner layout, where ids absent from that
         * layout leave the fields null; banner binding only uses itemView.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            teamA = itemView.findViewById(R.id.txtTeamA);
            teamb = itemView.findViewById(R.id.txtTeamB);
            score = itemView.findViewById(R.id.txtScore);
            lige = itemView.findViewById(R.id.txtScoreDurum);

            imgHome = itemView.findViewById(R.id.imgTeamHome);
            imgAway = itemView.findViewById(R.id.imgTeamAway);
            conScorer = itemView.findViewById(R.id.conScore);

            conLeft = itemView.findViewById(R.id.conLeft);
            live = itemView.findViewById(R.id.txtLiveMin);

            conRight = itemView.findViewById(R.id.conRight);
            //CON LEFT
            imgPlayIconLeft = itemView.findViewById(R.id.imgPlayIconLeft);
            imgKumsaatiLeft = itemView.findViewById(R.id.imgKumsaatiLeft);
            txtTimeForLeft = itemView.findViewById(R.id.txtTimeForLeft);
            //CON RİGHT
            imgSoonIconForRight = itemView.findViewById(R.id.imgSoonIconForRight);
            imgLinkArrow = itemView.findViewById(R.id.imgLinkArrow);


            eventConHome = itemView.findViewById(R.id.event_home);
            eventConAway = itemView.findViewById(R.id.event_away);

        }
    }

    @NonNull
    @Override
    public RecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the row's layout attributes
        // while leaving the attaching to RecyclerView.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        // Any view type other than FIXTURE_ITEM_VIEW_TYPE gets the banner layout.
        if (viewType != FIXTURE_ITEM_VIEW_TYPE) {
            // Viewtype Banner Ad olduğu zaman
            view = layoutInflater
                    .inflate(R.layout.banner_ad_container, parent, false);
            return new AdViewHolder(view);
        } else {
            // Viewtype Normal sıradan fixture item olduğu zaman
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fixture, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            // Saved for the event rows built in onBindViewHolder; it is fetched again each time a
            // fixture holder is created.
            inflater = (LayoutInflater) nContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapter.ViewHolder holder, int position) {

        // The view type is taken from the position again here, so a ModelFixtureItem at a banner
        // position would be treated as an ad.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case FIXTURE_ITEM_VIEW_TYPE:
                // fixture item olarak view bas
                ModelFixtureItem modelFixtureItem = (ModelFixtureItem) modelFixtureItemArray.get(position);
                holder.teamA.setText(modelFixtureItem.getMatch_hometeam_name());
                holder.teamb.setText(modelFixtureItem.getMatch_awayteam_name());
                // Both scores are trimmed before joining, so " 2" and "1 " become "2 : 1"; later
                // branches may replace this text.
                String sonuc = modelFixtureItem.getMatch_hometeam_score().trim() + " : " + modelFixtureItem.getMatch_awayteam_score().trim();
                holder.score.setText(sonuc);
                holder.lige.setText(modelFixtureItem.getLeague_name());
                String imgHome = modelFixtureItem.getTeam_home_badge();
                // With an empty badge URL no Picasso load is started and the image view is left as
                // it is.
                if (!imgHome.isEmpty()) {
                    Picasso.get().load(imgHome).into(holder.imgHome);
                }

                String imgAway = modelFixtureItem.getTeam_away_badge();
                if (!imgAway.isEmpty()) {
                    Picasso.get().load(imgAway).into(holder.imgAway);
                }

                // Varsayılan görünüm: canlı dakika gizli, normal skor çerçevesi
                holder.live.setVisibility(View.GONE);
                // A recycled holder may still carry another row's live or postponed look; the FT,
                // AET, PEN branch and the final else set neither size nor border, so they rely on
                // this reset.
                holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_item_bigtext));
                holder.conScorer.setBackground( nContext.getResources().getDrawable(R.drawable.fixture_score_border));

                // Eğer maç canlı ise skorun bir üst katmanına zamanı yazdır
                if (modelFixtureItem.getMatch_live().equals("1")) {
                    // The live flag is tested before any status, so a row with match_live "1"
                    // takes this branch whatever its status; for minute "67" the label reads
                    // "67'".
                    holder.live.setVisibility(View.VISIBLE);
                    holder.live.setText(modelFixtureItem.getMatch_minut() + "'");
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_yesil));
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_item_bigtext));
                    holder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_live_border));
                    holder.imgPlayIconLeft.setVisibility(View.VISIBLE);
                    holder.txtTimeForLeft.setVisibility(View.GONE);
                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                    holder.imgSoonIconForRight.setVisibility(View.VISIBLE);
                    holder.imgLinkArrow.setVisibility(View.GONE);
                }
                // Eğer maç henüz başlamadıysa
                else if (modelFixtureItem.getMatch_status().trim().equals("NS") ) {
                    // skor yerine  zaman 10:30 yaz
                    holder.score.setText(modelFixtureItem.getMatch_time());
                    // Here the score text shows the match time instead of the two scores.
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_item_bigtext));
                    holder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_notplayed_border));
                    holder.imgKumsaatiLeft.setVisibility(View.VISIBLE);
                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                    holder.txtTimeForLeft.setVisibility(View.GONE);
                    holder.imgSoonIconForRight.setVisibility(View.VISIBLE);
                    holder.imgLinkArrow.setVisibility(View.GONE);
                }
                //Oynandı FT
                else if (modelFixtureItem.getMatch_status().trim().equals("FT") || modelFixtureItem.getMatch_status().trim().equals("AET") || modelFixtureItem.getMatch_status().trim().equals("PEN")) {
                    // These finished statuses keep the "home : away" score from above and the
                    // default border, and show the match time in txtTimeForLeft.
                    holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_item_bigtext));
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
                    holder.txtTimeForLeft.setText( modelFixtureItem.getMatch_time());
                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                    holder.imgSoonIconForRight.setVisibility(View.GONE);
                    holder.imgLinkArrow.setVisibility(View.VISIBLE);
                }
                //Ertelendi
                else if (modelFixtureItem.getMatch_status().trim().equals("PST")) {
                    // Postponed and the similar branches below replace the score with a label in
                    // the smaller walkover text size and share the same border and colours.
                    holder.score.setText("Postponed");
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                    holder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));

                    holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                    holder.txtTimeForLeft.setText( modelFixtureItem.getMatch_time());
                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                    holder.imgSoonIconForRight.setVisibility(View.GONE);
                    holder.imgLinkArrow.setVisibility(View.VISIBLE);
                }
                // Teknik Mağlubiyet AWD
                else if (modelFixtureItem.getMatch_status().trim().contains("AWD")) {
                    // Unlike the other status tests this one uses contains, so any trimmed status
                    // that includes "AWD" lands here.
                    holder.score.setText("Technical Loss");
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                    holder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));

                    holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                    holder.txtTimeForLeft.setText( modelFixtureItem.getMatch_time());
                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                    holder.imgSoonIconForRight.setVisibility(View.GONE);
                    holder.imgLinkArrow.setVisibility(View.VISIBLE);
                }
                // hükmen galip WO
                else if (modelFixtureItem.getMatch_status().trim().equals("WO")) {
                    holder.score.setText("Walkover");
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                    holder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));

                    holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                    holder.txtTimeForLeft.setText( modelFixtureItem.getMatch_time());
                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                    holder.imgSoonIconForRight.setVisibility(View.GONE);
                    holder.imgLinkArrow.setVisibility(View.VISIBLE);
                }
                // Tatil Edildi SUSP
                else if (modelFixtureItem.getMatch_status().trim().equals("SUSP")) {
                    holder.score.setText("Suspended");
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                    holder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));

                    holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                    holder.txtTimeForLeft.setText( modelFixtureItem.getMatch_time());
                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                    holder.imgSoonIconForRight.setVisibility(View.GONE);
                    holder.imgLinkArrow.setVisibility(View.VISIBLE);
                }
                // Kesintiye uğradı INT
                else if (modelFixtureItem.getMatch_status().trim().equals("INT")) {
                    holder.score.setText("Interrupted");
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                    holder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));

                    holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                    holder.txtTimeForLeft.setText( modelFixtureItem.getMatch_time());
                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                    holder.imgSoonIconForRight.setVisibility(View.GONE);
                    holder.imgLinkArrow.setVisibility(View.VISIBLE);
                }
                // İPTAL Edildi CANC
                else if (modelFixtureItem.getMatch_status().trim().equals("CANC")) {
                    holder.score.setText("Cancelled");
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                    holder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));

                    holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                    holder.txtTimeForLeft.setText( modelFixtureItem.getMatch_time());
                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                    holder.imgSoonIconForRight.setVisibility(View.GONE);
                    holder.imgLinkArrow.setVisibility(View.VISIBLE);
                }
                // Terk Edildi ABD
                else if (modelFixtureItem.getMatch_status().trim().equals("ABD")) {
                    holder.score.setText("Abandoned");
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                    holder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));

                    holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                    holder.txtTimeForLeft.setText( modelFixtureItem.getMatch_time());
                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                    holder.imgSoonIconForRight.setVisibility(View.GONE);
                    holder.imgLinkArrow.setVisibility(View.VISIBLE);
                }
                // Bekleniyor TBD
                else if (modelFixtureItem.getMatch_status().trim().equals("TBD")) {
                    holder.score.setText("Time To Be Defined");
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_PX, nContext.getResources().getDimension(R.dimen.fixture_walkover_text_size));
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.fixture_item_lig_text));
                    holder.conScorer.setBackground(nContext.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));

                    holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                    holder.txtTimeForLeft.setText( modelFixtureItem.getMatch_time());
                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                    holder.imgSoonIconForRight.setVisibility(View.GONE);
                    holder.imgLinkArrow.setVisibility(View.VISIBLE);
                } else {
                    // Statuses not listed above are logged and get the layout's own look, so a
                    // recycled holder keeps nothing of the row it showed before.
                    Log.d("asd belirsiz", modelFixtureItem.getMatch_status());
                    // Unlike the known statuses, txtTimeForLeft stays visible but is emptied, and
                    // every icon on both sides is hidden.
                    holder.score.setTextColor(nContext.getResources().getColor(R.color.beyaz_text));
                    holder.txtTimeForLeft.setText("");
                    holder.txtTimeForLeft.setVisibility(View.VISIBLE);
                    holder.imgKumsaatiLeft.setVisibility(View.GONE);
                    holder.imgPlayIconLeft.setVisibility(View.GONE);
                    holder.imgSoonIconForRight.setVisibility(View.GONE);
                    holder.imgLinkArrow.setVisibility(View.GONE);
                }

                // Maçın Detayına eklenen goller ve kartlar
                holder.eventConHome.removeAllViews();
                // Both event containers are emptied first because a recycled holder still holds
                // the event rows of the match it showed before, and the rows below would be added
                // after them.
                holder.eventConAway.removeAllViews();
                // Each goal goes to exactly one side: the home column when home_scorer is not
                // empty, otherwise the away column, even if away_scorer is empty too.
                for (int i = 0; i < modelFixtureItem.getGoalscorer().size(); i++) {
                    String zaman = modelFixtureItem.getGoalscorer().get(i).getTime();
                    String golUye = modelFixtureItem.getGoalscorer().get(i).getHome_scorer();
                    String golUyeAway = modelFixtureItem.getGoalscorer().get(i).getAway_scorer();
                    String info = modelFixtureItem.getGoalscorer().get(i).getInfo();
                    if (!golUye.isEmpty()) {
                        View convertView = inflater.inflate(R.layout.item_fixture_evet_home, null);
                        TextView txsEvet = convertView.findViewById(R.id.txtEvent);
                        // Home rows read name then minute, so scorer "Smith" at time "23" shows
                        // "Smith '23".
                        txsEvet.setText(golUye + " '" + zaman);
                        if (!info.isEmpty()) {
                            // Only the exact info values "Penalty" and "Own goal" change the icon;
                            // any other non-empty info is logged and the layout's own image stays.
                            if (info.equals("Penalty")) {
                                ImageView img = convertView.findViewById(R.id.imgEvent);
                                img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_ball_green));
                            } else if (info.equals("Own goal")) {
                                ImageView img = convertView.findViewById(R.id.imgEvent);
                                img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_ball_red));
                            } else {
                                Log.d("kart bulunamadı", info);
                            }
                        }
                        holder.eventConHome.addView(convertView);
                    } else {
                        View convertView = inflater.inflate(R.layout.item_fixture_evet_eway, null);
                        TextView txsEvet = convertView.findViewById(R.id.txtEvent);
                        // Away rows put the minute first, so time "23" and scorer "Smith" show
                        // "23' Smith", mirroring the home layout.
                        txsEvet.setText(zaman + "' " + golUyeAway);
                        if (!info.isEmpty()) {
                            if (info.equals("Penalty")) {
                                ImageView img = convertView.findViewById(R.id.imgEvent);
                                img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_ball_green));
                            } else if (info.equals("Own goal")) {
                                ImageView img = convertView.findViewById(R.id.imgEvent);
                                img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_ball_red));
                            } else {
                                Log.d("kart bulunamadı", info);
                            }
                        }
                        holder.eventConAway.addView(convertView);
                    }
                }

                // Sadece kırmızı kartlar gösterilir
                if (modelFixtureItem.getCards().size() > 0) {
                    // Cards are read in list order and added after the goal rows, so the goals of
                    // a side appear above its red cards.
                    for (int i = 0; i < modelFixtureItem.getCards().size(); i++) {
                        String zaman = modelFixtureItem.getCards().get(i).getTime();
                        String hCard = modelFixtureItem.getCards().get(i).getHome_fault();
                        String aCard = modelFixtureItem.getCards().get(i).getAway_fault();
                        String card = modelFixtureItem.getCards().get(i).getCard();
                        // Only card values containing "red" produce a row; all other cards are
                        // skipped without logging.
                        if (card.contains("red")) {
                            // A non-empty home_fault sends the card to the home column, otherwise
                            // it goes to the away column.
                            if (!hCard.isEmpty()) {
                                View convertView = inflater.inflate(R.layout.item_fixture_evet_home, null);
                                TextView txsEvet = convertView.findViewById(R.id.txtEvent);
                                // Home card rows read name, space, minute, so "Smith" at "80"
                                // shows "Smith 80'".
                                txsEvet.setText(hCard + " " + zaman + "'");
                                ImageView img = convertView.findViewById(R.id.imgEvent);
                                // The yellow test runs first, so a card value that contains both
                                // "yellow" and "red" gets the yellow card icon.
                                if (card.contains("yellow")) {
                                    img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_yellow_card));
                                } else if (card.contains("red")) {
                                    img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_red_card));
                                } else {
                                    Log.d("kart bulunamadı", card);
                                }
                                holder.eventConHome.addView(convertView);
                            } else {
                                View convertView = inflater.inflate(R.layout.item_fixture_evet_eway, null);
                                TextView txsEvet = convertView.findViewById(R.id.txtEvent);
                                // Away card rows put the minute first, as "80' Smith".
                                txsEvet.setText(zaman + "' " + aCard);
                                ImageView img = convertView.findViewById(R.id.imgEvent);
                                if (card.contains("yellow")) {
                                    img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_yellow_card));
                                } else if (card.contains("red")) {
                                    img.setImageDrawable(MainActivity.con.getResources().getDrawable(R.drawable.ic_red_card));
                                } else {
                                    Log.d("kart bulunamadı", card);
                                }
                                holder.eventConAway.addView(convertView);
                            }
                        }
                    }
                }



                // These values are read once per bind and captured by the click listener below, so
                // a tap opens the match this holder showed at its last bind.
                String finalMatchId;
                finalMatchId = modelFixtureItem.getMatch_id();
                String finalDataJson;
                finalDataJson = modelFixtureItem.getDataJson();
                String finalMatch_status;
                finalMatch_status = modelFixtureItem.getMatch_status();
                String finalMatch_season = modelFixtureItem.getLeague_season();
                // setOnClickListener replaces the listener from the holder's previous bind, so a
                // recycled row never opens an earlier match.
                holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // MainActivity.ReklamKontrol runs before the detail screen is opened on
                        // each tap.
                        MainActivity.ReklamKontrol();
                        ClickFixtureItem(finalMatchId, finalDataJson, finalMatch_status, finalMatch_season);
                    }
                });
                // The icon shows only for live and not-started matches; a tap follows the match.
                BildirimKaydet(finalMatchId, holder.imgSoonIconForRight);
                break;
            case BANNER_AD_VIEW_TYPE:
                // reklam gösterimi
                try {
                    Log.d("asd-reklam",String.valueOf(position));
                    // The element at a banner position must be an AdView; any other object makes
                    // this cast throw, which the catch below swallows, leaving the row empty.
                    AdView adView = (AdView) modelFixtureItemArray.get(position);
                    ViewGroup adCardView = (ViewGroup) holder.itemView;
                    // The container is emptied so a recycled banner holder shows only the ad for
                    // this position.
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }
                    // An Android view can have only one parent, so an AdView still attached to
                    // another container is detached first; addView would throw otherwise.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    adCardView.addView(adView);
                } catch (Exception ex) {
                    //hata herhangi bir şekilde yaşandığında
                }
                break;
            default:
                break;
        }
    }

    /**
     * Packs the four match values into arguments under the keys MatchId, DataJson, MatchStatus and
     * MatchSeason and shows MatchDetailFragment in place of the list.
     */
    void ClickFixtureItem(String matchId, String dataJson, String matchStatus, String matchSeason) {
        Bundle args = new Bundle();
        args.putString("MatchId", matchId);
        args.putString("DataJson", dataJson);
        args.putString("MatchStatus", matchStatus);
        args.putString("MatchSeason", matchSeason);
        MatchDetailFragment fragment = new MatchDetailFragment();
        fragment.setArguments(args);

        // Needs nContext to be a FragmentActivity; any other context throws ClassCastException
        // here.
        FragmentManager fragmentManager = ((FragmentActivity) nContext).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment);
        // Adding to the back stack lets Back pop the detail fragment and show the previous
        // fragment in nav_host_fragment again.
        transaction.addToBackStack(null);
        transaction.commit();
        // Runs the committed transaction at once instead of when the main thread next gets to it,
        // so the fragment is in place when the tap handler returns.
        fragmentManager.executePendingTransactions();
    }


    /**
     * Gives the view a tap handler that starts a new BackroundWorker for this match id; each tap
     * sends a separate request.
     */
    void BildirimKaydet(String matchId, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each AsyncTask instance can run only once, so a new one is made for every tap.
                new BackroundWorker().execute(matchId);
            }
        });
    }

    /**
     * Sends one GET request per execution off the main thread and returns the response body, or
     * null on any failure, to onPostExecute on the main thread.
     */
    public class BackroundWorker extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            // The user id is read through GenelAdapter under the key "userID" and placed in the
            // query string as it is.
            GenelAdapter genelAdapter = new GenelAdapter(nContext);
            String CoreUrl = nContext.getResources().getString(R.string.core_server_url);
            // For match id 123 the address is the core server URL followed by
            // "/genel/AddMatchToUser?userid=", the user id, and "&matchId=123".
            String url = CoreUrl + "/genel/AddMatchToUser?userid=" + genelAdapter.StaringAl("userID") + "&matchId=" + strings[0].toString();

            InputStream inputStream = null;
            try {
                URL linkaolustur = new URL(url);
                URLConnection urlConnection = linkaolustur.openConnection();
                // The User-Agent header is set to a fixed browser string on every request.
                urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Android 8.1.0; Mobile; rv:62.0) Gecko/62.0 Firefox/62.0");
                // Connecting and reading each have their own 10 second limit; when either runs out
                // an exception is thrown and caught below, so null is returned.
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();

                inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();

                String satir = "";

                // Lines are joined without separators, so a two-line body "a" and "b" comes back
                // as "ab".
                while ((satir = bufferedReader.readLine()) != null) {
                    stringBuilder.append(satir);
                }

                inputStream.close();

                // Any body that is read, even an empty one, is returned as a non-null string, and
                // its content is not checked.
                return stringBuilder.toString();
            } catch (Exception ex) {
                // Any failure is logged here and null is returned instead of the body.
                Log.d("hata", ex.toString());
            } finally {
                // Closes the stream also when reading failed.
                try { if (inputStream != null) inputStream.close(); } catch (Exception ex) { }
            }
            return null;
        }

        /**
         * Runs on the main thread, where a Toast may be shown; a successful request with any
         * response body shows the message.
         */
        @Override
        protected void onPostExecute(String sonuc) {
            super.onPostExecute(sonuc);
            // A failure comes back as null, and is not reported as added.
            if (sonuc != null) {
                Toast.makeText(nContext, "Added for Notification", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Counts fixtures and ads together, since both are stored in the same list.
     */
    @Override
    public int getItemCount() {
        return modelFixtureItemArray.size();
    }

    /**
     * A position is a banner when it divides evenly by MainActivity.ITEMS_PER_AD, so position 0 is
     * always a banner; with a value of 5, positions 0, 5 and 10 are ads and 1 to 4 and 6 to 9 are
     * fixtures.
     */
    @Override
    public int getItemViewType(int position) {
        return position % MainActivity.ITEMS_PER_AD == 0 ? BANNER_AD_VIEW_TYPE : FIXTURE_ITEM_VIEW_TYPE;
    }

    /**
     * Exists so onCreateViewHolder can return a distinct holder for banner rows; binding only uses
     * its itemView as the ad container.
     */
    public class AdViewHolder extends RecyclerViewAdapter.ViewHolder {

        AdViewHolder(View view) {
            super(view);
        }
    }
}
