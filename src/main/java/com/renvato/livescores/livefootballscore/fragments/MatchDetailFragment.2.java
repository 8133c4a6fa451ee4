package com.renvato.livescores.livefootballscore.fragments;

import android.animation.Animator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.renvato.livescores.livefootballscore.MainActivity;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.enums.EnumMatchDetailButons;
import com.renvato.livescores.livefootballscore.modeller.ModelEventsModernizered;
import com.renvato.livescores.livefootballscore.modeller.ModelLinesup;
import com.renvato.livescores.livefootballscore.modeller.ModelMatchDetailAnalistik;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Match detail screen: panel switching, tab button wiring and statistics loading.
 */
public class MatchDetailFragment extends Fragment {

    View root;
    LayoutInflater inflater;
    FrameLayout conGoals, conOdds;
    FrameLayout conEvents, conStats, conLinesup, conH2HAna, conStanding;

    LinearLayout conAnalistik;
    ArrayList<ModelMatchDetailAnalistik> modelAnalistikArray;
    ArrayList<ModelEventsModernizered> modelEventsModernizeredArray;
    ArrayList<ModelLinesup> modelLinesupHomeArray;
    TextView txtEvents, txtStats, txtLinesup, txtH2HButton, txtStanding, txtGoals, txtOdds;

    /**
     * Binds the seven tab labels. The H2H, standings, goals and odds tabs start their loaders
     * lazily on first click.
     */
    void ButonlarAyarla() {

        //eventler
        txtEvents = root.findViewById(R.id.txtEvents);
        txtEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PanellerGizleGoster(EnumMatchDetailButons.Events);
            }
        });
        //istatistikler
        txtStats = root.findViewById(R.id.txtStats);
        txtStats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PanellerGizleGoster(EnumMatchDetailButons.Stats);
            }
        });
        //linesup
        txtLinesup = root.findViewById(R.id.txtLinesup);
        txtLinesup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PanellerGizleGoster(EnumMatchDetailButons.Lineup);
            }
        });
        //h2h
        txtH2HButton = root.findViewById(R.id.txtH2HButton);
        txtH2HButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each flag starts its worker at most once per fragment instance. Later clicks
                // only switch the visible panel.
                if(!isStartedH2H)
                {
                    isStartedH2H = true;
                    new BWorkerH2H().execute();
                }
                PanellerGizleGoster(EnumMatchDetailButons.H2H);
            }
        });
        //puan durumu
        txtStanding = root.findViewById(R.id.txtStanding);
        txtStanding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isStartedStanding)
                {
                    isStartedStanding = true;
                    new BWorkerStanding().execute();
                }
                PanellerGizleGoster(EnumMatchDetailButons.Standing);
            }
        });
        //maç içindeki goller
        txtGoals = root.findViewById(R.id.txtGoals);
        txtGoals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isStartedGoal)
                {
                    isStartedGoal = true;
                    new BWorkerGoals().execute();
                }
                PanellerGizleGoster(EnumMatchDetailButons.Goals);
            }
        });
        //oranlar
        txtOdds = root.findViewById(R.id.txtOdds);
        txtOdds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isStartedOdds)
                {
                    isStartedOdds = true;
                    new BWorkerOdds().execute();
                }
                PanellerGizleGoster(EnumMatchDetailButons.Odds);
            }
        });
    }

    /**
     * Hides all seven panels and resets every tab colour, then shows the one chosen panel and
     * highlights its tab. Any exception is swallowed. A failure partway through, for example when
     * getActivity() returns null, can leave every panel hidden.
     */
    void PanellerGizleGoster(EnumMatchDetailButons _menuButon) {
        try {
            MainActivity.ReklamKontrol();

            conStats.setVisibility(View.GONE);
            conStanding.setVisibility(View.GONE);
            conH2HAna.setVisibility(View.GONE);
            conLinesup.setVisibility(View.GONE);
            conEvents.setVisibility(View.GONE);
            conGoals.setVisibility(View.GONE);
            conOdds.setVisibility(View.GONE);

            txtEvents.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
            txtStats.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
            txtLinesup.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
            txtH2HButton.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
            txtStanding.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
            txtGoals.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
            txtOdds.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));


            // A value with no matching branch leaves every panel hidden.
            if (EnumMatchDetailButons.Events == _menuButon) {
                conEvents.setVisibility(View.VISIBLE);
                txtEvents.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));

            } else if (EnumMatchDetailButons.Stats == _menuButon) {
                conStats.setVisibility(View.VISIBLE);
                txtStats.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));

            } else if (EnumMatchDetailButons.Lineup == _menuButon) {
                conLinesup.setVisibility(View.VISIBLE);
                txtLinesup.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));

            } else if (EnumMatchDetailButons.H2H == _menuButon) {
                conH2HAna.setVisibility(View.VISIBLE);
                txtH2HButton.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));

            } else if (EnumMatchDetailButons.Standing == _menuButon) {
                conStanding.setVisibility(View.VISIBLE);
                txtStanding.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));
            } else if (EnumMatchDetailButons.Goals == _menuButon) {
                conGoals.setVisibility(View.VISIBLE);
                txtGoals.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));
            } else if (EnumMatchDetailButons.Odds == _menuButon) {
                conOdds.setVisibility(View.VISIBLE);
                txtOdds.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));
            }

        } catch (Exception ec) {

        }
    }


    /**
     * Fills events, lineups and statistics from one fixture's JSON, then opens the first tab with
     * usable data.
     */
    void GenelVeriKontrol(String _matchData) {
        //eventleri doldur
        VeriIsleEvents(_matchData);
        //linesup ları doldur
        VeriIsleLinesup(_matchData);
        //genel verileri doldur
        VeriIslemeBasladi(_matchData);

        // This picks the first tab that has more than one item: lineup, then stats, then events. A
        // list with a single entry does not count. VeriIslemeBasladi must run first because it
        // assigns modelAnalistikArray.
        if (modelLinesupHomeArray.size() > 1) {
            PanellerGizleGoster(EnumMatchDetailButons.Lineup);

        } else if (modelAnalistikArray.size() > 1) {
            PanellerGizleGoster(EnumMatchDetailButons.Stats);

        } else if (modelEventsModernizeredArray.size() > 1) {
            PanellerGizleGoster(EnumMatchDetailButons.Events);

        } else {
            // When no other tab has data, standings become the default tab. The flag is shared
            // with the button, so the worker starts only once.
            if(!isStartedStanding)
            {
                isStartedStanding = true;
                new BWorkerStanding().execute();
            }
            PanellerGizleGoster(EnumMatchDetailButons.Standing);
        }
    }

    void MatchArraydanObjeyeCevir(String _matchData) {
        try {

            JSONObject objPost = new JSONObject(_matchData);
            JSONArray mAnaList = objPost.getJSONArray("response");

            // Only the first fixture in "response" is used. An empty array makes get(0) throw, the
            // stack trace is printed, and no panel is chosen.
            String uzunFixture = mAnaList.get(0).toString();
            // The match state is handled before the panels are filled and chosen.
            MacDurumu(uzunFixture);
            GenelVeriKontrol(uzunFixture);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the statistics panel rows and removes the loading overlay. JSON errors are logged,
     * and any other exception is logged under a separate tag.
     */
    void VeriIslemeBasladi(String _matchData) {
        try {

            try
            {
                Bundle params = new Bundle();
                // The screen-view event is logged each time statistics are processed, whether or
                // not any stats exist.
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Statistic");
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Statistic");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentStatistic");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
                modelAnalistikArray = new ArrayList<>();
                JSONObject objPost = new JSONObject(_matchData);
                JSONArray mAnaList = objPost.getJSONArray("statistics");
                if (mAnaList.length() > 0) {
                    JSONArray statsHome = mAnaList.getJSONObject(0).getJSONArray("statistics");
                    // Index 0 is read as home and index 1 as away. If the array has only one
                    // entry, the JSONException is caught below, and no stats are added.
                    JSONArray statsAway = mAnaList.getJSONObject(1).getJSONArray("statistics");
                    // Away rows are read at the same index as home rows, so both lists must list
                    // stat types in the same order.
                    for (int x = 0; x < statsHome.length(); x++) {
                        try {
                            ModelMatchDetailAnalistik obj = new ModelMatchDetailAnalistik();

                            //yüzde bar doldurma bölümü basladi
                            float _homeFloat = Float.parseFloat(statsHome.getJSONObject(x).get("value").toString().trim().replace("%", "").replace("null", ""));
                            float _awayFloat = Float.parseFloat(statsAway.getJSONObject(x).get("value").toString().trim().replace("%", "").replace("null", ""));
                            float _sum = _homeFloat + _awayFloat;
                            // The two divisions give each side's share of the pair as a fraction
                            // from 0 to 1, used as a layout weight. Example: 60 and 40 give
                            // 60*100/100 = 60, then 0.6; the away side gets 0.4.
                            float _home = _homeFloat * 100 / _sum;
                            float _away = _awayFloat * 100 / _sum;
                            _home /= 100;
                            _away /= 100;
                            //yüzde bar doldurma bölümü bitti

                            obj.setType(statsHome.getJSONObject(x).get("type").toString());
                            obj.setHome(statsHome.getJSONObject(x).get("value").toString());
                            obj.setAway(statsAway.getJSONObject(x).get("value").toString());
                            obj.setHomeBar(_home);
                            obj.setAwayBar(_away);
                            modelAnalistikArray.add(obj);
                        } catch (Exception e) {
                        }
                    }
                    for (int f = 0; f < modelAnalistikArray.size(); f++) {
                        // One row is inflated per parsed stat and added to the end of
                        // conAnalistik.
                        View view = inflater.inflate(R.layout.item_mactchdetay_statistik, null);
                        ((TextView) view.findViewById(R.id.txtHomeStatsValue)).setText(modelAnalistikArray.get(f).getHome());
                        ((TextView) view.findViewById(R.id.txtAwayStatsValue)).setText(modelAnalistikArray.get(f).getAway());
                        ((TextView) view.findViewById(R.id.txtStatsName)).setText(modelAnalistikArray.get(f).getType());

                        FrameLayout layHomeBar = view.findViewById(R.id.txtHomeStatsFill);
                        // Home fill gets the home weight and its spacer gets the away weight. The
                        // filled part of the bar is therefore the home share of the row's width.
                        layHomeBar.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, modelAnalistikArray.get(f).getHomeBar()));
                        FrameLayout layHomeBood = view.findViewById(R.id.txtHomeStatsFillBosluk);
                        layHomeBood.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, modelAnalistikArray.get(f).getAwayBar()));

                        FrameLayout layAwayBar = view.findViewById(R.id.txtAwayStatsFill);
                        // The away bar mirrors the home bar: away fill takes the away weight and
                        // its spacer takes the home weight.
                        layAwayBar.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, modelAnalistikArray.get(f).getAwayBar()));
                        FrameLayout layAwayBosluk = view.findViewById(R.id.txtAwayStatsFillBosluk);
                        layAwayBosluk.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, modelAnalistikArray.get(f).getHomeBar()));

                        float homeBar = modelAnalistikArray.get(f).getHomeBar();
                        float awayBar = modelAnalistikArray.get(f).getAwayBar();
                        // Equal shares mark both sides passive. Otherwise only the larger side
                        // gets the active fill and border.
                        if (homeBar == awayBar) {
                            layHomeBar.setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_stats_pasif_fill));
                            layAwayBar.setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_stats_pasif_fill));
                            ((LinearLayout) view.findViewById(R.id.txtHomeStatsBorder)).setBackground(getActivity().getDrawable(R.drawable.matchdetail_bar_pasif_border));
                            ((LinearLayout) view.findViewById(R.id.txtAwayStatsBorder)).setBackground(getActivity().getDrawable(R.drawable.matchdetail_bar_pasif_border));
                        } else if (homeBar > awayBar) {
                            layHomeBar.setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_stats_aktif_fill));
                            layAwayBar.setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_stats_pasif_fill));
                            ((LinearLayout) view.findViewById(R.id.txtHomeStatsBorder)).setBackground(getActivity().getDrawable(R.drawable.matchdetail_bar_aktif_border));
                            ((LinearLayout) view.findViewById(R.id.txtAwayStatsBorder)).setBackground(getActivity().getDrawable(R.drawable.matchdetail_bar_pasif_border));
                        } else if (homeBar < awayBar) {
                            layHomeBar.setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_stats_pasif_fill));
                            layAwayBar.setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_stats_aktif_fill));
                            ((LinearLayout) view.findViewById(R.id.txtHomeStatsBorder)).setBackground(getActivity().getDrawable(R.drawable.matchdetail_bar_pasif_border));
                            ((LinearLayout) view.findViewById(R.id.txtAwayStatsBorder)).setBackground(getActivity().getDrawable(R.drawable.matchdetail_bar_aktif_border));
                        }
                        conAnalistik.addView(view);
                    }
                }
                // This runs both when "statistics" is empty and when every row failed to parse.
                // The placeholder goes in at index 0, ahead of any existing children.
                if (modelAnalistikArray.size() == 0) {
                    View view = inflater.inflate(R.layout.data_bulunamadi, null);
                    conAnalistik.addView(view, 0);
                }
            } catch (JSONException e) {
                Log.d("mac error", e.getMessage());
            }
            // This sits outside the JSON try, so the loading overlay fades and is hidden even
            // after a parse error.
            final FrameLayout conAnalistikLoading = root.findViewById(R.id.conAnalistikLoading);
            conAnalistikLoading.animate()
                    .alpha(0f)
                    .setDuration(100L)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            conAnalistikLoading.setVisibility(View.GONE);
                        }
                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
        } catch (Exception s) {
            Log.e("Genel Data Indir", s.getMessage());
        }
    }

    FirebaseAnalytics mFirebaseAnalytics;

    boolean isStartedGoal;
    boolean isStartedOdds;

    void LinkFragmentTeamDetail(String _teamID, String _leagueID, String _leagueName, String _teamName, String _badgeURL, String _season) {
        MainActivity.ReklamKontrol();

        Bundle bndl = new Bundle();
        bndl.putString("team_id", _teamID);
        bndl.putString("league_id", _leagueID);
        bndl.putString("league_name", _leagueName);
        bndl.putString("team_name", _teamName);
        bndl.putString("badge", _badgeURL);
        bndl.putString("season", _season);
        TeamDetailFragment obj = new TeamDetailFragment();
        obj.setArguments(bndl);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        // This replaces whatever is in nav_host_fragment and adds it to the back stack, so Back
        // returns to this match.
        tr.replace(R.id.nav_host_fragment, obj); //nav_host_fragment
        tr.addToBackStack(null);
        tr.commit();
        // Runs the committed transaction now instead of waiting for the main thread's next pass.
        fm.executePendingTransactions();
    }

    boolean isStartedH2H;

    boolean isStartedStanding;

}
