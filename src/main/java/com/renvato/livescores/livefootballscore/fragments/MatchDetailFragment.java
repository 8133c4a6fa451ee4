/*
 * Shows one football match: a header with teams, score and status, and seven panels shown one at a
 * time. onCreateView finds the views and starts the fixture worker. Its text goes through
 * MatchArraydanObjeyeCevir to MacDurumu, which fills the header and the shared team, league and
 * season fields. It then goes to GenelVeriKontrol, which builds events, line-ups and statistics in
 * that order and opens the first panel that has data. Head-to-head, standings, top scorers and
 * odds start their own worker on first tap, and those workers read the shared fields.
 */
package com.renvato.livescores.livefootballscore.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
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
import android.animation.Animator;
import android.widget.TableRow;
import androidx.fragment.app.FragmentTransaction;
import com.renvato.livescores.livefootballscore.enums.EnumMatchDetailButons;
import org.json.JSONArray;
import org.json.JSONException;
import java.util.Collections;
import java.util.Comparator;
import com.renvato.livescores.livefootballscore.adapter.StringIslemleri;
import android.content.Intent;
import com.bumptech.glide.Glide;
import com.renvato.livescores.livefootballscore.activitys.PopupPlayerActivty;
import com.google.gson.Gson;
import de.hdodenhof.circleimageview.CircleImageView;
import android.os.AsyncTask;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;
import androidx.appcompat.app.ActionBar;
import com.renvato.livescores.livefootballscore.activitys.PopupPlayerGoalsActivty;
import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Match detail screen: panel switching, tab button wiring and statistics loading.
 * <p>
 * Match detail fragment that shows both line-ups on a pitch, or as tables, with event icons taken
 * from the match events list.
 */
public class MatchDetailFragment extends Fragment {

    /**
     * Inflated view of this fragment. Lookups go through it rather than getView because
     * StartVeriler runs inside onCreateView, before the view has been handed back to the
     * framework. The result handlers later find their containers through the same reference.
     */
    View root;
    public static MatchDetailFragment newInstance(String param1, String param2) {
        MatchDetailFragment fragment = new MatchDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments a caller may set. getString with a default gives "" for a missing key,
     * so a bundle carrying only MatchId, as ClickFixtureItem builds, leaves status and season
     * empty. MacDurumu then takes the season from the fixture itself. With no bundle at all these
     * fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            strMatchId = getArguments().getString("MatchId", "");
            strJsnData = getArguments().getString("DataJson", "");
            strMatchStatus = getArguments().getString("MatchStatus", "");
            strMatchSeason = getArguments().getString("MatchSeason", "");
        }
    }

    /**
     * strTeamHomeId and strTeamAwayId are compared as strings with the stringified team id of each
     * event. If they are null, no event is placed on either side.
     * <p>
     * strMatchId, strTeamHomeId, strTeamAwayId, strLagueId, strMatchSeason and strMatchStatus are
     * read on the background thread when a worker runs, so they must be set before any worker is
     * executed.
     */
    String strJsnData,strMatchId,strCountyId,strCountyName, strLagueId,strLagueName, strTeamHomeFlag, strTeamHomeId,strTeamHomeName, strTeamAwayFlag, strTeamAwayId,strTeamAwayName, strMatchStatus,strMatchPlayedTime, strMatch_time, strMatch_data, strMatchHometeamScore,strMatchAwayteamScore,strMatchSeason;

    /**
     * Assigned in onCreateView after StartVeriler has already executed the fixture worker. That is
     * still in time, because the worker's onPostExecute leads to every logEvent call here. It is
     * queued on the main thread and cannot run until onCreateView has returned.
     */
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * toolbarTitleText starts as "", so a menu built before the fixture arrives gives the action
     * bar a blank title until MacDurumu stores the league name in it.
     */
    String serverUrl,coreServerUrl,toolbarTitleText="";
    /**
     * The four isStarted flags guard the lazily loaded panels, so a second tap only switches
     * panels. isLive turns true in MacDurumu for the in-play status codes.
     */
    boolean isStartedGoal=false,isStartedOdds=false,isStartedStanding=false,isStartedH2H=false,isLive=false;

    /**
     * Containers that the parsing methods append rows to with addView. No method here removes
     * their children first, so anything parsed twice into the same view appears twice. The
     * isStarted flags allow one lazy load per built view.
     */
    LinearLayout conStandingOverall,conStandingHome,conStandingAway,conH2H,conH2HHome,conH2HAway,conEventsAll,conGoalsItems,conLinesUpSahaHome,conLinesUpSahaAway,conOddsItems;
    /**
     * conLinesupDataBulunamadi is shown, with the main container hidden, when no home starters are
     * present after parsing.
     */
    LinearLayout conEventsItem,conLinesupCouchAway,conLinesupCouchHome,conLinesupYedeklerHome,conLinesupYedeklerAway,conLinesupAllContiner,conLinesupDataBulunamadi,conAnalistik,frameLeftContiner,frameRightContiner,linerLinesupConTable,linerLinesupConTableYedekler,linerLinesupConTableCouch;
    Toolbar toolbar;
    ImageView imgTeamHomeFlag,imgTeamAwayFlag,imgBildirim;
    TextView txtTeamHomeName, txtTeamAwayName, txtMatch_time, txtLinesup,txtEvents,txtStats;

    TextView txtGoals,txtStanding,txtH2HButton,txtOdds,txtEventsTime,txtScore;
    /**
     * Created in VeriIslemeBasladi, not in StartVeriler like the other lists, so it is null until
     * statistics parsing starts. GenelVeriKontrol reads its size only after that call.
     */
    ArrayList<ModelMatchDetailAnalistik> modelAnalistikArray;
    ArrayList<ModelPlayerGoalStatistik> modelGoalsArray;
    ArrayList<ModelOdds> modelOddsArray;
    ArrayList<ModelStanding> modelStandingArray;
    ArrayList<ModelH2H> modelH2HArray,modelH2HHomeArray,modelH2HAwayArray;
    /**
     * Starters, substitutes and coaches are kept per side, from lineups[0] for home and lineups[1]
     * for away. The two stats lists come from players[0] and players[1]. On the pitch and in the
     * fallback table, a starter and a stats entry are paired by list position. Substitutes are
     * paired with stats by player id.
     */
    ArrayList<ModelLinesup> modelLinesupHomeArray;
    ArrayList<ModelLinesup> modelLinesupAwayArray;
    ArrayList<ModelLinesup> modelLinesupYedeklerHomeArray,modelLinesupYedeklerAwayArray;
    ArrayList<ModelLinesup> modelLinesupCoachHomeArray,modelLinesupCoachAwayArray;
    ArrayList<ModelPlayerStatistik> modelLinesupStatsHomeArray,modelLinesupStatsAwayArray;
    /**
     * Match events checked against every player shown. Goal and Card use type, team id, player id,
     * assist id and detail, while subst uses only the ids.
     * <p>
     * Neither VeriIsleEvents nor VeriIslemeH2H clears this list or modelH2HArray. A second call
     * appends to them and renders the earlier entries again, and both lists must exist before
     * either method runs.
     */
    ArrayList<ModelEventsModernizered> modelEventsModernizeredArray;
    /**
     * Set in StartVeriler from MainActivity.con and used for every row view built here. It must be
     * set before any worker result arrives. That holds because StartVeriler assigns it before
     * executing the fixture worker, and the other workers start later.
     */
    LayoutInflater inflater;
    /**
     * frameLinesupConSaha is hidden for an empty formation or when drawing the pitch throws.
     */
    FrameLayout frameLeftContinerPanel,frameRightContinerPanel,frameLinesupConSaha;

    /**
     * The seven panel frames that PanellerGizleGoster switches between. Each panel's loading view,
     * found by its own id, is faded out by the matching parse method.
     */
    FrameLayout conStats,conEvents,conGoals,conOdds,conStanding,conH2HAna,conLinesup;

    String strCountry_name;

    /**
     * Puts a back arrow on the activity's toolbar that pops the top back stack entry. It runs on
     * every onCreateOptionsMenu, so each menu rebuild sets a new, equivalent listener. Any
     * exception, for example from a null activity, is dropped.
     */
    void TollbarMenu(){
        try {
            // MainActivity has already made this toolbar the action bar. Setting it again here, from
            // onCreateOptionsMenu, would invalidate the menu and rebuild it on every frame.
            toolbar = getActivity().findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // popBackStackImmediate finishes the pop before returning. With an empty
                        // back stack nothing is popped and the arrow does nothing.
                        FragmentManager myFragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
                        if (myFragmentManager != null && myFragmentManager.getBackStackEntryCount() > 0) {
                            myFragmentManager.popBackStackImmediate();
                        }

                    } catch (Exception e) {

                    }
                }
            });
        }catch (Exception e){}

    }

    /**
     * Inflates the layout and starts loading: StartVeriler wires the tabs, finds the containers
     * and executes the fixture worker, then analytics and the banner are set up. Resetting the
     * flags matters when the fragment comes back from the back stack. The instance keeps its
     * fields but gets a new view with empty containers, which the lazy panels must fill again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_match_detail, container, false);

        // Without this call onCreateOptionsMenu is not invoked, and that is where the title, the
        // menu and the back arrow are set.
        setHasOptionsMenu(true);
        isStartedGoal = isStartedOdds = isStartedStanding = isStartedH2H = false;
        StartVeriler();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        AdView mAdView = root.findViewById(R.id.adView);
        LinearLayout bannerLay = root.findViewById(R.id.banner_container);
        Reklam reklamlar = new Reklam(getContext(),mAdView,bannerLay);
        reklamlar.ReklamlarStart();
        return  root;
    }
    /**
     * Must run inside onCreateView after root is inflated. It wires the tab buttons, makes new
     * lists and finds every container. It executes the fixture worker last, because that worker's
     * result handler touches all of them. New list objects on each call mean a rebuilt view starts
     * with no data from the previous one.
     */
    void StartVeriler(){
        inflater = (LayoutInflater)MainActivity.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        serverUrl = getActivity().getResources().getString(R.string.server_url);
        // coreServerUrl is the base of every worker URL except the notification request, which
        // reads the resource itself.
        coreServerUrl = getActivity().getResources().getString(R.string.core_server_url);
        // The tab listeners can be set before the lists exist, since a click cannot be delivered
        // before onCreateView has returned.
        ButonlarAyarla();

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

        // conStats is the panel frame that PanellerGizleGoster shows and hides. conAnalistik is
        // the list that VeriIslemeBasladi appends statistic rows to.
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
        // The events list is made here, before the worker starts, because both VeriIsleEvents and
        // VeriIsleLinesup read it.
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

        // Started last so that every field its result handler uses is already set. It runs once
        // per built view, and its onPostExecute calls MatchArraydanObjeyeCevir.
        BackroundWorker backroundWorker = new BackroundWorker();
        backroundWorker.execute();
    }
  /**
   * Expects an object with league {id, name, country, season}, teams.home/away {logo, id, name}, fixture
   * {date, status {short, elapsed}} and goals {home, away}. Any missing key throws, and the catch
   * below ends the method, so views after the failing read keep their layout defaults.
   */
  void MacDurumu(String strJsndt){
        try {
            JSONObject jSons = new JSONObject(strJsndt);
            Log.i("MacDurumu",jSons.toString());
            // toString turns a numeric id such as 39 into "39". The standings and top-scorer URLs
            // embed this text.
            strLagueId = jSons.getJSONObject("league").get("id").toString();
            toolbarTitleText = strLagueName = jSons.getJSONObject("league").get("name").toString();
            // Rebuilds the menu once, and onCreateOptionsMenu puts the title on the action bar.
            getActivity().invalidateOptionsMenu();
            strCountyName = jSons.getJSONObject("league").get("country").toString();
            // Only a fixture-list row passes MatchSeason; otherwise the fixture's own season is used.
            if (strMatchSeason.isEmpty()) {
                strMatchSeason = jSons.getJSONObject("league").get("season").toString();
            }
            // Team ids are kept as text so that event team ids, standing team ids and the
            // head-to-head URL can use them directly: an id of 529 becomes "529" on both sides of
            // each equals call. The names feed the header, the head-to-head title and the line-up
            // table titles.
            strTeamHomeFlag = jSons.getJSONObject("teams").getJSONObject("home").get("logo").toString();
            strTeamHomeId = jSons.getJSONObject("teams").getJSONObject("home").get("id").toString();
            strTeamHomeName = jSons.getJSONObject("teams").getJSONObject("home").get("name").toString();

            strTeamAwayFlag = jSons.getJSONObject("teams").getJSONObject("away").get("logo").toString();
            strTeamAwayId = jSons.getJSONObject("teams").getJSONObject("away").get("id").toString();
            strTeamAwayName = jSons.getJSONObject("teams").getJSONObject("away").get("name").toString();

            // The short status code picks the score display below. elapsed is null before
            // kick-off, and toString turns org.json's null into the text "null"; only the in-play
            // branch shows it.
            strMatchStatus = jSons.getJSONObject("fixture").getJSONObject("status").get("short").toString();
            strMatchPlayedTime = jSons.getJSONObject("fixture").getJSONObject("status").get("elapsed").toString();

            // For a fixture date of "2023-08-12T19:45:00", the header gets the date "2023-08-12"
            // and the time "19:45". Text the pattern cannot read throws ParseException, and the
            // catch then ends the method before any header view is set.
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(sdfDate.parse(jSons.getJSONObject("fixture").get("date").toString()));
            strMatch_data=new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
            strMatch_time = new SimpleDateFormat("HH:mm").format(calendar.getTime());

            // Goals are null before kick-off and become "null". The not-started branch below
            // replaces the score text with the kick-off time, so "null : null" is not left in the
            // score box for that status.
            strMatchHometeamScore = jSons.getJSONObject("goals").get("home").toString();
            strMatchAwayteamScore = jSons.getJSONObject("goals").get("away").toString();
            txtTeamHomeName = root.findViewById(R.id.txtTeamA);
            txtTeamHomeName.setText(strTeamHomeName);
            txtTeamAwayName = root.findViewById(R.id.txtTeamB);
            txtTeamAwayName.setText(strTeamAwayName);
            // Set to the kick-off time here, then changed by the status branches: cleared for a
            // match not yet started, set again for a finished one.
            txtMatch_time = root.findViewById(R.id.txtTime);
            txtMatch_time.setText(strMatch_time);
            imgBildirim = root.findViewById(R.id.imgBildirim);
            // Each tap runs a new BWBildirim, since one AsyncTask instance can execute only once.
            // The match id is the one this screen was opened with.
            imgBildirim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new BWBildirim().execute(strMatchId);
                }
            });

            imgTeamHomeFlag = root.findViewById(R.id.imgTeamHome);
            // Picasso throws on an empty path, and that would end this method through the catch.
            // So an empty logo skips the load, and the view keeps its layout image.
            if (!strTeamHomeFlag.isEmpty()) {
                Picasso.get().load(strTeamHomeFlag).into(imgTeamHomeFlag);
            }
            // Copied into locals so that the listener keeps the values as they are now.
            // strMatchSeason is passed as the field, so it is read at tap time.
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

            // The away badge follows the same rules. league_id and league_name are the locals
            // taken for the home listener.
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


            // Shows "home : away", for example "2 : 1"; the status branches below may replace it.
            TextView txtScore = root.findViewById(R.id.txtScore);
            txtScore.setText(strMatchHometeamScore+" : "+strMatchAwayteamScore);

            TextView txtCountry = root.findViewById(R.id.txtCountry);
            txtCountry.setText(strCountyName);

            TextView txtData = root.findViewById(R.id.txtData);
            txtData.setText(strMatch_data);

            LinearLayout conScore =   root.findViewById(R.id.conScore);

            // These in-play codes show the minute line, so an elapsed of 67 reads "67'". The score
            // takes the fixture_item_yesil colour and the live border, and isLive records the
            // state.
            if (strMatchStatus.equals("1H")||strMatchStatus.equals("HT")||strMatchStatus.equals("2H")||strMatchStatus.equals("ET")||strMatchStatus.equals("P")) {
                // Match in progress: show the played minute
                TextView txtLiveMin = root.findViewById(R.id.txtLiveMin);
                txtLiveMin.setVisibility(View.VISIBLE);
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
                // COMPLEX_UNIT_PX is used because getDimension already returns pixels scaled for
                // the screen. Passing that number with the default SP unit would scale it a second
                // time. The same holds for the setTextSize calls below.
                txtScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.fixture_item_bigtext));
                txtScore.setText(strMatch_time);
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_notplayed_border));
                // The kick-off time now sits in the score box, so the separate time line is
                // cleared to avoid showing it twice.
                txtMatch_time.setText("");
            } else if (strMatchStatus.contains("AWD")) {
                // This branch is reached through contains rather than equals, so any status text
                // that includes AWD lands here. The following branches need exact codes.
                txtScore.setText("Technical Loss");
                txtScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.fixture_walkover_text_size));
                txtScore.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_lig_text));
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
            } else if (strMatchStatus.equals("WO")) {
                txtScore.setText("Walkover");
                txtScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.fixture_walkover_text_size));
                txtScore.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_lig_text));
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
            } else if (strMatchStatus.equals("SUSP")) {
                txtScore.setText("Suspended");
                txtScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.fixture_walkover_text_size));
                txtScore.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_lig_text));
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
            } else if (strMatchStatus.equals("ABD")) {
                txtScore.setText("Abandoned");
                txtScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.fixture_walkover_text_size));
                txtScore.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_lig_text));
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
            } else if (strMatchStatus.equals("TBD")) {
                txtScore.setText("Time To Be Defined");
                txtScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.fixture_walkover_text_size));
                txtScore.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_lig_text));
                conScore.setBackground(MainActivity.con.getResources().getDrawable(R.drawable.fixture_score_ertelendi_border));
            } else {
                // Unhandled status
                Log.d("asd belirsiz", strTeamHomeName + " - " + strMatchStatus);
            }
        }catch (Exception e){
            Log.d("asd",e.getMessage());
        }

    }


    /**
     * Wires the seven tab labels. Events, statistics and line-ups are filled from the fixture
     * response, so their taps only switch panels. Head-to-head, standings, top scorers and odds
     * start their worker on the first tap and switch at once. The panel's loading view stays up
     * until the result arrives.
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
                // Each flag starts its worker at most once per built view; onCreateView sets them
                // back. Later clicks only switch the visible panel.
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
     * Hides all seven panels and resets all seven labels to fixture_title_ligler_text before
     * showing the chosen one, so the outcome does not depend on which panel was open. If
     * getActivity returns null, as after the fragment is detached, the colour step throws. By then
     * every panel is already hidden, and the catch leaves them hidden.
     */
    void PanellerGizleGoster(EnumMatchDetailButons _menuButon) {
        try {
            // Called on every switch, including the automatic one from GenelVeriKontrol.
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


            // Enum constants are compared by reference, which is exact for them. A value not among
            // these seven leaves every panel hidden and every label plain.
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
     * Fills the three fixture-based panels and opens one of them. Events are parsed first because
     * VeriIsleLinesup reads modelEventsModernizeredArray to put icons next to players. Statistics
     * come last and create modelAnalistikArray, which the checks below read. Each parser catches
     * its own failures, so a bad part does not stop the others.
     */
    void GenelVeriKontrol(String _matchData) {
        //eventleri doldur
        VeriIsleEvents(_matchData);
        //linesup ları doldur
        VeriIsleLinesup(_matchData);
        //genel verileri doldur
        VeriIslemeBasladi(_matchData);

        // Each test needs more than one entry. With 11 home starters the line-up opens. With no
        // line-up but 16 statistic rows, the statistics open, and with only events the events
        // open. A list holding a single entry counts as empty here.
        if (modelLinesupHomeArray.size() > 1) {
            PanellerGizleGoster(EnumMatchDetailButons.Lineup);

        } else if (modelAnalistikArray.size() > 1) {
            PanellerGizleGoster(EnumMatchDetailButons.Stats);

        } else if (modelEventsModernizeredArray.size() > 1) {
            PanellerGizleGoster(EnumMatchDetailButons.Events);

        } else {
            // The fallback shares isStartedStanding with the standings tab, so a later tap does
            // not start a second worker that would add the tables again.
            if(!isStartedStanding)
            {
                isStartedStanding = true;
                new BWorkerStanding().execute();
            }
            PanellerGizleGoster(EnumMatchDetailButons.Standing);
        }
    }

    /**
     * Only element 0 of the response array is used. Its text goes first to MacDurumu, which sets
     * the team ids, names, league and season that GenelVeriKontrol and the lazy workers need. If
     * the worker passed back its request URL rather than a body, or the array is empty, the
     * JSONException is printed here. Neither method then runs, and the fixture panels keep their
     * loading views.
     */
    void MatchArraydanObjeyeCevir(String _matchData) {
        try {

            JSONObject objPost = new JSONObject(_matchData);
            JSONArray mAnaList = objPost.getJSONArray("response");

            // toString serialises element 0 back to text so that each parser can build its own
            // JSONObject from it.
            String uzunFixture = mAnaList.get(0).toString();
            MacDurumu(uzunFixture);
            GenelVeriKontrol(uzunFixture);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the statistics panel from statistics[0] as home and statistics[1] as away. The two
     * lists are paired by position, and each row is labelled with the home entry's type. An empty
     * statistics array gives the no-data view. An array with a single entry throws on the away
     * lookup before the empty check, so the panel gets neither rows nor that view, while the
     * loading view still fades.
     */
    void VeriIslemeBasladi(String _matchData) {
        try {

            try
            {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Statistic");
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Statistic");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentStatistic");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
                modelAnalistikArray = new ArrayList<>();
                JSONObject objPost = new JSONObject(_matchData);
                JSONArray mAnaList = objPost.getJSONArray("statistics");
                if (mAnaList.length() > 0) {
                    JSONArray statsHome = mAnaList.getJSONObject(0).getJSONArray("statistics");
                    JSONArray statsAway = mAnaList.getJSONObject(1).getJSONArray("statistics");
                    for (int x = 0; x < statsHome.length(); x++) {
                        // Per-row try: a value that does not parse as a float, or an away list
                        // shorter than the home one, drops only that row, and the loop goes on.
                        try {
                            ModelMatchDetailAnalistik modelAnalistik = new ModelMatchDetailAnalistik();

                            //yüzde bar doldurma bölümü basladi
                            // The feed sends null for a zero count, so null is read as 0.
                            float _homeFloat = Float.parseFloat(statsHome.getJSONObject(x).get("value").toString().trim().replace("%", "").replace("null", "0"));
                            // A percentage such as "55%" loses its sign and parses as 55.
                            float _awayFloat = Float.parseFloat(statsAway.getJSONObject(x).get("value").toString().trim().replace("%", "").replace("null", "0"));
                            float _sum = _homeFloat + _awayFloat;
                            // The two divisions give each side's share of the pair as a fraction
                            // from 0 to 1, used as a layout weight. Example: 60 and 40 give
                            // 60*100/100 = 60, then 0.6; the away side gets 0.4. With 0 and 0
                            // both shares are 0, so neither bar is filled.
                            float _home = _sum == 0 ? 0 : _homeFloat * 100 / _sum;
                            float _away = _sum == 0 ? 0 : _awayFloat * 100 / _sum;
                            _home /= 100;
                            _away /= 100;
                            //yüzde bar doldurma bölümü bitti

                            modelAnalistik.setType(statsHome.getJSONObject(x).get("type").toString());
                            // The displayed values keep their text as sent, so a percentage still
                            // shows as "55%". Only the bar weights use the parsed numbers.
                            modelAnalistik.setHome(statsHome.getJSONObject(x).get("value").toString().replace("null", "0"));
                            modelAnalistik.setAway(statsAway.getJSONObject(x).get("value").toString().replace("null", "0"));
                            modelAnalistik.setHomeBar(_home);
                            modelAnalistik.setAwayBar(_away);
                            modelAnalistikArray.add(modelAnalistik);
                        } catch (Exception e) {
                        }
                    }
                    for (int f = 0; f < modelAnalistikArray.size(); f++) {
                        // Each row is inflated without a parent and attached to conAnalistik after
                        // its views are set.
                        View view = inflater.inflate(R.layout.item_mactchdetay_statistik, null);
                        ((TextView) view.findViewById(R.id.txtHomeStatsValue)).setText(modelAnalistikArray.get(f).getHome());
                        ((TextView) view.findViewById(R.id.txtAwayStatsValue)).setText(modelAnalistikArray.get(f).getAway());
                        ((TextView) view.findViewById(R.id.txtStatsName)).setText(modelAnalistikArray.get(f).getType());

                        FrameLayout layHomeBar = view.findViewById(R.id.txtHomeStatsFill);
                        // Each side is a fill and a gap sharing one track by weight, with width 0
                        // so that the weights alone decide the split. The home fill gets the home
                        // share and its gap the away share; the away side mirrors this. With
                        // shares 0.6 and 0.4, the home fill covers 60 percent of its track and the
                        // away fill 40 percent of its own.
                        layHomeBar.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, modelAnalistikArray.get(f).getHomeBar()));
                        FrameLayout layHomeBosluk = view.findViewById(R.id.txtHomeStatsFillBosluk);
                        layHomeBosluk.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, modelAnalistikArray.get(f).getAwayBar()));

                        FrameLayout layAwayBar = view.findViewById(R.id.txtAwayStatsFill);
                        layAwayBar.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, modelAnalistikArray.get(f).getAwayBar()));
                        FrameLayout layAwayBosluk = view.findViewById(R.id.txtAwayStatsFillBosluk);
                        layAwayBosluk.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, modelAnalistikArray.get(f).getHomeBar()));

                        float homeBar = modelAnalistikArray.get(f).getHomeBar();
                        float awayBar = modelAnalistikArray.get(f).getAwayBar();
                        // Equal shares, 0 and 0 included, make both sides passive; otherwise the
                        // side with the larger share gets the active fill and border. For a
                        // positive sum this follows the raw values: 60 against 40 gives 0.6
                        // against 0.4, and the home side is active.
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
                // Inserted at index 0 so that the no-data view sits above anything already in the
                // container.
                if (modelAnalistikArray.size() == 0) {
                    View view = inflater.inflate(R.layout.data_bulunamadi, null);
                    conAnalistik.addView(view, 0);
                }
            } catch (JSONException e) {
                Log.d("mac error", e.getMessage());
            }
            // The fade also runs after a parse failure, so the loading view does not stay over the
            // panel. Setting GONE when the fade ends matters because a view at alpha 0 still takes
            // touches and space. This panel fades in 100 ms, while the other panels use the
            // animator's default duration.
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

    /**
     * Opens the team screen in place of this one, with the team, league, badge and season in its
     * arguments. addToBackStack lets the toolbar's back arrow return here.
     * executePendingTransactions makes the replace happen before this method returns rather than
     * on a later frame.
     */
    void LinkFragmentTeamDetail(String _teamID, String _leagueID, String _leagueName, String _teamName, String _badgeURL, String _season) {
        MainActivity.ReklamKontrol();

        Bundle bndl = new Bundle();
        bndl.putString("team_id", _teamID);
        bndl.putString("league_id", _leagueID);
        bndl.putString("league_name", _leagueName);
        bndl.putString("team_name", _teamName);
        bndl.putString("badge", _badgeURL);
        bndl.putString("season", _season);
        TeamDetailFragment teamDetailFragment = new TeamDetailFragment();
        teamDetailFragment.setArguments(bndl);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction tr = fm.beginTransaction();
        tr.replace(R.id.nav_host_fragment, teamDetailFragment); //nav_host_fragment
        tr.addToBackStack(null);
        tr.commit();
        fm.executePendingTransactions();
    }

    /**
     * Builds the overall, home and away tables from one list. The rows are parsed once, then each
     * table is drawn in its own pass; before the second and third passes the list is sorted in
     * place by the matching position field. Each row darkens the background for the two teams of
     * this match and opens the team screen on tap.
     */
    void VeriIslemeStanding (String vt) {
        try {

            Bundle bundleStandingFragment = new Bundle();
            bundleStandingFragment.putString(FirebaseAnalytics.Param.ITEM_NAME, "Standing");
            bundleStandingFragment.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Standing");
            bundleStandingFragment.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragment Standing");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleStandingFragment);

            TextView txtStandingTitleOverview, txtStandingTitleHome, txtStandingTitleAway;
            txtStandingTitleOverview = root.findViewById(R.id.txtStandingTitleOverview);
            txtStandingTitleHome = root.findViewById(R.id.txtStandingTitleHome);
            txtStandingTitleAway = root.findViewById(R.id.txtStandingTitleAway);

            // Titles append a suffix to the league name MacDurumu stored: a league named X gives
            // "X Table", "X Table Home" and "X Table Away".
            txtStandingTitleOverview.setText(strLagueName + " Table");
            txtStandingTitleHome.setText(strLagueName + " Table Home");
            txtStandingTitleAway.setText(strLagueName + " Table Away");

            // Parsed after the titles are set, so the titles appear even when the body fails to
            // parse.
            JSONObject jdata = new JSONObject(vt);
            JSONArray jarr;
            // "standings" is either a list of groups or a flat list of teams
            try {
                jarr = jdata.getJSONArray("response").getJSONObject(0).getJSONObject("league").getJSONArray("standings").getJSONArray(0);
            } catch (Exception e) {
                // The first path takes group 0 and throws when element 0 of standings is a team
                // object rather than an array. This fallback then treats standings itself as the
                // team list.
                jarr = jdata.getJSONArray("response").getJSONObject(0).getJSONObject("league").getJSONArray("standings");
            }

            // A missing key in any team entry throws into the outer catch. Teams stored before it
            // stay in the list, but no row has been drawn yet. The error path adds no-data rows
            // only for an empty list, so all three tables then stay empty.
            for (int i = 0; i < jarr.length(); i++) {
                ModelStanding modelStanding = new ModelStanding();
                JSONObject jsonObjectTeam = jarr.getJSONObject(i).getJSONObject("team");

                modelStanding.setTeam_name(jsonObjectTeam.get("name").toString());
                // Team id stored as text, compared below with the ids MacDurumu stored and passed
                // to the team screen on tap.
                modelStanding.setTeam_id(jarr.getJSONObject(i).getJSONObject("team").get("id").toString());
                modelStanding.setLeague_id(strLagueId);
                modelStanding.setLeague_name(strLagueName);

                // Rank and points are read at team level, while played, win, draw, lose and goals
                // come from the all, home and away blocks in turn.
                modelStanding.setOverall_league_position(jarr.getJSONObject(i).get("rank").toString());
                modelStanding.setOverall_league_payed(jarr.getJSONObject(i).getJSONObject("all").get("played").toString());
                modelStanding.setOverall_league_W(jarr.getJSONObject(i).getJSONObject("all").get("win").toString());
                modelStanding.setOverall_league_D(jarr.getJSONObject(i).getJSONObject("all").get("draw").toString());
                modelStanding.setOverall_league_L(jarr.getJSONObject(i).getJSONObject("all").get("lose").toString());
                modelStanding.setOverall_league_GF(jarr.getJSONObject(i).getJSONObject("all").getJSONObject("goals").get("for").toString());
                modelStanding.setOverall_league_GA(jarr.getJSONObject(i).getJSONObject("all").getJSONObject("goals").get("against").toString());
                modelStanding.setOverall_league_PTS(jarr.getJSONObject(i).get("points").toString());

                modelStanding.setTeam_badge(jarr.getJSONObject(i).getJSONObject("team").get("logo").toString());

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

                // Appended to the list StartVeriler created. The standings flag keeps a second
                // result from being parsed into the same view.
                modelStandingArray.add(modelStanding);
            }


            // First pass: the list in response order, with the overall columns, into
            // conStandingOverall.
            for (int i = 0; i < modelStandingArray.size(); i++) {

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
                txtStandingArtiEksi.setText(modelStandingArray.get(i).getOverall_league_GA() + ":" + modelStandingArray.get(i).getOverall_league_GF());
                TextView txtStandingPts = rowView.findViewById(R.id.txtStandingPts);
                txtStandingPts.setText(modelStandingArray.get(i).getOverall_league_PTS());

                if (!modelStandingArray.get(i).getTeam_badge().isEmpty()) {
                    ImageView imgStandingLogo = rowView.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(imgStandingLogo);
                }

                // The two teams of this match get the darker background. Ids are compared as text;
                // if MacDurumu has not stored them yet, equals receives null and returns false, so
                // no row is highlighted.
                String teamID = modelStandingArray.get(i).getTeam_id();
                if (teamID.equals(strTeamHomeId) || teamID.equals(strTeamAwayId)) {
                    LinearLayout layoutStandingItem = rowView.findViewById(R.id.layoutStandingItem);
                    layoutStandingItem.setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_koyu_bg));
                }

                // Copied per row so that each listener opens its own team. The season is the
                // field's value at tap time.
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
            }
            // The small no-data row is added only when no team was parsed; each of the other two
            // tables has the same check.
            if (modelStandingArray.size() == 0) {
                final View rowViewError = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conStandingOverall.addView(rowViewError);
            }


            // Sorts in place by home position before the second pass. The subtraction orders
            // ascending, so 3 comes before 7, and values of table size cannot overflow it. A
            // position that is not a whole number makes parseInt throw; the catch logs it, and the
            // home table is drawn in the current order.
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

            // Second pass: the home columns into conStandingHome, in the order the sort left.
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
            }
            if (modelStandingArray.size() == 0) {
                final View rowViewError = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conStandingHome.addView(rowViewError);
            }


            // Same sort by away position before the third pass. A failure here is dropped without
            // logging, and the previous order is kept.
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

            // Third pass: the away columns into conStandingAway.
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
            }
            if (modelStandingArray.size() == 0) {
                final View rowViewError = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conStandingAway.addView(rowViewError);
            }

        } catch (Exception e) {
            // Reached when parsing fails, for example when the worker returned its request URL
            // instead of a body. Each table gets the no-data row only if nothing was parsed. If
            // this recovery itself throws, the method returns before the fade below, so the
            // loading view stays up.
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
                return;
            }
        }

        // Runs after the normal path and after a handled failure.
        try {
            FrameLayout conStandingLoading = root.findViewById(R.id.conStandingLoading);
            conStandingLoading.animate().alpha(0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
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

    /**
     * Lists earlier meetings of the two teams in response order, one row per fixture with both
     * names, the date, the score and the badges. The winner's name takes the beyaz_text colour,
     * and a draw changes neither name. Tapping a row opens a new match detail screen for that
     * fixture.
     */
    void VeriIslemeH2H(String response){

        try {
            try {
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, "H2H");
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment H2H");
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentH2H");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

                TextView txtH2H=root.findViewById(R.id.txtH2HTitle);
                // Title from the two names MacDurumu stored, joined by " VS ".
                txtH2H.setText(strTeamHomeName+" VS "+strTeamAwayName);
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("response");
                // Each fixture in the response becomes one model. A missing key throws out of this
                // loop before any row is drawn.
                for (int i = 0; i < jsonArray.length(); i++) {
                    ModelH2H modelH2H = new ModelH2H();

                    // The fixture id is kept as text and passed to ClickFixtureItem when the row
                    // is tapped.
                    modelH2H.setMatch_id(jsonArray.getJSONObject(i).getJSONObject("fixture").get("id").toString());
                    modelH2H.setMatch_hometeam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("name").toString());
                    modelH2H.setMatch_awayteam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("name").toString());
                    modelH2H.setTeam_home_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("logo").toString());
                    modelH2H.setTeam_away_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("logo").toString());
                    modelH2H.setMatch_hometeam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("home").toString());
                    modelH2H.setMatch_awayteam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("away").toString());

                    try {
                        // parse() reads only as much text as the pattern needs, so any trailing
                        // offset is ignored and the time is read in the device time zone. For
                        // example, "2021-03-14T15:30:00+00:00" gives the date "2021-03-14" and the
                        // time "15:30".
                        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        String strDate = jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString();
                        Calendar c = Calendar.getInstance();
                        c.setTime(sdfDate.parse(strDate));
                        SimpleDateFormat sdfDate2 = new SimpleDateFormat("yyyy-MM-dd");
                        strDate = sdfDate2.format(c.getTime());
                        modelH2H.setMatch_date(strDate);

                        SimpleDateFormat sdfDate1 = new SimpleDateFormat("HH:mm");
                        String saat = sdfDate1.format(c.getTime());
                        modelH2H.setMatch_time(saat);
                    }
                    catch (Exception ex){
                        // When the date cannot be read, the raw text is shown instead and no time
                        // is set.
                        modelH2H.setMatch_date(jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString());
                        Log.e("asd",ex.getMessage());
                    }
                    modelH2HArray.add(modelH2H);
                }
                // Each row is built in its own try, so a bad entry costs only that row. Rows are
                // drawn only after the whole response has parsed without error.
                for (int i = 0; i < modelH2HArray.size(); i++) {
                    try {
                        final View row_teams = inflater.inflate(R.layout.item_mactchdetay_h2h, null);

                        TextView txtH2HHome = row_teams.findViewById(R.id.txtH2HTeamHome);
                        txtH2HHome.setText(modelH2HArray.get(i).getMatch_hometeam_name());
                        TextView txtH2HAway = row_teams.findViewById(R.id.txtH2HTeamAway);
                        txtH2HAway.setText(modelH2HArray.get(i).getMatch_awayteam_name());

                        TextView txtH2HTarih = row_teams.findViewById(R.id.txtH2HTarih);
                        txtH2HTarih.setText(modelH2HArray.get(i).getMatch_date());

                        TextView txtH2HScore = row_teams.findViewById(R.id.txtH2HScore);
                        txtH2HScore.setText(modelH2HArray.get(i).getMatch_hometeam_score()+" : "+modelH2HArray.get(i).getMatch_awayteam_score());

                        if (!modelH2HArray.get(i).getTeam_home_badge().isEmpty()) {
                            ImageView imgTeamHome = row_teams.findViewById(R.id.txtH2HHomeLogo);
                            Picasso.get().load(modelH2HArray.get(i).getTeam_home_badge()).into(imgTeamHome);
                        }
                        if (!modelH2HArray.get(i).getTeam_away_badge().isEmpty()) {
                            ImageView imgTeamAway = row_teams.findViewById(R.id.txtH2HAwayLogo);
                            Picasso.get().load(modelH2HArray.get(i).getTeam_away_badge()).into(imgTeamAway);
                        }

                        // A score that does not parse, such as the "null" that org.json gives for
                        // an unplayed fixture, throws here before the addView below. The catch below
                        // swallows it, so that fixture gets no row at all. Moving addView above
                        // this point would show it instead.
                        int score_home = Integer.parseInt(modelH2HArray.get(i).getMatch_hometeam_score());
                        // Example: 3 : 1 gives the home name beyaz_text, 0 : 2 the away name, and
                        // 1 : 1 leaves both as the layout sets them.
                        int score_away = Integer.parseInt(modelH2HArray.get(i).getMatch_awayteam_score());

                        // Highlight the winning team's name
                        if(score_home>score_away)
                            txtH2HHome.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));
                        else if(score_home<score_away)
                            txtH2HAway.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));



                        // Frozen per row so that each listener opens its own fixture.
                        final String finalMatchId = modelH2HArray.get(i).getMatch_id();
                        row_teams.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                ClickFixtureItem(finalMatchId);
                            }
                        });


                        conH2H.addView(row_teams);

                    }
                    catch (Exception ex){
                        if(modelH2HArray.size()==0){
                            final View row_teams = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                            conH2H.addView(row_teams);
                        }
                    }
                }
                // The no-data row for a response with no fixtures, such as an empty response
                // array.
                if(modelH2HArray.size()==0){
                    final View row_teams_h2h = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conH2H.addView(row_teams_h2h);
                }
            }
            catch (JSONException ex){
                // Covers a body that is not JSON, such as the request URL after a failed fetch,
                // and a missing key. The no-data row is added only while the parsed list is empty,
                // and the loading view still fades below.
                Log.d("asd hata",ex.getMessage());
                ex.printStackTrace();
                if(modelH2HArray.size()==0){
                    final View row_teams = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conH2H.addView(row_teams);
                }
            }
            final FrameLayout conH2HAnaLoading = root.findViewById(R.id.conH2HAnaLoading);
            conH2HAnaLoading.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    conH2HAnaLoading.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        catch (Exception ex){
        }
    }

    /**
     * Opens another match detail screen for MatchId on top of this one and runs the transaction at
     * once. Only MatchId is passed, so the new instance's onCreate leaves status and season as
     * empty strings. Its MacDurumu then takes the season from that fixture.
     */
    void ClickFixtureItem(String MatchId){

        MainActivity.ReklamKontrol();

        Bundle bundle = new Bundle();
        bundle.putString("MatchId", MatchId);
        Log.d("asd",MatchId);
        Fragment fragment = new MatchDetailFragment();
        fragment.setArguments(bundle);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.nav_host_fragment, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
        manager.executePendingTransactions();
    }
    /**
     * Turns the fixture's events into rows that share a minute column: home events go into the
     * left panel of their row and away events into the right. An event of another type, or whose
     * team id matches neither side, still gets a row showing only its minute. A missing key ends
     * the drawing before any row is added. Events stored up to that point stay in the list and
     * still give players their icons in the line-up.
     */
    void VeriIsleEvents(String response){
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Events");
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Events");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentEvents");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);


            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("events");
            for (int i = 0; i < jsonArray.length(); i++) {
                ModelEventsModernizered modelEventsModernizered = new ModelEventsModernizered();
                // A missing extra is org.json's null, which toString turns into "null"; the minute
                // text below tests for that string.
                modelEventsModernizered.setTime_elapsed(jsonArray.getJSONObject(i).getJSONObject("time").get("elapsed").toString());
                modelEventsModernizered.setTime_extra(jsonArray.getJSONObject(i).getJSONObject("time").get("extra").toString());

                modelEventsModernizered.setTeam_id(jsonArray.getJSONObject(i).getJSONObject("team").get("id").toString());
                modelEventsModernizered.setTeam_name(jsonArray.getJSONObject(i).getJSONObject("team").get("name").toString());
                modelEventsModernizered.setTeam_logo(jsonArray.getJSONObject(i).getJSONObject("team").get("logo").toString());

                modelEventsModernizered.setPlayer_id(jsonArray.getJSONObject(i).getJSONObject("player").get("id").toString());
                modelEventsModernizered.setPlayer_name(StringIslemleri.NullToTire(jsonArray.getJSONObject(i).getJSONObject("player").get("name").toString()));

                // The assist id is "null" when the event has no assist, and goals add an assist
                // entry only otherwise.
                modelEventsModernizered.setAssist_id(jsonArray.getJSONObject(i).getJSONObject("assist").get("id").toString());
                modelEventsModernizered.setAssist_name(jsonArray.getJSONObject(i).getJSONObject("assist").get("name").toString());

                modelEventsModernizered.setType(jsonArray.getJSONObject(i).get("type").toString());
                modelEventsModernizered.setDetail(jsonArray.getJSONObject(i).get("detail").toString());
                modelEventsModernizered.setComments(jsonArray.getJSONObject(i).get("comments").toString());

                // Appended to the shared list, which VeriIsleLinesup reads afterwards.
                modelEventsModernizeredArray.add(modelEventsModernizered);
            }
            for (int i = 0; i < modelEventsModernizeredArray.size(); i++) {
                // One row per event. The minute is set before the type decides which side, if any,
                // is filled.
                final View row_events = inflater.inflate(R.layout.item_events_continer, null);
                TextView txtEventsTime = row_events.findViewById(R.id.txtEventsTime);

                String sTime = modelEventsModernizeredArray.get(i).getTime_elapsed();
                String sTimeEkstra=modelEventsModernizeredArray.get(i).getTime_extra();
                // Example: elapsed 45 with extra 2 shows "45", a line break and "+2"; with no
                // extra it shows "45".
                if(!sTimeEkstra.trim().equals("null")){
                    sTime= sTime + "\n" + "+" + modelEventsModernizeredArray.get(i).getTime_extra();
                }

                txtEventsTime.setText(sTime);

                // Looked up inside the row, so each event row has its own left and right
                // containers; these locals hide the fields of the same names.
                FrameLayout frameLeftContinerPanel=row_events.findViewById(R.id.frameLeftContinerPanel);
                LinearLayout frameLeftContiner=row_events.findViewById(R.id.frameLeftContiner);

                FrameLayout frameRightContinerPanel=row_events.findViewById(R.id.frameRightContinerPanel);
                LinearLayout frameRightContiner=row_events.findViewById(R.id.frameRightContiner);


                String sType=modelEventsModernizeredArray.get(i).getType();

                // For goals, the detail picks the ball: ic_ball_green for a penalty, ic_ball_red
                // for an own goal, ic_ball for a normal goal. Any other detail keeps the image the
                // item layout defines.
                if (sType.equals("Goal")){
                    if (modelEventsModernizeredArray.get(i).getTeam_id().equals(strTeamHomeId)) {
                        // A side's panel becomes visible only when an entry goes into it, so a
                        // home event leaves the right panel of its row as the layout sets it.
                        frameLeftContinerPanel.setVisibility(View.VISIBLE);
                        View child = inflater.inflate(R.layout.item_events_event_left, null);
                        TextView txtEvent=child.findViewById(R.id.txtEvent);
                        txtEvent.setText(modelEventsModernizeredArray.get(i).getPlayer_name());
                        ImageView imgEvent=child.findViewById(R.id.imgEvent);
                        String Detail=modelEventsModernizeredArray.get(i).getDetail();
                        //Detail = "Penalty" ? "Normal Goal" ? "Own goal" ? "Missed Penalty"

                        if(Detail.equals("Penalty"))
                            imgEvent.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_green));
                        else if(Detail.equals("Own goal"))
                            imgEvent.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_red));
                        else if(Detail.equals("Normal Goal"))
                            imgEvent.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                        else if(Detail.equals("Missed Penalty"))
                            ;

                        frameLeftContiner.addView(child);
                        // An entry with the assist icon goes under the scorer's entry, on the same
                        // side.
                        if(!modelEventsModernizeredArray.get(i).getAssist_id().trim().equals("null")){
                            View child_assit = inflater.inflate(R.layout.item_events_event_left, null);
                            TextView txtEventAssit=child_assit.findViewById(R.id.txtEvent);
                            txtEventAssit.setText(modelEventsModernizeredArray.get(i).getAssist_name());
                            ImageView imgEventAssit=child_assit.findViewById(R.id.imgEvent);
                            imgEventAssit.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_assist_icon));
                            frameLeftContiner.addView(child_assit);
                        }
                    }
                    else if (modelEventsModernizeredArray.get(i).getTeam_id().equals(strTeamAwayId)){
                        frameRightContinerPanel.setVisibility(View.VISIBLE);
                        View Rightchild = inflater.inflate(R.layout.item_events_event_right, null);
                        TextView txtEventRight=Rightchild.findViewById(R.id.txtEvent);
                        txtEventRight.setText(modelEventsModernizeredArray.get(i).getPlayer_name());
                        ImageView imgEventRight=Rightchild.findViewById(R.id.imgEvent);
                        String DetailRight=modelEventsModernizeredArray.get(i).getDetail();
                        //Detail = "Penalty" ? "Normal Goal" ? "Own goal" ? "Missed Penalty"
                        if(DetailRight.equals("Penalty"))
                            imgEventRight.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_green));
                        else if(DetailRight.equals("Own goal"))
                            imgEventRight.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_red));
                        else if(DetailRight.equals("Normal Goal"))
                            imgEventRight.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                        else if(DetailRight.equals("Missed Penalty"))
                            ;

                        frameRightContiner.addView(Rightchild);
                        if(!modelEventsModernizeredArray.get(i).getAssist_id().trim().equals("null")){
                            View child_assit = inflater.inflate(R.layout.item_events_event_right, null);
                            TextView txtEventAssit=child_assit.findViewById(R.id.txtEvent);
                            txtEventAssit.setText(modelEventsModernizeredArray.get(i).getAssist_name());
                            ImageView imgEventAssit=child_assit.findViewById(R.id.imgEvent);
                            imgEventAssit.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_assist_icon));
                            frameRightContiner.addView(child_assit);
                        }

                    }
                }
                else if(sType.equals("Card")){
                    // Detail is tested with contains, Yellow first. A detail containing both words
                    // gets the yellow card, and one with neither keeps the layout image.
                    String Detail=modelEventsModernizeredArray.get(i).getDetail();
                    if (modelEventsModernizeredArray.get(i).getTeam_id().equals(strTeamHomeId)) {
                        frameLeftContinerPanel.setVisibility(View.VISIBLE);
                        View child = inflater.inflate(R.layout.item_events_event_left, null);
                        TextView txtEvent=child.findViewById(R.id.txtEvent);
                        txtEvent.setText(modelEventsModernizeredArray.get(i).getPlayer_name());
                        ImageView imgEvent=child.findViewById(R.id.imgEvent);

                        if(Detail.contains("Yellow"))
                            imgEvent.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_yellow_card));
                        else if(Detail.contains("Red"))
                            imgEvent.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_red_card));
                        frameLeftContiner.addView(child);
                    }
                    else if (modelEventsModernizeredArray.get(i).getTeam_id().equals(strTeamAwayId)){
                        frameRightContinerPanel.setVisibility(View.VISIBLE);
                        View Rightchild = inflater.inflate(R.layout.item_events_event_right, null);
                        TextView txtEventRight=Rightchild.findViewById(R.id.txtEvent);
                        txtEventRight.setText(modelEventsModernizeredArray.get(i).getPlayer_name());
                        ImageView imgEventRight=Rightchild.findViewById(R.id.imgEvent);

                        if(Detail.contains("Yellow"))
                            imgEventRight.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_yellow_card));
                        else if(Detail.contains("Red"))
                            imgEventRight.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_red_card));

                        frameRightContiner.addView(Rightchild);
                    }
                }
                else if(sType.equals("subst")){
                    // Two entries per substitution: the event's player with ic_arrow_green, then
                    // the assist with ic_arrow_red. The line-up code reads the pair the same way,
                    // giving the assist_id starter the red arrow and the player_id substitute the
                    // green one.
                    if (modelEventsModernizeredArray.get(i).getTeam_id().equals(strTeamHomeId)) {
                        frameLeftContinerPanel.setVisibility(View.VISIBLE);

                        View child_in = inflater.inflate(R.layout.item_events_event_left, null);
                        TextView txtEventIn=child_in.findViewById(R.id.txtEvent);
                        txtEventIn.setText(modelEventsModernizeredArray.get(i).getPlayer_name());
                        ImageView imgEventIn=child_in.findViewById(R.id.imgEvent);
                        imgEventIn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green));
                        frameLeftContiner.addView(child_in);

                        View child_out = inflater.inflate(R.layout.item_events_event_left, null);
                        TextView txtEventOut=child_out.findViewById(R.id.txtEvent);
                        txtEventOut.setText(modelEventsModernizeredArray.get(i).getAssist_name());
                        ImageView imgEventOut=child_out.findViewById(R.id.imgEvent);
                        imgEventOut.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_red));
                        frameLeftContiner.addView(child_out);
                    }
                    else if (modelEventsModernizeredArray.get(i).getTeam_id().equals(strTeamAwayId)){
                        frameRightContinerPanel.setVisibility(View.VISIBLE);

                        View child_right_in = inflater.inflate(R.layout.item_events_event_right, null);
                        TextView txtEventRightIn=child_right_in.findViewById(R.id.txtEvent);
                        txtEventRightIn.setText(modelEventsModernizeredArray.get(i).getPlayer_name());
                        ImageView imgEventRightIn=child_right_in.findViewById(R.id.imgEvent);
                        imgEventRightIn.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green));
                        frameRightContiner.addView(child_right_in);

                        View child_right_out = inflater.inflate(R.layout.item_events_event_right, null);
                        TextView txtEventRighttOut=child_right_out.findViewById(R.id.txtEvent);
                        txtEventRighttOut.setText(modelEventsModernizeredArray.get(i).getAssist_name());
                        ImageView imgEventRightOut=child_right_out.findViewById(R.id.imgEvent);
                        imgEventRightOut.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_red));

                        frameRightContiner.addView(child_right_out);

                    }
                }
                // Every event row is added, whatever its type and side.
                conEventsItem.addView(row_events);
            }
            // With no events, the list area is hidden and the no-data view is appended to the
            // events panel itself. A JSONException before this point skips the check, so the panel
            // then shows neither rows nor that view.
            if(modelEventsModernizeredArray.size()==0){
                conEventsAll.setVisibility(View.GONE);
                final View dataBulunamadi = inflater.inflate(R.layout.data_bulunamadi, null);
                conEvents.addView(dataBulunamadi);
            }
        }
        catch (JSONException ex){
            Log.d("asd hata",ex.toString());
            ex.printStackTrace();
        }
        catch (Exception ex){
            Log.d("asd hata",ex.toString());
            ex.printStackTrace();
        }
        try {
            final FrameLayout conEventsLoading = root.findViewById(R.id.conEventsLoading);
            conEventsLoading.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    conEventsLoading.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        catch (Exception ex){
        }
    }

    /**
     * Parses one match JSON with "lineups", "fixture", "teams" and "players". It fills the lists,
     * then draws the pitch or the fallback table, the substitutes and the coaches, and finally
     * hides the loading view. root, inflater, mFirebaseAnalytics, every container field, the team
     * ids and modelEventsModernizeredArray must be set before the call. A null among them throws,
     * and the exception is logged before the loading view is hidden.
     */
    void VeriIsleLinesup(final String strData) {

        try {
            final Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Linesup");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Linesup");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentLinesup");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

            // LINESUP
            // Ana JSON objesini oluştur
            JSONObject jsonObject = new JSONObject(strData);

            // "formation" bilgisini al
            String formationHome = jsonObject.getJSONArray("lineups").getJSONObject(0).get("formation").toString();
            // lineups[0] is taken as home and lineups[1] as away in every read below. With fewer
            // than two entries this throws into the outer catch. The final check then shows the
            // no-data view, because no starter was added.
            String formationAway = jsonObject.getJSONArray("lineups").getJSONObject(1).get("formation").toString();

            ((TextView) root.findViewById(R.id.txtStadyum)).setText(jsonObject.getJSONObject("fixture").getJSONObject("venue").get("name").toString());
            ((TextView) root.findViewById(R.id.txtHakem)).setText(jsonObject.getJSONObject("fixture").get("referee").toString());

            ((TextView) root.findViewById(R.id.txtSahaHomeName)).setText(jsonObject.getJSONObject("teams").getJSONObject("home").get("name").toString());
            ((TextView) root.findViewById(R.id.txtSahaHomeDizilis)).setText(formationHome);
            ((TextView) root.findViewById(R.id.txtSahaAwayName)).setText(jsonObject.getJSONObject("teams").getJSONObject("away").get("name").toString());
            ((TextView) root.findViewById(R.id.txtSahaAwayDizilis)).setText(formationAway);

            // An empty formation means no line-up is drawn. The pitch, substitute and coach
            // sections are hidden, nothing else is parsed, and the final check shows the no-data
            // view. A formation of JSON null reads as "null", which is not empty, so it takes the
            // other branch.
            if (formationHome.isEmpty()) {
                frameLinesupConSaha.setVisibility(View.GONE);
                linerLinesupConTableYedekler.setVisibility(View.GONE);
                linerLinesupConTableCouch.setVisibility(View.GONE);

            } else {

                // All six arrays and objects are fetched before any list is filled. A missing one
                // throws before anything is added, and the no-data view follows.
                JSONArray playerArrayHome = jsonObject.getJSONArray("lineups").getJSONObject(0).getJSONArray("startXI");
                JSONArray playerArrayAway = jsonObject.getJSONArray("lineups").getJSONObject(1).getJSONArray("startXI");
                JSONArray playerArrayYedeklerHome = jsonObject.getJSONArray("lineups").getJSONObject(0).getJSONArray("substitutes");
                JSONArray playerArrayYedeklerAway = jsonObject.getJSONArray("lineups").getJSONObject(1).getJSONArray("substitutes");
                JSONObject couchHome = jsonObject.getJSONArray("lineups").getJSONObject(0).getJSONObject("coach");
                JSONObject couchAway = jsonObject.getJSONArray("lineups").getJSONObject(1).getJSONObject("coach");

                // Starters keep response order. The pitch code treats element 0 as the goalkeeper
                // and fills the formation rows in order from the rest.
                for (int i = 0; i < playerArrayHome.length(); i++) {
                    ModelLinesup modelLinesup = new ModelLinesup();
                    modelLinesup.setLineup_number(playerArrayHome.getJSONObject(i).getJSONObject("player").get("number").toString());
                    modelLinesup.setLineup_player(playerArrayHome.getJSONObject(i).getJSONObject("player").get("name").toString());
                    modelLinesup.setLineup_position(playerArrayHome.getJSONObject(i).getJSONObject("player").get("pos").toString());
                    // The id as text is the key compared with event player ids, assist ids and
                    // stats player ids.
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


                // Substitutes take the same four fields and are drawn in their own table below.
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

                // One coach entry per side; only the name is drawn.
                ModelLinesup modelLinesupCoachHome = new ModelLinesup();
                modelLinesupCoachHome.setLineup_player(couchHome.get("name").toString());
                modelLinesupCoachHome.setPlayer_key(couchHome.get("id").toString());
                modelLinesupCoachHomeArray.add(modelLinesupCoachHome);

                ModelLinesup modelLinesupCoachAway = new ModelLinesup();
                modelLinesupCoachAway.setLineup_player(couchAway.get("name").toString());
                modelLinesupCoachAway.setPlayer_key(couchAway.get("id").toString());
                modelLinesupCoachAwayArray.add(modelLinesupCoachAway);


                // PLAYER STATİSTİK
                try {
                    // The stats lists are filled only when both teams have player entries, so one
                    // team without them leaves both lists empty. A missing key keeps only the
                    // entries stored before it. Every rating, photo and popup lookup below checks
                    // the list first, so missing statistics drop those extras without stopping the
                    // line-up.
                    JSONObject teamsHome = jsonObject.getJSONArray("players").getJSONObject(0).getJSONObject("team");
                    JSONArray teamsHomePlayers = jsonObject.getJSONArray("players").getJSONObject(0).getJSONArray("players");

                    JSONObject teamsAway = jsonObject.getJSONArray("players").getJSONObject(1).getJSONObject("team");
                    JSONArray teamsAwayPlayers = jsonObject.getJSONArray("players").getJSONObject(1).getJSONArray("players");


                    if (teamsHomePlayers.length() > 0 && teamsAwayPlayers.length() > 0) {


                        for (int index = 0; index < teamsHomePlayers.length(); index++) {
                            ModelPlayerStatistik modelPlayerStatistik = new ModelPlayerStatistik();
                            modelPlayerStatistik.setTeam_id(teamsHome.get("id").toString());
                            modelPlayerStatistik.setTeam_name(teamsHome.get("name").toString());
                            modelPlayerStatistik.setTeam_logo(teamsHome.get("logo").toString());

                            modelPlayerStatistik.setPlayer_id(teamsHomePlayers.getJSONObject(index).getJSONObject("player").get("id").toString());
                            modelPlayerStatistik.setPlayer_name(teamsHomePlayers.getJSONObject(index).getJSONObject("player").get("name").toString());
                            modelPlayerStatistik.setPlayer_photo(teamsHomePlayers.getJSONObject(index).getJSONObject("player").get("photo").toString());

                            // Only the first statistics block of each player is read.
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

                            modelLinesupStatsAwayArray.add(modelPlayerStatistik);
                        }


                    }
                } catch (Exception ex) {
                    // Statistics are optional; the line-up is shown without them
                }


                // SAHA OLUŞUMU
                try {
                    // At least 11 starters are needed to draw the home half. With fewer it is
                    // skipped without an exception, so this alone does not bring in the table.
                    if (modelLinesupHomeArray.size() >= 11) {

                        // split("-") on "4-2-3-1" gives the four parts 4, 2, 3 and 1, one pitch
                        // row each. Trailing empty strings are dropped by split.
                        // "-" karakterlerini baz alarak diziyi ayırıyoruz
                        String[] parcalar1 = formationHome.split("-");

                        LinearLayout linerLinesupHome = (LinearLayout) inflater.inflate(R.layout.items_linesup_saha_line, null);
                        // Weight 1 on every row and every player cell gives each the same share of
                        // its parent's leftover space, whatever the count.
                        linerLinesupHome.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

                        //KALECİ
                        LinearLayout innerLinearLayoutKaleciHm = (LinearLayout) inflater.inflate(R.layout.item_linesup_saha_oyuncu, null);
                        innerLinearLayoutKaleciHm.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                1f
                        ));


                        ((TextView) innerLinearLayoutKaleciHm.findViewById(R.id.txtPlayerName)).setText(modelLinesupHomeArray.get(0).getLineup_player());
                        ((TextView) innerLinearLayoutKaleciHm.findViewById(R.id.txtPlayerNo)).setText(modelLinesupHomeArray.get(0).getLineup_number());
                        // The goalkeeper's stats entry is taken at index 0. Its rating goes
                        // through StringIslemleri.RatingDuzenle for the text and RatingBG for the
                        // view, and Glide loads the photo with the avatar placeholder.
                        if (modelLinesupStatsHomeArray.size() > 0) {
                            TextView txtReting = innerLinearLayoutKaleciHm.findViewById(R.id.txtReting);
                            txtReting.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(0).getGames_rating()));
                            StringIslemleri.RatingBG(getContext(), txtReting, StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(0).getGames_rating()));
                            final CircleImageView imgPlayer = innerLinearLayoutKaleciHm.findViewById(R.id.imgPlayer);

                            // Glide kullanımı
                            Glide.with(getContext())
                                    .load(modelLinesupStatsHomeArray.get(0).getPlayer_photo())
                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                    .into(imgPlayer);
                            // Gson serialises the stats entry when the cell is tapped, so the
                            // popup gets the entry as it is then, with the season under sezon.
                            innerLinearLayoutKaleciHm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                    // Oyuncu verisini JSON formatına dönüştürüyoruz
                                    Gson gson = new Gson();
                                    String olceklenmisVeriJson = gson.toJson(modelLinesupStatsHomeArray.get(0));
                                    Log.d("asd", olceklenmisVeriJson);

                                    // Dönüştürülmüş JSON veriyi intent ile gönderiyoruz
                                    intent.putExtra("player_data", olceklenmisVeriJson);
                                    intent.putExtra("sezon", strMatchSeason);

                                    startActivity(intent);
                                }
                            });
                        }



                        linerLinesupHome.addView(innerLinearLayoutKaleciHm);
                        // Added first, so the goalkeeper row opens the home half, and one row per
                        // formation part follows.
                        conLinesUpSahaHome.addView(linerLinesupHome);


                        // index2 walks the starters after the goalkeeper. For "4-2-3-1" the rows
                        // take indexes 1-4, 5-6, 7-9 and 10, using all 11 starters. If the parts
                        // add up to more than the starters left, get runs past the list and
                        // throws, and the catch below swaps the pitch for the table. If they add
                        // up to fewer, the remaining starters are not drawn.
                        int index2 = 1;
                        // İlk eleman haricinde döngü
                        for (int i = 0; i < parcalar1.length; i++) {
                            LinearLayout linerLinesupHome1 = (LinearLayout) inflater.inflate(R.layout.items_linesup_saha_line, null);
                            linerLinesupHome1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

                            // A part that is not a number, such as "null", throws into the same
                            // catch.
                            int numItems = Integer.parseInt(parcalar1[i].trim());

                            for (int j = 0; j < numItems; j++) {
                                LinearLayout innerLinearLayout1 = (LinearLayout) inflater.inflate(R.layout.item_linesup_saha_oyuncu, null);
                                innerLinearLayout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1f
                                ));

                                ((TextView) innerLinearLayout1.findViewById(R.id.txtPlayerName)).setText(modelLinesupHomeArray.get(index2).getLineup_player());
                                ((TextView) innerLinearLayout1.findViewById(R.id.txtPlayerNo)).setText(modelLinesupHomeArray.get(index2).getLineup_number());
                                // Stats are paired with this starter by list position, so a cell
                                // gets rating, photo and popup only while the stats list reaches
                                // index2.
                                if (modelLinesupStatsHomeArray.size() > index2) {
                                    TextView txtReting = innerLinearLayout1.findViewById(R.id.txtReting);
                                    txtReting.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(index2).getGames_rating()));
                                    StringIslemleri.RatingBG(getContext(), txtReting, StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(index2).getGames_rating()));
                                    final CircleImageView imgPlayer = innerLinearLayout1.findViewById(R.id.imgPlayer);

                                    // Glide kullanımı
                                    Glide.with(getContext())
                                            .load(modelLinesupStatsHomeArray.get(index2).getPlayer_photo())
                                            .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                            .into(imgPlayer);
                                    int finalIndexHomePlayers = index2;
                                    innerLinearLayout1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                            // Oyuncu verisini JSON formatına dönüştürüyoruz
                                            Gson gson = new Gson();
                                            String olceklenmisVeriJson = gson.toJson(modelLinesupStatsHomeArray.get(finalIndexHomePlayers));
                                            Log.d("asd", olceklenmisVeriJson);

                                            // Dönüştürülmüş JSON veriyi intent ile gönderiyoruz
                                            intent.putExtra("player_data", olceklenmisVeriJson);
                                            intent.putExtra("sezon", strMatchSeason);

                                            startActivity(intent);
                                        }
                                    });
                                }

                                // Every event is checked against this starter. Goals and cards
                                // count only when the event belongs to the home team;
                                // substitutions count whatever their team id.
                                LinearLayout innerLinearLayoutOwnEvents = innerLinearLayout1.findViewById(R.id.linerPlayerOwnEvents);
                                for (int index = 0; index < modelEventsModernizeredArray.size(); index++) {
                                    String eventsType = modelEventsModernizeredArray.get(index).getType();
                                    switch (eventsType) {
                                        case "Goal":

                                            if (modelEventsModernizeredArray.get(index).getTeam_id().equals(strTeamHomeId)) {
                                                String val = modelEventsModernizeredArray.get(index).getPlayer_id();

                                                // The scorer gets a ball chosen by the detail,
                                                // starting from ic_ball; otherwise a starter named
                                                // as the goal's assist gets the assist icon. One
                                                // goal gives the same starter at most one of the
                                                // two.
                                                if (modelLinesupHomeArray.get(index2).getPlayer_key().equals(val)) {
                                                    try {
                                                        ImageView imageView = new ImageView(getContext());
                                                        imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                        if (modelEventsModernizeredArray.get(index).getDetail().equals("Normal Goal")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                        } else if (modelEventsModernizeredArray.get(index).getDetail().equals("Penalty")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_green));
                                                        } else if (modelEventsModernizeredArray.get(index).getDetail().equals("Own goal")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_red));
                                                        }

                                                        // Genişlik ve yükseklik değerlerini belirtin
                                                        int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                        int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                        // ImageView layoutParams'larını ayarlayın
                                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
                                                        // getDimension returns a value in pixels already
                                                        // scaled for the screen density. The int cast drops
                                                        // the fraction, so 20.6 becomes 20.
                                                        imageView.setLayoutParams(layoutParams);

                                                        // Icons are appended in list order, so a player with
                                                        // two goals and a card shows them in the order the
                                                        // events list holds them.
                                                        innerLinearLayoutOwnEvents.addView(imageView);
                                                    } catch (Exception ignored) {
                                                        // the icon of this event is skipped
                                                    }
                                                } else if (modelLinesupHomeArray.get(index2).getPlayer_key().equals(modelEventsModernizeredArray.get(index).getAssist_id())) {

                                                    ImageView imageView = new ImageView(getContext());
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_assist_icon));

                                                    // Genişlik ve yükseklik değerlerini belirtin
                                                    int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                    int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
                                                    imageView.setLayoutParams(layoutParams);

                                                    innerLinearLayoutOwnEvents.addView(imageView);
                                                }
                                            }


                                            break;
                                        case "Card":

                                            // Cards use player_own_event_image_size_with for width
                                            // and the shared size for height. A detail with
                                            // neither word leaves the ImageView empty, but it
                                            // still takes its slot.
                                            if (modelEventsModernizeredArray.get(index).getTeam_id().equals(strTeamHomeId)) {
                                                String val = modelEventsModernizeredArray.get(index).getPlayer_id();

                                                if (modelLinesupHomeArray.get(index2).getPlayer_key().equals(val)) {
                                                    try {
                                                        ImageView imageView = new ImageView(getContext());
                                                        if (modelEventsModernizeredArray.get(index).getDetail().contains("Yellow")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_yellow_card));
                                                        } else if (modelEventsModernizeredArray.get(index).getDetail().contains("Red")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_red_card));
                                                        }

                                                        // Genişlik ve yükseklik değerlerini belirtin
                                                        int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                        int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                        // ImageView layoutParams'larını ayarlayın
                                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
                                                        imageView.setLayoutParams(layoutParams);

                                                        innerLinearLayoutOwnEvents.addView(imageView);
                                                    } catch (Exception ignored) {
                                                        // the icon of this event is skipped
                                                    }
                                                }
                                            }
                                            break;

                                        case "subst":
                                            String val = modelEventsModernizeredArray.get(index).getAssist_id();
                                            // The starter named as the event's assist gets
                                            // ic_arrow_red, the same icon VeriIsleEvents gives the
                                            // assist entry.
                                            if (modelLinesupHomeArray.get(index2).getPlayer_key().equals(val)) {
                                                try {
                                                    ImageView imageView = new ImageView(getContext());
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_red));

                                                    // Genişlik ve yükseklik değerlerini belirtin
                                                    int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                    int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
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
                                // Advanced after each cell, so the next cell reads the next
                                // starter.
                                index2++;
                            }
                            // The row is added after its cells, below the rows added before it.
                            conLinesUpSahaHome.addView(linerLinesupHome1);
                        }
                    }

                    if (modelLinesupAwayArray.size() >= 11) {

                        // The same split as for home. The parts are then read from last to first.
                        // "-" karakterlerini baz alarak diziyi ayırıyoruz
                        String[] parcalar2 = formationAway.split("-");
                        // index3 starts at the last starter and counts down. For "4-4-2" with 11
                        // starters, the rows are drawn for 2, 4 and 4 with indexes 10-9, 8-5 and
                        // 4-1. That leaves index3 at 0 for the goalkeeper row added last, so the
                        // away half runs from its last formation row to the goalkeeper.
                        int index3 = modelLinesupAwayArray.size() - 1;

                        // İlk eleman haricinde döngü
                        for (int i = parcalar2.length - 1; i >= 0; i--) {
                            LinearLayout linerLinesupAway = (LinearLayout) inflater.inflate(R.layout.items_linesup_saha_line, null);
                            linerLinesupAway.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

                            int numItems = Integer.parseInt(parcalar2[i].trim());

                            // Same cell building as for home, reading the away lists at index3.
                            for (int j = 0; j < numItems; j++) {
                                LinearLayout innerLinearLayout = (LinearLayout) inflater.inflate(R.layout.item_linesup_saha_oyuncu, null);
                                innerLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1f
                                ));

                                ((TextView) innerLinearLayout.findViewById(R.id.txtPlayerName)).setText(modelLinesupAwayArray.get(index3).getLineup_player());
                                ((TextView) innerLinearLayout.findViewById(R.id.txtPlayerNo)).setText(modelLinesupAwayArray.get(index3).getLineup_number());
                                // Paired by position, as on the home half.
                                if (modelLinesupStatsAwayArray.size() > index3) {
                                    TextView txtReting = innerLinearLayout.findViewById(R.id.txtReting);
                                    txtReting.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(index3).getGames_rating()));
                                    StringIslemleri.RatingBG(getContext(), txtReting, StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(index3).getGames_rating()));
                                    final CircleImageView imgPlayer = innerLinearLayout.findViewById(R.id.imgPlayer);

                                    // Glide kullanımı
                                    Glide.with(getContext())
                                            .load(modelLinesupStatsAwayArray.get(index3).getPlayer_photo())
                                            .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                            .into(imgPlayer);
                                    // The index3 value is frozen for the listener, since index3
                                    // keeps falling after this cell.
                                    int finalIndexAwayPlayers = index3;
                                    innerLinearLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                            // Oyuncu verisini JSON formatına dönüştürüyoruz
                                            Gson gson = new Gson();
                                            String olceklenmisVeriJson = gson.toJson(modelLinesupStatsAwayArray.get(finalIndexAwayPlayers));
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


                                            // Away goals and cards are matched against
                                            // strTeamAwayId, and the assist icon here is
                                            // ic_assist_icon_saha.
                                            if (modelEventsModernizeredArray.get(index).getTeam_id().equals(strTeamAwayId)) {
                                                String val = modelEventsModernizeredArray.get(index).getPlayer_id();
                                                if (modelLinesupAwayArray.get(index3).getPlayer_key().equals(val)) {
                                                    try {
                                                        ImageView imageView = new ImageView(getContext());
                                                        if (modelEventsModernizeredArray.get(index).getDetail().equals("Normal Goal")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball));
                                                        } else if (modelEventsModernizeredArray.get(index).getDetail().equals("Penalty")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_green));
                                                        } else if (modelEventsModernizeredArray.get(index).getDetail().equals("Own goal")) {
                                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_ball_red));
                                                        }

                                                        // Genişlik ve yükseklik değerlerini belirtin
                                                        int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                        int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                        // ImageView layoutParams'larını ayarlayın
                                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
                                                        imageView.setLayoutParams(layoutParams);

                                                        innerLinearLayoutOwnEvents.addView(imageView);
                                                    } catch (Exception ignored) {
                                                        // the icon of this event is skipped
                                                    }
                                                } else if (modelLinesupAwayArray.get(index3).getPlayer_key().equals(modelEventsModernizeredArray.get(index).getAssist_id())) {

                                                    ImageView imageView = new ImageView(getContext());
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_assist_icon_saha));

                                                    // Genişlik ve yükseklik değerlerini belirtin
                                                    int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                    int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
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
                                                        int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                        int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                        // ImageView layoutParams'larını ayarlayın
                                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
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
                                            // Away starters match on the assist_id exactly, as
                                            // home starters on the pitch do.
                                            if (modelLinesupAwayArray.get(index3).getPlayer_key().equals(val2)) {
                                                try {
                                                    ImageView imageView = new ImageView(getContext());
                                                    imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_red));

                                                    // Genişlik ve yükseklik değerlerini belirtin
                                                    int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                    int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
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
                                // Decremented after each cell, so the next cell reads the starter
                                // before this one.
                                index3--;
                            }
                            conLinesUpSahaAway.addView(linerLinesupAway);

                        }

                        //KALECİ

                        LinearLayout linerLinesupAwayKaleci = (LinearLayout) inflater.inflate(R.layout.items_linesup_saha_line, null);

                        // The goalkeeper row is added after the loop, so it ends the away half.
                        linerLinesupAwayKaleci.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

                        LinearLayout innerLinearLayoutKaleciAway = (LinearLayout) inflater.inflate(R.layout.item_linesup_saha_oyuncu, null);
                        innerLinearLayoutKaleciAway.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                                1f
                        ));


                        ((TextView) innerLinearLayoutKaleciAway.findViewById(R.id.txtPlayerName)).setText(modelLinesupAwayArray.get(index3).getLineup_player());
                        ((TextView) innerLinearLayoutKaleciAway.findViewById(R.id.txtPlayerNo)).setText(modelLinesupAwayArray.get(index3).getLineup_number());
                        // index3 is where the loop stopped: 0 when the parts add up to the
                        // starters after the goalkeeper. If they add up to more, get already threw
                        // with a negative index inside the loop. If they add up to fewer, this
                        // cell shows a later starter.
                        if (modelLinesupStatsAwayArray.size() > index3) {
                            TextView txtReting = innerLinearLayoutKaleciAway.findViewById(R.id.txtReting);
                            txtReting.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(index3).getGames_rating()));
                            StringIslemleri.RatingBG(getContext(), txtReting, StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(index3).getGames_rating()));
                            final CircleImageView imgPlayer = innerLinearLayoutKaleciAway.findViewById(R.id.imgPlayer);

                            // Glide kullanımı
                            Glide.with(getContext())
                                    .load(modelLinesupStatsAwayArray.get(index3).getPlayer_photo())
                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                    .into(imgPlayer);
                            int finalIndexAwayPlayers = index3;
                            innerLinearLayoutKaleciAway.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                    // Oyuncu verisini JSON formatına dönüştürüyoruz
                                    Gson gson = new Gson();
                                    String olceklenmisVeriJson = gson.toJson(modelLinesupStatsAwayArray.get(finalIndexAwayPlayers));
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
                    // The table takes over for both teams even when only one half failed; cells
                    // already added to the hidden pitch are left there.
                    linerLinesupConTable.setVisibility(View.VISIBLE);
                    ((TextView) root.findViewById(R.id.txtLinesupHomeTitle)).setText(strTeamHomeName);
                    ((TextView) root.findViewById(R.id.txtLinesupAwayTitle)).setText(strTeamAwayName);

                    LinearLayout conLinesUpHomeListTable = root.findViewById(R.id.conLinesUpHomeListTable);
                    LinearLayout conLinesUpAwayListTable = root.findViewById(R.id.conLinesUpAwayListTable);
                    // Loops over the JSON starter count and reads the parsed list at the same
                    // index. Both lengths match, because every starter was parsed before the pitch
                    // was tried.
                    for (int index = 0; index < playerArrayHome.length(); index++) {
                        LinearLayout conLinesUpHomeListTableItem = (LinearLayout) inflater.inflate(R.layout.item_linesup_yedekler, null);
                        ((TextView) conLinesUpHomeListTableItem.findViewById(R.id.txtYedekPlayerName)).setText(modelLinesupHomeArray.get(index).getLineup_player());
                        ((TextView) conLinesUpHomeListTableItem.findViewById(R.id.txtYedekPlayerNumber)).setText(modelLinesupHomeArray.get(index).getLineup_number());
                        // Ratings are read by position, for the rows that a stats entry exists for.
                        if (modelLinesupStatsHomeArray.size() > index) {
                            TextView txtReting = conLinesUpHomeListTableItem.findViewById(R.id.txtReting);
                            txtReting.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(index).getGames_rating()));
                            StringIslemleri.RatingBG(getContext(), txtReting, StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(index).getGames_rating()));
                            final CircleImageView imgPlayer = conLinesUpHomeListTableItem.findViewById(R.id.imgPlayer);

                            // Glide kullanımı
                            Glide.with(getContext())
                                    .load(modelLinesupStatsHomeArray.get(index).getPlayer_photo())
                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                    .into(imgPlayer);
                            int finalIndexHomePlayers = index;
                            conLinesUpHomeListTableItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                    // Oyuncu verisini JSON formatına dönüştürüyoruz
                                    Gson gson = new Gson();
                                    String olceklenmisVeriJson = gson.toJson(modelLinesupStatsHomeArray.get(finalIndexHomePlayers));
                                    Log.d("asd", olceklenmisVeriJson);

                                    // Dönüştürülmüş JSON veriyi intent ile gönderiyoruz
                                    intent.putExtra("player_data", olceklenmisVeriJson);
                                    intent.putExtra("sezon", strMatchSeason);

                                    startActivity(intent);
                                }
                            });
                        }


                        // Goals and cards match the home team's events by player_id, and each icon
                        // is appended to the row after its text views.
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
                                                int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                // ImageView layoutParams'larını ayarlayın
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
                                                imageView.setLayoutParams(layoutParams);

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
                                                int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                // ImageView layoutParams'larını ayarlayın
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
                                                imageView.setLayoutParams(layoutParams);

                                                conLinesUpHomeListTableItem.addView(imageView);
                                            } catch (Exception ignored) {
                                                // the icon of this event is skipped
                                            }
                                        }
                                    }
                                    break;

                                case "subst":
                                    // As on the pitch, the outgoing starter is the event's
                                    // assist_id.
                                    String val = modelEventsModernizeredArray.get(index2).getAssist_id();
                                    if (modelLinesupHomeArray.get(index).getPlayer_key().equals(val)) {
                                        try {
                                            ImageView imageView = new ImageView(getContext());
                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_red));

                                            // Genişlik ve yükseklik değerlerini belirtin
                                            int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                            int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                            // ImageView layoutParams'larını ayarlayın
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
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


                    // Away starters get the same row, rating pairing and icons, matched against
                    // strTeamAwayId.
                    for (int index = 0; index < playerArrayAway.length(); index++) {
                        LinearLayout conLinesUpAwayListTableItem = (LinearLayout) inflater.inflate(R.layout.item_linesup_yedekler, null);
                        ((TextView) conLinesUpAwayListTableItem.findViewById(R.id.txtYedekPlayerName)).setText(modelLinesupAwayArray.get(index).getLineup_player());
                        ((TextView) conLinesUpAwayListTableItem.findViewById(R.id.txtYedekPlayerNumber)).setText(modelLinesupAwayArray.get(index).getLineup_number());
                        if (modelLinesupStatsAwayArray.size() > index) {
                            TextView txtReting = conLinesUpAwayListTableItem.findViewById(R.id.txtReting);
                            txtReting.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(index).getGames_rating()));
                            StringIslemleri.RatingBG(getContext(), txtReting, StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(index).getGames_rating()));
                            final CircleImageView imgPlayer = conLinesUpAwayListTableItem.findViewById(R.id.imgPlayer);

                            // Glide kullanımı
                            Glide.with(getContext())
                                    .load(modelLinesupStatsAwayArray.get(index).getPlayer_photo())
                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                    .into(imgPlayer);

                            int finalIndexAwayPlayers = index;
                            conLinesUpAwayListTableItem.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), PopupPlayerActivty.class);
                                    // Oyuncu verisini JSON formatına dönüştürüyoruz
                                    Gson gson = new Gson();
                                    String olceklenmisVeriJson = gson.toJson(modelLinesupStatsAwayArray.get(finalIndexAwayPlayers));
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
                                                int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                // ImageView layoutParams'larını ayarlayın
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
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
                                                int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                // ImageView layoutParams'larını ayarlayın
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
                                                imageView.setLayoutParams(layoutParams);

                                                conLinesUpAwayListTableItem.addView(imageView);
                                            } catch (Exception ignored) {
                                                // the icon of this event is skipped
                                            }
                                        }
                                    }
                                    break;

                                case "subst":
                                    String val = modelEventsModernizeredArray.get(index2).getAssist_id();
                                    if (modelLinesupAwayArray.get(index).getPlayer_key().equals(val)) {
                                        try {
                                            ImageView imageView = new ImageView(getContext());
                                            imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_red));

                                            // Genişlik ve yükseklik değerlerini belirtin
                                            int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                            int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                            // ImageView layoutParams'larını ayarlayın
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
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


                try {
                    // YEDEKLER
                    if (modelLinesupYedeklerHomeArray.size() > 0) {
                        // Substitutes are paired with stats by id: the whole stats list is
                        // scanned. A match sets the rating, the photo, the popup and a position
                        // suffix, so "14" becomes "14, " followed by what PozFinder returns.
                        for (int index = 0; index < modelLinesupYedeklerHomeArray.size(); index++) {
                            //Home
                            LinearLayout linerLinesupHome = (LinearLayout) inflater.inflate(R.layout.item_linesup_yedekler, null);
                            ((TextView) linerLinesupHome.findViewById(R.id.txtYedekPlayerName)).setText(modelLinesupYedeklerHomeArray.get(index).getLineup_player());
                            ((TextView) linerLinesupHome.findViewById(R.id.txtYedekPlayerNumber)).setText(modelLinesupYedeklerHomeArray.get(index).getLineup_number());
                            // Without stats the row keeps only name and number and gets no click
                            // listener.
                            if (modelLinesupStatsHomeArray.size() > 0) {
                                for (int indexStatsHome = 0; indexStatsHome < modelLinesupStatsHomeArray.size(); indexStatsHome++) {
                                    if (modelLinesupStatsHomeArray.get(indexStatsHome).getPlayer_id().equals(modelLinesupYedeklerHomeArray.get(index).getPlayer_key())) {
                                        TextView txtReting = linerLinesupHome.findViewById(R.id.txtReting);
                                        txtReting.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(indexStatsHome).getGames_rating()));
                                        StringIslemleri.RatingBG(getContext(), txtReting, StringIslemleri.RatingDuzenle(modelLinesupStatsHomeArray.get(indexStatsHome).getGames_rating()));
                                        final CircleImageView imgPlayer = linerLinesupHome.findViewById(R.id.imgPlayer);

                                        // Glide kullanımı
                                        String strImg = modelLinesupStatsHomeArray.get(indexStatsHome).getPlayer_photo();
                                        // A photo of "null" skips Glide, so the layout image
                                        // stays.
                                        if (!strImg.equals("null")) {
                                            Glide.with(getContext())
                                                    .load(strImg)
                                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                                    .into(imgPlayer);
                                        }

                                        TextView lineup_number = linerLinesupHome.findViewById(R.id.txtYedekPlayerNumber);
                                        lineup_number.setText(lineup_number.getText() + ", " + StringIslemleri.PozFinder(modelLinesupStatsHomeArray.get(indexStatsHome).getGames_position()));

                                        // The popup uses this index into the stats list, not the
                                        // substitute's index.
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


                            // Goals and cards count only the home team's events; for a
                            // substitution the row gets ic_arrow_green.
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
                                                    int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                    int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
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
                                                    int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                    int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
                                                    imageView.setLayoutParams(layoutParams);

                                                    linerLinesupHome.addView(imageView);
                                                } catch (Exception ignored) {
                                                    // the icon of this event is skipped
                                                }
                                            }
                                        }
                                        break;

                                    case "subst":
                                        // Substitutes match on player_id, the incoming player,
                                        // exactly.
                                        String val = modelEventsModernizeredArray.get(index2).getPlayer_id();
                                        if (modelLinesupYedeklerHomeArray.get(index).getPlayer_key().equals(val)) {
                                            try {
                                                ImageView imageView = new ImageView(getContext());
                                                imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green));

                                                // Genişlik ve yükseklik değerlerini belirtin
                                                int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                // ImageView layoutParams'larını ayarlayın
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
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
                            // Away substitutes use the same id lookup. The number view is kept in
                            // lineup_numberA, so the suffix is appended to the number set just
                            // before.
                            LinearLayout linerLinesupAway = (LinearLayout) inflater.inflate(R.layout.item_linesup_yedekler, null);
                            ((TextView) linerLinesupAway.findViewById(R.id.txtYedekPlayerName)).setText(modelLinesupYedeklerAwayArray.get(index).getLineup_player());
                            TextView lineup_numberA = linerLinesupAway.findViewById(R.id.txtYedekPlayerNumber);
                            lineup_numberA.setText(modelLinesupYedeklerAwayArray.get(index).getLineup_number());


                            for (int indexStatsAway = 0; indexStatsAway < modelLinesupStatsAwayArray.size(); indexStatsAway++) {
                                if (modelLinesupStatsAwayArray.get(indexStatsAway).getPlayer_id().equals(modelLinesupYedeklerAwayArray.get(index).getPlayer_key())) {

                                    TextView txtReting = linerLinesupAway.findViewById(R.id.txtReting);
                                    txtReting.setText(StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(indexStatsAway).getGames_rating()));
                                    StringIslemleri.RatingBG(getContext(), txtReting, StringIslemleri.RatingDuzenle(modelLinesupStatsAwayArray.get(indexStatsAway).getGames_rating()));
                                    final CircleImageView imgPlayer = linerLinesupAway.findViewById(R.id.imgPlayer);

                                    // Glide kullanımı
                                    String strImg = modelLinesupStatsAwayArray.get(indexStatsAway).getPlayer_photo();
                                    if (!strImg.equals("null")) {
                                        Glide.with(getContext())
                                                .load(strImg)
                                                .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                                                .into(imgPlayer);
                                    }
                                    // If two stats entries carry the same id, each appends a
                                    // suffix, and the last one decides the rating, photo and
                                    // listener.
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

                            // Icons follow the home substitute rules, with goals and cards matched
                            // against strTeamAwayId.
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
                                                    int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);
                                                    int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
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
                                                    int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                    int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                    // ImageView layoutParams'larını ayarlayın
                                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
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
                                        if (modelLinesupYedeklerAwayArray.get(index).getPlayer_key().equals(val)) {
                                            try {
                                                ImageView imageView = new ImageView(getContext());
                                                imageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green));

                                                // Genişlik ve yükseklik değerlerini belirtin
                                                int widthInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size_with);
                                                int heightInPx = (int) getActivity().getResources().getDimension(R.dimen.player_own_event_image_size);

                                                // ImageView layoutParams'larını ayarlayın
                                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthInPx, heightInPx);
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
                        // Hides the substitute table when the home side has no substitutes.
                        linerLinesupConTableYedekler.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    // Log.d throws on a null message, so adding "" turns a null message into the
                    // text "null".
                    Log.d("asd", ex.getMessage() + "");
                }

                try {
                    // Each coach list holds the coach added above in this call, and the home list
                    // decides whether the coach section is shown.
                    if (modelLinesupCoachHomeArray.size() > 0) {


                        for (int index = 0; index < modelLinesupCoachHomeArray.size(); index++) {
                            //Home
                            LinearLayout linerLinesupHome = (LinearLayout) inflater.inflate(R.layout.item_linesup_coach, null);
                            ((TextView) linerLinesupHome.findViewById(R.id.txtYedekPlayerName)).setText(modelLinesupCoachHomeArray.get(index).getLineup_player());
                            conLinesupCouchHome.addView(linerLinesupHome);
                        }

                        //Away
                        for (int index = 0; index < modelLinesupCoachAwayArray.size(); index++) {
                            LinearLayout linerLinesupAway = (LinearLayout) inflater.inflate(R.layout.item_linesup_coach, null);
                            ((TextView) linerLinesupAway.findViewById(R.id.txtYedekPlayerName)).setText(modelLinesupCoachAwayArray.get(index).getLineup_player());
                            conLinesupCouchAway.addView(linerLinesupAway);
                        }
                    } else {
                        linerLinesupConTableCouch.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    Log.d("asd", ex.getMessage() + "");
                }
            }

        } catch (JSONException e) {
            // A JSONException is only logged, and execution goes on to the block below. The
            // loading view still fades, and with no home starters the no-data view is shown.
            Log.d("asd hata", e.toString());
            e.printStackTrace();
        } catch (Exception e) {
            // Any other failure is logged too, and the loading view still fades below.
            Log.d("asd hata", e.toString());
        }

        // Runs after a normal pass and after any exception above.
        try {
            // An empty starter list at this point swaps the whole section for the no-data view. It
            // comes from an empty formation, too few lineups, or a failure before the first
            // starter.
            if (modelLinesupHomeArray.size() == 0) {
                conLinesupDataBulunamadi.setVisibility(View.VISIBLE);
                conLinesupAllContiner.setVisibility(View.GONE);
            }
            final FrameLayout conLinesupLoading = root.findViewById(R.id.conLinesupLoading);
            conLinesupLoading.animate().alpha(0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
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

    /**
     * Converts dp to pixels with the screen density and rounds to the nearest whole pixel. At
     * density 2.75, 8 dp gives 22, and 3 dp gives 8.25, which rounds to 8.
     */
    public static int dpToPx(int dp, Context context){
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Fetches the odds for this fixture. On any failure it returns the request URL instead. That
     * is not JSON, so VeriIslemeOdds falls into its catch and then shows the no-data row.
     */
    public class BWorkerOdds extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            BufferedReader reader;
            String line,api;
            URL url;
            URLConnection conn;
            StringBuilder sb;
            api=coreServerUrl+"/odds?fixture="+strMatchId;
            Log.i("ODDS", api);
            try {
                url = new URL(api);
                conn = url.openConnection();
                conn.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                conn.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                // Connecting and reading each have a 10 second limit, and a timeout throws into
                // the catch below like any other failure.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                InputStream in = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                sb = new StringBuilder();
                // readLine drops line breaks, which JSON does not need, so the body is joined into
                // one string.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                in.close();
                return sb.toString();
            } catch (final Exception e) {
                Log.d("hata", e.toString());
            }
            return api;

        }
        @Override
        protected void onPostExecute(String strJson) {
            super.onPostExecute(strJson);
            VeriIslemeOdds(strJson);
        }

    }

    /**
     * Reads the first response entry's bookmakers and, for each, the first bet's first three
     * values as home, draw and away odds. Rows are drawn only after every bookmaker has parsed, so
     * a failure on any of them skips drawing. If earlier bookmakers were already stored, the
     * no-data row is skipped too, because the list is not empty. An empty response array throws on
     * getJSONObject(0) and leads to the no-data row.
     */
    void VeriIslemeOdds(String strJson){

        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Odds");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Odds");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentOdds");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            JSONObject jsonObjectFirst = new JSONObject(strJson);
            JSONArray JsonArrayResponse = jsonObjectFirst.getJSONArray("response");
            JSONArray JsonArrayBookmakers = JsonArrayResponse.getJSONObject(0).getJSONArray("bookmakers");
            if(JsonArrayBookmakers.length()>0){
                for (int i = 0; i < JsonArrayBookmakers.length(); i++) {
                    ModelOdds modelOdds=new ModelOdds();
                    modelOdds.setName(JsonArrayBookmakers.getJSONObject(i).getString("name"));
                    modelOdds.setHome(JsonArrayBookmakers.getJSONObject(i).getJSONArray("bets").getJSONObject(0).getJSONArray("values").getJSONObject(0).getString("odd"));
                    modelOdds.setDraw(JsonArrayBookmakers.getJSONObject(i).getJSONArray("bets").getJSONObject(0).getJSONArray("values").getJSONObject(1).getString("odd"));
                    modelOdds.setAway(JsonArrayBookmakers.getJSONObject(i).getJSONArray("bets").getJSONObject(0).getJSONArray("values").getJSONObject(2).getString("odd"));
                    modelOddsArray.add(modelOdds);
                }
            }

            for (int i = 0; i < modelOddsArray.size(); i++) {
                // Inflated with no parent, so the item's root layout attributes are not applied;
                // addView gives it the container's default params.
                final View myView = inflater.inflate(R.layout.item_odds, null);
                TextView txtCampanyName =myView.findViewById(R.id.txtCampanyName);
                txtCampanyName.setText(modelOddsArray.get(i).getName());

                TextView txtHome=myView.findViewById(R.id.txtHome);
                txtHome.setText(modelOddsArray.get(i).getHome());

                TextView txtDraw=myView.findViewById(R.id.txtDraw);
                txtDraw.setText(modelOddsArray.get(i).getDraw());

                TextView txtAway=myView.findViewById(R.id.txtAway);
                txtAway.setText(modelOddsArray.get(i).getAway());


                conOddsItems.addView(myView);
            }


        } catch (Exception e) {
            // getMessage can return null, and Log.d throws on a null message. The inner catch then
            // logs that second failure and returns, which also skips the no-data row and the fade
            // below.
            try {
                Log.d("asd-odds", e.getMessage());
            } catch (Exception ex) {
                Log.d("asd-odds", ex.getMessage());
                return;
            }
        }
        try {
            // An empty list gets the small no-data row. The list is empty after a failed fetch, an
            // empty response or no bookmakers.
            if(modelOddsArray.size()==0){
                final View myView = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conOddsItems.addView(myView);

            }

            final FrameLayout conOddsLoading = root.findViewById(R.id.conOddsLoading);
            conOddsLoading.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }
                @Override
                public void onAnimationEnd(Animator animator) {
                    conOddsLoading.setVisibility(View.GONE);

                }
                @Override
                public void onAnimationCancel(Animator animator) {
                }
                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        } catch (Exception e) {
            Log.d("asd-odds", e.getMessage());
        }
    }



    /**
     * Fills the top-scorer list for this league and season in response order, numbering rows from
     * 1. Each player's first statistics block gives the team and the figures, and goals.total is
     * the count shown. Tapping a row opens the goals popup with the entry as Gson JSON and the
     * season. Failures end the same way as for odds.
     */
    void VeriIslemeGoals(String strJson){

        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Goals");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Goals");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentGoals");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            TextView txtGoalsTitle =root.findViewById(R.id.txtGoalsTitle);
            // Title from the league name MacDurumu stored, with " Top Scores" appended.
            txtGoalsTitle.setText(strLagueName+" Top Scores");
            JSONObject jsonObjectFirst = new JSONObject(strJson);
            // An empty response array leaves the list empty, which leads to the no-data row below.
            JSONArray JsonArrayResponse = jsonObjectFirst.getJSONArray("response");
            if(JsonArrayResponse.length()>0){
                for (int i = 0; i < JsonArrayResponse.length(); i++) {
                    ModelPlayerGoalStatistik modelPlayerGoalStatistik=new ModelPlayerGoalStatistik();
                    //teams
                    modelPlayerGoalStatistik.setTeam_id(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("team").get("id").toString());
                    modelPlayerGoalStatistik.setTeam_name(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("team").get("name").toString());
                    modelPlayerGoalStatistik.setTeam_logo(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("team").get("logo").toString());
                    //players
                    modelPlayerGoalStatistik.setPlayer_id(JsonArrayResponse.getJSONObject(i).getJSONObject("player").get("id").toString());
                    modelPlayerGoalStatistik.setPlayer_name(JsonArrayResponse.getJSONObject(i).getJSONObject("player").get("name").toString());
                    modelPlayerGoalStatistik.setPlayer_photo(JsonArrayResponse.getJSONObject(i).getJSONObject("player").get("photo").toString());
                    //games
                    modelPlayerGoalStatistik.setGames_minutes(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("minutes"));
                    modelPlayerGoalStatistik.setGames_number(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("number"));
                    modelPlayerGoalStatistik.setGames_position(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("position"));
                    modelPlayerGoalStatistik.setGames_rating(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("rating"));
                    modelPlayerGoalStatistik.setGames_captain(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("captain"));
                    modelPlayerGoalStatistik.setGames_number(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("lineups"));
                    //shots
                    modelPlayerGoalStatistik.setShots_total(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("total"));
                    modelPlayerGoalStatistik.setShots_on(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("on"));
                    //goals
                    modelPlayerGoalStatistik.setGoals_total(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("total"));
                    modelPlayerGoalStatistik.setGoals_conceded(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("conceded"));
                    modelPlayerGoalStatistik.setGoals_assists(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("assists"));
                    modelPlayerGoalStatistik.setGoals_saves(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("saves"));
                    //passes
                    modelPlayerGoalStatistik.setPasses_total(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("total"));
                    modelPlayerGoalStatistik.setPasses_key(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("key"));
                    modelPlayerGoalStatistik.setPasses_accuracy(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("accuracy"));

                    //tackles
                    modelPlayerGoalStatistik.setTackles_total(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("total"));
                    modelPlayerGoalStatistik.setTackles_blocks(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("blocks"));
                    modelPlayerGoalStatistik.setTackles_interceptions(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("interceptions"));
                    //duels
                    modelPlayerGoalStatistik.setDuels_total(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("total"));
                    modelPlayerGoalStatistik.setDuels_won(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("won"));
                    //dribbles
                    modelPlayerGoalStatistik.setDribbles_attempts(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("attempts"));
                    modelPlayerGoalStatistik.setDribbles_success(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("success"));
                    modelPlayerGoalStatistik.setDribbles_past(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("past"));
                    //fouls
                    modelPlayerGoalStatistik.setFouls_drawn(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("drawn"));
                    modelPlayerGoalStatistik.setFouls_committed(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("committed"));
                    //cards
                    modelPlayerGoalStatistik.setCards_yellow(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("yellow"));
                    modelPlayerGoalStatistik.setCards_red(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("red"));
                    //penalty
                    modelPlayerGoalStatistik.setPenalty_won(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("won"));
                    modelPlayerGoalStatistik.setPenalty_commited(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("commited"));
                    modelPlayerGoalStatistik.setPenalty_scored(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("scored"));
                    modelPlayerGoalStatistik.setPenalty_missed(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("missed"));
                    modelPlayerGoalStatistik.setPenalty_saved(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("saved"));
                    //substitutes
                    modelPlayerGoalStatistik.setSubstitutes_in(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("substitutes").getString("in"));
                    modelPlayerGoalStatistik.setSubstitutes_out(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("substitutes").getString("out"));
                    modelPlayerGoalStatistik.setSubstitutes_bench(JsonArrayResponse.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("substitutes").getString("bench"));

                    modelGoalsArray.add(modelPlayerGoalStatistik);
                }
            }




            for (int i = 0; i < modelGoalsArray.size(); i++) {
                final View myView = inflater.inflate(R.layout.item_mactchdetay_goals, null);

                final TextView txtGoalsIndex=myView.findViewById(R.id.txtGoalsIndex);
                // i+1 gives the rank label, so the first entry shows 1.
                txtGoalsIndex.setText(String.valueOf(i+1));

                TextView txtGoalsPlayerName =myView.findViewById(R.id.txtGoalsPlayerName);
                txtGoalsPlayerName.setText(modelGoalsArray.get(i).getPlayer_name());

                final TextView txtGoalsTeamName=myView.findViewById(R.id.txtGoalsTeamName);
                txtGoalsTeamName.setText(modelGoalsArray.get(i).getTeam_name());

                final TextView txtGoalsCount=myView.findViewById(R.id.txtGoalsCount);
                txtGoalsCount.setText(modelGoalsArray.get(i).getGoals_total());

                CircleImageView playerImg = myView.findViewById(R.id.imgPlayer);
                Glide.with(MatchDetailFragment.this.getContext())
                        .load(modelGoalsArray.get(i).getPlayer_photo())
                        .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                        .into(playerImg);


                final int position=i;
                myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), PopupPlayerGoalsActivty.class);

                        Gson gson= new Gson();
                        String playerData =  gson.toJson(modelGoalsArray.get(position));
                        Log.d("asd",playerData);

                        intent.putExtra("player_data", playerData);
                        intent.putExtra("sezon",strMatchSeason);
                        startActivity(intent);

                    }
                }
                );

                conGoalsItems.addView(myView);
            }


        } catch (Exception e) {
            // Same null-message guard as for odds: if logging itself throws, the method returns
            // before the no-data row and the fade.
            try {
                Log.d("asd goals", e.getMessage());
            } catch (Exception ex) {
                return;
            }
        }
        try {
            if(modelGoalsArray.size()==0){
                final View myView = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conGoalsItems.addView(myView);

            }

            final FrameLayout conGoalsLoading = root.findViewById(R.id.conGoalsLoading);
            conGoalsLoading.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }
                @Override
                public void onAnimationEnd(Animator animator) {
                    conGoalsLoading.setVisibility(View.GONE);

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




    /**
     * menu.clear removes items added by the activity or an earlier inflate before this fragment's
     * menu goes in, so they do not appear twice. The title comes from toolbarTitleText, which is
     * blank until MacDurumu sets it. The host activity must have a support action bar, since ab is
     * used directly. TollbarMenu runs last to set the back arrow.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_matchdetay, menu);

        ActionBar ab = ((AppCompatActivity)getActivity()).getSupportActionBar();
        ab.setTitle(toolbarTitleText);

        TollbarMenu();
    }

    /**
     * Reports menu_live as handled; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ((item.getItemId() == R.id.menu_live) || super.onOptionsItemSelected(item));

    }

    /**
     * Registers strings[0] as a match for the stored user. The URL comes from the core_server_url
     * resource, not from the coreServerUrl field. null is returned on failure.
     */
    public class BWBildirim extends AsyncTask<String, String, String> {
        // Taken when the bell is tapped: the user may leave the screen before the task runs.
        Context activity = getActivity();
        @Override
        protected String doInBackground(String... strings) {
            BufferedReader reader;
            String line,userID,matchID,api;
            URL url;
            URLConnection conn;
            StringBuilder sb;
            // The user id is read through GenelAdapter under the key userID, and matchID is
            // strings[0], the id passed by the bell listener. Both go into the query string as
            // they are.
            GenelAdapter genelAdapter=new GenelAdapter(activity);
            userID=genelAdapter.StaringAl("userID");
            matchID=strings[0].toString();
            api=activity.getResources().getString(R.string.core_server_url)+"/genel/AddMatchToUser?userid="+userID+"&matchId="+matchID;
            try {
                url = new URL(api);
                conn = url.openConnection();
                conn.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                conn.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.connect();
                InputStream in = conn.getInputStream();
                reader = new BufferedReader(new InputStreamReader(in));
                sb = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                in.close();
                return sb.toString();
            } catch (final Exception e) {
                Log.d("hata", e.toString());
            }
            // null marks failure, so onPostExecute shows the toast only when a body was read, even
            // an empty one.
            return null;

        }
        @Override
        protected void onPostExecute(String strJson) {
            super.onPostExecute(strJson);
            if (strJson != null) {
                Toast.makeText(activity, "Added for Notification", Toast.LENGTH_SHORT).show();
            }
        }

    }

    // Background workers that fetch fixture, standings, head-to-head and top scorer data
    // over HTTP and hand the response back to the fragment. On failure the request URL
    // is passed on instead of the response body.
    public class BackroundWorker extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String link;
            if (!strMatchStatus.equals("1H") && !strMatchStatus.equals("HT") && !strMatchStatus.equals("2H") && !strMatchStatus.equals("ET"))
                strMatchStatus.equals("P");

            // The fixture query carries the match id and the id of MainActivity.timeZone, for
            // example Europe/London.
            link = coreServerUrl + "/fixtures/?id=" +
                    strMatchId + "&timezone=" + MainActivity.timeZone.getID();
            try {
                URL url = new URL(link);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                Log.d("HTTP_CONNECTION_DTL", link);
                con.connect();

                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringbuilder = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    stringbuilder.append(line);
                }
                is.close();
                return stringbuilder.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            // The URL returned on failure is not JSON, so MatchArraydanObjeyeCevir fails to parse
            // it.
            return link;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the parsing and view building it starts
            // may touch views.
            MatchArraydanObjeyeCevir(result);
        }
    }
    public class BWorkerStanding extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            // League and season come from MacDurumu: league 39 and season 2023 give
            // ?league=39&season=2023. A worker started before the fixture result arrived sends
            // whatever the fields held then.
            String link = coreServerUrl + "/standings?league="+strLagueId+"&season="+strMatchSeason;
            try {
                URL url = new URL(link);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();

                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringbuilder = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    stringbuilder.append(line);
                }
                is.close();
                return stringbuilder.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            return link;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Parses and draws the standings on the main thread. The flag that started this worker
            // limits it to one run per built view.
            VeriIslemeStanding(result);
        }
    }
    public class BWorkerH2H extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Both team ids are joined by a hyphen, for example h2h=33-34, and the time zone id
            // follows.
            String link = coreServerUrl + "/fixtures/headtohead?h2h=" + strTeamHomeId + "-" + strTeamAwayId + "&timezone=" + MainActivity.timeZone.getID();
            try {
                URL url = new URL(link);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();

                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringbuilder = new StringBuilder();

                String line = null;
                while ((line = reader.readLine()) != null) {
                    stringbuilder.append(line);
                }
                is.close();
                return stringbuilder.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            return link;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            VeriIslemeH2H(result);

        }
    }
    public class BWorkerGoals extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Top scorers for the match's league and season, in the same query form as the
            // standings request.
            String link = coreServerUrl + "/players/topscorers?league=" + strLagueId + "&season=" + strMatchSeason ;
            Log.i("GOALS", link);
            try {
                URL url = new URL(link);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();

                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringbuilder = new StringBuilder();
                String line = null;

                while ((line = reader.readLine()) != null) {
                    stringbuilder.append(line);
                }
                is.close();
                return stringbuilder.toString();
            } catch (Exception e) {
                Log.d("hata", e.toString());
            }
            return link;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            VeriIslemeGoals(result);
        }
    }
}
