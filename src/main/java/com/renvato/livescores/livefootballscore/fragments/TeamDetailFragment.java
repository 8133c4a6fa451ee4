/*
 * Shows one team's detail screen inside the activity's nav_host_fragment. The screen has a header
 * with team and venue info and six tab panels: stats, players, results, fixtures, standings and
 * transfers. onCreate reads the team, league, season and badge from the arguments, and
 * onCreateView finds the views, wires the tabs, shows Stats and starts the info and stats
 * downloads at once. Every other tab downloads on its first tap through its own AsyncTask, whose
 * doInBackground fetches JSON over HTTP and whose onPostExecute hands the text to a parsing method
 * that inflates rows on the UI thread. Tapping a row opens a match, a team or a player screen.
 */
package com.renvato.livescores.livefootballscore.fragments;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renvato.livescores.livefootballscore.MainActivity;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.Reklam;
import com.renvato.livescores.livefootballscore.activitys.PlayerDetailActivity;
import com.renvato.livescores.livefootballscore.adapter.StringIslemleri;
import com.renvato.livescores.livefootballscore.enums.EnumTeamPanel;
import com.renvato.livescores.livefootballscore.modeller.ModelPlayer;
import com.renvato.livescores.livefootballscore.modeller.ModelPlayerStatistik;
import com.renvato.livescores.livefootballscore.modeller.ModelStanding;
import com.renvato.livescores.livefootballscore.modeller.ModelTeamFixture;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State lives in instance fields shared by the click listeners, the AsyncTasks and the parsing
 * methods. The task classes are inner, not static, so each one reads team_id, league_id, season
 * and coreServerUrl from this fragment when its doInBackground runs.
 */
public class TeamDetailFragment extends Fragment {
    /**
     * Layout inflated in onCreateView. The view lookups in this class go through it, so none of
     * them can run before onCreateView has assigned it.
     */
    View root;
    /**
     * This is not the inflater passed to onCreateView, because that parameter shadows this field.
     * VeriGetirStert fills it from MainActivity.con, and every row builder below inflates its item
     * layouts with it.
     */
    LayoutInflater inflater;
    /**
     * Set from the arguments in onCreate. team_id, league_id and season are spliced into the
     * request URLs, and team_id is also compared with each standing row to pick the row to
     * highlight.
     */
    String team_id, league_id, league_name, team_name, badge, season;
    TextView txtStatistik, txtPlayer, txtFixture, txtTeam, txtResults, txtTransfers, txtStanding;
    /**
     * Parsed models for the fixtures and results tabs. VeriGetirStert replaces these lists with
     * new empty ones each time the view is built, and the parsing methods only append to them.
     */
    ArrayList<ModelTeamFixture> modelFixtureItemArray, modelResultsItemArray;
    ArrayList<ModelStanding> modelStandingArray;
    ArrayList<ModelPlayer> modelPlayerArray;
    /**
     * Filled by VeriIslemeTeam. The player row listeners read from it by index when they are
     * tapped, so it must not be cleared while those rows are on screen.
     */
    ArrayList<ModelPlayerStatistik> modelPlayerStatistikArray;
    String serverUrl, coreServerUrl;
    /**
     * One flag per lazily loaded tab. It becomes true once that tab's task has been started for
     * the current view and stays true until onCreateView resets it.
     */
    boolean isStartedPlayer, isStartedFixtures, isStartedStanding, isStartedTransfers, isStartedResults;
    /**
     * Dates as yyyy-MM-dd text, set by VeriGetirStert: today, 360 days back and 360 days ahead.
     * The results request covers the span up to today and the fixtures request the span from
     * today.
     */
    String strTarihSimdi, strTarihGecmis, strTarihGelecek;
    /**
     * Containers that receive inflated rows. Rows are added with addView and never removed here,
     * so each container only grows during the life of one built view.
     */
    LinearLayout conFixture, conResults, conStandingOverall, conStandingHome, conStandingAway, conPlayers, conMidfielders, conDefenders, conForward, comGoalkeepers;
    /**
     * Outer panel for each tab. PanellerGizleGoster hides all six and then makes the requested one
     * visible.
     */
    FrameLayout conStatistik, conPlayersAna, conStanding, conFixtureAna, conTranfersAna, conResultsAna;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Overlays that cover the lazily loaded panels until their parser finishes. The header and the
     * stats panel use their own overlays, which are looked up by id as conTitleLoading and
     * conStatistikLoading.
     */
    FrameLayout conPlayerLoading, conFixtureLoading, conStandingLoading, conTransferLoading, conResultsLoading;
    /**
     * Header and venue views. VeriGetirStert looks them up and TeamInfoIsle fills them.
     */
    TextView txt_team_name, team_country, team_founded, venue_name, venue_capacity, venue_surface, venue_city, venue_address;
    ImageView team_logo, venue_image, imgTeam;
    Toolbar toolbar;
    public static TeamDetailFragment newInstance(String team_id, String league_id) {
        TeamDetailFragment fragment = new TeamDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The six keys read here are the same six that LinkFragmentTeamDetail writes, so a team
        // opened from a standing row receives every value. A missing key leaves its field null,
        // and string concatenation then puts the text "null" into the request URLs.
        if (getArguments() != null) {
            team_id = getArguments().getString("team_id");
            league_id = getArguments().getString("league_id");
            league_name = getArguments().getString("league_name");
            team_name = getArguments().getString("team_name");
            badge= getArguments().getString("badge");
            season = getArguments().getString("season");

            Log.i("TEAM_ARGUMENTS", "team_id = "+ team_id+"\n" +
                    "league_id = "+ league_id+"\n" +
                    "league_name = "+ league_name+"\n" +
                    "team_name = "+ team_name+"\n" +
                    "badge = "+ badge+"\n" +
                    "season = "+ season);
        }
        // Used by each parsing method to log a screen_view event when its data arrives.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.fragment_team_detail, container, false);
        // Without this the host would not call onCreateOptionsMenu, which installs the menu, the
        // title and the back arrow for this screen.
        setHasOptionsMenu(true);
        serverUrl = getActivity().getResources().getString(R.string.server_url);
        // Base for every request URL in the task classes below.
        coreServerUrl = getResources().getString(R.string.core_server_url);
        // Must run before ButonlarAyarla and PanellerGizleGoster, since both use the panels and
        // loading overlays that it assigns.
        NesneleriBul();
        // A rebuilt view (Back from another screen) has empty tabs, so each loads again on its tap.
        isStartedPlayer = isStartedFixtures = isStartedStanding = isStartedTransfers = isStartedResults = false;
        // Assigns the tab TextViews. PanellerGizleGoster recolors them, so it must come after this
        // call. Otherwise the fields would be null on the first build or would still point into
        // the previous view on a rebuild.
        ButonlarAyarla();
        // Stats is the starting tab. Its data is fetched by VeriGetirStert as the view is built,
        // not on a tap.
        PanellerGizleGoster(EnumTeamPanel.Stats);
        // Sets the inflater and the date window, gives the model lists fresh empty instances, and
        // starts the info and stats downloads.
        VeriGetirStert();
        // The banner view and its container are passed to Reklam, and ReklamlarStart is called on
        // it; nothing else in this class touches them.
        AdView mAdView = root.findViewById(R.id.adView);
        LinearLayout ad_container = root.findViewById(R.id.banner_container);
        Reklam reklam = new Reklam(getContext(), mAdView, ad_container);
        reklam.ReklamlarStart();
        return root;
    }
    /**
     * Gives the activity toolbar (already the action bar, set by MainActivity) a back arrow that
     * pops one back-stack entry. It is called from onCreateOptionsMenu, so setting the action bar
     * again here would rebuild the menu on every frame.
     */
    void TollbarMenu() {
        // The toolbar belongs to the activity layout, not to root, so it is looked up through
        // getActivity().
        toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager fm = getActivity().getSupportFragmentManager();
                // When the back stack has no entry the tap is ignored, so the arrow pops only
                // screens that were added with addToBackStack.
                if (fm != null && fm.getBackStackEntryCount() > 0) {
                    // The pop runs synchronously, so the previous fragment is already restored
                    // when the listener returns.
                    fm.popBackStackImmediate();
                }
            }
        });
    }
    /**
     * Resolves the panel, row-container and overlay views from root. There is no logic here, but
     * every later step that switches panels or adds rows depends on these fields being set first.
     */
    public void NesneleriBul(){
        conFixture = root.findViewById(R.id.conFixture);
        conResults = root.findViewById(R.id.conResults);
        conStandingOverall= root.findViewById(R.id.conStandingOverall);
        conStandingHome= root.findViewById(R.id.conStandingHome);
        conStandingAway= root.findViewById(R.id.conStandingAway);
        conPlayers= root.findViewById(R.id.conPlayers);
        conPlayerLoading= root.findViewById(R.id.conPlayerLoading);
        conStandingLoading= root.findViewById(R.id.conStandingLoading);
        conFixtureLoading= root.findViewById(R.id.conFixtureLoading);
        conResultsLoading= root.findViewById(R.id.conResultsLoading);
        conTransferLoading= root.findViewById(R.id.conTransferLoading);
        conStatistik= root.findViewById(R.id.conStatistik);
        conPlayersAna= root.findViewById(R.id.conPlayersAna);

        conStanding = root.findViewById(R.id.conStanding);
        conFixtureAna = root.findViewById(R.id.conFixtureAna);

        conTranfersAna = root.findViewById(R.id.conTranfersAna);
        conResultsAna = root.findViewById(R.id.conResultsAna);
    }
    /**
     * Every tab except Stats starts its loader only on its first tap. The flag is set before
     * execute() so that a second tap while the request is in flight starts no second task. A
     * second task would append a duplicate set of rows into the same LinearLayout. onCreateView
     * sets the flags back to false, so each tab loads at most once per built view.
     */
    void ButonlarAyarla(){
        // The Stats tab only switches panels. Its data was requested once, from VeriGetirStert.
        txtStatistik= root.findViewById(R.id.txtStatistik);
        txtStatistik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PanellerGizleGoster(EnumTeamPanel.Stats);
            }
        });

        txtPlayer= root.findViewById(R.id.txtPlayer);
        txtPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isStartedPlayer){
                    isStartedPlayer=true;
                    new BWorkerTeam().execute();
                }
                // The panel switches on every tap, even while the load is still running, so the
                // panel's loading overlay is what shows until the parser hides it.
                PanellerGizleGoster(EnumTeamPanel.Player);
            }
        });

        txtResults= root.findViewById(R.id.txtResults);
        txtResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isStartedResults){
                    isStartedResults=true;
                    new BackroundWorkerResults ().execute();
                }
               PanellerGizleGoster(EnumTeamPanel.Resualts);
            }
        });

        txtFixture= root.findViewById(R.id.txtFixture);
        txtFixture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isStartedFixtures){
                    isStartedFixtures=true;
                    new BackroundWorkerFixture().execute();
                }
                PanellerGizleGoster(EnumTeamPanel.Fixture);
            }
        });

        txtStanding= root.findViewById(R.id.txtStanding);
        txtStanding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isStartedStanding){
                    isStartedStanding=true;
                    new BWorkerStanding().execute();
                }
                PanellerGizleGoster(EnumTeamPanel.Table);
            }
        });

        txtTransfers= root.findViewById(R.id.txtTransfers);
        txtTransfers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isStartedTransfers){
                    isStartedTransfers=true;
                    new BWTransfers().execute();
                }
                PanellerGizleGoster(EnumTeamPanel.Transfers);
            }
        });
    }
    /**
     * Hides every panel and resets every tab label to fixture_title_ligler_text, then shows only
     * the requested panel and colors its label fixture_item_yesil. Because it resets all six each
     * time, callers never need to know which tab was active before.
     */
    void PanellerGizleGoster(EnumTeamPanel panel){
        // Runs on every tab switch, before any view is changed.
        MainActivity.ReklamKontrol();
        conStatistik.setVisibility(View.GONE);
        conPlayersAna.setVisibility(View.GONE);
        conFixtureAna.setVisibility(View.GONE);
        conStanding.setVisibility(View.GONE);
         conTranfersAna.setVisibility(View.GONE);
        conResultsAna.setVisibility(View.GONE);


        txtStatistik.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
        txtPlayer.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
        txtFixture.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
        txtStanding.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
        txtTransfers.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
        txtResults.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));

        // Stats is checked in its own if, and the other five share one else-if chain. Since panel
        // equals at most one constant, at most one panel is made visible and at most one label
        // gets the highlight color.
        if (EnumTeamPanel.Stats == panel){
            conStatistik.setVisibility(View.VISIBLE);
            txtStatistik.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));
        }
        if (EnumTeamPanel.Player  == panel){
            conPlayersAna.setVisibility(View.VISIBLE);
            txtPlayer.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));
        }
        else if (EnumTeamPanel.Resualts == panel){
            conResultsAna.setVisibility(View.VISIBLE);
            txtResults.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));
        }
        else if (EnumTeamPanel.Fixture == panel){
            conFixtureAna.setVisibility(View.VISIBLE);
            txtFixture.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));
        }
        else if (EnumTeamPanel.Table == panel){
            conStanding.setVisibility(View.VISIBLE);
            txtStanding.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));
        }
        else if (EnumTeamPanel.Transfers == panel){
            conTranfersAna.setVisibility(View.VISIBLE);
            txtTransfers.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));
        }

    }
    public void VeriGetirStert() {
        // The inflater comes from the static MainActivity.con. Every row in this class is inflated
        // through it with a null parent, so the item root's own layout_width and layout_height are
        // dropped and addView gives each row the container's default layout parameters.
        inflater = (LayoutInflater) MainActivity.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Two calendars are used so that both offsets start from now. Counting today as day 0,
        // strTarihGecmis is day -360 and strTarihGelecek is day +360, a span of 720 days split at
        // today.
        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        // Locale.ENGLISH keeps the digits ASCII whatever the device language, because these
        // strings go straight into the query strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        strTarihSimdi = sdf.format(cal.getTime());
        cal.add(Calendar.DATE, -360);
        strTarihGecmis = sdf.format(cal.getTime());
        cal2.add(Calendar.DATE, 360);
        strTarihGelecek = sdf.format(cal2.getTime());
        Log.d("asd", strTarihGecmis + " - " + strTarihGelecek);
        // Fresh lists for each built view, so models parsed for an earlier view do not carry over
        // into this one.
        modelFixtureItemArray = new ArrayList<>();
        modelResultsItemArray = new ArrayList<>();
        modelStandingArray = new ArrayList<>();
        modelPlayerArray = new ArrayList<>();
        modelPlayerStatistikArray = new ArrayList<>();

         // These lookups must happen before the info task finishes, since TeamInfoIsle writes to
         // these fields.
         txt_team_name = root.findViewById(R.id.team_name);
         team_logo = root.findViewById(R.id.team_logo);
         team_country = root.findViewById(R.id.team_country);
        team_founded = root.findViewById(R.id.team_founded);
         venue_name = root.findViewById(R.id.venue_name);
        venue_capacity = root.findViewById(R.id.venue_capacity);
        venue_city = root.findViewById(R.id.venue_city);
        venue_surface = root.findViewById(R.id.venue_surface);
        venue_address = root.findViewById(R.id.venue_address);
        venue_image = root.findViewById(R.id.venue_image);

        // execute() queues tasks on AsyncTask's shared serial executor. The stats request
        // therefore starts only after the info request ends, and a tab tapped during that time
        // waits behind both.
        new BackroundWorkerInfo().execute();
        new BWStatistik().execute();
    }
    /**
     * Downloads this team's entry, a team object and a venue object, for the current league and
     * season. On any failure doInBackground returns the empty result field, and TeamInfoIsle then
     * fails to parse it.
     */
    public class BackroundWorkerInfo extends AsyncTask<String, String, String> {
        /**
         * Returned only after an exception. Parsing an empty string throws JSONException, which
         * sends the parser straight to its catch.
         */
        String result = "";

        @Override
        protected String doInBackground(String... strings) {
            // With team_id 7, season S and league_id 3, this appends /teams?id=7&season=S&league=3
            // to coreServerUrl.
            String URL = coreServerUrl + "/teams?id=" + team_id + "&season=" + season + "&league=" + league_id;
            Log.i("TEAM_INFO", URL);
            try {
                URL url = new URL(URL);
                URLConnection con = url.openConnection();
                // Every request in this class sends both headers. The key comes from the static
                // MainActivity.apikey, and the host header is a fixed text.
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                // Connecting and reading each have a 10-second limit. A timeout throws into the
                // catch below, like any other I/O error, and the request yields the fallback text.
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();
                InputStream is = con.getInputStream();
                BufferedReader oku = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();

                String line;
                // readLine strips line terminators, so the body is joined without them. That is
                // harmless for JSON, where a raw line break can only be whitespace between tokens.
                while ((line = oku.readLine()) != null) {
                    stringBuilder.append(line);
                }
                is.close();
                return stringBuilder.toString();
            } catch (Exception e) {
                Log.d("hata",e.toString());
            }

            // Reached only when the try threw, since a successful read returns from inside the
            // try.
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the UI thread, so the parser can update views directly.
            TeamInfoIsle(s);

        }
    }
    /**
     * Parses the first element of response into the header: team name and logo, founding year and
     * country, then the venue name, capacity, city, surface, address and image. The inner catch
     * handles malformed JSON so that conTitleLoading is still hidden. Any other exception falls to
     * the outer catch, which ends the method silently with the overlay still showing.
     */
    void TeamInfoIsle(String result)  {
        try {
            try {
                // The screen_view event is logged before parsing, so it is sent even when the
                // parse then fails.
                Bundle params4 = new Bundle();
                params4.putString("item_name","Info");
                params4.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment Info");
                params4.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentInfo");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params4);


                JSONObject json = new JSONObject(result);
                // Only element 0 of response is read. An empty array throws JSONException here and
                // leaves every header field at its layout default.
                JSONObject jsonTeam = json.getJSONArray("response").getJSONObject(0).getJSONObject("team");
                JSONObject jsonVenue = json.getJSONArray("response").getJSONObject(0).getJSONObject("venue");


                    // sets team info
            txt_team_name.setText(jsonTeam.getString("name"));

                    // The logo loads only when the team name is non-empty. Glide shows
                    // ic_no_emblema until the image arrives.
                    if (!jsonTeam.getString("name").isEmpty()) {
                        String url =  jsonTeam.getString("logo");
                        Glide.with(getContext()).load(url).placeholder(getResources().getDrawable(R.drawable.ic_no_emblema)).into(team_logo);
                    }
            // On Android, getString returns the text "null" for a JSON null instead of throwing,
            // and StringIslemleri.NullToTire receives that text. Null venue or team fields
            // therefore do not stop this method.
            team_founded.setText(StringIslemleri.NullToTire(jsonTeam.getString("founded")));
            team_country.setText(StringIslemleri.NullToTire(jsonTeam.getString("country")));

            venue_name.setText(StringIslemleri.NullToTire(jsonVenue.getString("name")));
            venue_capacity.setText(StringIslemleri.NullToTire(jsonVenue.getString("capacity")));
            venue_city.setText(StringIslemleri.NullToTire(jsonVenue.getString("city")));
            venue_surface.setText(StringIslemleri.NullToTire(jsonVenue.getString("surface")));
            venue_address.setText(StringIslemleri.NullToTire(jsonVenue.getString("address")));
                    // An empty image string skips the load and leaves venue_image as the layout
                    // set it.
                    String url_img =    jsonVenue.getString("image");
                    if (!url_img.isEmpty()) {
                        Glide.with(getContext()).load(url_img).placeholder(getResources().getDrawable(R.drawable.ic_no_emblema)).into(venue_image);

                    }



            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Placed after the inner try, so the header overlay is removed both on success and
            // after a JSON failure.
            root.findViewById(R.id.conTitleLoading).setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * Downloads the team's season statistics for this league. It builds its request and handles
     * failure the same way as BackroundWorkerInfo.
     */
    public class BWStatistik extends AsyncTask<String, String, String> {
        String result = "";

        @Override
        protected String doInBackground(String... strings) {
            // Same three identifiers as the info request, but here the team is passed as team= on
            // the statistics endpoint.
            String URL = coreServerUrl + "/teams/statistics?team=" + team_id + "&season=" + season + "&league=" + league_id;
            Log.i("TEAM_STATS", URL);
            try {
                URL url = new URL(URL);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();
                InputStream is = con.getInputStream();
                BufferedReader oku = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = oku.readLine()) != null) {
                    stringBuilder.append(line);
                }
                is.close();
                return stringBuilder.toString();
            } catch (Exception e) {
                Log.d("hata",e.toString());
            }

            return result;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            TeamStatistikIsle(s);

        }
    }
    /**
     * Fills the Stats panel: a row of form badges, then home, away and total cells for games
     * played, wins, draws, losses, clean sheets and failed-to-score, then goals for and against as
     * totals and averages, and last the biggest streaks, wins, losses and goal counts. Every
     * lookup uses getJSONObject or getString, so a missing key anywhere stops the remaining cells
     * and jumps to hiding the overlay. Cells filled before that point keep their values.
     */
    void TeamStatistikIsle(String result)  {
        try {
            try {
                Bundle params4 = new Bundle();
                params4.putString("item_name","Statistik");
                params4.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment Statistik");
                params4.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentStatistik");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params4);

                // Badges are appended to this row without clearing it. The method runs once per
                // built view, from the task started in VeriGetirStert.
                LinearLayout conWDL = root.findViewById(R.id.conWLD);

                JSONObject json = new JSONObject(result);
                // For this endpoint response is read as a single object, not the array the other
                // parsers expect.
                json = json.getJSONObject("response");
                String form = json.getString("form");
                JSONObject  liginMaclari =json.getJSONObject("fixtures");

                 JSONObject  clean_sheet =json.getJSONObject("clean_sheet");

                 JSONObject  failed_to_score =json.getJSONObject("failed_to_score");

                 JSONObject  goals =json.getJSONObject("goals");

                 JSONObject  biggest =json.getJSONObject("biggest");

                // Each character of form becomes one badge, in string order. For example, "WDLW"
                // gives four badges with the backgrounds team_detay_wdl_bg_yesil,
                // team_detay_wdl_bg_gri, team_detay_wdl_bg_kirmizi and team_detay_wdl_bg_yesil.
                if(!form.isEmpty()){
                    for (int i = 0; i <form.length() ; i++) {
                        // The badge is inflated before its character is checked. Any character
                        // other than W, L or D gets a view that is never added, so it adds no
                        // badge.
                        View wdlItem = inflater.inflate(R.layout.item_team_detay_wdl, null);
                        char c = form.charAt(i);
                        String wdl =String.valueOf(c);
                        if(wdl.equals("W")){
                            TextView txtWDL = wdlItem.findViewById(R.id.txtWLD);
                            txtWDL.setText(wdl);
                            txtWDL.setBackground(getActivity().getResources().getDrawable(R.drawable.team_detay_wdl_bg_yesil));
                            conWDL.addView(wdlItem);
                        }
                        else if(wdl.equals("L")){
                            TextView txtWDL = wdlItem.findViewById(R.id.txtWLD);
                            txtWDL.setText(wdl);
                            txtWDL.setBackground(getActivity().getResources().getDrawable(R.drawable.team_detay_wdl_bg_kirmizi));
                            conWDL.addView(wdlItem);
                        }
                        else if(wdl.equals("D")){
                            TextView txtWDL = wdlItem.findViewById(R.id.txtWLD);
                            txtWDL.setText(wdl);
                            txtWDL.setBackground(getActivity().getResources().getDrawable(R.drawable.team_detay_wdl_bg_gri));
                            conWDL.addView(wdlItem);
                        }
                    }
                }

                ((TextView) root.findViewById(R.id.fixtures_played_home)).setText(StringIslemleri.NullToTire(liginMaclari.getJSONObject("played").getString("home")));
                ((TextView) root.findViewById(R.id.fixtures_played_away)).setText(StringIslemleri.NullToTire(liginMaclari.getJSONObject("played").getString("away")));
                ((TextView) root.findViewById(R.id.fixtures_played_total)).setText(StringIslemleri.NullToTire(liginMaclari.getJSONObject("played").getString("total")));

                ((TextView) root.findViewById(R.id.fixtures_wins_home)).setText(StringIslemleri.NullToTire(liginMaclari.getJSONObject("wins").getString("home")));
                ((TextView) root.findViewById(R.id.fixtures_wins_away)).setText(StringIslemleri.NullToTire(liginMaclari.getJSONObject("wins").getString("away")));
                ((TextView) root.findViewById(R.id.fixtures_wins_total)).setText(StringIslemleri.NullToTire(liginMaclari.getJSONObject("wins").getString("total")));

                ((TextView) root.findViewById(R.id.fixtures_draws_home)).setText(StringIslemleri.NullToTire(liginMaclari.getJSONObject("draws").getString("home")));
                ((TextView) root.findViewById(R.id.fixtures_draws_away)).setText(StringIslemleri.NullToTire(liginMaclari.getJSONObject("draws").getString("away")));
                ((TextView) root.findViewById(R.id.fixtures_draws_total)).setText(StringIslemleri.NullToTire(liginMaclari.getJSONObject("draws").getString("total")));

                ((TextView) root.findViewById(R.id.fixtures_loses_home)).setText(StringIslemleri.NullToTire(liginMaclari.getJSONObject("loses").getString("home")));
                ((TextView) root.findViewById(R.id.fixtures_loses_away)).setText(StringIslemleri.NullToTire(liginMaclari.getJSONObject("loses").getString("away")));
                ((TextView) root.findViewById(R.id.fixtures_loses_total)).setText(StringIslemleri.NullToTire(liginMaclari.getJSONObject("loses").getString("total")));


                ((TextView) root.findViewById(R.id.clean_sheet_home)).setText(StringIslemleri.NullToTire(clean_sheet.getString("home")));
                ((TextView) root.findViewById(R.id.clean_sheet_away)).setText(StringIslemleri.NullToTire(clean_sheet.getString("away")));
                ((TextView) root.findViewById(R.id.clean_sheet_total)).setText(StringIslemleri.NullToTire(clean_sheet.getString("total")));

                ((TextView) root.findViewById(R.id.failed_to_score_home)).setText(StringIslemleri.NullToTire(failed_to_score.getString("home")));
                ((TextView) root.findViewById(R.id.failed_to_score_away)).setText(StringIslemleri.NullToTire(failed_to_score.getString("away")));
                ((TextView) root.findViewById(R.id.failed_to_score_total)).setText(StringIslemleri.NullToTire(failed_to_score.getString("total")));

                ((TextView) root.findViewById(R.id.goals_for_total_home)).setText(StringIslemleri.NullToTire(goals.getJSONObject("for").getJSONObject("total").getString("home")));
                ((TextView) root.findViewById(R.id.goals_for_total_away)).setText(StringIslemleri.NullToTire(goals.getJSONObject("for").getJSONObject("total").getString("away")));
                ((TextView) root.findViewById(R.id.goals_for_total_total)).setText(StringIslemleri.NullToTire(goals.getJSONObject("for").getJSONObject("total").getString("total")));

                ((TextView) root.findViewById(R.id.goals_against_total_home)).setText(StringIslemleri.NullToTire(goals.getJSONObject("against").getJSONObject("total").getString("home")));
                ((TextView) root.findViewById(R.id.goals_against_total_away)).setText(StringIslemleri.NullToTire(goals.getJSONObject("against").getJSONObject("total").getString("away")));
                ((TextView) root.findViewById(R.id.goals_against_total_total)).setText(StringIslemleri.NullToTire(goals.getJSONObject("against").getJSONObject("total").getString("total")));

                ((TextView) root.findViewById(R.id.goals_for_average_home)).setText(StringIslemleri.NullToTire(goals.getJSONObject("for").getJSONObject("average").getString("home")));
                ((TextView) root.findViewById(R.id.goals_for_average_away)).setText(StringIslemleri.NullToTire(goals.getJSONObject("for").getJSONObject("average").getString("away")));
                ((TextView) root.findViewById(R.id.goals_for_average_total)).setText(StringIslemleri.NullToTire(goals.getJSONObject("for").getJSONObject("average").getString("total")));

                ((TextView) root.findViewById(R.id.goals_against_average_home)).setText(StringIslemleri.NullToTire(goals.getJSONObject("against").getJSONObject("average").getString("home")));
                ((TextView) root.findViewById(R.id.goals_against_average_away)).setText(StringIslemleri.NullToTire(goals.getJSONObject("against").getJSONObject("average").getString("away")));
                ((TextView) root.findViewById(R.id.goals_against_average_total)).setText(StringIslemleri.NullToTire(goals.getJSONObject("against").getJSONObject("average").getString("total")));

                ((TextView) root.findViewById(R.id.biggest_streak_wins)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("streak").getString("wins")));
                ((TextView) root.findViewById(R.id.biggest_streak_draws)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("streak").getString("draws")));
                ((TextView) root.findViewById(R.id.biggest_streak_loses)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("streak").getString("loses")));

                ((TextView) root.findViewById(R.id.biggest_wins_home)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("wins").getString("home")));
                ((TextView) root.findViewById(R.id.biggest_wins_away)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("wins").getString("away")));

                ((TextView) root.findViewById(R.id.biggest_loses_home)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("loses").getString("home")));
                ((TextView) root.findViewById(R.id.biggest_loses_away)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("loses").getString("away")));

                ((TextView) root.findViewById(R.id.biggest_goals_for_home)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("goals").getJSONObject("for").getString("home")));
                ((TextView) root.findViewById(R.id.biggest_goals_for_away)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("goals").getJSONObject("for").getString("away")));

                ((TextView) root.findViewById(R.id.biggest_goals_against_home)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("goals").getJSONObject("against").getString("home")));
                ((TextView) root.findViewById(R.id.biggest_goals_against_away)).setText(StringIslemleri.NullToTire(biggest.getJSONObject("goals").getJSONObject("against").getString("away")));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs after the inner catch, so a parse failure still removes the stats overlay.
            root.findViewById(R.id.conStatistikLoading).setVisibility(View.GONE);
        } catch (Exception e) {

        }

    }




    /**
     * Requests finished matches (status FT) for this team and season, dated from strTarihGecmis to
     * strTarihSimdi, with the time zone ID taken from MainActivity.timeZone.
     */
    public class BackroundWorkerResults extends AsyncTask<String, String, String> {
        String json_string = "";

        @Override
        protected String doInBackground(String... strings) {

            // Counting today as day 0, the window runs from day -360 to day 0. A match played 400
            // days ago falls outside it even if it belongs to the requested season.
            String URL = coreServerUrl+"/fixtures?from="+strTarihGecmis+"&to="+strTarihSimdi+"&team="+team_id+"&timezone="+MainActivity.timeZone.getID()+"&season="+season+"&status=FT";
            Log.i("TEAM_RESULTS", URL);

            try {
                URL url = new URL(URL);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();
                InputStream is = con.getInputStream();
                BufferedReader oku = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();

                String line;
                while ((line = oku.readLine()) != null) {
                    stringBuilder.append(line);
                }
                is.close();
                return stringBuilder.toString();
            } catch (Exception e) {
                Log.d("hata",e.toString());
            }

            return json_string;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            VeriIslemeResults(s);
        }
    }

    /**
     * Builds the results list in two passes. First each response entry becomes a ModelTeamFixture,
     * then the list is reversed and each model becomes a tappable row with teams, date, league
     * name, score and both badges, with the winner's name recolored. After either success or a
     * JSON failure, an empty list gets one "no data" row and the overlay fades out.
     */
    void VeriIslemeResults(String result)  {
        try {
            try {
                Bundle params4 = new Bundle();
                params4.putString("item_name","Results");
                params4.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment Results");
                params4.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentResults");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params4);

                // A body that is not JSON, including the empty fallback text, throws here and
                // skips both passes.
                JSONObject json = new JSONObject(result);
                JSONArray jsonArray = json.getJSONArray("response");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ModelTeamFixture modelTeamFixture = new ModelTeamFixture();
                    // get(...).toString() turns numbers and JSON null into text. The match id
                    // becomes its digits, and a null value becomes "null".
                    modelTeamFixture.setMatch_id(jsonArray.getJSONObject(i).getJSONObject("fixture").get("id").toString());
                    modelTeamFixture.setLeague_name(jsonArray.getJSONObject(i).getJSONObject("league").get("name").toString());
                    modelTeamFixture.setMatch_hometeam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("name").toString());
                    modelTeamFixture.setMatch_awayteam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("name").toString());
                    modelTeamFixture.setTeam_home_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("logo").toString());
                    modelTeamFixture.setTeam_away_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("logo").toString());
                    // Goals are kept as text here and converted to int only when the row is built.
                    modelTeamFixture.setMatch_hometeam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("home").toString());
                    modelTeamFixture.setMatch_awayteam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("away").toString());

                    try {
                        // DateFormat.parse reads only as much text as the pattern needs and
                        // ignores the rest, so a trailing offset such as "+02:00" is dropped. The
                        // wall time is then taken in the device's default zone. For a value ending
                        // in "T19:45:00+02:00", the stored time is "19:45" ("HH" is the 24-hour
                        // field).
                        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(fmt.parse(jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString()));


                        SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd");
                        // Only the yyyy-MM-dd part is shown in the results row. The HH:mm time
                        // stored next is not displayed by this list.
                        modelTeamFixture.setMatch_date(fmt2.format(cal.getTime()));

                        SimpleDateFormat fmt3 = new SimpleDateFormat("HH:mm");
                        modelTeamFixture.setMatch_time(fmt3.format(cal.getTime()));
                    } catch (Exception e) {
                        modelTeamFixture.setMatch_date(jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString());
                        Log.e("asd", e.getMessage());
                    }
                    modelResultsItemArray.add(modelTeamFixture);
                }
                // Reverses the order in which the response listed the matches. Entries received as
                // A, B, C appear as C, B, A.
                Collections.reverse(modelResultsItemArray);
                for (int i = 0; i < modelResultsItemArray.size(); i++) {
                    // Each row has its own try, so a failure drops only that row and the rows
                    // already added stay.
                    try {
                        View view2 = inflater.inflate(R.layout.item_teamdetay_fixture, null);
                        TextView txtH2HTeamHome = view2.findViewById(R.id.txtH2HTeamHome);
                        txtH2HTeamHome.setText(modelResultsItemArray.get(i).getMatch_hometeam_name());
                        TextView txtH2HTeamAway = view2.findViewById(R.id.txtH2HTeamAway);
                        txtH2HTeamAway.setText(modelResultsItemArray.get(i).getMatch_awayteam_name());
                        ((TextView) view2.findViewById(R.id.txtH2HTarih)).setText(modelResultsItemArray.get(i).getMatch_date());
                        ((TextView) view2.findViewById(R.id.txtH2HTime)).setText(modelResultsItemArray.get(i).getLeague_name());
                        ((TextView) view2.findViewById(R.id.txtH2HScore)).setText(modelResultsItemArray.get(i).getMatch_hometeam_score() + " : " + modelResultsItemArray.get(i).getMatch_awayteam_score());

                        if (!modelResultsItemArray.get(i).getTeam_home_badge().isEmpty()) {
                            ImageView imgHomeLogo = view2.findViewById(R.id.txtH2HHomeLogo);
                            Picasso.get().load(modelResultsItemArray.get(i).getTeam_home_badge()).into(imgHomeLogo);
                        }

                        if (!modelResultsItemArray.get(i).getTeam_away_badge().isEmpty()) {
                            ImageView imgAwayLogo = view2.findViewById(R.id.txtH2HAwayLogo);
                            Picasso.get().load(modelResultsItemArray.get(i).getTeam_away_badge()).into(imgAwayLogo);
                        }

                        // A score that is not an integer, such as the text "null", throws here.
                        // Since addView comes last, the catch below then drops the whole row.
                        int homeGoals = Integer.parseInt(modelResultsItemArray.get(i).getMatch_hometeam_score());
                        int awayGoals = Integer.parseInt(modelResultsItemArray.get(i).getMatch_awayteam_score());

                        // Only the winner's name gets beyaz_text, and a draw leaves both names in
                        // the layout's color. A 2 : 1 score recolors the home name, 0 : 3 the away
                        // name, and 1 : 1 neither.
                        if (homeGoals > awayGoals) {
                            txtH2HTeamHome.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));
                        } else if (homeGoals < awayGoals) {
                            txtH2HTeamAway.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));
                        }

                        // Copied to a final local so each listener keeps its own row's id instead
                        // of reading the list when tapped.
                        final String finalMatchId = modelResultsItemArray.get(i).getMatch_id();
                        view2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClickFixtureItem(finalMatchId);
                            }
                        });
                        conResults.addView(view2);
                    } catch (Exception e) {

                    }
                }
            } catch (JSONException e) {
                Log.d("asd hata", e.getMessage());
                e.printStackTrace();
            }

            // Also reached after the JSON catch, so both an empty and a failed response show
            // exactly one "no data" row.
            if (modelResultsItemArray.size() == 0) {
                View view2 = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conResults.addView(view2);
            }

            // Fades the overlay to transparent first and sets it to GONE only in onAnimationEnd.
            // If the animation is cancelled, the overlay stays in the layout but transparent.
            conResultsLoading.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // GONE also removes the overlay from touch handling, so rows under it receive
                    // taps.
                    conResultsLoading.setVisibility(View.GONE);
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
     * Opens MatchDetailFragment in nav_host_fragment in place of this screen and passes the match
     * id under the "MatchId" key.
     */
    void ClickFixtureItem(String matchId){
        MainActivity.ReklamKontrol();

        Bundle args = new Bundle();
        args.putString("MatchId",matchId);
        Fragment fragment = new MatchDetailFragment();
        fragment.setArguments(args);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        // The back-stack entry lets Back, or the toolbar arrow, return here. This screen then
        // rebuilds its view through onCreateView, which resets the tab flags and model lists.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // Runs the commit now rather than on a later main-loop pass, so the new fragment is in
        // place before the click handler returns.
        fragmentManager.executePendingTransactions();
    }


    /**
     * Requests matches not yet started (status NS) for this team and season, from strTarihSimdi to
     * strTarihGelecek.
     */
    public class BackroundWorkerFixture extends AsyncTask<String, String, String> {
        String json_string = "";

        @Override
        protected String doInBackground(String... strings) {

            // Counting today as day 0, the window runs from day 0 to day +360. A match scheduled
            // 400 days ahead is not listed.
            String URL = coreServerUrl+"/fixtures?from="+strTarihSimdi+"&to="+strTarihGelecek+"&team="+team_id+"&timezone="+MainActivity.timeZone.getID()+"&season="+season+"&status=NS";
            Log.i("TEAM_FIXTURE", URL);

            try {
                URL url = new URL(URL);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();
                InputStream is = con.getInputStream();
                BufferedReader oku = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = oku.readLine()) != null) {
                    stringBuilder.append(line);
                }
                is.close();
                return stringBuilder.toString();
            } catch (Exception e) {
                Log.d("hata",e.toString());
            }

            return json_string;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            VeriIslemeFixture(s);
        }
    }

    /**
     * Same two-pass shape as VeriIslemeResults, with three differences: it keeps the API order,
     * puts the kick-off time where the results list puts the score, and recolors no names. Without
     * integer parsing of the goals, a null score does not drop a row here.
     */
    void VeriIslemeFixture(String result)  {
        try {
            try {
                Bundle params4 = new Bundle();
                params4.putString("item_name","H2H");
                params4.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment H2H");
                params4.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentFixture");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params4);

                JSONObject json = new JSONObject(result);
                JSONArray jsonArray = json.getJSONArray("response");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ModelTeamFixture modelTeamFixture = new ModelTeamFixture();
                    modelTeamFixture.setMatch_id(jsonArray.getJSONObject(i).getJSONObject("fixture").get("id").toString());
                    modelTeamFixture.setLeague_name(jsonArray.getJSONObject(i).getJSONObject("league").get("name").toString());
                    modelTeamFixture.setMatch_hometeam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("name").toString());
                    modelTeamFixture.setMatch_awayteam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("name").toString());
                    modelTeamFixture.setTeam_home_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("logo").toString());
                    modelTeamFixture.setTeam_away_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("logo").toString());
                    modelTeamFixture.setMatch_hometeam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("home").toString());
                    modelTeamFixture.setMatch_awayteam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("away").toString());

                    try {
                        // Same parsing as the results list: any trailing offset is ignored, and
                        // "HH:mm" yields a 24-hour time. For example, 19:45 stays "19:45".
                        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(fmt.parse(jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString()));


                        SimpleDateFormat fmt2 = new SimpleDateFormat("yyyy-MM-dd");
                        modelTeamFixture.setMatch_date(fmt2.format(cal.getTime()));

                        SimpleDateFormat fmt3 = new SimpleDateFormat("HH:mm");
                        modelTeamFixture.setMatch_time(fmt3.format(cal.getTime()));
                    } catch (Exception e) {
                        modelTeamFixture.setMatch_date(jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString());
                        Log.e("asd", e.getMessage());
                    }
                    modelFixtureItemArray.add(modelTeamFixture);
                }

                // This list is not reversed, so rows appear in the order the response gave them.
                for (int i = 0; i < modelFixtureItemArray.size(); i++) {
                    try {
                        View view2 = inflater.inflate(R.layout.item_teamdetay_fixture, null);
                        ((TextView) view2.findViewById(R.id.txtH2HTeamHome)).setText(modelFixtureItemArray.get(i).getMatch_hometeam_name());
                        ((TextView) view2.findViewById(R.id.txtH2HTeamAway)).setText(modelFixtureItemArray.get(i).getMatch_awayteam_name());
                        ((TextView) view2.findViewById(R.id.txtH2HTarih)).setText(modelFixtureItemArray.get(i).getMatch_date());
                        ((TextView) view2.findViewById(R.id.txtH2HTime)).setText(modelFixtureItemArray.get(i).getLeague_name());
                        ((TextView) view2.findViewById(R.id.txtH2HScore)).setText(modelFixtureItemArray.get(i).getMatch_time());
                        ((TextView) view2.findViewById(R.id.txtH2HTime)).setText(modelFixtureItemArray.get(i).getLeague_name());

                        // As in the results list, a badge loads only for a non-empty URL.
                        // Otherwise the image view keeps what the layout set.
                        if (!modelFixtureItemArray.get(i).getTeam_home_badge().isEmpty()) {
                            ImageView imgHomeLogo = view2.findViewById(R.id.txtH2HHomeLogo);
                            Picasso.get().load(modelFixtureItemArray.get(i).getTeam_home_badge()).into(imgHomeLogo);
                        }
                        if (!modelFixtureItemArray.get(i).getTeam_away_badge().isEmpty()) {
                            ImageView imgAwayLogo = view2.findViewById(R.id.txtH2HAwayLogo);
                            Picasso.get().load(modelFixtureItemArray.get(i).getTeam_away_badge()).into(imgAwayLogo);
                        }


                        final String finalMatchId = modelFixtureItemArray.get(i).getMatch_id();
                        view2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ClickFixtureItem(finalMatchId);
                            }
                        });

                        conFixture.addView(view2);

                    } catch (Exception e) {

                    }

                }
            } catch (JSONException e) {
                Log.d("asd hata", e.getMessage());
                e.printStackTrace();
            }

            if (modelFixtureItemArray.size() == 0) {
                View view2 = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conFixture.addView(view2);
            }

            conFixtureLoading.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    conFixtureLoading.setVisibility(View.GONE);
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
     * Requests the whole league table for league_id and season. Unlike the other requests, this
     * one does not filter by team.
     */
    public class BWorkerStanding extends AsyncTask<String, String, String> {
        String json_string = "";

        @Override
        protected String doInBackground(String... strings) {
            // With league_id 3 and season S, this appends /standings?league=3&season=S to
            // coreServerUrl.
            String URL = coreServerUrl+"/standings?league="+league_id+"&season="+season;
        Log.i("TEAM_STANDING", URL);
            try {
                URL url = new URL(URL);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();
                InputStream is = con.getInputStream();
                BufferedReader oku = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();

                String line;
                while ((line = oku.readLine()) != null) {
                    stringBuilder.append(line);
                }
                is.close();
                return stringBuilder.toString();
            } catch (Exception e) {
                Log.d("hata",e.toString());
            }

            return json_string;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            VeriIslemeStanding(s);

        }
    }

    /**
     * Parses the table into ModelStanding objects and renders three lists: overall in response
     * order, then the same list sorted by home position, then sorted by away position. Each row
     * shows the position, name, games played, W, D, L, goals as GA:GF text, points and badge. The
     * row whose id matches team_id gets the match_detail_koyu_bg background, and tapping any row
     * opens that team's detail screen.
     */
    void VeriIslemeStanding(String result)  {
        try {
            try {
                Bundle params4 = new Bundle();
                params4.putString("item_name","Standing");
                params4.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment Standing");
                params4.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentStanding");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params4);
                ((TextView) root.findViewById(R.id.txtStandingTitleOverview)).setText(league_name+" Table");
                ((TextView) root.findViewById(R.id.txtStandingTitleHome)).setText(league_name+" Table Home");
                ((TextView) root.findViewById(R.id.txtStandingTitleAway)).setText(league_name+" Table Away");


                // Text that is not JSON throws here and goes straight to the outer catch, which
                // leaves every list empty.
                JSONObject json = new JSONObject(result);
                JSONArray jsonArray =null;
                try {
                    jsonArray = json.getJSONArray("response").getJSONObject(0).getJSONObject("league").getJSONArray("standings").getJSONArray(0);

                }
                catch (Exception e){

                }
            // standings is first read as an array of groups, and group 0 supplies the rows. If
            // that chain throws for any reason, standings itself is used as the row array. If that
            // lookup also throws, the outer catch logs it and the tables stay empty.
            if (jsonArray==null){
                jsonArray = json.getJSONArray("response").getJSONObject(0).getJSONObject("league").getJSONArray("standings");
              }

                // a single bad entry aborts the whole table
                for (int i = 0; i < jsonArray.length(); i++) {
                    ModelStanding modelStanding = new ModelStanding();
                  JSONObject jsonTeam  = jsonArray.getJSONObject(i).getJSONObject("team");
                        modelStanding.setTeam_name(jsonTeam.get("name").toString());
                        modelStanding.setTeam_id(jsonArray.getJSONObject(i).getJSONObject("team").get("id").toString());
                        // League id and name come from this fragment, not from the row, so every
                        // row opens its team in this same league.
                        modelStanding.setLeague_id(league_id);
                        modelStanding.setLeague_name(league_name);

                        // overall
                        modelStanding.setOverall_league_position(jsonArray.getJSONObject(i).get("rank").toString());
                        modelStanding.setOverall_league_payed(jsonArray.getJSONObject(i).getJSONObject("all").get("played").toString());
                        modelStanding.setOverall_league_W(jsonArray.getJSONObject(i).getJSONObject("all").get("win").toString());
                        modelStanding.setOverall_league_D(jsonArray.getJSONObject(i).getJSONObject("all").get("draw").toString());
                        modelStanding.setOverall_league_L(jsonArray.getJSONObject(i).getJSONObject("all").get("lose").toString());
                        modelStanding.setOverall_league_GF(jsonArray.getJSONObject(i).getJSONObject("all").getJSONObject("goals").get("for").toString());
                        modelStanding.setOverall_league_GA(jsonArray.getJSONObject(i).getJSONObject("all").getJSONObject("goals").get("against").toString());
                        modelStanding.setOverall_league_PTS(jsonArray.getJSONObject(i).get("points").toString());
                        modelStanding.setTeam_badge(jsonArray.getJSONObject(i).getJSONObject("team").get("logo").toString());

                        // home
                        modelStanding.setHome_league_position(jsonArray.getJSONObject(i).get("rank").toString());
                        modelStanding.setHome_league_payed(jsonArray.getJSONObject(i).getJSONObject("home").get("played").toString());
                        modelStanding.setHome_league_W(jsonArray.getJSONObject(i).getJSONObject("home").get("win").toString());
                        modelStanding.setHome_league_D(jsonArray.getJSONObject(i).getJSONObject("home").get("draw").toString());
                        modelStanding.setHome_league_L(jsonArray.getJSONObject(i).getJSONObject("home").get("lose").toString());
                        modelStanding.setHome_league_GF(jsonArray.getJSONObject(i).getJSONObject("home").getJSONObject("goals").get("for").toString());
                        modelStanding.setHome_league_GA(jsonArray.getJSONObject(i).getJSONObject("home").getJSONObject("goals").get("against").toString());
                        modelStanding.setHome_league_PTS(jsonArray.getJSONObject(i).get("points").toString());
                        // away
                        modelStanding.setAway_league_position(jsonArray.getJSONObject(i).get("rank").toString());
                        modelStanding.setAway_league_payed(jsonArray.getJSONObject(i).getJSONObject("away").get("played").toString());
                        modelStanding.setAway_league_W(jsonArray.getJSONObject(i).getJSONObject("away").get("win").toString());
                        modelStanding.setAway_league_D(jsonArray.getJSONObject(i).getJSONObject("away").get("draw").toString());
                        modelStanding.setAway_league_L(jsonArray.getJSONObject(i).getJSONObject("away").get("lose").toString());
                        modelStanding.setAway_league_GF(jsonArray.getJSONObject(i).getJSONObject("away").getJSONObject("goals").get("for").toString());
                        modelStanding.setAway_league_GA(jsonArray.getJSONObject(i).getJSONObject("away").getJSONObject("goals").get("against").toString());
                        modelStanding.setAway_league_PTS(jsonArray.getJSONObject(i).get("points").toString());

                    modelStandingArray.add(modelStanding);

                }

                // The overall table is rendered before any sort, so it shows the rows in the order
                // the response lists them.
                for (int i = 0; i <modelStandingArray.size(); i++) {
                    // The same item_mactchdetay_standing layout is used for all three tables.
                    View view2 = inflater.inflate(R.layout.item_mactchdetay_standing, null);
                    ((TextView)view2.findViewById(R.id.txtStandingIndex)).setText(modelStandingArray.get(i).getOverall_league_position());
                    ((TextView)view2.findViewById(R.id.txtStandingTeamName)).setText(modelStandingArray.get(i).getTeam_name());
                    ((TextView)view2.findViewById(R.id.txtStandingP)).setText(modelStandingArray.get(i).getOverall_league_payed());
                    ((TextView)view2.findViewById(R.id.txtStandingW)).setText(modelStandingArray.get(i).getOverall_league_W());
                    ((TextView)view2.findViewById(R.id.txtStandingD)).setText(modelStandingArray.get(i).getOverall_league_D());
                    ((TextView)view2.findViewById(R.id.txtStandingL)).setText(modelStandingArray.get(i).getOverall_league_L());
                    ((TextView)view2.findViewById(R.id.txtStandingArtiEksi)).setText(modelStandingArray.get(i).getOverall_league_GA()+":"+modelStandingArray.get(i).getOverall_league_GF());
                    ((TextView)view2.findViewById(R.id.txtStandingPts)).setText(modelStandingArray.get(i).getOverall_league_PTS());
                    if (!modelStandingArray.get(i).getTeam_badge().isEmpty()){
                        ImageView imgStandingLogo = view2.findViewById(R.id.imgStandingLogo);
                        Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(imgStandingLogo);
                    }
                    // teamId is never reassigned, so it is effectively final and the listener
                    // below can capture it without the final keyword.
                    String teamId = modelStandingArray.get(i).getTeam_id();
                    // This is a text comparison. The row id is the toString() of the JSON value
                    // and team_id comes from the arguments, so both must have the same form, such
                    // as "7" and "7", for the highlight to apply.
                    if(teamId.equals(team_id)) {
                        view2.findViewById(R.id.layoutStandingItem).setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_koyu_bg));
                    }

                    // click

                    final String leagueId = modelStandingArray.get(i).getLeague_id();
                    final String leagueName = modelStandingArray.get(i).getLeague_name();
                    final String teamName = modelStandingArray.get(i).getTeam_name();
                    final String teamBadge = modelStandingArray.get(i).getTeam_badge();

                    view2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes this screen's season along, so the tapped team opens in the
                            // same league and season.
                            LinkFragmentTeamDetail(teamId, leagueId, leagueName,teamName,teamBadge,season);
                        }
                    });

                    conStandingOverall.addView(view2);
                    if (modelStandingArray.size() == 0) {
                        View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                        conStandingOverall.addView(view);
                    }

                }
                // *******HOME
                try { Collections.sort(modelStandingArray, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        String x1 = ((ModelStanding) o1).getHome_league_position();
                        String x2 = ((ModelStanding) o2).getHome_league_position();

                        // Positions are compared as parsed ints by subtraction, which cannot
                        // overflow for table positions. "3" against "10" gives 3 - 10 = -7, so 3
                        // sorts first, where a plain text comparison would put "10" first.
                        int sComp = Integer.parseInt(x1) - Integer.parseInt(x2);
                        if (sComp != 0) {
                            return sComp;
                        } else {
                            return 0;
                        }
                    }});
                }
                catch (Exception e){
                    // A position that is not numeric makes the sort throw. The catch logs it, and
                    // rendering continues with the list in whatever order it then holds.
                    Log.d("asd Error Collections",e.getMessage());
                }

                // The sort reorders modelStandingArray in place. The away sort below therefore
                // starts from this home order, and the overall order no longer exists in the list.
                for (int i = 0; i <modelStandingArray.size(); i++) {
                    View view2 = inflater.inflate(R.layout.item_mactchdetay_standing, null);
                    ((TextView)view2.findViewById(R.id.txtStandingIndex)).setText(modelStandingArray.get(i).getHome_league_position());
                    ((TextView)view2.findViewById(R.id.txtStandingTeamName)).setText(modelStandingArray.get(i).getTeam_name());
                    ((TextView)view2.findViewById(R.id.txtStandingP)).setText(modelStandingArray.get(i).getHome_league_payed());
                    ((TextView)view2.findViewById(R.id.txtStandingW)).setText(modelStandingArray.get(i).getHome_league_W());
                    ((TextView)view2.findViewById(R.id.txtStandingD)).setText(modelStandingArray.get(i).getHome_league_D());
                    ((TextView)view2.findViewById(R.id.txtStandingL)).setText(modelStandingArray.get(i).getHome_league_L());
                    ((TextView)view2.findViewById(R.id.txtStandingArtiEksi)).setText(modelStandingArray.get(i).getHome_league_GA()+":"+modelStandingArray.get(i).getHome_league_GF());
                    ((TextView)view2.findViewById(R.id.txtStandingPts)).setText(modelStandingArray.get(i).getHome_league_PTS());
                    if (!modelStandingArray.get(i).getTeam_badge().isEmpty()){
                        ImageView imgStandingLogo = view2.findViewById(R.id.imgStandingLogo);
                        Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(imgStandingLogo);
                    }

                    String teamId = modelStandingArray.get(i).getTeam_id();
                    if(teamId.equals(team_id)) {
                        view2.findViewById(R.id.layoutStandingItem).setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_koyu_bg));
                    }

                    final String leagueId = modelStandingArray.get(i).getLeague_id();
                    final String leagueName = modelStandingArray.get(i).getLeague_name();
                    final String teamName = modelStandingArray.get(i).getTeam_name();
                    final String teamBadge = modelStandingArray.get(i).getTeam_badge();

                    view2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinkFragmentTeamDetail(teamId, leagueId, leagueName,teamName,teamBadge,season);
                        }
                    });
                    // Home rows go to their own container, which is shown under the "Table Home"
                    // title set at the top of this method.
                    conStandingHome.addView(view2);
                    if (modelStandingArray.size() == 0) {
                        View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                        conStandingHome.addView(view);
                    }
                }

                // *****AWAY
                try {
                    // Same comparator as the home sort, but on the away position. A failure here
                    // is swallowed without logging.
                    Collections.sort(modelStandingArray, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            String x1 = ((ModelStanding) o1).getAway_league_position();
                            String x2 = ((ModelStanding) o2).getAway_league_position();

                            int sComp = Integer.parseInt(x1) - Integer.parseInt(x2);
                            if (sComp != 0) {
                                return sComp;
                            } else {
                                return 0;
                            }
                        }
                    });
                }
                catch (Exception e){

                }
                // Renders from the away-sorted list with the away counters. The click and
                // highlight logic is the same as in the two passes above.
                for (int i = 0; i <modelStandingArray.size(); i++) {
                    View view2 = inflater.inflate(R.layout.item_mactchdetay_standing, null);
                    ((TextView)view2.findViewById(R.id.txtStandingIndex)).setText(modelStandingArray.get(i).getAway_league_position());
                    ((TextView)view2.findViewById(R.id.txtStandingTeamName)).setText(modelStandingArray.get(i).getTeam_name());
                    ((TextView)view2.findViewById(R.id.txtStandingP)).setText(modelStandingArray.get(i).getAway_league_payed());
                    ((TextView)view2.findViewById(R.id.txtStandingW)).setText(modelStandingArray.get(i).getAway_league_W());
                    ((TextView)view2.findViewById(R.id.txtStandingD)).setText(modelStandingArray.get(i).getAway_league_D());
                    ((TextView)view2.findViewById(R.id.txtStandingL)).setText(modelStandingArray.get(i).getAway_league_L());
                    ((TextView)view2.findViewById(R.id.txtStandingArtiEksi)).setText(modelStandingArray.get(i).getAway_league_GA()+":"+modelStandingArray.get(i).getAway_league_GF());
                    ((TextView)view2.findViewById(R.id.txtStandingPts)).setText(modelStandingArray.get(i).getAway_league_PTS());
                    if (!modelStandingArray.get(i).getTeam_badge().isEmpty()){
                        ImageView imgStandingLogo = view2.findViewById(R.id.imgStandingLogo);
                        Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(imgStandingLogo);
                    }
                    String teamId = modelStandingArray.get(i).getTeam_id();
                    if(teamId.equals(team_id)) {
                        view2.findViewById(R.id.layoutStandingItem).setBackgroundColor(getActivity().getResources().getColor(R.color.match_detail_koyu_bg));
                    }

                    final String leagueId = modelStandingArray.get(i).getLeague_id();
                    final String leagueName = modelStandingArray.get(i).getLeague_name();
                    final String teamName = modelStandingArray.get(i).getTeam_name();
                    final String teamBadge = modelStandingArray.get(i).getTeam_badge();

                    view2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LinkFragmentTeamDetail(teamId, leagueId, leagueName,teamName,teamBadge,season);
                        }
                    });
                    conStandingAway.addView(view2);
                    if (modelStandingArray.size() == 0) {
                        View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                        conStandingAway.addView(view);
                    }
                }

            } catch (Exception e) {
                Log.d("asd Standing",e.getMessage());
            }

            // These three checks add one "no data" row to each table when nothing was parsed,
            // whether the response was empty or the parse failed.
            if (modelStandingArray.size() == 0) {
                View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conStandingOverall.addView(view);
            }
            if (modelStandingArray.size() == 0) {
                View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conStandingHome.addView(view);
            }
            if (modelStandingArray.size() == 0) {
                View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conStandingAway.addView(view);
            }

            // The overlay fades only when the method gets this far. An exception outside the inner
            // try skips the fade and leaves the overlay showing.
            conStandingLoading.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    conStandingLoading.setVisibility(View.GONE);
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
     * Opens another TeamDetailFragment for a tapped standing row and puts it on the back stack so
     * Back returns to this team. The parameters shadow the fields of the same names, so the bundle
     * carries the row's values, not this screen's. They go under the same six keys that onCreate
     * reads.
     */
    void LinkFragmentTeamDetail(String team_id, String league_id, String league_name, String team_name, String team_badge, String season) {
        MainActivity.ReklamKontrol();
        Bundle args = new Bundle();
        args.putString("team_id", team_id);
        args.putString("league_id", league_id);
        args.putString("league_name", league_name);
        args.putString("team_name", team_name);
        args.putString("badge", team_badge);
        args.putString("season", season);
        Fragment fragment = new TeamDetailFragment();
        fragment.setArguments(args);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes this fragment's view. That is why returning here goes through
        // onCreateView again and reloads info and stats.
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Requests this team's squad for the season and passes the body to VeriIslemeTeam.
     */
    public class BWorkerTeam extends AsyncTask<String, String, String> {
        String json_string = "";

        @Override
        protected String doInBackground(String... strings) {

            // With team_id 7 and season S, this appends /players?team=7&season=S to coreServerUrl.
            String URL =coreServerUrl+"/players?team="+team_id+"&season="+season;
            Log.i("TEAM_PLAYERS", URL);
            try {
                URL url = new URL(URL);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();
                InputStream is = con.getInputStream();
                BufferedReader oku = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();

                String line;
                while ((line = oku.readLine()) != null) {
                    stringBuilder.append(line);
                }
                is.close();
                return stringBuilder.toString();
            } catch (Exception e) {
                Log.d("hata",e.toString());
            }

            return json_string;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            VeriIslemeTeam(s);

        }


    }

    /**
     * Parses each player, plus the first element of that player's statistics array, into a
     * ModelPlayerStatistik. It then adds one row per player with name, position, age, nationality,
     * shirt number, goals, assists, rating and photo. There is no per-row try, and the catch takes
     * any exception, so a failure stops the remaining work but still reaches the empty check and
     * the overlay fade.
     */
    void VeriIslemeTeam(String result){

        try {
            try {
                Bundle params4 = new Bundle();
                params4.putString("item_name","Players");
                params4.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment Players");
                params4.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentPlayers");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params4);

                JSONObject json = new JSONObject(result);
                JSONArray jsonArray = json.getJSONArray("response");

                // An empty response skips both loops. The size check after the try then adds the
                // "no data" row.
                if (jsonArray.length() > 0) {
                    // a single bad entry aborts the whole list
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ModelPlayerStatistik modelPlayerStatistik = new ModelPlayerStatistik();
                            modelPlayerStatistik.setPlayer_id(jsonArray.getJSONObject(i).getJSONObject("player").get("id").toString());
                            modelPlayerStatistik.setPlayer_name(jsonArray.getJSONObject(i).getJSONObject("player").get("name").toString());
                            modelPlayerStatistik.setPlayer_photo(jsonArray.getJSONObject(i).getJSONObject("player").get("photo").toString());
                            modelPlayerStatistik.setPlayer_age(jsonArray.getJSONObject(i).getJSONObject("player").get("age").toString());
                            modelPlayerStatistik.setPlayer_nationality(jsonArray.getJSONObject(i).getJSONObject("player").get("nationality").toString());

                            // Statistik
                            modelPlayerStatistik.setGames_minutes(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("minutes"));
                            // Only statistics index 0 is read for every field. A player with
                            // several statistics entries shows the figures of the first entry
                            // alone.
                            modelPlayerStatistik.setGames_number(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("number"));
                            modelPlayerStatistik.setGames_position(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("position"));
                            modelPlayerStatistik.setGames_rating(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("rating"));
                            modelPlayerStatistik.setGames_captain(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("captain"));

                            modelPlayerStatistik.setShots_total(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("total"));
                            modelPlayerStatistik.setShots_on(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("on"));

                            modelPlayerStatistik.setGoals_total(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("total"));
                            modelPlayerStatistik.setGoals_conceded(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("conceded"));
                            modelPlayerStatistik.setGoals_assists(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("assists"));
                            modelPlayerStatistik.setGoals_saves(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("saves"));

                            modelPlayerStatistik.setPasses_total(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("total"));
                            modelPlayerStatistik.setPasses_key(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("key"));
                            modelPlayerStatistik.setPasses_accuracy(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("accuracy"));

                            modelPlayerStatistik.setTackles_total(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("total"));
                            modelPlayerStatistik.setTackles_blocks(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("blocks"));
                            modelPlayerStatistik.setTackles_interceptions(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("interceptions"));

                            modelPlayerStatistik.setDuels_total(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("total"));
                            modelPlayerStatistik.setDuels_won(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("won"));

                            modelPlayerStatistik.setDribbles_attempts(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("attempts"));
                            modelPlayerStatistik.setDribbles_success(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("success"));
                            modelPlayerStatistik.setDribbles_past(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("past"));

                            modelPlayerStatistik.setFouls_drawn(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("drawn"));
                            modelPlayerStatistik.setFouls_committed(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("committed"));

                            modelPlayerStatistik.setCards_yellow(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("yellow"));
                            modelPlayerStatistik.setCards_red(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("red"));

                            modelPlayerStatistik.setPenalty_won(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("won"));
                            modelPlayerStatistik.setPenalty_commited(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("commited"));
                            modelPlayerStatistik.setPenalty_scored(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("scored"));
                            modelPlayerStatistik.setPenalty_missed(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("missed"));
                            modelPlayerStatistik.setPenalty_saved(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("saved"));

                        modelPlayerStatistikArray.add(modelPlayerStatistik);
                    }
                    // Rows are built only after the parse loop has completed, so a failure during
                    // parsing adds no player rows.
                    for (int i = 0; i < modelPlayerStatistikArray.size(); i++) {
                        View view2 = inflater.inflate(R.layout.item_team_detay_player, null);
                        ((TextView) view2.findViewById(R.id.txtPlayerName)).setText(modelPlayerStatistikArray.get(i).getPlayer_name());
                        ((TextView) view2.findViewById(R.id.txtPlayerDetatil)).setText(modelPlayerStatistikArray.get(i).getGames_position() + " • "+"Age." + modelPlayerStatistikArray.get(i).getPlayer_age() + " • " +  modelPlayerStatistikArray.get(i).getPlayer_nationality());

                        ((TextView) view2.findViewById(R.id.player_no)).setText(StringIslemleri.NullToTire(modelPlayerStatistikArray.get(i).getGames_number()));
                        ((TextView) view2.findViewById(R.id.player_goals)).setText(StringIslemleri.NullToTire(modelPlayerStatistikArray.get(i).getGoals_total()));
                        ((TextView) view2.findViewById(R.id.player_assists)).setText(StringIslemleri.NullToTire(modelPlayerStatistikArray.get(i).getGoals_assists()));
                        ((TextView) view2.findViewById(R.id.txtReting)).setText(StringIslemleri.RatingDuzenle(modelPlayerStatistikArray.get(i).getGames_rating()));

                        // Glide is bound to this fragment, so the request follows the fragment's
                        // lifecycle. ic_avatar_player shows until the photo loads, and an empty
                        // URL leaves the layout's image.
                        final CircleImageView imgPlayer = view2.findViewById(R.id.imgPlayer);
                        String url = modelPlayerStatistikArray.get(i).getPlayer_photo();
                        if (!url.isEmpty()) {
                            Glide.with(this)
                                    .load(url)
                                    .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player)).into(imgPlayer);
                        }


                        // The index is captured, not the model, so the tap reads
                        // modelPlayerStatistikArray at that index when it happens.
                        final int finalI = i;
                        view2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // PlayerDetailActivity receives the player id under "id" and this
                                // screen's season under "sezon".
                                Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
                                intent.putExtra("id", modelPlayerStatistikArray.get(finalI).getPlayer_id());
                                intent.putExtra("sezon", season);

                                startActivity(intent);
                            }
                        });


                        conPlayers.addView(view2);
                    }
                }

            } catch (Exception e) {
                Log.d("asd players", e.getMessage());
            }
            // Also reached after a caught failure. One "no data" row is added only when no player
            // was parsed at all.
            if (modelPlayerStatistikArray.size() == 0) {
                View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                conPlayers.addView(view);
            }

            // Same fade-then-GONE pattern as the results and fixtures overlays.
            conPlayerLoading.animate().alpha(0.0f).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    conPlayerLoading.setVisibility(View.GONE);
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
     * Requests every transfer listed for team_id. Unlike the other requests, it sends no season or
     * date filter.
     */
    public class BWTransfers extends AsyncTask<String, String, String> {
        String json_string = "";

        @Override
        protected String doInBackground(String... strings) {

            // With team_id 7, this appends /transfers?team=7 to coreServerUrl.
            String URL =coreServerUrl+"/transfers?team="+team_id;
            Log.i("TEAM_PLAYER_TRANSFER", URL);
            try {
                URL url = new URL(URL);
                URLConnection con = url.openConnection();
                con.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                con.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                con.setConnectTimeout(10000);
                con.setReadTimeout(10000);
                con.connect();

                InputStream is = con.getInputStream();
                BufferedReader oku = new BufferedReader(new InputStreamReader(is));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = oku.readLine()) != null) {
                    stringBuilder.append(line);
                }
                is.close();
                return stringBuilder.toString();
            } catch (Exception e) {
                Log.d("hata",e.toString());
            }

            return URL;

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            TreansfersIsle(s);

        }
    }
    /**
     * Flattens the response: each element holds a transfers array, and every entry in it becomes
     * one row with date, type, the out and in team names and both logos. Rows are built straight
     * from the JSON, with no model list and no "no data" row. The overlay is hidden with
     * setVisibility, without a fade.
     */
    void TreansfersIsle(String result)  {
        try {
            Bundle params4 = new Bundle();
            params4.putString("item_name","Transfer");
            params4.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Team Detail Fragment Transfer");
            params4.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "TeamDetailFragmentTransfer");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params4);

            // Looked up here rather than in NesneleriBul, since this method is the only one that
            // adds to it.
            LinearLayout conTransfer= root.findViewById(R.id.conTransfer);

            try {
                JSONObject json = new JSONObject(result);
                JSONArray jsonArray = json.getJSONArray("response");

                // Rows follow the response order first and then each transfers array. Two elements
                // with 3 and 2 transfers give 5 rows.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray jsonArrayTransfers = jsonArray.getJSONObject(i).getJSONArray("transfers");
                    for (int l = 0; l < jsonArrayTransfers.length(); l++) {
                        View view2 = inflater.inflate(R.layout.item_player_detail_transfer, null, false);
                        ((TextView) view2.findViewById(R.id.date)).setText(jsonArrayTransfers.getJSONObject(l).getString("date"));
                        ((TextView) view2.findViewById(R.id.type)).setText(jsonArrayTransfers.getJSONObject(l).getString("type"));
                        ((TextView) view2.findViewById(R.id.teams_out_name)).setText(jsonArrayTransfers.getJSONObject(l).getJSONObject("teams").getJSONObject("out").getString("name"));
                        ((TextView) view2.findViewById(R.id.teams_in_name)).setText(jsonArrayTransfers.getJSONObject(l).getJSONObject("teams").getJSONObject("in").getString("name"));

                        ImageView imgOutLogo = view2.findViewById(R.id.teams_out_logo);
                        String strOutLogo = jsonArrayTransfers.getJSONObject(l).getJSONObject("teams").getJSONObject("out").getString("logo");
                        if (!strOutLogo.isEmpty()) {
                            // TeamDetailFragment.this names the fragment for Glide's lifecycle
                            // binding. ic_avatar_player is the placeholder for both team logos
                            // here.
                            Glide.with(TeamDetailFragment.this).load(strOutLogo).placeholder(getResources().getDrawable(R.drawable.ic_avatar_player)).into(imgOutLogo);
                        }
                        ImageView imgInLogo = view2.findViewById(R.id.teams_in_logo);
                        String strInLogo = jsonArrayTransfers.getJSONObject(l).getJSONObject("teams").getJSONObject("in").getString("logo");
                        if (!strInLogo.isEmpty()) {
                            Glide.with(TeamDetailFragment.this).load(strInLogo).placeholder(getResources().getDrawable(R.drawable.ic_avatar_player)).into(imgInLogo);
                        }

                        conTransfer.addView(view2);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs after the inner catch, so a body that fails to parse still removes the
            // transfers overlay.
            conTransferLoading.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes any items already in the menu, so only the menu_matchdetay items
        // are left.
        menu.clear();
        inflater.inflate(R.menu.menu_matchdetay, menu);

        (((AppCompatActivity)getActivity()).getSupportActionBar()).setTitle("Team Detail");
        // Sets the back arrow each time the menu is built. setNavigationOnClickListener replaces
        // the earlier listener rather than adding another one.
        TollbarMenu();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // menu_live is consumed and does nothing on this screen. Other ids fall through to the
        // default handling.
        if (id == R.id.menu_live) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
