/*
 * Shows statistics for one chosen league in four tabbed panels: a standings table (overall, home
 * and away), matches from the last 30 days, matches for the next 30 days, and top scorers.
 * Building the options menu runs StartVeriler once per view. It reads the favourite leagues from
 * GenelAdapter, selects the first one and calls VeriGetirStert, which starts BWorkerCurrentLig;
 * that worker's parser settles the season and then starts BWorkerStanding. The results, fixtures
 * and goals requests start only on the first tap of their tab after each league change, and all of
 * them read the selected league, season and date strings from fields. Each AsyncTask fetches JSON
 * on a background thread and hands the body to a VeriIsleme method on the main thread, which fills
 * a model list and inflates rows or sets a RecyclerView adapter. A slide-down panel, loaded when
 * first opened, lists countries and their leagues with a search box, and a pick there takes the
 * same league-change path.
 */
package com.renvato.livescores.livefootballscore.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvato.livescores.livefootballscore.MainActivity;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.activitys.BlockActivity;
import com.renvato.livescores.livefootballscore.activitys.FovoriteActivity;
import com.renvato.livescores.livefootballscore.activitys.PlayerDetailActivity;
import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.renvato.livescores.livefootballscore.adapter.MyTimeSpan;
import com.renvato.livescores.livefootballscore.adapter.RecyclerViewAdapterStats;
import com.renvato.livescores.livefootballscore.enums.EnumStatsButons;
import com.renvato.livescores.livefootballscore.modeller.ModelEventsModernizered;
import com.renvato.livescores.livefootballscore.modeller.ModelFixtureItem;
import com.renvato.livescores.livefootballscore.modeller.ModelH2H;
import com.renvato.livescores.livefootballscore.modeller.ModelLigler;
import com.renvato.livescores.livefootballscore.modeller.ModelLinesup;
import com.renvato.livescores.livefootballscore.modeller.ModelPlayerGoalStatistik;
import com.renvato.livescores.livefootballscore.modeller.ModelStanding;
import com.renvato.livescores.livefootballscore.modeller.ModelTeamFixture;
import com.renvato.livescores.livefootballscore.modeller.ModelUlkeler;
import com.renvato.livescores.livefootballscore.servisler.KontrolServis;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in fields of one fragment instance, and that instance outlives its view: after
 * Back from a detail screen the fields keep the last league, season and tab flags while
 * onCreateView and onCreateOptionsMenu build and wire a fresh view. Every network worker below is
 * an inner class that reads these fields when it runs and writes its result back through a
 * VeriIsleme method on the main thread.
 */
public class StatsFragment extends Fragment {
    View root;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Filled from GenelAdapter.GetBlockLig once per view in StartVeriler. VeriIslemeResulat drops
     * any fixture whose league id equals one of these ids unless strLigId is set; the fixtures,
     * standings and goals parsers do not consult it.
     */
    List<ModelLigler> modelLiglerSeciliArray;
    LinearLayout itemcontiner;

    LayoutInflater inflater;
    /**
     * strLigId stays empty unless the league was picked from the full country list; a non-empty
     * value makes VeriIslemeResulat keep only the matches of that league.
     */
    String strLigId, strCountryId;

    /**
     * Typed as Object because addBannerAds inserts AdView entries among the ModelFixtureItem
     * entries. The first list backs the results RecyclerView and the second backs the fixtures
     * RecyclerView, and RecyclerViewAdapterStats receives the mixed list as it is.
     */
    ArrayList<Object> ModelFixtureItemArray, ModelFixtureItemArrayFixture;
    ArrayList<ModelEventsModernizered> modelEventsModernizeredArray;
    ArrayList<ModelUlkeler> modelUlkelerArray;
    ArrayList<ModelLigler> modelLiglerArray;
    ArrayList<ModelLinesup> modelLinesupHomeArray;
    ArrayList<ModelLinesup> modelLinesupAwayArray;
    ArrayList<ModelLinesup> modelLinesupYedeklerHomeArray;
    ArrayList<ModelLinesup> modelLinesupYedeklerAwayArray;
    ArrayList<ModelLinesup> modelLinesupCoachHomeArray;
    ArrayList<ModelLinesup> modelLinesupCoachAwayArray;
    ArrayList<ModelStanding> modelStandingArray;
    ArrayList<ModelH2H> modelH2HArray;
    ArrayList<ModelH2H> modelH2HHomeArray;
    ArrayList<ModelH2H> modelH2HAwayArray;
    ArrayList<ModelTeamFixture> modelResultsItemArray;
    ArrayList<ModelStanding> modelStandingToDetailArray;
    String coreServerUrl, serverUrl;

    LinearLayout conLigler, conUlkelerForLigler, conLiglerAll;
    DrawerLayout drawer;
    Toolbar toolbar;
    GenelAdapter ga;
    NavigationView navigationView;
    TextView txtTables, txtResults, txtGoals, txtFixtures;
    LinearLayout conStandingOverall, conStandingHome, conStandingAway, conResults, conFixtures, conNodata, conGoalsItems,conNodataFixture;
    NestedScrollView scrollView2;
    FrameLayout conStanding, conResultsAna, conFixturesAna, conGoals, conStandingLoading, conFixturesAnaLoading, conResultAnaLoading, conGoalsLoading;
    /**
     * Shown as the action bar title by SecilenLigTitleGoster and copied into each standing row's
     * league name. It starts empty, so the first menu build shows an empty title until
     * LiglerButtonAyarla picks the first favourite.
     */
    String selectedTitle = "";
    EditText editUlkeLigArama;
    RecyclerView recyclerView,recyclerViewFixture;
    /**
     * secilenLigId and secilenLigSezon go straight into every request URL. The season starts from
     * the calendar rule in StartVeriler and is replaced by VeriIslemeCurrentLig when that parse
     * succeeds. The three date strings use yyyy-MM-dd and are fixed when the view is set up.
     */
    String secilenLigId, secilenLigSezon, strTarihSimdi, strTarihGecmis, strTarihGelecek;
    /**
     * Static, so every instance shares one value; both fixture parsers reset it to 0, and this
     * class gives it no other value.
     */
    public static int firstLiveIncex;
    ArrayList<ModelPlayerGoalStatistik> modelGoalsArray;
    /**
     * viewLAstClikedCounty is the first country row built by VeriIslemeUlkeler.
     * viewLAstClikedCountyId keeps its default 0 in this class, so together they name the first
     * country whenever the league list is reset from them.
     */
    View viewLAstClikedCounty;
    int viewLAstClikedCountyId, chosenIndex;
    /**
     * Each isStarted flag lets its request start only once. isStartedLigUlke guards the load of
     * the country and league panel and is cleared in onCreateView. The results, fixtures and goals
     * flags are cleared by VeriGetirStert, so after a league change each of those tabs loads again
     * on its next tap.
     */
    boolean isStartedLigUlke, isStartedGoals, isStartedFixtures, isStartedResults;
    boolean viewLAstClikedCountyBool;

    /**
     * Starts false, so the first toggle treats the panel as closed and opens it; toggle flips the
     * value and toggleClose forces it back to false.
     */
    boolean isLigPanelAcik = false;
    /**
     * Returns a fragment with an empty argument bundle; neither parameter is stored, and the
     * fragment reads its setup from GenelAdapter and the activity instead.
     */
    public static StatsFragment newInstance(String param1, String param2) {
        StatsFragment fragment = new StatsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_stats, container, false);
        // A view built again (e.g. after Back from a detail screen) is set up again.
        isYuklendi = false;
        isStartedLigUlke = false;
        // Needed for onCreateOptionsMenu to run at all, and that callback is what starts
        // StartVeriler; without it the view would stay empty and have no listeners.
        setHasOptionsMenu(true);
        return root;
    }

    /**
     * This runs once per view. It resolves the views, creates the empty model lists, computes the
     * date window, wires the tab and slider buttons, then builds the favourite-league buttons,
     * which also starts the first data load.
     */
    void StartVeriler() {
        // The fallback season is cut at August: in any month before August of year Y the string is
        // Y-1, and from August on it is Y. VeriIslemeCurrentLig overwrites it with the league's
        // own season when that answer parses.
        Calendar calCurrentDate = Calendar.getInstance();
        int currentYear = calCurrentDate.get(Calendar.YEAR);
        int currentMonth = calCurrentDate.get(Calendar.MONTH);
        if (currentMonth < Calendar.AUGUST) {
            secilenLigSezon = String.valueOf(currentYear - 1);
        } else {
            secilenLigSezon = String.valueOf(currentYear);
        }
        // Every row view in this class is inflated with this inflater, which is taken from
        // MainActivity.con rather than from the fragment's own context.
        inflater = (LayoutInflater) MainActivity.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        serverUrl = getActivity().getResources().getString(R.string.server_url);
        coreServerUrl = getActivity().getResources().getString(R.string.core_server_url);
        ga = new GenelAdapter(getContext());
        // Read once per view, so a block list changed elsewhere shows up here only after
        // StartVeriler runs again for a new view.
        modelLiglerSeciliArray = ga.GetBlockLig();

        itemcontiner = root.findViewById(R.id.continer);

        conLigler = root.findViewById(R.id.conLigler);
        scrollView2 = root.findViewById(R.id.scrollView2);

        conUlkelerForLigler = root.findViewById(R.id.conUlkelerForLigler);
        conLiglerAll = root.findViewById(R.id.conLiglerAll);

        // Empty means no single-league filter, so the first results load filters only by the block
        // list.
        strLigId = "";
        strCountryId = "";

        ModelFixtureItemArray = new ArrayList<>();
        ModelFixtureItemArrayFixture = new ArrayList<>();
        modelResultsItemArray = new ArrayList<>();
        modelUlkelerArray = new ArrayList<>();
        modelLiglerArray = new ArrayList<>();
        modelLinesupHomeArray = new ArrayList<>();
        modelLinesupAwayArray = new ArrayList<>();
        modelLinesupYedeklerHomeArray = new ArrayList<>();
        modelLinesupYedeklerAwayArray = new ArrayList<>();
        modelLinesupCoachHomeArray = new ArrayList<>();
        modelLinesupCoachAwayArray = new ArrayList<>();
        modelStandingArray = new ArrayList<>();
        modelH2HArray = new ArrayList<>();
        modelH2HHomeArray = new ArrayList<>();
        modelH2HAwayArray = new ArrayList<>();
        modelGoalsArray = new ArrayList<>();
        conStanding = root.findViewById(R.id.conStanding);

        conStandingOverall = root.findViewById(R.id.conStandingOverall);
        conStandingHome = root.findViewById(R.id.conStandingHome);
        conStandingAway = root.findViewById(R.id.conStandingAway);
        conStandingLoading = root.findViewById(R.id.conStandingLoading);

        conResultsAna = root.findViewById(R.id.conResultsAna);
        conResultAnaLoading = root.findViewById(R.id.conResultAnaLoading);
        recyclerView = root.findViewById(R.id.conResults);

        conFixturesAna = root.findViewById(R.id.conFixturesAna);
        conFixturesAnaLoading = root.findViewById(R.id.conFixturesAnaLoading);
        recyclerViewFixture =  root.findViewById(R.id.conFixtures);
        conNodataFixture = root.findViewById(R.id.conNodataFixture);

        conGoals = root.findViewById(R.id.conGoals);
        conGoalsItems = root.findViewById(R.id.conGoalsItems);
        conGoalsLoading = root.findViewById(R.id.conGoalsLoading);

        conNodata = root.findViewById(R.id.conNodata);
        modelEventsModernizeredArray = new ArrayList<>();

        // Two calendars are needed because cal is moved 30 days back, while cal2 must still start
        // from today to reach 30 days ahead. Results ask for strTarihGecmis to strTarihSimdi and
        // fixtures ask for strTarihSimdi to strTarihGelecek. Calendar.add rolls over month and
        // year ends, so 30 days back from the 10th of a month lands in the month before.
        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        strTarihSimdi = sdf.format(cal.getTime());

        cal.add(Calendar.DATE, -30);
        strTarihGecmis = sdf.format(cal.getTime());

        cal2.add(Calendar.DATE, 30);
        strTarihGelecek = sdf.format(cal2.getTime());
        Log.d("asd", strTarihGecmis + " - " + strTarihGelecek);

        // The whole header frame acts as the toggle, not only the arrow image inside it.
        FrameLayout toggleFrameLayout = root.findViewById(R.id.frameSliderMenuLigler);
        toggleFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("asd", "tiklamdi toggle");
                toggle();
            }
        });


        // The order matters. ButonlarAyarla assigns txtTables and the other tab labels that
        // PanellerGizleGoster recolours. LiglerButtonAyarla comes last because it ends in
        // VeriGetirStert, which needs the loading views and tab labels to be found already.
        ButonlarAyarla();
        PanellerGizleGoster(EnumStatsButons.Table);
        LiglerButtonAyarla();
    }

    /**
     * The Tables tab only switches panels, because VeriGetirStert always starts the standings
     * chain. The other three tabs start their worker on the first tap after each league change and
     * afterwards just switch panels, showing whatever the last load left.
     */
    void ButonlarAyarla() {

        txtTables = root.findViewById(R.id.txtTables);
        txtTables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PanellerGizleGoster(EnumStatsButons.Table);
            }
        });

        txtResults = root.findViewById(R.id.txtResults);
        txtResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before execute, so a quick second tap cannot start a second
                // request for the same league.
                if (!isStartedResults) {
                    isStartedResults = true;
                    new BWorkerResulat().execute();
                }
                PanellerGizleGoster(EnumStatsButons.Results);
            }
        });

        txtFixtures = root.findViewById(R.id.txtFixtures);
        txtFixtures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isStartedFixtures) {
                    isStartedFixtures = true;
                    new BWorkerFixtures().execute();
                }
                PanellerGizleGoster(EnumStatsButons.Fixture);
            }
        });

        txtGoals = root.findViewById(R.id.txtGoals);
        txtGoals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isStartedGoals) {

                    isStartedGoals = true;
                    new BWorkerGoals().execute();
                }
                PanellerGizleGoster(EnumStatsButons.Goals);
            }
        });
    }

    /**
     * Hides all four panels and sets all four labels to the inactive colour, then shows and
     * highlights only the chosen one, so at most one panel is visible. MainActivity.ReklamKontrol
     * is called on every switch, including the ones that VeriGetirStert makes.
     */
    void PanellerGizleGoster(EnumStatsButons butons) {
        MainActivity.ReklamKontrol();

        conStanding.setVisibility(View.GONE);
        conResultsAna.setVisibility(View.GONE);
        conFixturesAna.setVisibility(View.GONE);
        conGoals.setVisibility(View.GONE);

        txtTables.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
        txtResults.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
        txtFixtures.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));
        txtGoals.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_ligler_text));

        if (EnumStatsButons.Table == butons) {
            conStanding.setVisibility(View.VISIBLE);
            txtTables.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));
        } else if (EnumStatsButons.Results == butons) {
            conResultsAna.setVisibility(View.VISIBLE);
            txtResults.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));
        } else if (EnumStatsButons.Fixture == butons) {
            conFixturesAna.setVisibility(View.VISIBLE);
            txtFixtures.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));
        } else if (EnumStatsButons.Goals == butons) {
            conGoals.setVisibility(View.VISIBLE);
            txtGoals.setTextColor(getActivity().getResources().getColor(R.color.beyaz_text));
        }
    }

    /**
     * Runs on every league change. It clears the three per-tab flags, refreshes the title, empties
     * the standings containers and shows all four loading overlays. The overlays for results,
     * fixtures and goals stay up until each tab's parser hides its own.
     */
    public void VeriGetirStert() {

        isStartedResults = false;
        isStartedFixtures = false;
        isStartedGoals = false;

        SecilenLigTitleGoster();
        // Only the standings rows are removed here. The results, fixtures and goals parsers clear
        // their own containers when a new answer arrives, so until a tab is tapped again it keeps
        // the old league's rows under its overlay.
        VerileriSil();

        conStandingLoading.setVisibility(View.VISIBLE);
        conResultAnaLoading.setVisibility(View.VISIBLE);
        conFixturesAnaLoading.setVisibility(View.VISIBLE);
        conGoalsLoading.setVisibility(View.VISIBLE);

        // The standings request is not started directly: VeriIslemeCurrentLig must first settle
        // secilenLigSezon, and then it starts BWorkerStanding.
        new BWorkerCurrentLig().execute();
        PanellerGizleGoster(EnumStatsButons.Table);
    }

    void VerileriSil() {
        conStandingOverall.removeAllViews();
        conStandingHome.removeAllViews();
        conStandingAway.removeAllViews();
    }


    /**
     * Builds one button per favourite league in list order and selects the first, so index 0 of
     * GetLigFavorite is the league shown on entry.
     */
    public void LiglerButtonAyarla() {

        List<ModelLigler> arr = ga.GetLigFavorite();

        for (int i = 0; i < arr.size(); i++) {
            if (i == 0) {
                secilenLigId = arr.get(i).getLeague_id();
                selectedTitle = arr.get(i).getLeague_name();
            }
            LiglerButtonEkle(arr.get(i).getLeague_id(), arr.get(i).getLeague_name());
        }

        // With no favourites, no button exists and secilenLigId is not set here. getChildAt(0)
        // then returns null, the try in LiglerButonlariDizayn absorbs the failed highlight, and
        // VeriGetirStert still runs.
        LiglerButonlariDizayn((TextView) conLigler.getChildAt(0));
        VeriGetirStert();
    }

    /**
     * Adds one favourite-league button to conLigler. Its side margins come from a dimension
     * resource, its height matches the strip, and its text is centred vertically.
     */
    public void LiglerButtonEkle(String id, String ligAdi) {

        View view = inflater.inflate(R.layout.item_fixture_lague_title, null);

        TextView txtLig = view.findViewById(R.id.txtLig);
        txtLig.setText(ligAdi);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // getDimension already returns pixels as a float, and the cast drops the fraction, so 12.6
        // px becomes 12.
        int dpValue_margin_left_right = (int) getContext().getResources().getDimension(R.dimen.item_fixture_ligler_text_margin_left_right);

        params.setMargins(dpValue_margin_left_right, 0, dpValue_margin_left_right, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        txtLig.setLayoutParams(params);

        conLigler.addView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing strLigId means a favourite pick never carries the single-league filter
                // of an earlier list pick into the results tab.
                strLigId = "";
                // The casts here and in LiglerButonlariDizayn need the root view of
                // item_fixture_lague_title to be a TextView.
                LiglerButtonAraMetod((TextView) view, id, ligAdi);
            }
        });
    }

    /**
     * Shared path for favourite buttons and for leagues picked from the full list. It records the
     * league, highlights txt, reloads every panel, and then closes the league panel.
     */
    void LiglerButtonAraMetod(TextView txt, String id, String ligAdi) {
        MainActivity.ReklamKontrol();

        selectedTitle = ligAdi;
        secilenLigId = id;

        LiglerButonlariDizayn(txt);
        VeriGetirStert();

        toggleClose();
    }

    /**
     * Sets every child of conLigler to the inactive colour, then sets only butonu to the active
     * colour. Each step sits in its own try, so a non-TextView child or a null butonu is skipped
     * without stopping the rest. List picks pass a new detached TextView, so after such a pick no
     * favourite button stays highlighted.
     */
    public void LiglerButonlariDizayn(TextView butonu) {

        for (int i = 0; i < conLigler.getChildCount(); i++) {

            try {
                TextView txt = (TextView) conLigler.getChildAt(i);
                txt.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_tarihler_text));
            } catch (Exception ex) {
            }
        }

        try {
            butonu.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));
        } catch (Exception ex) {
        }
    }

    /**
     * Flips the country and league panel with a slide from the top. The first open in a view also
     * starts the leagues request, whose parser starts the countries request, so the panel's
     * contents arrive after the panel is already showing.
     */
    private void toggle() {

        if (!isStartedLigUlke) {
            isStartedLigUlke = true;
            new BackroundWorkerLigler().execute();
        }

        // isLigPanelAcik holds whether the league panel is open; the arrow icon and the visibility
        // below follow it.
        if (isLigPanelAcik) {
            isLigPanelAcik = false;
            ((ImageView) root.findViewById(R.id.imgBtnSliderMenuLigler)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green_menu));
        } else {
            isLigPanelAcik = true;
            ((ImageView) root.findViewById(R.id.imgBtnSliderMenuLigler)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green_menu_up));
        }
        final View frameLiglerCon = root.findViewById(R.id.frameLiglerCon);
        final ViewGroup parent = root.findViewById(R.id.parent);

        // beginDelayedTransition must be called before the visibility change below, because it
        // records the current state so that the change which follows is animated over 300 ms;
        // addTarget limits the animation to frameLiglerCon.
        Transition transition = new Slide(Gravity.TOP);
        transition.setDuration(300);
        transition.addTarget(R.id.frameLiglerCon);

        TransitionManager.beginDelayedTransition(parent, transition);
        frameLiglerCon.setVisibility(isLigPanelAcik ? View.VISIBLE : View.GONE);
    }

    /**
     * This always closes the panel, whatever state isLigPanelAcik held, and keeps the arrow icon in
     * step.
     */
    private void toggleClose() {
        isLigPanelAcik = false;
        ((ImageView) root.findViewById(R.id.imgBtnSliderMenuLigler)).setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green_menu));

        final View frameLiglerCon = root.findViewById(R.id.frameLiglerCon);
        final ViewGroup parent = root.findViewById(R.id.parent);

        Transition transition = new Slide(Gravity.TOP);
        transition.setDuration(300);
        transition.addTarget(R.id.frameLiglerCon);

        TransitionManager.beginDelayedTransition(parent, transition);
        frameLiglerCon.setVisibility(View.GONE);
    }


    private void scrollToView(final NestedScrollView scrollView, final View view) {
        try {
            Point childOffset = new Point();
            getDeepChildOffset(scrollView, view.getParent(), view, childOffset);
            scrollView.smoothScrollTo(0, childOffset.y);
            Log.d("asd childOffset", String.valueOf(childOffset.y));
        } catch (Exception ex) {
            Log.d("asd childOffset", ex.getMessage());
        }
    }

    /**
     * Adds up getLeft and getTop of child and of each ancestor until the parent is mainParent,
     * which gives the child's position inside mainParent's content. For example, a row with top 40
     * inside a list whose top is 100 inside the scroll view gives y = 140. A view outside
     * mainParent ends in an exception once the walk leaves the view tree, and both callers catch
     * it.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }


    //    StartUlkeler
    void VeriIslemeUlkeler(String jsonVeri) {

        Log.d("asd ", "VeriIslemeUlkeler");

        try {
            JSONObject jsonObjectKok = new JSONObject(jsonVeri);

            JSONArray jsonObjectDizi = jsonObjectKok.getJSONArray("response");

            for (int i = 0; i < jsonObjectDizi.length(); i++) {

                try {
                    ModelUlkeler modelUlkeler = new ModelUlkeler();

                    // get throws when code, name or flag is absent, and the inner try then leaves
                    // only that country out. The code is what UlkeLgleriniGoster matches against
                    // each league's country code.
                    modelUlkeler.setCountry_id(jsonObjectDizi.getJSONObject(i).get("code").toString());
                    modelUlkeler.setCountry_name(jsonObjectDizi.getJSONObject(i).get("name").toString());
                    modelUlkeler.setCountry_logo(jsonObjectDizi.getJSONObject(i).get("flag").toString());

                    modelUlkelerArray.add(modelUlkeler);

                } catch (Exception exx) {
                }
            }

            for (int i = 0; i < modelUlkelerArray.size(); i++) {


                View view = inflater.inflate(R.layout.item_fixture_county_forligler, null);
                if (i == 0) {
                    viewLAstClikedCounty = view;
                }

                ImageView imgView = view.findViewById(R.id.imgCoutyLogo);

                // Flag URLs load through GlideToVectorYou here; an empty URL gets the local
                // no-flag drawable instead.
                if (!modelUlkelerArray.get(i).getCountry_logo().isEmpty()) {
                    GlideToVectorYou.justLoadImage(getActivity(), Uri.parse(modelUlkelerArray.get(i).getCountry_logo()), imgView);
                } else {
                    imgView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_flag));
                }

                TextView txtCountyName = view.findViewById(R.id.txtCountyName);
                txtCountyName.setText(modelUlkelerArray.get(i).getCountry_name());

                // finalI copies the loop index because the anonymous listener can only capture
                // effectively final locals.
                int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UlkeLgleriniGoster(modelUlkelerArray.get(finalI).getCountry_id(), view);
                    }
                });

                // Only the first row gets the selected background at build time, matching the
                // leagues that the call below lists.
                if (i == 0) {

                    LinearLayout linerUlkelerContiner = view.findViewById(R.id.linerUlkelerContiner);
                    linerUlkelerContiner.setBackgroundColor(getActivity().getResources().getColor(R.color.fixture_ulkeLigleri_bg));
                }

                conUlkelerForLigler.addView(view);
            }

            // Runs after all rows exist so that the country rows can be recoloured. With an empty
            // country list get(0) throws and the outer catch logs it, so no leagues are listed and
            // the search watcher is not installed.
            UlkeLgleriniGoster(modelUlkelerArray.get(viewLAstClikedCountyId).getCountry_id(), viewLAstClikedCounty);
            UlkelerLiglerArama();
        } catch (Exception ex) {
            Log.d("asd", ex.getMessage());
        }
    }

    /**
     * Parses the full leagues answer into modelLiglerArray. The countries request is started
     * first, yet its onPostExecute cannot run on the main thread before this method returns, so
     * the leagues are parsed before VeriIslemeUlkeler filters them. An entry missing a field is
     * logged and skipped. A body that is not JSON, such as the empty string this worker returns on
     * failure, leaves the list empty.
     */
    void VeriIslemeLigler(String jsonVeri) {

        BackroundWorkerUlkeler backroundWorkerUlkeler = new BackroundWorkerUlkeler();
        backroundWorkerUlkeler.execute();
        try {
            JSONObject jsonObjectKok = new JSONObject(jsonVeri);
            JSONArray jsonObjectDizi = jsonObjectKok.getJSONArray("response");

            Log.d("asd", "jsonObjectKok " + jsonObjectDizi.length());

            for (int i = 0; i < jsonObjectDizi.length(); i++) {

                try {

                    ModelLigler modelLigleri = new ModelLigler();

                    // Each league keeps its country's code, which links it to the country rows,
                    // and its own id, which becomes secilenLigId when the league is picked.
                    modelLigleri.setCountry_id(jsonObjectDizi.getJSONObject(i).getJSONObject("country").get("code").toString());
                    modelLigleri.setCountry_name(jsonObjectDizi.getJSONObject(i).getJSONObject("country").get("name").toString());
                    modelLigleri.setCountry_logo(jsonObjectDizi.getJSONObject(i).getJSONObject("country").get("flag").toString());

                    modelLigleri.setLeague_id(jsonObjectDizi.getJSONObject(i).getJSONObject("league").get("id").toString());
                    modelLigleri.setLeague_name(jsonObjectDizi.getJSONObject(i).getJSONObject("league").get("name").toString());
                    modelLigleri.setLeague_logo(jsonObjectDizi.getJSONObject(i).getJSONObject("league").get("logo").toString());

                    modelLiglerArray.add(modelLigleri);

                } catch (Exception ex) {
                    Log.d("asd", ex.getMessage());
                }
            }
        } catch (Exception ex) {
        }
    }


    /**
     * Rebuilds conLiglerAll with the leagues whose country code equals id, in the order they were
     * parsed. It then marks view as the selected country row and scrolls the country list to it.
     * An id that matches no league leaves the list empty.
     */
    void UlkeLgleriniGoster(String id, View view) {
        conLiglerAll.removeAllViews();
        for (int i = 0; i < modelLiglerArray.size(); i++) {

            if (id.equals(modelLiglerArray.get(i).getCountry_id())) {
                View v = inflater.inflate(R.layout.item_fixture_all_ligler, null);

                ImageView imgLogo = v.findViewById(R.id.imgLagueLogo);
                // The placeholder is set first, so a league without a logo URL still shows the
                // default emblem.
                imgLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_emblema));

                if (!modelLiglerArray.get(i).getLeague_logo().isEmpty()) {
                    Glide.with(getContext()).load(modelLiglerArray.get(i).getLeague_logo())
                            .placeholder(getResources().getDrawable(R.drawable.ic_no_emblema))
                            .into(imgLogo);
                }

                TextView txt = v.findViewById(R.id.txtLagueName);
                txt.setText(modelLiglerArray.get(i).getLeague_name());

                String strLigIdFinal = modelLiglerArray.get(i).getLeague_id();
                String strLigNameFinal = modelLiglerArray.get(i).getLeague_name();

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The panel is open while this list is visible, so toggle closes it, and
                        // LiglerButtonAraMetod then calls toggleClose, which leaves it closed
                        // either way. Setting strLigId before the reload makes the results tab
                        // keep only this league.
                        toggle();
                        strLigId = strLigIdFinal;

                        // A fresh TextView that is not in conLigler is passed, so the highlight
                        // loop greys every favourite button and no button marks this pick.
                        TextView textView = new TextView(getActivity());
                        LiglerButtonAraMetod(textView, strLigId, strLigNameFinal);
                    }
                });

                conLiglerAll.addView(v);
            }
        }

        // Resets every country row before highlighting view, so only one row looks selected.
        for (int y=0; y < conUlkelerForLigler.getChildCount(); y++){
            conUlkelerForLigler.getChildAt(y).setBackgroundColor(getActivity().getResources().getColor(R.color.ana_bg));
        }

        view.setBackgroundColor(getActivity().getResources().getColor(R.color.fixture_ulkeLigleri_bg));

        try {
            ScrollView scrollView = root.findViewById(R.id.scrollAllLigler);

            // Posting defers the scroll until after the next layout pass; rows that were just
            // added report a top of 0 until they are laid out, so an immediate scroll would use
            // positions that are not set yet.
            scrollView2.post(new Runnable() {
                public void run() {
                    scrollToViewLigler(scrollView, view);
                }
            });
        } catch (Exception ex) {
        }

        // Fades the loading cover to transparent without changing its visibility.
        FrameLayout fl = root.findViewById(R.id.frameLoading);
        fl.animate().alpha(0);
    }

    private void scrollToViewLigler(final ScrollView scrollView, final View view) {
        try {
            Point childOffset = new Point();
            getDeepChildOffset(scrollView, view.getParent(), view, childOffset);
            scrollView.smoothScrollTo(0, childOffset.y);
        } catch (Exception ex) {
        }
    }

    /**
     * Clears the single-league filter, highlights txt, reloads every panel and hides the keyboard.
     */
    void UlkelerButtonAraMetod(TextView txt, String countyAdi) {
        strLigId = "";
        LiglerButonlariDizayn(txt);

        VeriGetirStert();
        removePhoneKeypad();
    }

    //Ülke Lig arama
    void UlkelerLiglerArama() {

        editUlkeLigArama = root.findViewById(R.id.editUlkeLigArama);
        editUlkeLigArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 1) {
                    AramaUlkeler(String.valueOf(s), false);
                    AramaLigler(String.valueOf(s));
                } else if (s.length() == 0) {
                    // Restores the leagues of the country at index 0 and, by passing istext as
                    // true, every country row.
                    UlkeLgleriniGoster(modelUlkelerArray.get(viewLAstClikedCountyId).getCountry_id(), viewLAstClikedCounty);
                    AramaUlkeler(String.valueOf(s), true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //Ülke arama
    void AramaUlkeler(String str, boolean istext) {

        try {
            conUlkelerForLigler.removeAllViews();
            for (int i = 0; i < modelUlkelerArray.size(); i++) {

                // toLowerCase uses the default locale on both sides, so the match follows the
                // device's case rules.
                if (modelUlkelerArray.get(i).getCountry_name().toLowerCase().contains(str.toLowerCase()) || istext) {

                    View view = inflater.inflate(R.layout.item_fixture_county_forligler, null);

                    ImageView imgView = view.findViewById(R.id.imgCoutyLogo);

                    if (!modelUlkelerArray.get(i).getCountry_logo().isEmpty()) {
                        Picasso.get().load(modelUlkelerArray.get(i).getCountry_logo()).into(imgView);
                    } else {
                        imgView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_flag));
                    }

                    TextView txtCountyName = view.findViewById(R.id.txtCountyName);
                    txtCountyName.setText(modelUlkelerArray.get(i).getCountry_name());

                    int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UlkeLgleriniGoster(modelUlkelerArray.get(finalI).getCountry_id(), view);
                        }
                    });
                    conUlkelerForLigler.addView(view);
                }
            }
        } catch (Exception ex) {
        }
    }

    //Lig arama
    void AramaLigler(String str) {

        try {
            conLiglerAll.removeAllViews();
            for (int i = 0; i < modelLiglerArray.size(); i++) {

                if (modelLiglerArray.get(i).getLeague_name().toLowerCase().contains(str.toLowerCase())) {
                    View v = inflater.inflate(R.layout.item_fixture_all_ligler, null);

                    ImageView imgLogo = v.findViewById(R.id.imgLagueLogo);
                    imgLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_emblema));

                    if (!modelLiglerArray.get(i).getLeague_logo().isEmpty()) {
                        Picasso.get().load(modelLiglerArray.get(i).getLeague_logo()).into(imgLogo);
                    }

                    TextView txt = v.findViewById(R.id.txtLagueName);
                    txt.setText(modelLiglerArray.get(i).getLeague_name());

                    String strLigIdFinal = modelLiglerArray.get(i).getLeague_id();
                    String strLigNameFinal = modelLiglerArray.get(i).getLeague_name();

                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            toggle();
                            strLigId = strLigIdFinal;
                            selectedTitle = strLigNameFinal;

                            TextView textView = new TextView(getActivity());
                            LiglerButtonAraMetod(textView, strLigId, strLigNameFinal);
                        }
                    });

                    conLiglerAll.addView(v);
                }
            }
        } catch (Exception ex) {
        }
    }

    public void removePhoneKeypad() {
        // Any exception from the service lookup or the hide call is swallowed.
        try {
            InputMethodManager imm = (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS also hides a keyboard the user opened on purpose.
            imm.hideSoftInputFromWindow(root.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
        }
    }

    /**
     * Reads the selected league's season from the first response entry and the first element of
     * its seasons array, copying year as a string. An empty response makes getJSONObject(0) throw,
     * so secilenLigSezon keeps the value it had.
     */
    void VeriIslemeCurrentLig(String jsonVeri) {
        try {
            JSONObject jsonObjectKok = new JSONObject(jsonVeri);
            JSONArray jsonArray = jsonObjectKok.getJSONArray("response");

            JSONObject jsonLig = jsonArray.getJSONObject(0);
            JSONArray jsonSezonlar = jsonLig.getJSONArray("seasons");
            JSONObject jsonSezon = jsonSezonlar.getJSONObject(0);

            secilenLigSezon = jsonSezon.getString("year");

            Log.d("asd-sezon", secilenLigSezon);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Standings are fetched only after the season step, so this is the only path that starts
        // BWorkerStanding. If parsing fails above, the season held so far is asked for, and a
        // failed or empty answer ends in the tables' "no data" view with the overlay hidden.
        new BWorkerStanding().execute();
    }


    //Standing

    void VeriIslemeStanding(String jsonVeri) {
        try {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Standing");
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Statistik Fragment Standing");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "StatsFragmentStanding");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

            JSONArray jsonObjectDizi = null;
            // Cleared before parsing, so rows of the previous league never mix with the new ones,
            // and an answer that fails before the first team ends with an empty list.
            modelStandingArray.clear();
            ((TextView) root.findViewById(R.id.txtStandingTitleOverview)).setText("Table");
            ((TextView) root.findViewById(R.id.txtStandingTitleHome)).setText("Table Home");
            ((TextView) root.findViewById(R.id.txtStandingTitleAway)).setText("Table Away");

            JSONObject jsonObject = new JSONObject(jsonVeri);

            // The standings field is read in two shapes: as an array of groups whose first group
            // holds the teams, or as a flat array of teams. If standings[0] is an object rather
            // than an array, getJSONArray(0) throws and the flat array is used. For example, a
            // nested array whose first group holds two teams yields those two teams.
            try {
                jsonObjectDizi = jsonObject.getJSONArray("response").getJSONObject(0).getJSONObject("league").getJSONArray("standings").getJSONArray(0);
                Log.i("STANDINGS_LEAGUE_TRY", jsonObjectDizi.toString());
            }catch (Exception ex) {
                jsonObjectDizi = jsonObject.getJSONArray("response").getJSONObject(0).getJSONObject("league").getJSONArray("standings");
                Log.i("STANDINGS_LEAGUE_CATCH", jsonObjectDizi.toString());
            }

            for (int i = 0; i < jsonObjectDizi.length(); i++) {
                ModelStanding modelStanding = new ModelStanding();

                // team is read outside the inner try, so an entry without it also throws and ends
                // the parse in the outer catch.
                JSONObject jsonTakim = jsonObjectDizi.getJSONObject(i).getJSONObject("team");

                try {
                    modelStanding.setTeam_name(jsonTakim.get("name").toString());
                    modelStanding.setTeam_id(jsonObjectDizi.getJSONObject(i).getJSONObject("team").get("id").toString());
                    // The league id and name come from the current selection and not from the
                    // answer, so every row carries the league that was asked for.
                    modelStanding.setLeague_id(secilenLigId);
                    modelStanding.setLeague_name(selectedTitle);


                    modelStanding.setOverall_league_position(jsonObjectDizi.getJSONObject(i).get("rank").toString());
                    modelStanding.setOverall_league_payed(jsonObjectDizi.getJSONObject(i).getJSONObject("all").get("played").toString());
                    modelStanding.setOverall_league_W(jsonObjectDizi.getJSONObject(i).getJSONObject("all").get("win").toString());
                    modelStanding.setOverall_league_D(jsonObjectDizi.getJSONObject(i).getJSONObject("all").get("draw").toString());
                    modelStanding.setOverall_league_L(jsonObjectDizi.getJSONObject(i).getJSONObject("all").get("lose").toString());
                    modelStanding.setOverall_league_GF(jsonObjectDizi.getJSONObject(i).getJSONObject("all").getJSONObject("goals").get("for").toString());
                    modelStanding.setOverall_league_GA(jsonObjectDizi.getJSONObject(i).getJSONObject("all").getJSONObject("goals").get("against").toString());
                    modelStanding.setOverall_league_PTS(jsonObjectDizi.getJSONObject(i).get("points").toString());

                    modelStanding.setTeam_badge(jsonObjectDizi.getJSONObject(i).getJSONObject("team").get("logo").toString());

                    modelStanding.setHome_league_position(jsonObjectDizi.getJSONObject(i).get("rank").toString());
                    modelStanding.setHome_league_payed(jsonObjectDizi.getJSONObject(i).getJSONObject("home").get("played").toString());
                    modelStanding.setHome_league_W(jsonObjectDizi.getJSONObject(i).getJSONObject("home").get("win").toString());
                    modelStanding.setHome_league_D(jsonObjectDizi.getJSONObject(i).getJSONObject("home").get("draw").toString());
                    modelStanding.setHome_league_L(jsonObjectDizi.getJSONObject(i).getJSONObject("home").get("lose").toString());
                    modelStanding.setHome_league_GF(jsonObjectDizi.getJSONObject(i).getJSONObject("home").getJSONObject("goals").get("for").toString());
                    modelStanding.setHome_league_GA(jsonObjectDizi.getJSONObject(i).getJSONObject("home").getJSONObject("goals").get("against").toString());
                    modelStanding.setHome_league_PTS(jsonObjectDizi.getJSONObject(i).get("points").toString());

                    modelStanding.setAway_league_position(jsonObjectDizi.getJSONObject(i).get("rank").toString());
                    modelStanding.setAway_league_payed(jsonObjectDizi.getJSONObject(i).getJSONObject("away").get("played").toString());
                    modelStanding.setAway_league_W(jsonObjectDizi.getJSONObject(i).getJSONObject("away").get("win").toString());
                    modelStanding.setAway_league_D(jsonObjectDizi.getJSONObject(i).getJSONObject("away").get("draw").toString());
                    modelStanding.setAway_league_L(jsonObjectDizi.getJSONObject(i).getJSONObject("away").get("lose").toString());
                    modelStanding.setAway_league_GF(jsonObjectDizi.getJSONObject(i).getJSONObject("away").getJSONObject("goals").get("for").toString());
                    modelStanding.setAway_league_GA(jsonObjectDizi.getJSONObject(i).getJSONObject("away").getJSONObject("goals").get("against").toString());
                    modelStanding.setAway_league_PTS(jsonObjectDizi.getJSONObject(i).get("points").toString());
                } catch (Exception ex) {
                    // a broken entry aborts the whole table
                    throw ex;
                }
                modelStandingArray.add(modelStanding);
            }

            //Overview
            for (int i = 0; i < modelStandingArray.size(); i++) {

                View view = inflater.inflate(R.layout.item_mactchdetay_standing, null);

                TextView txtIndex = view.findViewById(R.id.txtStandingIndex);
                txtIndex.setText(modelStandingArray.get(i).getOverall_league_position());

                TextView txtTeamNAme = view.findViewById(R.id.txtStandingTeamName);
                txtTeamNAme.setText(modelStandingArray.get(i).getTeam_name());

                TextView txtP = view.findViewById(R.id.txtStandingP);
                txtP.setText(modelStandingArray.get(i).getOverall_league_payed());

                TextView txtW = view.findViewById(R.id.txtStandingW);
                txtW.setText(modelStandingArray.get(i).getOverall_league_W());

                TextView txtD = view.findViewById(R.id.txtStandingD);
                txtD.setText(modelStandingArray.get(i).getOverall_league_D());

                TextView txtL = view.findViewById(R.id.txtStandingL);
                txtL.setText(modelStandingArray.get(i).getOverall_league_L());

                TextView txtArtiEksi = view.findViewById(R.id.txtStandingArtiEksi);
                txtArtiEksi.setText(modelStandingArray.get(i).getOverall_league_GA() + ":" + modelStandingArray.get(i).getOverall_league_GF());

                TextView txtPts = view.findViewById(R.id.txtStandingPts);
                txtPts.setText(modelStandingArray.get(i).getOverall_league_PTS());

                if (!modelStandingArray.get(i).getTeam_badge().isEmpty()) {
                    ImageView imgeLogo = view.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(imgeLogo);
                }

                // The values are copied into finals for the click listener; the season is read
                // from the field when the row is tapped.
                final String teamId = modelStandingArray.get(i).getTeam_id();
                final String league_id = secilenLigId;
                final String league_name = modelStandingArray.get(i).getLeague_name();
                final String team_name = modelStandingArray.get(i).getTeam_name();
                final String team_badge = modelStandingArray.get(i).getTeam_badge();

                Log.i("STATS_ARGUMENTS", "team_id = " + teamId + "\n" +
                    "league_id = " + chosenIndex + "\n" +
                    "league_name = " + league_name + "\n" +
                    "team_name = " + team_name + "\n" +
                    "badge = " + team_badge + "\n" +
                    "season = " + "2020");

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinkFragmentTeamDetail(teamId, league_id, league_name, team_name, team_badge, secilenLigSezon);
                    }
                });

                conStandingOverall.addView(view);
                if (modelStandingArray.size() == 0) {
                    View vv = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conStandingOverall.addView(vv);
                }
            }
            //Home
            try {
                // Sorts by the home position parsed as an int. A non-numeric value throws, the
                // catch logs it, and the home rows are drawn from the list as it then stands. The
                // order is numeric and ascending, so position 2 goes before 10, which a string
                // sort would not do.
                Collections.sort(modelStandingArray, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        ModelStanding p1 = (ModelStanding) o1;
                        ModelStanding p2 = (ModelStanding) o2;
                        return Integer.parseInt(p1.getHome_league_position()) - Integer.parseInt(p2.getHome_league_position());
                    }
                });
            } catch (Exception ex) {
                Log.d("asd Error Collections", ex.getMessage());
            }

            for (int i = 0; i < modelStandingArray.size(); i++) {
                View view = inflater.inflate(R.layout.item_mactchdetay_standing, null);

                TextView txtIndex = view.findViewById(R.id.txtStandingIndex);
                txtIndex.setText(modelStandingArray.get(i).getHome_league_position());
                TextView txtTeamNAme = view.findViewById(R.id.txtStandingTeamName);
                txtTeamNAme.setText(modelStandingArray.get(i).getTeam_name());

                TextView txtP = view.findViewById(R.id.txtStandingP);
                txtP.setText(modelStandingArray.get(i).getHome_league_payed());

                TextView txtW = view.findViewById(R.id.txtStandingW);
                txtW.setText(modelStandingArray.get(i).getHome_league_W());

                TextView txtD = view.findViewById(R.id.txtStandingD);
                txtD.setText(modelStandingArray.get(i).getHome_league_D());

                TextView txtL = view.findViewById(R.id.txtStandingL);
                txtL.setText(modelStandingArray.get(i).getHome_league_L());

                TextView txtArtiEksi = view.findViewById(R.id.txtStandingArtiEksi);
                txtArtiEksi.setText(modelStandingArray.get(i).getHome_league_GA() + ":" + modelStandingArray.get(i).getHome_league_GF());

                TextView txtPts = view.findViewById(R.id.txtStandingPts);
                txtPts.setText(modelStandingArray.get(i).getHome_league_PTS());

                if (!modelStandingArray.get(i).getTeam_badge().isEmpty()) {
                    ImageView imgeLogo = view.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(imgeLogo);
                }

                final String teamId = modelStandingArray.get(i).getTeam_id();
                final String league_id = modelStandingArray.get(i).getLeague_id();
                final String league_name = modelStandingArray.get(i).getLeague_name();
                final String team_name = modelStandingArray.get(i).getTeam_name();
                final String team_badge = modelStandingArray.get(i).getTeam_badge();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinkFragmentTeamDetail(teamId, league_id, league_name, team_name, team_badge, secilenLigSezon);
                    }
                });

                conStandingHome.addView(view);
                if (modelStandingArray.size() == 0) {
                    View vv = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conStandingHome.addView(vv);
                }
            }

            //Away
            try {
                // Same sort on the away position; a failure here is swallowed without a log.
                Collections.sort(modelStandingArray, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        ModelStanding p1 = (ModelStanding) o1;
                        ModelStanding p2 = (ModelStanding) o2;
                        return Integer.parseInt(p1.getAway_league_position()) - Integer.parseInt(p2.getAway_league_position());
                    }
                });
            } catch (Exception ex) {
            }
            for (int i = 0; i < modelStandingArray.size(); i++) {

                View view = inflater.inflate(R.layout.item_mactchdetay_standing, null);

                TextView txtIndex = view.findViewById(R.id.txtStandingIndex);
                txtIndex.setText(modelStandingArray.get(i).getAway_league_position());

                TextView txtTeamNAme = view.findViewById(R.id.txtStandingTeamName);
                txtTeamNAme.setText(modelStandingArray.get(i).getTeam_name());

                TextView txtP = view.findViewById(R.id.txtStandingP);
                txtP.setText(modelStandingArray.get(i).getAway_league_payed());

                TextView txtW = view.findViewById(R.id.txtStandingW);
                txtW.setText(modelStandingArray.get(i).getAway_league_W());

                TextView txtD = view.findViewById(R.id.txtStandingD);
                txtD.setText(modelStandingArray.get(i).getAway_league_D());

                TextView txtL = view.findViewById(R.id.txtStandingL);
                txtL.setText(modelStandingArray.get(i).getAway_league_L());

                TextView txtArtiEksi = view.findViewById(R.id.txtStandingArtiEksi);
                txtArtiEksi.setText(modelStandingArray.get(i).getAway_league_GA() + ":" + modelStandingArray.get(i).getAway_league_GF());

                TextView txtPts = view.findViewById(R.id.txtStandingPts);
                txtPts.setText(modelStandingArray.get(i).getAway_league_PTS());

                if (!modelStandingArray.get(i).getTeam_badge().isEmpty()) {
                    ImageView imgeLogo = view.findViewById(R.id.imgStandingLogo);
                    Picasso.get().load(modelStandingArray.get(i).getTeam_badge()).into(imgeLogo);
                }

                final String teamId = modelStandingArray.get(i).getTeam_id();
                final String league_id = modelStandingArray.get(i).getLeague_id();
                final String league_name = modelStandingArray.get(i).getLeague_name();
                final String team_name = modelStandingArray.get(i).getTeam_name();
                final String team_badge = modelStandingArray.get(i).getTeam_badge();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinkFragmentTeamDetail(teamId, league_id, league_name, team_name, team_badge, secilenLigSezon);
                    }
                });

                conStandingAway.addView(view);

                if (modelStandingArray.size() == 0) {
                    View vv = inflater.inflate(R.layout.data_bulunamadi_mini, null);
                    conStandingAway.addView(vv);
                }
            }
        } catch (Exception ex) {
            Log.d("asd Standing", ex.getMessage());
        }

        // These checks run after the try, so an empty table and a parse failure before the first
        // team both leave one no-data row in each of the three panels.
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

        // Hidden last, so the overlay goes away after success and after a caught failure.
        conStandingLoading.setVisibility(View.GONE);
    }

    /**
     * Opens the team detail screen in place of this fragment inside nav_host_fragment, passing the
     * team, league and season as string arguments. addToBackStack keeps this fragment, so Back
     * returns to it and builds its view again. executePendingTransactions carries out the commit
     * before returning rather than on a later main-thread pass.
     */
    void LinkFragmentTeamDetail(String team_id, String league_id, String league_name, String team_name, String badge, String season) {
        MainActivity.ReklamKontrol();
        Log.d("asd", team_id + " - " + team_name);

        Bundle bundle = new Bundle();
        bundle.putString("team_id", team_id);
        bundle.putString("league_id", league_id);
        bundle.putString("league_name", league_name);
        bundle.putString("team_name", team_name);
        bundle.putString("badge", badge);
        bundle.putString("season", season);

        TeamDetailFragment fragment = new TeamDetailFragment();
        fragment.setArguments(bundle);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        fm.executePendingTransactions();
    }


    /**
     * Opens the match detail screen with the match, league and country ids and names and the raw
     * fixture JSON as string arguments, replacing this fragment and keeping it on the back stack.
     */
    void ClickFixtureItem(String matchId, String ligId, String ligName, String countyName, String countyId, String DataJson) {

        MainActivity.ReklamKontrol();

        Bundle bundle = new Bundle();
        bundle.putString("MatchId", matchId);
        bundle.putString("LagueId", ligId);
        bundle.putString("LagueName", ligName);
        bundle.putString("CountyName", countyName);
        bundle.putString("CountyId", countyId);
        bundle.putString("DataJson", DataJson);

        MatchDetailFragment fragment = new MatchDetailFragment();
        fragment.setArguments(bundle);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        fm.executePendingTransactions();
    }

    /**
     * Same navigation with only the match id in the arguments.
     */
    void ClickFixtureItem(String matchId) {

        MainActivity.ReklamKontrol();

        Bundle bundle = new Bundle();
        bundle.putString("MatchId", matchId);

        MatchDetailFragment fragment = new MatchDetailFragment();
        fragment.setArguments(bundle);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        fm.executePendingTransactions();
    }

    //    StartResults
    void VeriIslemeResulat(String jsonVeri) {

        Log.d("asd", "başladı");
        try {

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Results");
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Statistik Fragment Results");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "StatsFragmentResults");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);


            // conNodata is emptied first, so a no-data row from an earlier league does not stay
            // above the new list.
            conNodata.removeAllViews();

            ModelFixtureItemArray.clear();
            recyclerView.removeAllViews();
            JSONObject jsonObjectKok = new JSONObject(jsonVeri);


            JSONArray jsonFixtureArray = jsonObjectKok.getJSONArray("response");

            boolean ligValide = true;
            firstLiveIncex = 0;

            for (int i = 0; i < jsonFixtureArray.length(); i++) {

                ligValide = true;
                // A fixture is dropped when its league id equals any blocked league id; the loop
                // keeps going after a match, which does not change the outcome.
                for (int m = 0; m < modelLiglerSeciliArray.size(); m++) {

                    if ( modelLiglerSeciliArray.get(m).getLeague_id().equals(jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("id").toString())){
                        ligValide = false;
                    }
                }


                String ligIdd = jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("id").toString();

                // A non-empty strLigId overrides the block-list result completely: only that
                // league's matches pass. strLigId is set when a league is picked from the full
                // list and cleared in UlkelerButtonAraMetod and when a favourite button is chosen.
                if (!strLigId.isEmpty()) {
                    if (ligIdd.equals(strLigId)) {
                        ligValide = true;
                    } else {
                        ligValide = false;
                    }
                }


                if (ligValide) {
                    ModelFixtureItem modelFixtureItem = new ModelFixtureItem();
                    modelFixtureItem.setDataJson(jsonFixtureArray.getJSONObject(i).toString());
                    modelFixtureItem.setMatch_id(jsonFixtureArray.getJSONObject(i).getJSONObject("fixture").get("id").toString());

                    modelFixtureItem.setCountry_id(jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("id").toString());
                    modelFixtureItem.setCountry_name(jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("country").toString());

                    modelFixtureItem.setLeague_id(jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("id").toString());
                    modelFixtureItem.setLeague_name(jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("name").toString());
                    modelFixtureItem.setLeague_season(jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("season").toString());

                    modelFixtureItem.setMatch_hometeam_name(jsonFixtureArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("name").toString());
                    modelFixtureItem.setMatch_awayteam_name(jsonFixtureArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("name").toString());

                    modelFixtureItem.setMatch_hometeam_score(jsonFixtureArray.getJSONObject(i).getJSONObject("goals").get("home").toString());
                    modelFixtureItem.setMatch_awayteam_score(jsonFixtureArray.getJSONObject(i).getJSONObject("goals").get("away").toString());

                    modelFixtureItem.setTeam_home_badge(jsonFixtureArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("logo").toString());
                    modelFixtureItem.setTeam_away_badge(jsonFixtureArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("logo").toString());

                    // Only the statuses 1H, HT, 2H, ET and P mark a match as live, and only those
                    // get the elapsed minute; every other status stores live as 0 and leaves the
                    // minute unset.
                    String statusL = jsonFixtureArray.getJSONObject(i).getJSONObject("fixture").getJSONObject("status").get("short").toString();
                    boolean isLive = false;
                    if (statusL.equals("1H") || statusL.equals("HT") || statusL.equals("2H") || statusL.equals("ET")|| statusL.equals("P")){
                        isLive = true;
                        modelFixtureItem.setMatch_minut(jsonFixtureArray.getJSONObject(i).getJSONObject("fixture").getJSONObject("status").get("elapsed").toString());
                    }

                    modelFixtureItem.setMatch_live(isLive ? "1" : "0");

                    modelFixtureItem.setMatch_status(jsonFixtureArray.getJSONObject(i).getJSONObject("fixture").getJSONObject("status").get("short").toString());

                    int utcT = Integer.parseInt(jsonFixtureArray.getJSONObject(i).getJSONObject("fixture").get("timestamp").toString());
                    MyTimeSpan ts = new MyTimeSpan(utcT);

                    // This pattern parses only the leading date and time of the fixture's date
                    // field. DateFormat.parse(String) ignores trailing text, so an offset such as
                    // +02:00 after 19:45:00 is dropped and 19:45 is stored as given. A date that
                    // does not match throws ParseException, which ends the whole parse in the
                    // catch below.
                    SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    Calendar datet = Calendar.getInstance();
                    datet.setTime(sdff.parse(jsonFixtureArray.getJSONObject(i).getJSONObject("fixture").get("date").toString()));

                    modelFixtureItem.setMatch_date(new SimpleDateFormat("yyyy-MM-dd").format(datet.getTime()));
                    modelFixtureItem.setMatch_time(new SimpleDateFormat("HH:mm").format(datet.getTime()));

                    modelFixtureItem.setMatch_hometeam_id(jsonFixtureArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("id").toString());
                    modelFixtureItem.setMatch_awayteam_id(jsonFixtureArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("id").toString());

                    modelFixtureItem.setGoalscorer(new ArrayList<>());
                    modelFixtureItem.setCards(new ArrayList<>());

                    ModelFixtureItemArray.add(modelFixtureItem);
                }
            }

            // Ads are only inserted into a non-empty list, so an empty answer reaches the no-data
            // branch with no AdView in the list.
            if (ModelFixtureItemArray.size() > 0) {
                // Reversed before the ads go in, so the ad positions are counted on the final
                // order that loadBannerAd checks.
                Collections.reverse(ModelFixtureItemArray);
                addBannerAds(ModelFixtureItemArray);
                loadBannerAds(ModelFixtureItemArray);

                // A new adapter and layout manager are set on each load, replacing the previous
                // league's list.
                RecyclerViewAdapterStats rva = new RecyclerViewAdapterStats(getContext(), ModelFixtureItemArray);
                recyclerView.setAdapter(rva);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        } catch (JSONException | ParseException ee) {
            Log.d("asd error", ee.getMessage());
        }

        // Reached when no fixture was kept or when the parse failed before the first one was
        // added.
        if (ModelFixtureItemArray.size() == 0) {
            View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
            conNodata.addView(view);
        }
        conResultAnaLoading.setVisibility(View.GONE);
    }


    //    StartFixture
    void VeriIslemeFixtures(String jsonVeri) {

        Log.d("asd", "başladı");
        try {

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Results");
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Statistik Fragment Fixture");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "StatsFragmentFixture");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);


            conNodataFixture.removeAllViews();

            ModelFixtureItemArrayFixture.clear();
            recyclerViewFixture.removeAllViews();
            JSONObject jsonObjectKok = new JSONObject(jsonVeri);


            JSONArray jsonFixtureArray = jsonObjectKok.getJSONArray("response");

            firstLiveIncex = 0;
            for (int i = 0; i < jsonFixtureArray.length(); i++) {

                ModelFixtureItem modelFixtureItem = new ModelFixtureItem();
                modelFixtureItem.setDataJson(jsonFixtureArray.getJSONObject(i).toString());
                modelFixtureItem.setMatch_id(jsonFixtureArray.getJSONObject(i).getJSONObject("fixture").get("id").toString());

                modelFixtureItem.setCountry_id(jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("id").toString());
                modelFixtureItem.setCountry_name(jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("country").toString());
                modelFixtureItem.setLeague_id(jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("id").toString());
                Log.i("VERI_ISLEMI_FIXTURES", jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("id").toString());


                modelFixtureItem.setLeague_name(jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("name").toString());
                modelFixtureItem.setLeague_season(jsonFixtureArray.getJSONObject(i).getJSONObject("league").get("season").toString());

                modelFixtureItem.setMatch_hometeam_name(jsonFixtureArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("name").toString());
                modelFixtureItem.setMatch_awayteam_name(jsonFixtureArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("name").toString());

                modelFixtureItem.setMatch_hometeam_score(jsonFixtureArray.getJSONObject(i).getJSONObject("goals").get("home").toString());
                modelFixtureItem.setMatch_awayteam_score(jsonFixtureArray.getJSONObject(i).getJSONObject("goals").get("away").toString());

                modelFixtureItem.setTeam_home_badge(jsonFixtureArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("logo").toString());
                modelFixtureItem.setTeam_away_badge(jsonFixtureArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("logo").toString());

                String statusL = jsonFixtureArray.getJSONObject(i).getJSONObject("fixture").getJSONObject("status").get("short").toString();
                boolean isLive = false;
                if (statusL.equals("1H") || statusL.equals("HT") || statusL.equals("2H") || statusL.equals("ET")|| statusL.equals("P")){
                    isLive = true;
                    modelFixtureItem.setMatch_minut(jsonFixtureArray.getJSONObject(i).getJSONObject("fixture").getJSONObject("status").get("elapsed").toString());
                }

                modelFixtureItem.setMatch_live(isLive ? "1" : "0");

                modelFixtureItem.setMatch_status(jsonFixtureArray.getJSONObject(i).getJSONObject("fixture").getJSONObject("status").get("short").toString());

                int utcT = Integer.parseInt(jsonFixtureArray.getJSONObject(i).getJSONObject("fixture").get("timestamp").toString());
                MyTimeSpan ts = new MyTimeSpan(utcT);

                SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Calendar datet = Calendar.getInstance();
                datet.setTime(sdff.parse(jsonFixtureArray.getJSONObject(i).getJSONObject("fixture").get("date").toString()));

                modelFixtureItem.setMatch_date(new SimpleDateFormat("yyyy-MM-dd").format(datet.getTime()));
                modelFixtureItem.setMatch_time(new SimpleDateFormat("HH:mm").format(datet.getTime()));

                modelFixtureItem.setMatch_hometeam_id(jsonFixtureArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("id").toString());
                modelFixtureItem.setMatch_awayteam_id(jsonFixtureArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("id").toString());

                modelFixtureItem.setGoalscorer(new ArrayList<>());
                modelFixtureItem.setCards(new ArrayList<>());

                ModelFixtureItemArrayFixture.add(modelFixtureItem);

            }

            if (ModelFixtureItemArrayFixture.size() > 0) {
                Log.d("asd","Veri işlendi");
                addBannerAds(ModelFixtureItemArrayFixture);
                loadBannerAds(ModelFixtureItemArrayFixture);

                RecyclerViewAdapterStats rva = new RecyclerViewAdapterStats(getContext(), ModelFixtureItemArrayFixture);
                recyclerViewFixture.setAdapter(rva);
                recyclerViewFixture.setLayoutManager(new LinearLayoutManager(getContext()));
            }
        } catch (Exception ee) {
            Log.d("asd error", ee.getMessage());
        }

        if (ModelFixtureItemArrayFixture.size() == 0) {

            View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
            conNodataFixture.addView(view);
        }
        conFixturesAnaLoading.setVisibility(View.GONE);

    }

    /**
     * Returns the date i days from today as yyyy-MM-dd. The Date constructor normalises an
     * out-of-range day, so on the 30th of a 30-day month TarihEkle(2) gives the 2nd of the next
     * month, and a negative i goes back across month starts. getYear returns years since 1900 and
     * the constructor expects that same form, so the year comes back unchanged.
     */
    String TarihEkle(int i) {
        Date date1 = new Date();
        Date date2 = new Date(date1.getYear(), date1.getMonth(), date1.getDate() + i);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date2);
    }


    /**
     * Builds the top scorers list from the answer, with one row per player in the order received.
     * Each player is read only from the first entry of its statistics array. The list and old rows
     * are cleared first, and the overlay is hidden at the end.
     */
    void VeriIslemeGoals(String jsonVeri) {
        try {

            modelGoalsArray.clear();
            if (conGoalsItems.getChildCount() > 0) {
                conGoalsItems.removeAllViews();
            }

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Goals");
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Match Detail Fragment Goals");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MatchDetailFragmentGoals");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);

            JSONArray jsonArray = new JSONObject(jsonVeri).getJSONArray("response");
            if (jsonArray.length() > 0) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    ModelPlayerGoalStatistik mpgs = new ModelPlayerGoalStatistik();

                    try {
//                        Statistics
                        mpgs.setTeam_id(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("team").get("id").toString());
                        mpgs.setTeam_name(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("team").get("name").toString());
                        mpgs.setTeam_logo(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("team").get("logo").toString());

//                        Players
                        mpgs.setPlayer_id(jsonArray.getJSONObject(i).getJSONObject("player").get("id").toString());
                        mpgs.setPlayer_name(jsonArray.getJSONObject(i).getJSONObject("player").get("name").toString());
                        mpgs.setPlayer_photo(jsonArray.getJSONObject(i).getJSONObject("player").get("photo").toString());

                        mpgs.setGames_minutes(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("minutes"));
                        mpgs.setGames_number(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("number"));
                        mpgs.setGames_position(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("position"));
                        mpgs.setGames_rating(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("rating"));
                        mpgs.setGames_captain(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("captain"));
                        mpgs.setGames_number(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("games").getString("lineups"));

                        mpgs.setShots_total(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("total"));
                        mpgs.setShots_on(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("shots").getString("on"));

                        mpgs.setGoals_total(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("total"));
                        mpgs.setGoals_conceded(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("conceded"));
                        mpgs.setGoals_assists(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("assists"));
                        mpgs.setGoals_saves(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("goals").getString("saves"));

                        mpgs.setPasses_total(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("total"));
                        mpgs.setPasses_key(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("key"));
                        mpgs.setPasses_accuracy(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("passes").getString("accuracy"));

                        mpgs.setTackles_total(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("total"));
                        mpgs.setTackles_blocks(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("blocks"));
                        mpgs.setTackles_interceptions(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("tackles").getString("interceptions"));

                        mpgs.setDuels_total(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("total"));
                        mpgs.setDuels_won(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("duels").getString("won"));

                        mpgs.setDribbles_attempts(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("attempts"));
                        mpgs.setDribbles_success(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("success"));
                        mpgs.setDribbles_past(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("dribbles").getString("past"));

                        mpgs.setFouls_drawn(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("drawn"));
                        mpgs.setFouls_committed(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("fouls").getString("committed")); //Yapilan fouller

                        mpgs.setCards_yellow(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("yellow"));
                        mpgs.setCards_red(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("cards").getString("red"));

                        mpgs.setPenalty_won(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("won"));
                        mpgs.setPenalty_commited(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("commited"));
                        mpgs.setPenalty_scored(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("scored"));
                        mpgs.setPenalty_missed(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("missed"));
                        mpgs.setPenalty_saved(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("penalty").getString("saved"));

                        mpgs.setSubstitutes_in(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("substitutes").getString("in"));
                        mpgs.setSubstitutes_out(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("substitutes").getString("out"));
                        mpgs.setSubstitutes_bench(jsonArray.getJSONObject(i).getJSONArray("statistics").getJSONObject(0).getJSONObject("substitutes").getString("bench"));

                    } catch (Exception ex) {
                        // a broken entry aborts the whole list
                        throw ex;
                    }
                    modelGoalsArray.add(mpgs);
                }
            }

            for (int i = 0; i < modelGoalsArray.size(); i++) {
                View view = inflater.inflate(R.layout.item_mactchdetay_goals, null);

                TextView txtIndex = view.findViewById(R.id.txtGoalsIndex);
                // The index is the position in the answer plus one, not a rank read from the data.
                txtIndex.setText(String.valueOf(i + 1));

                TextView txtPlayerName = view.findViewById(R.id.txtGoalsPlayerName);
                txtPlayerName.setText(modelGoalsArray.get(i).getPlayer_name());

                TextView txtTeamName = view.findViewById(R.id.txtGoalsTeamName);
                txtTeamName.setText(modelGoalsArray.get(i).getTeam_name());

                TextView txtGoalsCount = view.findViewById(R.id.txtGoalsCount);
                txtGoalsCount.setText(modelGoalsArray.get(i).getGoals_total());

                CircleImageView imgPlayer = view.findViewById(R.id.imgPlayer);

                Glide.with(getContext()).load(modelGoalsArray.get(i).getPlayer_photo())
                        .placeholder(getResources().getDrawable(R.drawable.ic_avatar_player))
                        .into(imgPlayer);


                final String finalId = modelGoalsArray.get(i).getPlayer_id();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Player details open in a separate activity, with the player id and the
                        // season passed as extras named id and sezon; the season is read from the
                        // field when the row is tapped.
                        Intent i = new Intent(getActivity(), PlayerDetailActivity.class);
                        i.putExtra("id", finalId);
                        i.putExtra("sezon", secilenLigSezon);
                        startActivity(i);
                    }
                });
                conGoalsItems.addView(view);
            }
        } catch (Exception ex) {
            Log.d("asd goals", ex.getMessage());
        }

        // An empty answer, or a failure before the first player, ends in one no-data row.
        if (modelGoalsArray.size() == 0) {
            View view = inflater.inflate(R.layout.data_bulunamadi_mini, null);
            conGoalsItems.addView(view);
        }
        conGoalsLoading.setVisibility(View.GONE);
    }


    /**
     * Fetches the full leagues list on a background thread. It sends the key from
     * MainActivity.apikey and a fixed host header with 10-second connect and read timeouts, and it
     * joins the body's lines without separators, which leaves valid JSON parseable. Any failure is
     * logged and an empty string is returned, which VeriIslemeLigler parses to an empty list.
     */
    public class BackroundWorkerLigler extends AsyncTask<String, String, String> {

        /**
         * Field used as the line buffer of the read loop below.
         */
        String json_string;

        @Override
        protected String doInBackground(String... strings) {
            String json_url;

            json_url = coreServerUrl + "/leagues";
            try {
                URLConnection urlConnection = new URL(json_url).openConnection();
                urlConnection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                urlConnection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();

                while ((json_string = bufferedReader.readLine()) != null) {
                    sb.append(json_string);
                }
                inputStream.close();
                return sb.toString();

            } catch (Exception e) {
                Log.d("hata", String.valueOf(e));
            }
            return "";
        }

        /**
         * onPostExecute runs on the main thread, so the parser can touch views directly.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            VeriIslemeLigler(result);
        }
    }

    /**
     * Same request shape for the countries list; its result goes to VeriIslemeUlkeler, and a
     * failure returns an empty string, which leaves the country list empty.
     */
    public class BackroundWorkerUlkeler extends AsyncTask<String, String, String> {

        String json_string;

        @Override
        protected String doInBackground(String... strings) {
            String json_url;
            json_url = coreServerUrl + "/countries";
            try {
                URLConnection urlConnection = new URL(json_url).openConnection();
                urlConnection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                urlConnection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();

                while ((json_string = bufferedReader.readLine()) != null) {
                    stringBuilder.append(json_string);
                }
                inputStream.close();
                return stringBuilder.toString();

            } catch (Exception e) {
                Log.d("hata", String.valueOf(e));
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            VeriIslemeUlkeler(result);
        }
    }

    /**
     * Asks for the selected league with current=true to learn its season before any
     * season-dependent request is made.
     */
    public class BWorkerCurrentLig extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // secilenLigId is read on the background thread when the task runs, so the value at
            // that moment is the one requested.
            String url = coreServerUrl + "/leagues?id=" + secilenLigId + "&current=true";

            Log.i("STATS_SEASON", url);
            try {
                URLConnection urlConnection = new URL(url).openConnection();
                urlConnection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                urlConnection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                StringBuilder result = new StringBuilder();
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                inputStream.close();

                return result.toString();

            } catch (Exception e) {
                Log.d("hata", String.valueOf(e));
            }

            // On a network failure this returns the URL instead of JSON. The parser then throws
            // JSONException, which VeriIslemeCurrentLig catches before it asks for the standings
            // of the season held so far.
            return url;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            VeriIslemeCurrentLig(result);
        }
    }

    /**
     * This is started only from VeriIslemeCurrentLig, once secilenLigSezon has been set from the
     * league's current season (or kept, when that step fails).
     */
    public class BWorkerStanding extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... arg) {
            // secilenLigSezon here is the value VeriIslemeCurrentLig left just before starting
            // this task.
            String url = coreServerUrl + "/standings?league=" + secilenLigId + "&season=" + secilenLigSezon;
            Log.i("STATS_TABLES", url);
            try {
                URLConnection urlConnection = new URL(url).openConnection();
                urlConnection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                urlConnection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                StringBuilder result = new StringBuilder();
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                inputStream.close();

                return result.toString();

            } catch (Exception e) {
                Log.d("hata", String.valueOf(e));
            }

            // On failure this returns the URL, which is not JSON, so VeriIslemeStanding falls
            // through to its no-data rows.
            return url;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            VeriIslemeStanding(result);
        }
    }

    public class BWorkerResulat extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... arg) {
            // Asks for the selected league's matches from strTarihGecmis to strTarihSimdi in the
            // current season, with the ID of MainActivity.timeZone as the time zone parameter; the
            // values are concatenated into the URL as they are.
            String url = coreServerUrl + "/fixtures?from="+ strTarihGecmis +"&to="+ strTarihSimdi + "&league=" + secilenLigId +  "&timezone=" + MainActivity.timeZone.getID() + "&season=" + secilenLigSezon;
            Log.d("asd", url);
            try {
                URLConnection urlConnection = new URL(url).openConnection();
                urlConnection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                urlConnection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                StringBuilder result = new StringBuilder();
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                inputStream.close();

                return result.toString();

            } catch (Exception e) {
                Log.d("hata", String.valueOf(e));
            }

            // As in the other workers, a failure returns the URL itself; VeriIslemeResulat then
            // fails on the JSON and shows its no-data row.
            return url;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            VeriIslemeResulat(result);
        }
    }

    public class BWorkerFixtures extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... arg) {
            // Same request shape from strTarihSimdi to strTarihGelecek; the answer goes to
            // VeriIslemeFixtures.
            String url = coreServerUrl + "/fixtures?from="+ strTarihSimdi +"&to="+ strTarihGelecek + "&league=" + secilenLigId +  "&timezone=" + MainActivity.timeZone.getID() + "&season=" + secilenLigSezon;
            Log.i("STATS_FIXTURES", url);
            try {
                URLConnection urlConnection = new URL(url).openConnection();
                urlConnection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                urlConnection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                StringBuilder result = new StringBuilder();
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                inputStream.close();

                return result.toString();

            } catch (Exception e) {
                Log.d("hata", String.valueOf(e));
            }

            return url;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            VeriIslemeFixtures(result);
        }
    }

    public class BWorkerGoals extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... arg) {
            // Asks for the league's top scorers in secilenLigSezon; this starts on the first Goals
            // tap after each league change.
            String url = coreServerUrl + "/players/topscorers?league=" + secilenLigId + "&season=" + secilenLigSezon;

            Log.i("STATS_TOPSCORES", url);
            try {
                URLConnection urlConnection = new URL(url).openConnection();
                urlConnection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                urlConnection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                urlConnection.setConnectTimeout(10000);
                urlConnection.setReadTimeout(10000);
                urlConnection.connect();
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                StringBuilder result = new StringBuilder();
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }

                inputStream.close();

                return result.toString();

            } catch (Exception e) {
                Log.d("hata", String.valueOf(e));
            }

            return url;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            VeriIslemeGoals(result);
        }
    }

//---------------------------------------------------------------------------------------
    //<editor-fold desc="Drawer">
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // menu.clear removes items left by an earlier build before this fragment's menu is
        // inflated, so repeated builds do not stack items. The title is set before StartVeriler,
        // so on the first build it is empty until LiglerButtonAyarla sets it again through
        // VeriGetirStert.
        menu.clear();
        SecilenLigTitleGoster();
        inflater.inflate(R.menu.menu_stats, menu);
        // DrawerMenu runs on every build, so the navigation icon and the click listeners are set
        // again each time.
        DrawerMenu();

        // onCreateOptionsMenu can run many times (menu invalidation, coming back to this
        // fragment). The isYuklendi guard keeps view lookup, listener setup and the first data
        // load to a single run per view. StartVeriler needs root, which onCreateView has already
        // inflated by the time the menu is built.
        if (!isYuklendi) {
            StartVeriler();
            isYuklendi = true;
        }
        Log.d("asd", "stats menu");
    }

    /**
     * Cleared in onCreateView and set after StartVeriler, so StartVeriler runs once per view.
     */
    boolean isYuklendi;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu_live item is consumed here with no action, and every other item goes to the
        // default handling.
        if (item.getItemId() != R.id.menu_live) {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    //<editor-fold desc="Drawer-2">
    void DrawerMenu() {

        // The toolbar and drawer belong to the activity, which already made the toolbar its action
        // bar; making it the action bar here as well would rebuild the menu, and so call this
        // method, without end.
        toolbar = getActivity().findViewById(R.id.toolbar);

        drawer = getActivity().findViewById(R.id.drawer_layout);

        navigationView = getActivity().findViewById(R.id.nav_view);
        // The drawer menu is wired only when the activity layout has a navigation view.
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24);
        final Toolbar finalToolbar = toolbar;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With any fragment on the back stack, the icon pops all of them at once back to
                // the root screen and switches to the other menu icon. With an empty stack, or no
                // fragment manager, it opens the drawer instead. The keyboard is hidden in every
                // case.
                FragmentManager myFragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
                if (myFragmentManager != null) {
                    if (myFragmentManager.getBackStackEntryCount() > 0) {
                        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, not just the
                        // top one.
                        myFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        finalToolbar.setNavigationIcon(R.drawable.ic_menu_icon_vector);
                    } else {
                        drawer.openDrawer(Gravity.START);
                    }
                } else {
                    drawer.openDrawer(Gravity.START);
                }
                removePhoneKeypad();
            }
        });
    }

    private void setupDrawerContent(NavigationView navigationView) {
        // Replaces any listener set earlier on the shared navigation view, so the last fragment to
        // call this handles drawer taps.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {

                        if (menuItem.getItemId() == R.id.favoriEkle) {
                            Intent intent = new Intent(getActivity(), FovoriteActivity.class);
                            // Started through the activity with request code 1, so the result is
                            // delivered to the activity's onActivityResult rather than to this
                            // fragment.
                            getActivity().startActivityForResult(intent, 1);
                        } else if (menuItem.getItemId() == R.id.blokLig) {
                            Intent intent = new Intent(getActivity(), BlockActivity.class);
                            getActivity().startActivityForResult(intent, 1);
                        } else if (menuItem.getItemId() == R.id.oylaApp) {

                            // Stops KontrolServis before leaving for the store page.
                            Intent intent2 = new Intent(getActivity(), KontrolServis.class);
                            getActivity().stopService(intent2);

                            Intent intent = null;
                            final String appPackageName = getActivity().getPackageName(); // getPackageName() from Context or Activity object
                            try {
                                // The lookup of the app's own package decides the link: the store
                                // app URI is used when the lookup succeeds, and the web URL only
                                // when it throws.
                                getActivity().getPackageManager().getPackageInfo(appPackageName, 0);
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                            } catch (Exception anfe) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                            }

                            // NEW_TASK together with NEW_DOCUMENT opens the store page as its own
                            // task rather than on top of this app's stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            startActivity(intent);
                        }
                        // The drawer closes after any item, and true marks the item as handled.
                        drawer.closeDrawers();
                        return true;
                    }
                });
    }

    /**
     * Called on every league change and menu build; it needs the activity's support action bar to
     * exist.
     */
    void SecilenLigTitleGoster() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(selectedTitle);
    }
    //</editor-fold>

    //</editor-fold>
//---------------------------------------------------------------------------------------
    private void addBannerAds(ArrayList<Object> items) {
        // Loop through the items array and place a new banner ad in every ith position in
        // the items List.
        for (int i = 0; i <= items.size(); i += MainActivity.ITEMS_PER_AD) {
            // The loop bound is read again after each insert, so ads also land past the original
            // end. With a step of 4 and six matches: an insert at 0 gives size 7, at 4 gives size
            // 8, and at 8, which equals the size, appends and gives size 9; then 12 exceeds 9 and
            // the loop stops. The ads sit at 0, 4 and 8, with three matches between them.
            final AdView adView = new AdView(getContext());
            adView.setAdSize(AdSize.BANNER);
            // Each ad is a new AdView that uses the banner unit id from resources.
            adView.setAdUnitId(getActivity().getResources().getString(R.string.reklam_admob_banner));
            items.add(i, adView);
        }
    }

    /**
     * Sets up and loads the banner ads.
     */
    private void loadBannerAds(ArrayList<Object> items) {
        // Load the first banner ad in the items list (subsequent ads will be loaded automatically
        // in sequence).
        loadBannerAd(items, 0);
    }

    /**
     * Loads the banner ads in the items list.
     */
    private void loadBannerAd(final ArrayList<Object> items, final int index) {

        // Ends the chain once the index passes the last slot; in the example with size 9 and step
        // 4, loads go to 0, 4 and 8 and stop at 12.
        if (index >= items.size()) {

            return;
        }

        Object item = items.get(index);
        // The chain steps by MainActivity.ITEMS_PER_AD, the same step that addBannerAds inserted
        // with, so each visited slot holds an AdView as long as nothing reorders the list after
        // the ads are inserted.
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad"
                    + " ad.");
        }

        final AdView adView = (AdView) item;

        // Set an AdListener on the AdView to wait for the previous banner ad
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The previous banner ad loaded successfully, call this method again to
                        // load the next ad in the items list.
                        super.onAdLoaded();
                        loadBannerAd(items, index + MainActivity.ITEMS_PER_AD);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The previous banner ad failed to load. Call this method again to load
                        // the next ad in the items list.
                        Log.e("MainActivity", "The previous banner ad failed to load with error: "
                                + String.format("domain: %s, code: %d, message: %s", loadAdError.getDomain(),
                                loadAdError.getCode(), loadAdError.getMessage())
                                + ". Attempting to"
                                + " load the next banner ad in the items list.");
                        loadBannerAd(items, index + MainActivity.ITEMS_PER_AD);
                    }
                });

        // Load the banner ad.
        adView.loadAd(new AdRequest.Builder().build());
    }

}
