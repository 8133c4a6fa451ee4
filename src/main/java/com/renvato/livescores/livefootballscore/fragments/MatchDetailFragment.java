package com.renvato.livescores.livefootballscore.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.renvato.livescores.livefootballscore.MainActivity;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.Reklam;
import com.renvato.livescores.livefootballscore.modeller.ModelEventsModernizered;
import com.renvato.livescores.livefootballscore.modeller.ModelH2H;
import com.renvato.livescores.livefootballscore.modeller.ModelLinesup;
import com.renvato.livescores.livefootballscore.modeller.ModelMatchDetailAnalistik;
import com.renvato.livescores.livefootballscore.modeller.ModelOdds;
import com.renvato.livescores.livefootballscore.modeller.ModelPlayerGoalStatistik;
import com.renvato.livescores.livefootballscore.modeller.ModelPlayerStatistik;
import com.renvato.livescores.livefootballscore.modeller.ModelStanding;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONObject;

public class MatchDetailFragment extends Fragment {

    View root;
    /**
     * Both parameters go unused and the bundle stays empty, so onCreate reads every argument key
     * as its empty-string default unless arguments are replaced before the fragment is attached.
     */
    public static MatchDetailFragment newInstance(String param1, String param2) {
        MatchDetailFragment fragment = new MatchDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Each key falls back to an empty string, so these fields are never null after this
            // block when arguments exist. MacDurumu later overwrites strMatchStatus with the
            // status from the match JSON.
            strMatchId = getArguments().getString("MatchId", "");
            strJsnData = getArguments().getString("DataJson", "");
            strMatchStatus = getArguments().getString("MatchStatus", "");
            strMatchSeason = getArguments().getString("MatchSeason", "");
        }
    }

    String strJsnData,strMatchId,strCountyId,strCountyName, strLagueId,strLagueName, strTeamHomeFlag, strTeamHomeId,strTeamHomeName, strTeamAwayFlag, strTeamAwayId,strTeamAwayName, strMatchStatus,strMatchPlayedTime, strMatch_time, strMatch_data, strMatchHometeamScore,strMatchAwayteamScore,strMatchSeason;

    FirebaseAnalytics mFirebaseAnalytics;
    String serverUrl,coreServerUrl,toolbarTitleText="";
    boolean isStartedGoal=false,isStartedOdds=false,isStartedStanding=false,isStartedH2H=false,isLive=false;

    LinearLayout conStandingOverall,conStandingHome,conStandingAway,conH2H,conH2HHome,conH2HAway,conEventsAll,conGoalsItems,conLinesUpSahaHome,conLinesUpSahaAway,conOddsItems;
    LinearLayout conEventsItem,conLinesupCouchAway,conLinesupCouchHome,conLinesupYedeklerHome,conLinesupYedeklerAway,conLinesupAllContiner,conLinesupDataBulunamadi,conAnalistik,frameLeftContiner,frameRightContiner,linerLinesupConTable,linerLinesupConTableYedekler,linerLinesupConTableCouch;
    Toolbar toolbar;
    ImageView imgTeamHomeFlag,imgTeamAwayFlag,imgBildirim;
    TextView txtTeamHomeName, txtTeamAwayName, txtMatch_time, txtLinesup,txtEvents,txtStats;

    TextView txtGoals,txtStanding,txtH2HButton,txtOdds,txtEventsTime,txtScore;
    ArrayList<ModelMatchDetailAnalistik> modelAnalistikArray;
    ArrayList<ModelPlayerGoalStatistik> modelGoalsArray;
    ArrayList<ModelOdds> modelOddsArray;
    ArrayList<ModelStanding> modelStandingArray;
    ArrayList<ModelH2H> modelH2HArray,modelH2HHomeArray,modelH2HAwayArray;
    ArrayList<ModelLinesup> modelLinesupHomeArray,modelLinesupAwayArray,modelLinesupYedeklerHomeArray,modelLinesupYedeklerAwayArray,modelLinesupCoachHomeArray,modelLinesupCoachAwayArray;
    ArrayList<ModelPlayerStatistik> modelLinesupStatsHomeArray,modelLinesupStatsAwayArray;
    ArrayList<ModelEventsModernizered> modelEventsModernizeredArray;
    LayoutInflater inflater;
    FrameLayout frameLeftContinerPanel,frameRightContinerPanel,frameLinesupConSaha;

    FrameLayout conStats,conEvents,conGoals,conOdds,conStanding,conH2HAna,conLinesup;

    String strCountry_name;

    /**
     * Errors while wiring the toolbar are swallowed, so a missing toolbar or a non-AppCompat host
     * leaves navigation unchanged instead of crashing.
     */
    void TollbarMenu(){
        try {
            toolbar = getActivity().findViewById(R.id.toolbar);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            toolbar = getActivity().findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FragmentManager myFragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
                        // Popping only when an entry exists keeps the back arrow a no-op on the
                        // first screen rather than throwing.
                        if (myFragmentManager != null && myFragmentManager.getBackStackEntryCount() > 0) {
                            myFragmentManager.popBackStackImmediate();
                        }

                    } catch (Exception e) {

                    }
                }
            });
        }catch (Exception e){}

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // root must be assigned before StartVeriler runs, because every view lookup there goes
        // through it.
        root = inflater.inflate(R.layout.fragment_match_detail, container, false);

        setHasOptionsMenu(true);
        StartVeriler();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        AdView mAdView = root.findViewById(R.id.adView);
        LinearLayout bannerLay = root.findViewById(R.id.banner_container);
        Reklam reklamlar = new Reklam(getContext(),mAdView,bannerLay);
        reklamlar.ReklamlarStart();
        return  root;
    }
    void StartVeriler(){
        // This sets the inflater field from the static MainActivity context. The onCreateView
        // parameter with the same name is a different object.
        inflater = (LayoutInflater)MainActivity.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        serverUrl = getActivity().getResources().getString(R.string.server_url);
        coreServerUrl = getActivity().getResources().getString(R.string.core_server_url);
        ButonlarAyarla();

        // The lists are created here, before the worker is started at the end of this method, so
        // they already exist when it runs.
        modelLinesupHomeArray = new ArrayList<>();
        modelLinesupAwayArray = new ArrayList<>();
        modelLinesupYedeklerHomeArray = new ArrayList<>();
        modelLinesupYedeklerAwayArray = new ArrayList<>();

        modelLinesupCoachHomeArray = new ArrayList<>();
        modelLinesupCoachAwayArray = new ArrayList<>();
        modelLinesupStatsHomeArray = new ArrayList<>();
        modelLinesupStatsAwayArray = new ArrayList<>();
        modelStandingArray = new ArrayList<>();
        modelH2HArray = new ArrayList<>();
        modelH2HHomeArray = new ArrayList<>();
        modelH2HAwayArray = new ArrayList<>();

        modelGoalsArray = new ArrayList<>();
        modelOddsArray = new ArrayList<>();

        conStats = root.findViewById(R.id.conAnalistik);
        conAnalistik = root.findViewById(R.id.conAnalistikLinear);
        conStanding = root.findViewById(R.id.conStanding);
        conH2HAna = root.findViewById(R.id.conH2HAna);
        conLinesup = root.findViewById(R.id.conLinesup);

        conEvents = root.findViewById(R.id.conEvents);
        conGoals = root.findViewById(R.id.conGoals);
        conOdds = root.findViewById(R.id.conOdds);

        conStandingOverall = root.findViewById(R.id.conStandingOverall);
        conStandingHome = root.findViewById(R.id.conStandingHome);
        conStandingAway = root.findViewById(R.id.conStandingAway);
        conH2H = root.findViewById(R.id.conH2H);
        conGoalsItems = root.findViewById(R.id.conGoalsItems);
        conOddsItems = root.findViewById(R.id.conOddsItems);
        modelEventsModernizeredArray = new ArrayList<>();
        conEventsItem = root.findViewById(R.id.conEventsItem);
        conEventsAll = root.findViewById(R.id.conEventsAll);
        conLinesUpSahaHome = root.findViewById(R.id.conLinesUpSahaHome);
        conLinesUpSahaAway = root.findViewById(R.id.conLinesUpSahaAway);
        frameLinesupConSaha = root.findViewById(R.id.frameLinesupConSaha);
        linerLinesupConTable = root.findViewById(R.id.linerLinesupConTable);
        linerLinesupConTableCouch = root.findViewById(R.id.linerLinesupConTableCouch);
        linerLinesupConTableYedekler = root.findViewById(R.id.linerLinesupConTableYedekler);
        conLinesupYedeklerHome = root.findViewById(R.id.conLinesupYedeklerHome);
        conLinesupYedeklerAway = root.findViewById(R.id.conLinesupYedeklerAway);
        conLinesupCouchHome= root.findViewById(R.id.conLinesupCouchHome);
        conLinesupCouchAway = root.findViewById(R.id.conLinesupCouchAway);
        conLinesupDataBulunamadi = root.findViewById(R.id.conLinesupDataBulunamadi);
        conLinesupAllContiner = root.findViewById(R.id.conLinesupAllContiner);

        // Started last, after every list and container field above has been assigned.
        BackroundWorker backroundWorker = new BackroundWorker();
        backroundWorker.execute();
    }
  /**
   * Expects an object with league {id, name, country}, teams.home/away {logo, id, name}, fixture
   * {date, status {short, elapsed}} and goals {home, away}. Any missing key throws, and the catch
   * below ends the method, so views after the failing read keep their layout defaults.
   */
  void MacDurumu(String strJsndt){
        try {
            JSONObject jSons = new JSONObject(strJsndt);
            Log.i("MacDurumu",jSons.toString());
            strLagueId = jSons.getJSONObject("league").get("id").toString();
            // The league name is both stored and used as the toolbar title.
            toolbarTitleText = strLagueName = jSons.getJSONObject("league").get("name").toString();
            strCountyName = jSons.getJSONObject("league").get("country").toString();
            strTeamHomeFlag = jSons.getJSONObject("teams").getJSONObject("home").get("logo").toString();
            strTeamHomeId = jSons.getJSONObject("teams").getJSONObject("home").get("id").toString();
            strTeamHomeName = jSons.getJSONObject("teams").getJSONObject("home").get("name").toString();

            strTeamAwayFlag = jSons.getJSONObject("teams").getJSONObject("away").get("logo").toString();
            strTeamAwayId = jSons.getJSONObject("teams").getJSONObject("away").get("id").toString();
            strTeamAwayName = jSons.getJSONObject("teams").getJSONObject("away").get("name").toString();

            strMatchStatus = jSons.getJSONObject("fixture").getJSONObject("status").get("short").toString();
            // A JSON null comes back as the text "null". Before kick-off elapsed is null, so this
            // string reads "null".
            strMatchPlayedTime = jSons.getJSONObject("fixture").getJSONObject("status").get("elapsed").toString();

            // Only the leading "yyyy-MM-ddTHH:mm:ss" part is parsed. For
            // "2021-08-14T14:00:00+00:00" the trailing offset is not read. A string that does not
            // start in this form throws and ends the method.
            SimpleDateFormat sumdt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sumdt.parse(jSons.getJSONObject("fixture").get("date").toString()));
            strMatch_data=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            strMatch_time = new SimpleDateFormat("hh:mm").format(calendar.getTime());

            // Null goals become "null" here, so an unplayed match would show "null : null" unless
            // the NS branch below replaces the score text.
            strMatchHometeamScore = jSons.getJSONObject("goals").get("home").toString();
            strMatchAwayteamScore = jSons.getJSONObject("goals").get("away").toString();
            txtTeamHomeName = root.findViewById(R.id.txtTeamA);
            txtTeamHomeName.setText(strTeamHomeName);
            txtTeamAwayName = root.findViewById(R.id.txtTeamB);
            txtTeamAwayName.setText(strTeamAwayName);
            txtMatch_time = root.findViewById(R.id.txtTime);
            txtMatch_time.setText(strMatch_time);

            imgTeamHomeFlag = root.findViewById(R.id.imgTeamHome);
            // An empty logo URL skips the image load, because Picasso rejects an empty path with
            // an exception.
            if (!strTeamHomeFlag.isEmpty()) {
                Picasso.get().load(strTeamHomeFlag).into(imgTeamHomeFlag);
            }
            // These are copied into locals so the click listener keeps the values from this parse.
            // strMatchSeason is still a field and is read at click time.
            String match_hometeam_id = strTeamHomeId;
            String league_id = strLagueId;
            String league_name = strLagueName;
            String match_hometeam_name = strTeamHomeName;
            String team_home_badge = strTeamHomeFlag;
            imgTeamHomeFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   LinkFragmentTeamDetail(match_hometeam_id, league_id, league_name, match_hometeam_name, team_home_badge,strMatchSeason);
                }
            });

            imgTeamAwayFlag = root.findViewById(R.id.imgTeamAway);
            if (!strTeamAwayFlag.isEmpty()) {
                Picasso.get().load(strTeamAwayFlag).into(imgTeamAwayFlag);
            }
            String match_awayteam_id = strTeamAwayId;
            String match_awayteam_name = strTeamAwayName;
            String team_away_badge = strTeamAwayFlag;
            imgTeamAwayFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkFragmentTeamDetail(match_awayteam_id, league_id, league_name, match_awayteam_name, team_away_badge,strMatchSeason);
                }
            });


            TextView txtScore = (TextView)root.findViewById(R.id.txtScore);
            // For example, goals home 2 and away 1 show as "2 : 1".
            txtScore.setText(strMatchHometeamScore+" : "+strMatchAwayteamScore);

            TextView txtCountry = root.findViewById(R.id.txtCountry);
            txtCountry.setText(strCountyName);

            TextView txtData = root.findViewById(R.id.txtData);
            txtData.setText(strMatch_data);

            LinearLayout conScore =   root.findViewById(R.id.conScore);

            // Only these in-progress codes set isLive, show the elapsed minute and switch to the
            // live styling. Every other status leaves isLive false.
            if (strMatchStatus.equals("1H")||strMatchStatus.equals("HT")||strMatchStatus.equals("2H")||strMatchStatus.equals("ET")||strMatchStatus.equals("P")) {
                // Match in progress: show the played minute
                TextView txtLiveMin = root.findViewById(R.id.txtLiveMin);
                txtLiveMin.setVisibility(View.VISIBLE);
                // For example, elapsed 67 shows as "67'".
                txtLiveMin.setText(strMatchPlayedTime+"'");
                txtScore.setTextColor(MainActivity.con.getResources().getColor(R.color.fixture_item_yesil));
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_live_border));
                isLive = true;
            } else if (strMatchStatus.equals("FT") || strMatchStatus.equals("AET") || strMatchStatus.equals("PEN")) {
                // Finished match
                txtMatch_time.setText(strMatch_time);

            } else if (strMatchStatus.equals("NS")) {
                // Not started: the kick-off time takes the place of the score
                txtScore.setTextColor(this.getContext().getResources().getColor(R.color.beyaz_text));
                txtScore.setTextSize(this.getContext().getResources().getDimension(R.dimen.fixture_item_bigtext));
                txtScore.setText(strMatch_time);
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_notplayed_border));
                // The kick-off time has moved into the score box, so the separate time label is
                // cleared to avoid showing it twice.
                txtMatch_time.setText("");
            } else if (strMatchStatus.contains("AWD")) {
                txtScore.setText("Technical Loss");
                txtScore.setTextSize(getActivity().getResources().getDimension(R.dimen.fixture_walkover_text_size));
                txtScore.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_lig_text));
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
            } else if (strMatchStatus.equals("WO")) {
                txtScore.setText("Walkover");
                txtScore.setTextSize(getActivity().getResources().getDimension(R.dimen.fixture_walkover_text_size));
                txtScore.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_lig_text));
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
            } else if (strMatchStatus.equals("SUSP")) {
                txtScore.setText("Suspended");
                txtScore.setTextSize(getActivity().getResources().getDimension(R.dimen.fixture_walkover_text_size));
                txtScore.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_lig_text));
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
            } else if (strMatchStatus.equals("ABD")) {
                txtScore.setText("Abandoned");
                txtScore.setTextSize(getActivity().getResources().getDimension(R.dimen.fixture_walkover_text_size));
                txtScore.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_lig_text));
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
            } else if (strMatchStatus.equals("TBD")) {
                txtScore.setText("Time To Be Defined");
                txtScore.setTextSize(getActivity().getResources().getDimension(R.dimen.fixture_walkover_text_size));
                txtScore.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_lig_text));
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
            } else {
                // Unhandled status
                Log.d("asd belirsiz", strTeamHomeName + " - " + jSons.get("match_status").toString().trim());
            }
        }catch (Exception e){
            Log.d("asd",e.getMessage());
        }

    }

}
