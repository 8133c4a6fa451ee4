package com.renvato.livescores.livefootballscore.fragments;

import android.animation.Animator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.modeller.ModelStanding;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONObject;

public class MatchDetailFragment extends Fragment {

    LayoutInflater inflater;
    FirebaseAnalytics mFirebaseAnalytics;
    String strMatchSeason, strLagueName, strTeamHomeId, strTeamAwayId;
    ArrayList<ModelStanding> modelStandingArray = new ArrayList<>();
    View root;
    LinearLayout conStandingOverall, conStandingHome, conStandingAway;

    /**
     * Parses the standings response in vt and fills three tables: overall in response order, home
     * sorted by home position, away sorted by away position. root, inflater and the three
     * containers must be set before the call. Any exception in parsing or row building ends in the
     * outer catch.
     */
    void VeriIslemeStanding (String vt) {
        try {

            Bundle bundleStandingFragment = new Bundle();
            bundleStandingFragment.putString(FirebaseAnalytics.Param.ITEM_NAME, "Standing");
            bundleStandingFragment.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Standing");
            bundleStandingFragment.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragment Standing");
            // The screen view is logged before parsing, so it is recorded even when the response
            // cannot be read.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleStandingFragment);

            TextView txtStandingTitleOverview, txtStandingTitleHome, txtStandingTitleAway;
            txtStandingTitleOverview = root.findViewById(R.id.txtStandingTitleOverview);
            txtStandingTitleHome = root.findViewById(R.id.txtStandingTitleHome);
            txtStandingTitleAway = root.findViewById(R.id.txtStandingTitleAway);

            txtStandingTitleOverview.setText(strLagueName + " Table");
            txtStandingTitleHome.setText(strLagueName + " Table Home");
            txtStandingTitleAway.setText(strLagueName + " Table Away");

            // Expected shape is response[0].league.standings. Only the first response entry is
            // read.
            JSONObject jdata = new JSONObject(vt);
            JSONArray jarr;
            // "standings" is either a list of groups or a flat list of teams
            try {
                // With grouped standings only the first group is shown. If element 0 is not an
                // array, getJSONArray(0) throws and the flat form below is tried.
                jarr = jdata.getJSONArray("response").getJSONObject(0).getJSONObject("league").getJSONArray("standings").getJSONArray(0);
            } catch (Exception e) {
                // If this also fails, the exception goes to the outer catch, which shows the
                // no-data placeholders.
                jarr = jdata.getJSONArray("response").getJSONObject(0).getJSONObject("league").getJSONArray("standings");
            }

            for (int i = 0; i < jarr.length(); i++) {
                ModelStanding modelStanding = new ModelStanding();
                JSONObject jsonObjectTeam = jarr.getJSONObject(i).getJSONObject("team");

                modelStanding.setTeam_name(jsonObjectTeam.get("name").toString());
                modelStanding.setTeam_id(jarr.getJSONObject(i).getJSONObject("team").get("id").toString());

                // Values are kept as strings taken from toString(). The sorts below parse
                // positions back to int.
                modelStanding.setOverall_league_position(jarr.getJSONObject(i).get("rank").toString());
                modelStanding.setOverall_league_payed(jarr.getJSONObject(i).getJSONObject("all").get("played").toString());
                modelStanding.setOverall_league_W(jarr.getJSONObject(i).getJSONObject("all").get("win").toString());
                modelStanding.setOverall_league_D(jarr.getJSONObject(i).getJSONObject("all").get("draw").toString());
                modelStanding.setOverall_league_L(jarr.getJSONObject(i).getJSONObject("all").get("lose").toString());
                modelStanding.setOverall_league_GF(jarr.getJSONObject(i).getJSONObject("all").getJSONObject("goals").get("for").toString());
                modelStanding.setOverall_league_GA(jarr.getJSONObject(i).getJSONObject("all").getJSONObject("goals").get("against").toString());
                modelStanding.setOverall_league_PTS(jarr.getJSONObject(i).get("points").toString());

                modelStanding.setTeam_badge(jarr.getJSONObject(i).getJSONObject("team").get("logo").toString());

                // Home and away positions copy the overall rank, and their PTS copy the overall
                // points. The home and away sorts below therefore order rows by overall rank.
                modelStanding.setHome_league_position(jarr.getJSONObject(i).get("rank").toString());
                modelStanding.setHome_league_payed(jarr.getJSONObject(i).getJSONObject("home").get("played").toString());
                modelStanding.setHome_league_W(jarr.getJSONObject(i).getJSONObject("home").get("win").toString());
                modelStanding.setHome_league_D(jarr.getJSONObject(i).getJSONObject("home").get("draw").toString());
                modelStanding.setHome_league_L(jarr.getJSONObject(i).getJSONObject("home").get("lose").toString());
                modelStanding.setHome_league_GF(jarr.getJSONObject(i).getJSONObject("home").getJSONObject("goals").get("for").toString());
                modelStanding.setHome_league_GA(jarr.getJSONObject(i).getJSONObject("home").getJSONObject("goals").get("against").toString());
                modelStanding.setHome_league_PTS(jarr.getJSONObject(i).get("points").toString());

                modelStanding.setAway_league_position(jarr.getJSONObject(i).get("rank").toString());
                modelStanding.setAway_league_payed(jarr.getJSONObject(i).getJSONObject("away").get("played").toString());
                modelStanding.setAway_league_W(jarr.getJSONObject(i).getJSONObject("away").get("win").toString());
                modelStanding.setAway_league_D(jarr.getJSONObject(i).getJSONObject("away").get("draw").toString());
                modelStanding.setAway_league_L(jarr.getJSONObject(i).getJSONObject("away").get("lose").toString());
                modelStanding.setAway_league_GF(jarr.getJSONObject(i).getJSONObject("away").getJSONObject("goals").get("for").toString());
                modelStanding.setAway_league_GA(jarr.getJSONObject(i).getJSONObject("away").getJSONObject("goals").get("against").toString());
                modelStanding.setAway_league_PTS(jarr.getJSONObject(i).get("points").toString());

                // Rows are appended to the field list. Each call adds to whatever the list already
                // holds, and all three tables below are built from it.
                modelStandingArray.add(modelStanding);
            }


            // The overall table must be built before the sorts below, because it relies on the
            // list still being in response order.
            for (int i = 0; i < modelStandingArray.size(); i++) {

                // Inflating with a null parent means the item layout's root layout params are not
                // applied. Each row gets the container's default params when added.
                final View rowView = inflater.inflate(R.layout.item_mactchdetay_standing, null);
                TextView txtStandingIndex = rowView.findViewById(R.id.txtStandingIndex);
                txtStandingIndex.setText(modelStandingArray.get(i).getOverall_league_position());
                TextView txtStandingTeamName = rowView.findViewById(R.id.txtStandingTeamName);
                txtStandingTeamName.setText(modelStandingArray.get(i).getTeam_name());
                TextView txtStandingP = rowView.findViewById(R.id.txtStandingP);
                txtStandingP.setText(modelStandingArray.get(i).getOverall_league_payed());
                TextView txtStandingW = rowView.findViewById(R.id.txtStandingW);
                txtStandingW.setText(modelStandingArray.get(i).getOverall_league_W());
                TextView txtStandingD = rowView.findViewById(R.id.txtStandingD);
                txtStandingD.setText(modelStandingArray.get(i).getOverall_league_D());
                TextView txtStandingL = rowView.findViewById(R.id.txtStandingL);
                txtStandingL.setText(modelStandingArray.get(i).getOverall_league_L());
                TextView txtStandingArtiEksi = rowView.findViewById(R.id.txtStandingArtiEksi);
                // Shown as against:for. A team that scored 25 and conceded 10 shows "10:25".
                txtStandingArtiEksi.setText(modelStandingArray.get(i).getOverall_league_GA() + ":" + modelStandingArray.get(i).getOverall_league_GF());
                TextView txtStandingPts = rowView.findViewById(R.id.txtStandingPts);
                txtStandingPts.setText(modelStandingArray.get(i).getOverall_league_PTS());

                // Rows with an empty badge string keep the layout's default image.
                if (!modelStandingArray.get(i).getTeam_badge().isEmpty()) {
                    ImageView imgStandingLogo = rowView.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(imgStandingLogo);
                }

                // Captured by the click listener below, so it must stay effectively final.
                String teamID = modelStandingArray.get(i).getTeam_id();
                // Rows for the two teams in this match get the darker background. An id that
                // matches neither leaves the default background.
                if (teamID.equals(strTeamHomeId) || teamID.equals(strTeamAwayId)) {
                    LinearLayout layoutStandingItem = rowView.findViewById(R.id.layoutStandingItem);
                    layoutStandingItem.setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_koyu_bg));
                }

                final String clickLeagueID = modelStandingArray.get(i).getLeague_id();
                final String clickLeagueName = modelStandingArray.get(i).getLeague_name();
                final String clickTeamName = modelStandingArray.get(i).getTeam_name();
                final String clickTeamLogo = modelStandingArray.get(i).getTeam_badge();

                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinkFragmentTeamDetail(teamID, clickLeagueID, clickLeagueName, clickTeamName, clickTeamLogo, strMatchSeason);
                    }
                });

                conStandingOverall.addView(rowView);

                if (modelStandingArray.size() == 0) {
                    final View rowViewError = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conStandingOverall.addView(rowViewError);
                }
            }


            // Sorts the shared list in place, so the home and away tables see the reordered list.
            // If parseInt throws on a non-numeric position, the exception is logged here and the
            // home table is built from whatever order the list has at that point.
            try {
                Collections.sort(modelStandingArray, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        int xx = Integer.parseInt(((ModelStanding) o1).getHome_league_position());
                        int yy = Integer.parseInt(((ModelStanding) o2).getHome_league_position());
                        return xx - yy;
                    }
                });
            } catch (Exception e) {
                Log.d("asd Error Collections", e.getMessage());
            }

            for (int i = 0; i < modelStandingArray.size(); i++) {

                final View rowView = inflater.inflate(R.layout.item_mactchdetay_standing, null);
                TextView txtStandingIndex = rowView.findViewById(R.id.txtStandingIndex);
                txtStandingIndex.setText(modelStandingArray.get(i).getHome_league_position());
                TextView txtStandingTeamName = rowView.findViewById(R.id.txtStandingTeamName);
                txtStandingTeamName.setText(modelStandingArray.get(i).getTeam_name());
                TextView txtStandingP = rowView.findViewById(R.id.txtStandingP);
                txtStandingP.setText(modelStandingArray.get(i).getHome_league_payed());
                TextView txtStandingW = rowView.findViewById(R.id.txtStandingW);
                txtStandingW.setText(modelStandingArray.get(i).getHome_league_W());
                TextView txtStandingD = rowView.findViewById(R.id.txtStandingD);
                txtStandingD.setText(modelStandingArray.get(i).getHome_league_D());
                TextView txtStandingL = rowView.findViewById(R.id.txtStandingL);
                txtStandingL.setText(modelStandingArray.get(i).getHome_league_L());
                TextView txtStandingArtiEksi = rowView.findViewById(R.id.txtStandingArtiEksi);
                txtStandingArtiEksi.setText(modelStandingArray.get(i).getHome_league_GA() + ":" + modelStandingArray.get(i).getHome_league_GF());
                TextView txtStandingPts = rowView.findViewById(R.id.txtStandingPts);
                txtStandingPts.setText(modelStandingArray.get(i).getHome_league_PTS());

                if (!modelStandingArray.get(i).getTeam_badge().isEmpty()) {
                    ImageView imgStandingLogo = rowView.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(imgStandingLogo);
                }

                final String teamID = modelStandingArray.get(i).getTeam_id();
                if (teamID.equals(strTeamHomeId) || teamID.equals(strTeamAwayId)) {
                    LinearLayout layoutStandingItem = rowView.findViewById(R.id.layoutStandingItem);
                    layoutStandingItem.setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_koyu_bg));
                }

                final String clickLeagueID = modelStandingArray.get(i).getLeague_id();
                final String clickLeagueName = modelStandingArray.get(i).getLeague_name();
                final String clickTeamName = modelStandingArray.get(i).getTeam_name();
                final String clickTeamLogo = modelStandingArray.get(i).getTeam_badge();

                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinkFragmentTeamDetail(teamID, clickLeagueID, clickLeagueName, clickTeamName, clickTeamLogo, strMatchSeason);
                    }
                });

                conStandingHome.addView(rowView);

                if (modelStandingArray.size() == 0) {
                    final View rowViewError = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conStandingHome.addView(rowViewError);
                }
            }


            // Same in-place sort for the away table. A failure here is swallowed without logging,
            // and the away table uses the order left by the home sort.
            try {
                Collections.sort(modelStandingArray, new Comparator() {
                    public int compare(Object o1, Object o2) {
                        int xx = Integer.parseInt(((ModelStanding) o1).getAway_league_position());
                        int yy = Integer.parseInt(((ModelStanding) o2).getAway_league_position());
                        return xx - yy;
                    }
                });
            } catch (Exception e) {
            }

            for (int i = 0; i < modelStandingArray.size(); i++) {

                final View rowView = inflater.inflate(R.layout.item_mactchdetay_standing, null);
                TextView txtStandingIndex = rowView.findViewById(R.id.txtStandingIndex);
                txtStandingIndex.setText(modelStandingArray.get(i).getAway_league_position());
                TextView txtStandingTeamName = rowView.findViewById(R.id.txtStandingTeamName);
                txtStandingTeamName.setText(modelStandingArray.get(i).getTeam_name());
                TextView txtStandingP = rowView.findViewById(R.id.txtStandingP);
                txtStandingP.setText(modelStandingArray.get(i).getAway_league_payed());
                TextView txtStandingW = rowView.findViewById(R.id.txtStandingW);
                txtStandingW.setText(modelStandingArray.get(i).getAway_league_W());
                TextView txtStandingD = rowView.findViewById(R.id.txtStandingD);
                txtStandingD.setText(modelStandingArray.get(i).getAway_league_D());
                TextView txtStandingL = rowView.findViewById(R.id.txtStandingL);
                txtStandingL.setText(modelStandingArray.get(i).getAway_league_L());
                TextView txtStandingArtiEksi = rowView.findViewById(R.id.txtStandingArtiEksi);
                txtStandingArtiEksi.setText(modelStandingArray.get(i).getAway_league_GA() + ":" + modelStandingArray.get(i).getAway_league_GF());
                TextView txtStandingPts = rowView.findViewById(R.id.txtStandingPts);
                txtStandingPts.setText(modelStandingArray.get(i).getAway_league_PTS());

                if (!modelStandingArray.get(i).getTeam_badge().isEmpty()) {
                    ImageView imgStandingLogo = rowView.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(imgStandingLogo);
                }

                final String teamID = modelStandingArray.get(i).getTeam_id();
                if (teamID.equals(strTeamHomeId) || teamID.equals(strTeamAwayId)) {
                    LinearLayout layoutStandingItem = rowView.findViewById(R.id.layoutStandingItem);
                    layoutStandingItem.setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_koyu_bg));
                }

                final String clickLeagueID = modelStandingArray.get(i).getLeague_id();
                final String clickLeagueName = modelStandingArray.get(i).getLeague_name();
                final String clickTeamName = modelStandingArray.get(i).getTeam_name();
                final String clickTeamLogo = modelStandingArray.get(i).getTeam_badge();

                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinkFragmentTeamDetail(teamID, clickLeagueID, clickLeagueName, clickTeamName, clickTeamLogo, strMatchSeason);
                    }
                });

                conStandingAway.addView(rowView);

                if (modelStandingArray.size() == 0) {
                    final View rowViewError = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conStandingAway.addView(rowViewError);
                }
            }

        } catch (Exception e) {
            // If rows were already added before the failure, they stay and no placeholder is
            // shown. Placeholders appear only when the list is still empty.
            try {
                Log.d("asd Standing", e.getMessage());
                if (modelStandingArray.size() == 0) {
                    final View rowViewError = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conStandingOverall.addView(rowViewError);
                }
                if (modelStandingArray.size() == 0) {
                    final View rowViewError = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conStandingHome.addView(rowViewError);
                }
                if (modelStandingArray.size() == 0) {
                    final View rowViewError = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conStandingAway.addView(rowViewError);
                }
            } catch (Exception e2) {
                // If adding the placeholders fails, the method returns before the loading overlay
                // fade-out below. The overlay then stays visible.
                return;
            }
        }

        // Runs after success and after a handled failure, so the loading overlay is removed in
        // both cases. A missing overlay view is ignored.
        try {
            FrameLayout conStandingLoading = root.findViewById(R.id.conStandingLoading);
            // Fades the overlay to fully transparent first, and hides it only when the animation
            // ends.
            conStandingLoading.animate().alpha(0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // GONE rather than just alpha 0, so the invisible overlay no longer takes
                    // layout space or receives touches over the tables.
                    conStandingLoading.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } catch (Exception e) {

        }

    }

}
