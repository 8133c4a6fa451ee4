/*
 * Shows one day's football fixtures, or every live match, in a RecyclerView, with five date tabs
 * around today, a date picker, league tabs built from favourites, a team search box and a
 * slide-down panel of countries and their leagues. UI handlers set the shared request fields
 * strTarih, strLigId, strCountryId and isLive, then call VeriGetirStert. Its BackroundWorker
 * fetches JSON off the main thread, VeriIslemeBasladi parses it into ModelFixtureItem objects, and
 * VeriListeleme sorts, groups, interleaves banner ads and hands the list to RecyclerViewAdapter.
 * The panel's leagues and countries come from two more tasks started on its first open.
 */
package com.renvato.livescores.livefootballscore.fragments;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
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
import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.renvato.livescores.livefootballscore.adapter.MyTimeSpan;
import com.renvato.livescores.livefootballscore.adapter.RecyclerViewAdapter;
import com.renvato.livescores.livefootballscore.adapter.StringIslemleri;
import com.renvato.livescores.livefootballscore.modeller.ModelFixtureItem;
import com.renvato.livescores.livefootballscore.modeller.ModelLigler;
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
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all state lives in package-private fields that Basla fills and that the UI handlers, the
 * inner AsyncTasks and their onPostExecute callbacks share. Every onPostExecute runs on the main
 * thread, so only doInBackground reads these fields off it.
 */
public class FixtureFragment extends Fragment {


    FirebaseAnalytics mFirebaseAnalytics;

    View root;
    /**
     * Requested day in yyyy-MM-dd form. TarihStrineCevir and the date picker write it, and
     * BackroundWorker reads it; the live request leaves it out.
     */
    String strTarih;
    /**
     * League filter, where empty means all leagues. BackroundWorker sends it as a query parameter
     * and VeriIslemeBasladi applies it again, where a non-empty value also outranks the
     * blocked-league list.
     */
    String strLigId;
    /**
     * Country filter, sent in place of the league parameter when non-empty. Each assignment in
     * this class sets it to empty, so requests made here take the league path.
     */
    String strCountryId;
    /**
     * True makes BackroundWorker request every live match, ignoring strTarih, strLigId and the
     * season. Any date or league choice sets it back to false.
     */
    boolean isLive;
    LinearLayout itemcontiner,
            conUlkelerForLigler,
            conLigler,
            conLiglerAll;
    String titleKendisi;
    /**
     * Suffix of the toolbar title, usually the active tab's text. onCreateOptionsMenu joins
     * titleKendisi and this with a space.
     */
    String titleOnEk;
    ImageView takvim;
    /**
     * Date tab that league changes highlight again. It is null after a picker date;
     * TariheButonlariDizayn then catches the failed highlight, so no tab shows as active.
     */
    TextView aktivTvTarihButton;
    TextView bugun,
            ertesigun,
            evvelsigun,
            yarin,
            dun,
            allLig;
    /**
     * List owned by the current RecyclerViewAdapter. It mixes ModelFixtureItem rows and AdView
     * banners, hence Object, and VeriListeleme clears and refills it on every listing.
     */
    ArrayList<Object> ModelFixtureItemArray;
    ArrayList<ModelLigler> modelLiglerArray;
    ArrayList<ModelUlkeler> modelUlkelerArray;
    /**
     * Blocked leagues, read once in Basla from GenelAdapter. Their matches are dropped while
     * parsing unless that league is the one selected.
     */
    List<ModelLigler> modelLiglerSeciliArray;
    GenelAdapter ga;

    String coreServerUrl;
    String serverUrl;
    Toolbar toolbar;
    DrawerLayout drawer;
    NavigationView navigationView;
    EditText editFixtureSearch, editUlkeLigArama;
    ImageView imgFixtureSearchClose;
    FrameLayout conArama, btnRefrash;
    /**
     * Matches that survived league filtering in the last parse. It is the source for every
     * listing, so the search box filters it without a new request.
     */
    ArrayList<Object> modelFixtureItemArrayAra;
    /**
     * Index into modelUlkelerArray of the country whose leagues the panel shows after loading, or
     * when its search text is cleared. No code in this class assigns it, so here it keeps the
     * default 0, the first country.
     */
    int viewLAstClikedCountyId;
    /**
     * Country row to highlight and scroll to, paired with viewLAstClikedCountyId.
     * VeriIslemeUlkeler sets it to the first row it builds.
     */
    View viewLAstClikedCounty;
    boolean viewLAstClikedCountyBool;
    String sonAramaDatasi;
    boolean isIlkLiveBulundumu;
    /**
     * Position in ModelFixtureItemArray, ads included, of the first live match, or 0 when the last
     * parse found none. It is static, so every instance shares it. This class resets it only in
     * VeriIslemeBasladi, so a search listing with no live match keeps the earlier value.
     */
    public static int firstLiveIncex;

    /**
     * Set once the panel's leagues and countries have been requested, so toggle() starts that
     * fetch only once. VeriIslemeUlkeler clears it when loading fails.
     */
    boolean isStartedLigUlke;
    RecyclerView recyclerView;
    /**
     * Dialog shown by VeriGetirStert and dismissed at the end of VeriListeleme. VeriListeleme
     * needs it non-null; that holds because Basla calls VeriGetirStert before any search or
     * listing can happen.
     */
    public ProgressDialog progress;
    LayoutInflater inflater;

    View ilkLive;
    NestedScrollView scrollView2;

    boolean isLigPanelAcik = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Without this, onCreateOptionsMenu would not run, and the title, the drawer listeners and
        // the live and search menu items would be missing.
        setHasOptionsMenu(true);
        root = inflater.inflate(R.layout.fragment_fixture, container, false);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        // A non-empty MainActivity.bildirimid opens that match's detail at once, with empty JSON.
        // Clearing it afterwards keeps a later recreation of this view from opening it again.
        // Basla still runs afterwards, because the transaction is only scheduled.
        String bildirimid = MainActivity.bildirimid;
        if (!bildirimid.isEmpty()) {
            ClickFixtureItemBildirim(bildirimid, "");
            MainActivity.bildirimid = "";
        }
        Basla();
        return root;
    }

    /**
     * Called from onCreateOptionsMenu, so it runs on every menu rebuild and binds the drawer
     * listeners afresh each time. It needs the activity's toolbar, drawer and support action bar
     * to exist.
     */
    void DrawerMenu() {

        toolbar = getActivity().findViewById(R.id.toolbar);
        drawer = getActivity().findViewById(R.id.drawer_layout);
        navigationView = getActivity().findViewById(R.id.nav_view);
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24);
        final Toolbar finalToolbar = toolbar;
        // While other screens sit on the back stack, the menu icon acts as Back: it pops every
        // entry at once and swaps the icon. With an empty stack it opens the drawer.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        finalToolbar.setNavigationIcon(R.drawable.ic_menu_icon_vector);

                    } else {
                        drawer.openDrawer(GravityCompat.START);
                    }
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
                // Hides any keyboard left open by a search field, whichever branch ran.
                removePhoneKeypad();
            }
        });


    }

    /**
     * Opens the system screen where the user lets this package draw over other apps. The outcome
     * comes back to the fragment's onActivityResult under request code 2084.
     */
    private void askPermission() {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getActivity().getPackageName()));
        startActivityForResult(intent, 2084);

    }

    /**
     * Each drawer item either starts another screen, replaces the host fragment, or switches this
     * list to live mode. The drawer closes after any item, and returning true marks the item as
     * handled.
     */
    private void setupDrawerContent(NavigationView navigationView) {

        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {

                        if (menuItem.getItemId()==R.id.favoriEkle) {
                            Intent intent =new Intent(getActivity(), FovoriteActivity.class);
                            // Started through the activity, so the result for request code 1 goes
                            // to the activity's onActivityResult, not this fragment's; the
                            // blocked-league item below works the same way.
                            getActivity().startActivityForResult(intent, 1);
                        }else  if (menuItem.getItemId()==R.id.blokLig) {
                            Intent intent =new Intent(getActivity(), BlockActivity.class);
                            getActivity().startActivityForResult(intent, 1);
                        }else  if (menuItem.getItemId()==R.id.liveScores) {
                            // Same switch as the live menu item: a live request, no league filter,
                            // no date tab highlighted, and the all-leagues tab at child 0
                            // highlighted.
                            isLive=true;
                            strLigId="";
                               TariheButtonAraMetod(aktivTvTarihButton,true);
                             LiglerButonlariDizayn((TextView) conLigler.getChildAt(0));
                        }
                        else if (menuItem.getItemId()==R.id.stats) {
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.nav_host_fragment, new StatsFragment());
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                            // Runs the replace right away instead of on a later main-thread pass;
                            // the contact item does the same.
                            fragmentManager.executePendingTransactions();


                        } else if (menuItem.getItemId()==R.id.contactUs) {
                            Log.d("ContactUs","");
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.nav_host_fragment, new ContactFragment());
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                            fragmentManager.executePendingTransactions();



                        } else if (menuItem.getItemId()==R.id.oylaApp) {

                            //canlı skor servirsi durduruluyor
                            Intent intent =new Intent(getActivity(), KontrolServis.class);
                            // The KontrolServis service is stopped before the app hands over to
                            // the store page.
                            getActivity().stopService(intent);

                            String appPackageName = getActivity().getPackageName();
                            // If looking up this app's own package fails, the web store page is
                            // opened instead of the store app URI.
                            try {
                                getActivity().getPackageManager().getPackageInfo(appPackageName, 0);
                                appPackageName = "market://details?id=" + appPackageName;
                            } catch (Exception anfe) {
                                appPackageName = "https://play.google.com/store/apps/details?id=" + appPackageName;
                            }
                            Intent myIntent = new Intent( Intent.ACTION_VIEW, Uri.parse(appPackageName));
                            // NEW_TASK with NEW_DOCUMENT opens the store as its own task, not on
                            // top of this app's stack.
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            startActivity(myIntent);



                        } else if (menuItem.getItemId()==R.id.facebook) {

                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/example.page")));


                        } else if (menuItem.getItemId()==R.id.twitter) {

                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/example_account")));


                        }
                        // Closes the drawer for every item, including those that start another
                        // screen.
                        drawer.closeDrawers();

                        return true;
                    }
                });
    }

    /**
     * Builds everything once per view: lists, URLs, helper objects, views and listeners, and then
     * starts the first load for today. Order matters. strTarih, itemcontiner and the filter fields
     * must be set before VeriGetirStert, because it clears itemcontiner and BackroundWorker reads
     * the filters.
     */
    void Basla() {
        // The inflater comes from MainActivity.con, not this fragment, and is reused for every row
        // this class builds by hand.
        inflater = (LayoutInflater) MainActivity.con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Log.d("asd", "uygulama açıldı");

        titleKendisi = getActivity().getResources().getString(R.string.title_fixture);
        titleOnEk = "";

        ModelFixtureItemArray = new ArrayList<Object>();
        modelFixtureItemArrayAra = new ArrayList<Object>();
        modelUlkelerArray = new ArrayList<ModelUlkeler>();
        modelLiglerArray = new ArrayList<ModelLigler>();
        recyclerView = root.findViewById(R.id.continerR);

        serverUrl = getActivity().getResources().getString(R.string.server_url);
        coreServerUrl = getActivity().getResources().getString(R.string.core_server_url);
        // Offset 0 sets strTarih to today before any request reads it.
        TarihStrineCevir(0);


        ga = new GenelAdapter(getContext());


        // Read only here, so a change to the blocked list takes effect only when the view is built
        // again.
        modelLiglerSeciliArray = ga.GetBlockLig();

        itemcontiner = root.findViewById(R.id.continer);


        conLigler = root.findViewById(R.id.conLigler);



        scrollView2 = root.findViewById(R.id.scrollView2);

        conUlkelerForLigler = root.findViewById(R.id.conUlkelerForLigler);
        conLiglerAll = root.findViewById(R.id.conLiglerAll);

        btnRefrash = root.findViewById(R.id.btnRefresh);
        btnRefrash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                VeriGetirStert();
            }
        });
        conArama = root.findViewById(R.id.conArama);
        imgFixtureSearchClose = root.findViewById(R.id.imgFixtureSearchClose);
        editFixtureSearch = root.findViewById(R.id.editFixtureSearch);

        // TariheGoreGetir runs before the first load and before any handler can highlight tabs,
        // since it creates the tab references and sets aktivTvTarihButton.
        AramaEvents();
        TariheGoreGetir();
        LiglerButtonAyarla();
        // These must be non-null before VeriGetirStert, because BackroundWorker calls isEmpty() on
        // both strings.
        strLigId = "";
        strCountryId = "";
        isLive = false;
        VeriGetirStert();


        // The arrow frame opens and closes the country and league panel.
        FrameLayout frameSliderMenuLigler = root.findViewById(R.id.frameSliderMenuLigler);
        frameSliderMenuLigler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });

    }

    private void toggle() {

        // The league and country lists are fetched on the first open of the panel, and again
        // after the countries failed to load. Later toggles reuse what was loaded.
        if (!isStartedLigUlke){
            isStartedLigUlke=true;
            new BackroundWorkerLigler().execute();
        }


        ImageView imgPopUp = root.findViewById(R.id.imgBtnSliderMenuLigler);
        // isLigPanelAcik holds the panel state: true means open. The arrow icon is flipped to match.
        if (isLigPanelAcik) {
            isLigPanelAcik = false;
            imgPopUp.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green_menu));
        }
        else {
            isLigPanelAcik = true;
            imgPopUp.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green_menu_up));
        }

        final View view = root.findViewById(R.id.frameLiglerCon);

        ViewGroup transitionsContainer = root.findViewById(R.id.parent);
        Transition slide = new Slide(Gravity.TOP);
        slide.setDuration(300);
        slide.addTarget(R.id.frameLiglerCon);

        // beginDelayedTransition must come before the visibility change so that change is captured
        // and played as a 300 ms slide from the top, limited to frameLiglerCon.
        TransitionManager.beginDelayedTransition(transitionsContainer, slide);
        view.setVisibility(isLigPanelAcik ? View.VISIBLE : View.GONE);
    }
    /**
     * Used after a league is picked. Unlike toggle(), it never starts the panel's data fetch.
     */
    private void toggleClose() {

        // Forces the closed state whatever isLigPanelAcik was, so a later toggle() opens the panel again.
        isLigPanelAcik = false;
        ImageView imgPopUp = root.findViewById(R.id.imgBtnSliderMenuLigler);
            imgPopUp.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_arrow_green_menu));

        final View view = root.findViewById(R.id.frameLiglerCon);

        ViewGroup transitionsContainer = root.findViewById(R.id.parent);
        Transition slide = new Slide(Gravity.TOP);
        slide.setDuration(300);
        slide.addTarget(R.id.frameLiglerCon);

        TransitionManager.beginDelayedTransition(transitionsContainer, slide);
        view.setVisibility(View.GONE);
    }
    /**
     * Every reload clears the "not found" view and shows a cancelable, indeterminate progress
     * dialog; the old rows stay until the result is listed.
     * BackroundWorker reads strTarih, strLigId, strCountryId and isLive when it runs.
     */
    public void VeriGetirStert() {
        isIlkLiveBulundumu = false;
        if (itemcontiner.getChildCount() > 0)
            itemcontiner.removeAllViews();


        progress = ProgressDialog.show(getContext(), getResources().getString(R.string.wait),
                getResources().getString(R.string.loading), true, true);


        new BackroundWorker().execute();
    }

    void AramaEvents() {
        editFixtureSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fewer than three characters lists every match again, so deleting the text
                // restores the full list. The text is lowercased to match the lowercased team
                // names.
                if (charSequence.length() >= 3) {
                    VeriListeleme(String.valueOf(charSequence).toLowerCase());
                } else { VeriListeleme(""); }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        imgFixtureSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AramaGizle();
            }
        });
    }

    /**
     * Rebuilds modelFixtureItemArrayAra from the response array. A match is dropped if its league
     * is blocked, or, when strLigId is set, if it belongs to any other league; the result is then
     * listed. Example: with strLigId set to a blocked league's id, that league is still kept and
     * every other league is dropped.
     */
    void VeriIslemeBasladi(String result) {
        Log.d("asd", "başladı");

        try {
            modelFixtureItemArrayAra.clear();
            // Clears old rows both from the RecyclerView and from itemcontiner, where the
            // not-found view may sit.
            recyclerView.removeAllViews();
            itemcontiner.removeAllViews();

            // Any JSON or date error in any item aborts the whole loop. That includes the "" the
            // workers return on failure. The catch then lists nothing, so the not-found view
            // shows and the progress dialog is dismissed.
            JSONObject jsonObjectKok = new JSONObject(result);
            JSONArray jsonArray = jsonObjectKok.getJSONArray("response");

            // Reset for each parse; VeriListeleme then sets the real position.
            firstLiveIncex=0;
            for (int i = 0; i < jsonArray.length(); i++) {


                String currentMatchIdLig = jsonArray.getJSONObject(i).getJSONObject("league").get("id").toString();
                boolean addLig = true;
                // The loop scans the whole blocked list without stopping early; a single match is
                // enough to drop the item.
                for (int j = 0; j < modelLiglerSeciliArray.size(); j++) {
                    if (modelLiglerSeciliArray.get(j).getLeague_id().equals(currentMatchIdLig)) {
                        addLig = false;
                    }
                }
                // A selected league replaces the blocked-list result either way.
                if (!strLigId.isEmpty()) {
                    if (currentMatchIdLig.equals(strLigId) == true) {
                        addLig = true;
                    } else { addLig = false;  }
                }
                if (addLig) {


                    ModelFixtureItem m = new ModelFixtureItem();
                    m.setDataJson(jsonArray.getJSONObject(i).toString());
                    m.setMatch_id(jsonArray.getJSONObject(i).getJSONObject("fixture").get("id").toString());


                    m.setCountry_id(jsonArray.getJSONObject(i).getJSONObject("league").get("id").toString());
                    m.setCountry_name(jsonArray.getJSONObject(i).getJSONObject("league").get("country").toString());

                    m.setLeague_id(jsonArray.getJSONObject(i).getJSONObject("league").get("id").toString());
                    m.setLeague_name(jsonArray.getJSONObject(i).getJSONObject("league").get("name").toString());
                    m.setLeague_season(jsonArray.getJSONObject(i).getJSONObject("league").get("season").toString());

                    m.setMatch_hometeam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("name").toString());
                    m.setMatch_awayteam_name(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("name").toString());
                    m.setMatch_hometeam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("home").toString());
                    m.setMatch_awayteam_score(jsonArray.getJSONObject(i).getJSONObject("goals").get("away").toString());

                    m.setTeam_home_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("logo").toString());
                    m.setTeam_away_badge(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("logo").toString());

                    // Statuses 1H, HT, 2H, ET and P count as live, and only those get a minute,
                    // taken from elapsed through NullToTire. Every other match keeps match_live
                    // "0" and no minute.
                    String modelLive = "0";

                    String st = jsonArray.getJSONObject(i).getJSONObject("fixture").getJSONObject("status").get("short").toString();
                    if (st.equals("1H") || st.equals("HT") || st.equals("2H") || st.equals("ET") || st.equals("P")) {
                        modelLive = "1";
                        m.setMatch_minut(StringIslemleri.NullToTire(jsonArray.getJSONObject(i).getJSONObject("fixture").getJSONObject("status").get("elapsed").toString()));

                    }
                    m.setMatch_live(modelLive);

                    m.setMatch_status(jsonArray.getJSONObject(i).getJSONObject("fixture").getJSONObject("status").get("short").toString());

                    int mStartTime = Integer.parseInt(jsonArray.getJSONObject(i).getJSONObject("fixture").get("timestamp").toString());
                    new MyTimeSpan(mStartTime);

                    String dateString = jsonArray.getJSONObject(i).getJSONObject("fixture").get("date").toString();
                    // parse reads only the leading yyyy-MM-ddTHH:mm:ss and ignores any offset
                    // after it. Both parse and getHours use the device time zone, so the clock
                    // time shown is the one written in the string.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    Date date = formatter.parse(dateString);

                    // Hours and minutes are zero-padded to two digits, so 9 and 5 give "09:05".
                    // That padding lets VeriListeleme sort times as plain strings.
                    m.setMatch_time((String.valueOf(date.getHours()).length() == 2 ?
                            String.valueOf(date.getHours()) :
                            "0" + String.valueOf(date.getHours()))
                            + ":" + (String.valueOf(date.getMinutes()).length() == 2 ? String.valueOf(date.getMinutes()) : "0" + String.valueOf(date.getMinutes())));


                    m.setMatch_hometeam_id(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("home").get("id").toString());
                    m.setMatch_awayteam_id(jsonArray.getJSONObject(i).getJSONObject("teams").getJSONObject("away").get("id").toString());
                    // Goal and card lists start empty; the fixtures response is not read for them
                    // here.
                    m.setGoalscorer(new ArrayList<>());
                    m.setCards(new ArrayList<>());

                    modelFixtureItemArrayAra.add(m);

                }


            }
            // Lists the new data unfiltered; text still in the search box is not applied again.
            VeriListeleme("");


        } catch (JSONException | ParseException e) {
            Log.d("mac error", e.getMessage());
            modelFixtureItemArrayAra.clear();
            VeriListeleme("");
        }
    }

    /**
     * Fills ModelFixtureItemArray from modelFixtureItemArrayAra for a lowercased search term,
     * where empty means all, and sets a new adapter. Live, not-started and finished matches come
     * first and every other status after, each part in kick-off order. Ads are then interleaved,
     * and the not-found view is shown when nothing matched.
     */
    void VeriListeleme(String arama) {
        itemcontiner.removeAllViews();
        if (modelFixtureItemArrayAra.size() > 0) {
            Log.d("asd", "Veri işlendi");
            // Sorts the shared source list in place by its HH:mm text. Zero-padding makes string
            // order equal time order, so "09:30" sorts before "14:00".
            Collections.sort(modelFixtureItemArrayAra, new Comparator<Object>() {
                @Override 
                public int compare(Object o1, Object o2) {
                    ModelFixtureItem p1 = (ModelFixtureItem) o1;
                    ModelFixtureItem p2 = (ModelFixtureItem) o2;
                    return p1.getMatch_time().compareToIgnoreCase(p2.getMatch_time());
                }
            });


        }
        List<Object> ilkGrup = new ArrayList<Object>();
        List<Object> ikinciGrup = new ArrayList<Object>();
        for (int i = 0; i < modelFixtureItemArrayAra.size(); i++) {
            ModelFixtureItem m = ((ModelFixtureItem) modelFixtureItemArrayAra.get(i));
            // Names are lowercased and the dotless ı is folded to i, so names spelled with ı match
            // a term typed with i.
            String takim1 = m.getMatch_hometeam_name().toLowerCase().replace("ı", "i");
            String takim2 = m.getMatch_awayteam_name().toLowerCase().replace("ı", "i");

            // The term is a substring match against either team.
            if (arama.isEmpty() || takim1.contains(arama) == true || takim2.contains(arama)) {
                // The first group takes live matches and the statuses NS, FT, AET and PEN. Any
                // other status goes to the second group, which is listed after the first.
                if (m.getMatch_live().equals("1") == true) {

                    ilkGrup.add(m);
                } else if (m.getMatch_status().trim().equals("NS") ||
                        m.getMatch_status().trim().equals("FT") ||
                        m.getMatch_status().trim().equals("AET") ||
                        m.getMatch_status().trim().equals("PEN")) {
                    ilkGrup.add(m);
                } else {
                    ikinciGrup.add(m);
                }

            }
        }
        ModelFixtureItemArray.clear();

        if (ilkGrup.size() > 0) {
            for (int i = 0; i < ilkGrup.size(); i++) {
                ModelFixtureItemArray.add(ilkGrup.get(i));
            }

        }

        if (ikinciGrup.size() > 0) {
            for (int i = 0; i < ikinciGrup.size(); i++) {
                ModelFixtureItemArray.add(ikinciGrup.get(i));
            }
        }

        // Ads are inserted whenever any match is listed, since the adapter treats every
        // ITEMS_PER_AD-th position as an ad. addBannerAds and loadBannerAds must run in this order.
        if (ModelFixtureItemArray.size()>0){
            addBannerAds();
            loadBannerAds();
        }//reklam yükleme

        // Positions that are multiples of ITEMS_PER_AD hold ads after addBannerAds, so they are
        // skipped before the cast. The loop stops at the first live match; with none,
        // firstLiveIncex keeps its value.
        for (int i = 0; i < ModelFixtureItemArray.size(); i++) {
            if (i%MainActivity.ITEMS_PER_AD==0)  continue;
            ModelFixtureItem m = ((ModelFixtureItem) ModelFixtureItemArray.get(i));
            if (m.getMatch_live().equals("1") == true) {
                firstLiveIncex=i;
                break;
            }
        }
        Log.d("asd-firstLiveIncex",String.valueOf(firstLiveIncex));
        Log.d("asd", "Collections işlendi");
        // A new adapter and layout manager are set on each listing, and the list scrolls back to
        // the top.
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(getContext(),ModelFixtureItemArray);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.scrollToPosition(0);

        // Nothing matched, or the parse failed: the not-found layout goes into itemcontiner, which
        // was emptied at the start.
        if (ModelFixtureItemArray.size() == 0) {


            itemcontiner.addView(inflater.inflate(R.layout.data_bulunamadi, null));
        }
        // Closes the dialog held by progress, the one from the latest VeriGetirStert.
        progress.dismiss();
        Log.d("asd", "bitti");




    }

    /**
     * Scrolls the nested scroll view so the given descendant's top is at its top edge. Any
     * failure, such as a view that is not inside it, is only logged.
     */
    private void scrollToView(final NestedScrollView scrollView, final View view) {
        try {
            Point childOffset = new Point();
            getDeepChildOffset(scrollView, view.getParent(), view, childOffset);
            scrollView.smoothScrollTo(0, childOffset.y);
        }
        catch (Exception e){
            Log.d("asd childOffset",e.getMessage());
        }

    }

    /**
     * Adds up the left and top of child and of each ancestor up to the one whose parent is
     * mainParent, which gives the child's offset inside mainParent. Example: a row at top 120,
     * inside a container at top 40, inside the scroll view, gives y 160. A view outside mainParent
     * ends in a failed cast or a null at the root, and both callers catch that.
     */
    private void getDeepChildOffset(final ViewGroup mainParent, final ViewParent parent, final View child, final Point accumulatedOffset) {
        final ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }



    /**
     * Opens MatchDetailFragment with the match id and that match's raw JSON as arguments. It goes
     * on the back stack so Back returns here, and the transaction runs at once.
     */
    void ClickFixtureItem(String MatchId,String DataJson) {
        Bundle bundle = new Bundle();
        bundle.putString("MatchId", MatchId);
        bundle.putString("DataJson",DataJson);

        Fragment fragment;
        fragment = new MatchDetailFragment();
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.nav_host_fragment, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        fragmentManager.executePendingTransactions();
    }

    /**
     * Same as ClickFixtureItem but called from onCreateView with empty JSON. It only commits, so
     * the replace runs after onCreateView returns.
     */
    void ClickFixtureItemBildirim(String MatchId,String DataJson)

    {
        Bundle bundle = new Bundle();
        bundle.putString("MatchId", MatchId);
        bundle.putString("DataJson",DataJson);

        Fragment fragment;
        fragment = new MatchDetailFragment();
        fragment.setArguments(bundle);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.nav_host_fragment, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Labels the five date tabs with the days at offsets -2 to +2 from today and binds each to a
     * reload for its offset. The offset-0 tab is the first active tab, and its text starts the
     * title.
     */
    public void TariheGoreGetir() {


        Date date = new Date();

        bugun = root.findViewById(R.id.txtBugun);
        // new Date(year, month, day + n) normalises overflow. Day 31 plus 1 in a 31-day month
        // becomes day 1 of the next month, and day 1 minus 1 becomes the last day of the previous
        // month.
        String pdate = "Today, "+new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(new Date(date.getYear(), date.getMonth(), date.getDate() + 0));
        bugun.setText(pdate) ;

        titleOnEk=pdate;

        aktivTvTarihButton = bugun;
        yarin = root.findViewById(R.id.txtYarin);
        yarin.setText(new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(new Date(date.getYear(), date.getMonth(), date.getDate() + 1)));

        ertesigun = root.findViewById(R.id.txtErtesigun);
        ertesigun.setText(new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(new Date(date.getYear(), date.getMonth(), date.getDate() + 2)));

        dun = root.findViewById(R.id.txtDun);
        dun.setText(new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(new Date(date.getYear(), date.getMonth(), date.getDate() - 1)));
        evvelsigun = root.findViewById(R.id.txtEvvelsiGun);
        evvelsigun.setText(new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(new Date(date.getYear(), date.getMonth(), date.getDate() - 2)));

        takvim = root.findViewById(R.id.imgTakvim);


        // Each tab click leaves live mode, points aktivTvTarihButton at the tab, sets strTarih for
        // its offset and reloads, keeping the current league filter.
        bugun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MainActivity.ReklamKontrol();
                isLive=false;
                aktivTvTarihButton=bugun;
                TarihStrineCevir(0);
                TariheButtonAraMetod((TextView)view,false);
                titleOnEk = (String) bugun.getText();
            }
        });
        yarin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MainActivity.ReklamKontrol();
                isLive=false;
                aktivTvTarihButton=yarin;
                TarihStrineCevir(1);
                TariheButtonAraMetod((TextView)view,false);
                titleOnEk = (String) yarin.getText();
            }
        });
        ertesigun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MainActivity.ReklamKontrol();
                isLive=false;
                aktivTvTarihButton=ertesigun;
                TarihStrineCevir(2);
                TariheButtonAraMetod((TextView)view,false);
                titleOnEk = (String) ertesigun.getText();
            }
        });
        dun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MainActivity.ReklamKontrol();
                isLive=false;
                aktivTvTarihButton=dun;
                TarihStrineCevir(-1);
                TariheButtonAraMetod((TextView)view,false);
                titleOnEk = (String) dun.getText();
            }
        });
        evvelsigun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                MainActivity.ReklamKontrol();
                isLive=false;
                aktivTvTarihButton=evvelsigun;
                TarihStrineCevir(-2);
                TariheButtonAraMetod((TextView)view,false);
                titleOnEk = (String) evvelsigun.getText();
            }
        });
        takvim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ShowDatePickerDialog();
            }
        });

    }

    /**
     * The picker opens on today. Choosing a day reloads for that day with no date tab highlighted.
     */
    public void ShowDatePickerDialog() {

        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {

                MainActivity.ReklamKontrol();
                // This calendar is only logged; the request date is built from the picker values.
                Calendar c = new GregorianCalendar();
                c.set(Calendar.DAY_OF_MONTH, day);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.YEAR, year);
                // The picker's month is zero-based. Only month and day are formatted from the
                // Date, and the year is taken straight from the picker, giving yyyy-MM-dd.
                strTarih = year + "-" + new SimpleDateFormat("MM-dd", Locale.ENGLISH).format(new Date(year, month, day));
                Log.d("asd c", c.toString());
                Log.d("asd c", strTarih);
                Log.d("asd c", String.valueOf(month));

                titleOnEk = new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(new Date(year, month, day));

                 isLive = false;
                // A null tab makes TariheButonlariDizayn reset every tab and skip the highlight,
                // its failed call being caught.
                aktivTvTarihButton = null;
               TariheButtonAraMetod(aktivTvTarihButton,false);
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Sets strTarih to today plus gununDegismesi days, as yyyy-MM-dd. It uses the same overflow
     * normalisation as the tabs, so -1 on day 1 of a month gives the previous month's last day.
     */
    void TarihStrineCevir(int gununDegismesi) {

        Date date = new Date();
        Date pdate = new Date(date.getYear(), date.getMonth(), date.getDate() + gununDegismesi);

        strTarih = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(pdate);
    }

    /**
     * Highlights tv, or no tab in live mode, and starts a reload from the current request fields.
     */
    public void TariheButtonAraMetod(TextView tv,boolean liveModu) {
        TariheButonlariDizayn(tv,liveModu);

        VeriGetirStert();
        // The menu rebuild puts titleOnEk, which the callers set right after, into the title.
        getActivity().invalidateOptionsMenu();
    }

    public void TariheButonlariDizayn(TextView tv,boolean liveModu) {
        // All five tabs go back to the normal colour first, so at most one ends up highlighted.
        bugun.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_tarihler_text));
        yarin.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_tarihler_text));
        ertesigun.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_tarihler_text));
        dun.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_tarihler_text));
        evvelsigun.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_tarihler_text));
        // In live mode (liveModu true) no date tab is highlighted.
        if (liveModu == false) {
            try {
                tv.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_tarihler_aktif_text));
            } catch (Exception e) {
                Log.d("asd-  Dizayn", e.toString());
            }
        }
    }

    /**
     * Fills conLigler with an all-leagues tab at child 0, whose id is empty, then one tab per
     * favourite league from GenelAdapter, and highlights child 0. The live handlers rely on child
     * 0 being the all-leagues tab.
     */
    public void LiglerButtonAyarla() {

       List<ModelLigler> favoritelig = ga.GetLigFavorite();
        for (int i = 0; i < favoritelig.size(); i++)
        {
            Log.i("MODEL_LEAGUES", favoritelig.get(i).getLeague_id() + " /////////////// " + favoritelig.get(i).getLeague_name());
        }

            LiglerButtonEkle("", getContext().getResources().getString(R.string.all_lagues));
            for (int i = 0; i < favoritelig.size(); i++) {
                LiglerButtonEkle(favoritelig.get(i).getLeague_id(), favoritelig.get(i).getLeague_name());
            }
            LiglerButonlariDizayn((TextView) conLigler.getChildAt(0));

    }

    /**
     * Adds one league tab whose click filters by id, where empty means all leagues. The click
     * handler and LiglerButonlariDizayn cast the inflated root to TextView, so the layout's root
     * must be that TextView; findViewById then returns the root itself.
     */
    public void LiglerButtonEkle(String id, String name) {


        final View con = inflater.inflate(R.layout.item_fixture_lague_title, null);

        TextView tv = con.findViewById(R.id.txtLig);
        tv.setText(name);

        // Wrap width, full height, equal side margins from a dimension resource, and centred
        // vertically in conLigler.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins((int) getContext().getResources().getDimension(R.dimen.item_fixture_ligler_text_margin_left_right),
                0,
                (int) getContext().getResources().getDimension(R.dimen.item_fixture_ligler_text_margin_left_right),
                0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(lp);
        conLigler.addView(con);
        con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiglerButtonAraMetod((TextView) con, id);
            }
        });

    }

    /**
     * Switches to the chosen league on the date already selected. It leaves live mode, sets the
     * league, clears the country filter, highlights tv and the active date tab, reloads, closes
     * the panel and hides the keyboard.
     */
    void LiglerButtonAraMetod(TextView tv,String lig_id) {
        MainActivity.ReklamKontrol();
        isLive=false;
        strLigId=lig_id;
        strCountryId ="";
        LiglerButonlariDizayn(tv);
        TariheButonlariDizayn(aktivTvTarihButton,false);
        VeriGetirStert();
        toggleClose();
        removePhoneKeypad();


    }

    /**
     * Resets every child of conLigler to the normal colour and gives tv the highlight colour. A
     * child that is not a TextView is skipped. tv may be a detached TextView, as for a panel
     * league, and then no visible tab is highlighted.
     */
    public void LiglerButonlariDizayn(TextView tv) {

        for (int i = 0; i < conLigler.getChildCount(); i++) {

            try {
                TextView tvm = (TextView) conLigler.getChildAt(i);
                tvm.setTextColor(getActivity().getResources().getColor(R.color.fixture_title_tarihler_text));
            } catch (Exception e) {

            }
        }

        try {
            tv.setTextColor(getActivity().getResources().getColor(R.color.fixture_item_yesil));
        } catch (Exception e) {

        }

    }


    //ulkeler datası işleme
    void VeriIslemeUlkeler(String result) {
        // Parses the countries response into modelUlkelerArray, adding to what it already holds.
        // It builds one panel row per country with its flag, highlights and selects the first row,
        // then binds the panel search. An empty or unreadable response throws before a row is
        // selected, and the catch lets the panel fetch again.
        Log.d("asd ", "VeriIslemeUlkeler");
        try {
            JSONObject jsonObjectKok = new JSONObject(result);
            JSONArray jsonArray = jsonObjectKok.getJSONArray("response");

            for (int i = 0; i < jsonArray.length(); i++) {
                // A country missing its code, name or flag is skipped without stopping the others.
                try {
                    ModelUlkeler m = new ModelUlkeler();
                    m.setCountry_id(jsonArray.getJSONObject(i).get("code").toString());
                    m.setCountry_name(jsonArray.getJSONObject(i).get("name").toString());
                    m.setCountry_logo(jsonArray.getJSONObject(i).get("flag").toString());
                    modelUlkelerArray.add(m);
                } catch (Exception e) {

                }
            }

            for (int i = 0; i < modelUlkelerArray.size(); i++) {
                final View con = inflater.inflate(R.layout.item_fixture_county_forligler, null);
                // The first row becomes the default selection in viewLAstClikedCounty.
                if (i == 0) viewLAstClikedCounty = con;

                ImageView imgUlkeLogo = con.findViewById(R.id.imgCoutyLogo);
                // Flags load through GlideToVectorYou, which can render SVG images; an empty flag
                // URL shows the no-flag drawable instead.
                if (!modelUlkelerArray.get(i).getCountry_logo().isEmpty())

                    GlideToVectorYou
                            .justLoadImage(getActivity(), Uri.parse(modelUlkelerArray.get(i).getCountry_logo()), imgUlkeLogo);

                else
                    imgUlkeLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_flag));

                final TextView tv = con.findViewById(R.id.txtCountyName);
                tv.setText(modelUlkelerArray.get(i).getCountry_name());

                // x captures the index for this row's click handler.
                final int x = i;
                con.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UlkeLgleriniGoster(modelUlkelerArray.get(x).getCountry_id(), con);
                    }
                });

                if (i == 0) {
                    LinearLayout linerUlkelerContiner = con.findViewById(R.id.linerUlkelerContiner);
                    linerUlkelerContiner.setBackgroundColor(getActivity().getResources().getColor(R.color.fixture_ulkeLigleri_bg));
                }


                conUlkelerForLigler.addView(con);



            }
            // Shows the leagues of the country at viewLAstClikedCountyId, index 0 here, which
            // matches the first row highlighted above.
            UlkeLgleriniGoster(modelUlkelerArray.get(viewLAstClikedCountyId).getCountry_id(),viewLAstClikedCounty);
            UlkelerLiglerArama();

        } catch (Exception e) {
            Log.d("asd", e.getMessage());
            // The next open of the panel asks for the leagues and countries again.
            isStartedLigUlke = false;
        }
    }

    //lagler datası işleme
    void VeriIslemeLigler(String result) {

        // The countries fetch starts first. Its onPostExecute runs on this main thread only after
        // this method returns, so modelLiglerArray is complete before VeriIslemeUlkeler lists
        // leagues.
        new BackroundWorkerUlkeler().execute();
        // Cleared before parsing, so a retry replaces the leagues instead of appending to them.
        modelLiglerArray.clear();
        try {
            JSONObject jsonObjectKok = new JSONObject(result);
            JSONArray jsonArray = jsonObjectKok.getJSONArray("response");
            Log.d("asd", "jsonObjectKok " + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {

                ModelLigler m = null;
                // A league missing any country or league field is logged and skipped.
                try {
                    m = new ModelLigler();
                    m.setCountry_id(jsonArray.getJSONObject(i).getJSONObject("country").get("code").toString());
                    m.setCountry_name(jsonArray.getJSONObject(i).getJSONObject("country").get("name").toString());
                    m.setCountry_logo(jsonArray.getJSONObject(i).getJSONObject("country").get("flag").toString());
                    m.setLeague_id(jsonArray.getJSONObject(i).getJSONObject("league").get("id").toString());
                    m.setLeague_name(jsonArray.getJSONObject(i).getJSONObject("league").get("name").toString());
                    m.setLeague_logo(jsonArray.getJSONObject(i).getJSONObject("league").get("logo").toString());
                    modelLiglerArray.add(m);
                } catch (Exception e) {
                    Log.d("asd", e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.d("asd", e.getMessage());
        }


    }

    //ülkeye göre ligleri gosteriyor
    void UlkeLgleriniGoster(String countyid,View countyv) {
        // Lists in conLiglerAll every league whose country code equals countyid, highlights
        // countyv among the country rows and scrolls it into view. Leagues without a logo keep the
        // no-emblem drawable, which is also Glide's placeholder.
        conLiglerAll.removeAllViews();
        for (int i = 0; i < modelLiglerArray.size(); i++) {
            if (countyid.equals(modelLiglerArray.get(i).getCountry_id()) == true) {

                final View conl = inflater.inflate(R.layout.item_fixture_all_ligler, null);
                ImageView imgLigLogo = conl.findViewById(R.id.imgLagueLogo);
                imgLigLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_emblema));
                if (!modelLiglerArray.get(i).getLeague_logo().isEmpty())

                    Glide.with(getContext())
                                .load(modelLiglerArray.get(i).getLeague_logo())
                            .placeholder(getResources().getDrawable(R.drawable.ic_no_emblema))
                            .into(imgLigLogo);

                TextView tv = conl.findViewById(R.id.txtLagueName);
                tv.setText(modelLiglerArray.get(i).getLeague_name());
                final String strLigIdFinal=modelLiglerArray.get(i).getLeague_id();
                conl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {



                        // The panel is open when a league row is clicked, so toggle() closes it,
                        // and LiglerButtonAraMetod then forces it closed again. The fresh TextView
                        // is not in conLigler, so every league tab ends unhighlighted.
                        toggle();
                       strLigId=strLigIdFinal;
                        TextView tv2 = new TextView(getActivity());
                        LiglerButtonAraMetod(tv2, strLigId);
                    }
                });
                conLiglerAll.addView(conl);

            }
        }
          // Every country row goes back to the base background before countyv is highlighted.
          for (int i=0; i<conUlkelerForLigler.getChildCount(); i++){
              conUlkelerForLigler.getChildAt(i).setBackgroundColor(getActivity().getResources().getColor(R.color.ana_bg));
          }


        countyv.setBackgroundColor(getActivity().getResources().getColor(R.color.fixture_ulkeLigleri_bg));



        try {
            final ScrollView scrollView = root.findViewById(R.id.scrollAllLigler);

            // Posted so the scroll runs after pending layout, when the row's offsets are known;
            // any failure is swallowed.
            scrollView2.post(new Runnable() {
                @Override
                public void run() {
                    scrollToViewLigler(scrollView, countyv);
                }
            });
        }catch (Exception e){}

        FrameLayout frameLoading = root.findViewById(R.id.frameLoading);
        // Fades the loading overlay out; only its alpha changes.
        frameLoading.animate().alpha(0f);



    }

    /**
     * The same scroll as scrollToView, for a plain ScrollView, with any failure ignored.
     */
    private void scrollToViewLigler(final ScrollView scrollView, final View view) {

        try {
            Point childOffset = new Point();
            getDeepChildOffset(scrollView, view.getParent(), view, childOffset);
            scrollView.smoothScrollTo(0, childOffset.y);
        }
        catch (Exception e){ }


    }
    /**
     * Leaves live mode, clears the league filter and reloads with the current strCountryId, giving
     * tv the highlight.
     */
    void UlkelerButtonAraMetod(TextView tv,String country_id) {

        isLive=false;
        strLigId="";
        LiglerButonlariDizayn(tv);
        TariheButonlariDizayn(aktivTvTarihButton,false);
        VeriGetirStert();
        removePhoneKeypad();

    }

    //ülke ve Ligler arama
    void UlkelerLiglerArama() {
        // Binds the panel search box; VeriIslemeUlkeler calls this after each successful countries
        // load.
        editUlkeLigArama = root.findViewById(R.id.editUlkeLigArama);
        editUlkeLigArama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // Two or more characters filter countries and leagues by name, and exactly one
                // character leaves the panel as it is. An empty box shows the default country's
                // leagues and every country again.
                if (charSequence.length() > 1) {
                    AramaUlkeler(String.valueOf(charSequence), false);
                    AramaLigler(String.valueOf(charSequence));
                }
                else if (charSequence.length() == 0) {

                    UlkeLgleriniGoster(modelUlkelerArray.get(viewLAstClikedCountyId).getCountry_id(),viewLAstClikedCounty);
                    AramaUlkeler(String.valueOf(charSequence), true);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

    }

    /**
     * With hepsi true every country is listed whatever the search text. Rows rebuilt here get no
     * first-row highlight.
     */
    void AramaUlkeler(String arama, boolean hepsi) {
        // Rebuilds the country rows whose name contains arama, ignoring case, and each row's click
        // shows that country's leagues. Flags load through Glide here, with the no-emblem drawable
        // as placeholder. Any failure keeps the rows built so far.
        try {
            conUlkelerForLigler.removeAllViews();

            for (int i = 0; i < modelUlkelerArray.size(); i++) {
                if (modelUlkelerArray.get(i).getCountry_name().toLowerCase().contains(arama.toLowerCase()) || hepsi) {
                    final View con = inflater.inflate(R.layout.item_fixture_county_forligler, null);


                    ImageView imgUlkeLogo = con.findViewById(R.id.imgCoutyLogo);
                    if (!modelUlkelerArray.get(i).getCountry_logo().isEmpty())

                        Glide.with(getContext())
                                .load(modelUlkelerArray.get(i).getCountry_logo())
                                .placeholder(getResources().getDrawable(R.drawable.ic_no_emblema))
                                .into(imgUlkeLogo);
                    else
                        imgUlkeLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_flag));


                    TextView tv = con.findViewById(R.id.txtCountyName);
                    tv.setText(modelUlkelerArray.get(i).getCountry_name());

                    final int finalI = i;
                    con.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UlkeLgleriniGoster(modelUlkelerArray.get(finalI).getCountry_id(),con);
                        }
                    });


                    conUlkelerForLigler.addView(con);
                }
            }
        } catch (Exception e) {

        }
    }

    void AramaLigler(String arama) {

        try {
            // Lists leagues from every country whose name contains arama, ignoring case. Clicking
            // one selects it as the league filter, as in UlkeLgleriniGoster, and any failure keeps
            // the rows built so far.
            conLiglerAll.removeAllViews();

            for (int i = 0; i < modelLiglerArray.size(); i++) {
                if (modelLiglerArray.get(i).getLeague_name().toLowerCase().contains(arama.toLowerCase())) {

                    final View conl = inflater.inflate(R.layout.item_fixture_all_ligler, null);
                    ImageView imgLigLogo = conl.findViewById(R.id.imgLagueLogo);
                    imgLigLogo.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_no_emblema));
                    if (!modelLiglerArray.get(i).getLeague_logo().isEmpty())

                        Glide.with(getContext())
                                .load(modelLiglerArray.get(i).getLeague_logo())
                                .placeholder(getResources().getDrawable(R.drawable.ic_no_emblema))
                                .into(imgLigLogo);


                    TextView tv = conl.findViewById(R.id.txtLagueName);
                    tv.setText(modelLiglerArray.get(i).getLeague_name());
                    final String strLigIdFinal=modelLiglerArray.get(i).getLeague_id();
                    conl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            toggle();
                            strLigId=strLigIdFinal;
                            TextView tv2 = new TextView(getActivity());
                            LiglerButtonAraMetod(tv2, strLigId);
                        }
                    });

                    conLiglerAll.addView(conl);
                }
            }

        } catch (Exception e) {

        }

    }

    public void removePhoneKeypad() {
        try {
            InputMethodManager imm;
            // Hides the soft keyboard for the window that holds root; HIDE_NOT_ALWAYS leaves it up
            // if the user opened it explicitly. Errors are ignored.
            imm = (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(root.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    //Lagler List Çekme
    public class BackroundWorkerLigler extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... strings) {
            // Fetches the league list for the panel off the main thread. Any failure returns an
            // empty string, which VeriIslemeLigler cannot parse, so modelLiglerArray stays empty.
            String result = "";
           String conn= coreServerUrl+"/leagues";
            InputStream inputStream = null;
            try {
                URL url = new URL(conn);
                URLConnection urlConnection = url.openConnection();

                // The key comes from MainActivity.apikey and is sent with a fixed host header;
                // connecting and reading each time out after 10 seconds.
                urlConnection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                urlConnection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                urlConnection.setConnectTimeout(10 * 1000);
                urlConnection.setReadTimeout(10 * 1000);
                Log.i("HTTP_CONNECTION_FRG", urlConnection.toString());
                urlConnection.connect();
                inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String satir;
                // readLine drops line breaks, which does not affect the JSON parse.
                while ((satir = bufferedReader.readLine()) != null) {
                    stringBuilder.append(satir);
                }
                inputStream.close();
                result = stringBuilder.toString();
                return result;

            } catch (Exception e) {
                Log.d("hata", e.toString());
                return "";
            } finally {
                // Closes the stream also when reading failed.
                try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
            }

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Runs on the main thread, where VeriIslemeLigler also starts the countries fetch.
            VeriIslemeLigler(s);




        }


    }

    //Ülkeleri çekme
    public class BackroundWorkerUlkeler extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... strings) {
            // The same request shape as the league fetch, here for the countries list; any failure
            // gives an empty string.
            String result = "";
            String conn= coreServerUrl+"/countries";
            InputStream inputStream = null;
            try {
                URL url = new URL(conn);
                URLConnection urlConnection = url.openConnection();

                urlConnection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                urlConnection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                urlConnection.setConnectTimeout(10 * 1000);
                urlConnection.setReadTimeout(10 * 1000);
                Log.i("HTTP_CONNECTION_FRG", urlConnection.toString());
                urlConnection.connect();
                inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String satir;
                while ((satir = bufferedReader.readLine()) != null) {
                    stringBuilder.append(satir);
                }
                inputStream.close();
                result = stringBuilder.toString();
                return result;

            } catch (Exception e) {
                Log.d("hata", e.toString());
                return "";
            } finally {
                // Closes the stream also when reading failed.
                try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
            }

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Runs on the main thread after the leagues were parsed, so the country rows can list
            // leagues right away.
            VeriIslemeUlkeler(s);




        }


    }

    //Diğer Datalları Çekme
    public class BackroundWorker extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... strings) {

            // Builds the fixtures URL from the shared fields off the main thread, logs a
            // screen-view event for live or all, and fetches the body. It returns the body, or an
            // empty string on any failure.
            String result = "";
            String conn;
            String strLig="";
            // A country filter replaces the league parameter; when both are empty, no filter is
            // sent.
            if(strCountryId.isEmpty()) {
                if (!strLigId.isEmpty())
                {
                    strLig="&league=" + strLigId;
                }

                Log.d("LEAGUE_ID",strLigId);
            }
            else{
                 strLig="&country_id=" + strCountryId;
                Log.d("LEAGUE_COUNTRY_ID",strLigId);
            }

            // Calendar.MONTH is zero-based, so January to July give last year's season and August
            // onward gives this year's. Example: MONTH 6, July, gives startYear - 1, and MONTH 7,
            // August, gives startYear.
            int startYear = Calendar.getInstance().get(Calendar.YEAR);
            int month = Calendar.getInstance().get(Calendar.MONTH);

            String year;
            if (month < 7)
            {
                year = String.valueOf(startYear - 1);
            }
            else
            {
                year = String.valueOf(startYear);
            }

            // The URL carries the date, MainActivity's time zone id, the optional filter and the
            // season.
            conn = coreServerUrl+"/fixtures?date=" + strTarih + "&timezone=" + MainActivity.timeZone.getID() + strLig + "&season=" + year;

            // Live mode replaces the whole URL, so the date, filter and season are dropped.
            if (isLive) {
                conn=coreServerUrl+"/fixtures?live=all";

                // An analytics screen-view event is logged off the main thread on each request.
                Bundle params = new Bundle();
                params.putString("item_name", "Live");
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Fixture Fragment Live");
                String className = "FixtureFragmentLive";
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, className);

                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);


            }else {
                Bundle params = new Bundle();
                params.putString("item_name", "All");
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Fixture Fragment All");
                String className = "FixtureFragmentAll";
                params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, className);

                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);



            }

            Log.d("asd", conn);
            InputStream inputStream = null;
            try {
                URL url = new URL(conn);
                URLConnection urlConnection = url.openConnection();

                urlConnection.setRequestProperty("x-rapidapi-key", MainActivity.apikey);
                urlConnection.setRequestProperty("x-rapidapi-host", "v3.football.api-sports.io");
                urlConnection.setConnectTimeout(10 * 1000);
                urlConnection.setReadTimeout(10 * 1000);
                Log.i("HTTP_CONNECTION_FRG", urlConnection.toString());
                urlConnection.connect();
                inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String satir;
                while ((satir = bufferedReader.readLine()) != null) {
                    stringBuilder.append(satir);
                }
                inputStream.close();
                return stringBuilder.toString();

            } catch (Exception e) {
                Log.d("hata", e.toString());
            } finally {
                // Closes the stream also when reading failed.
                try { if (inputStream != null) inputStream.close(); } catch (Exception e) { }
            }
            // Reached only after a failure, so it returns the empty string.
            return result;


        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the main thread; VeriIslemeBasladi turns an empty string into the not-found
            // view.
            VeriIslemeBasladi(s);

        }
    }

    /*
     * Android Menu /Arayüz İşlevleri
     *
     * */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first stops items from the activity or an earlier inflate from piling up each
        // time invalidateOptionsMenu rebuilds the menu.
        menu.clear();
        inflater.inflate(R.menu.menu_fixture, menu);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(titleKendisi + " " + titleOnEk);


        // Binds the toolbar and drawer again on every menu build.
        DrawerMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Shows the search bar; the filtering itself runs as the user types.
            case R.id.app_bar_search:

                AramaGoster();
                Log.d("asd", "serch tikşlandi");


                return true;

            // Live mode ignores the date, so no date tab is highlighted, and the all-leagues tab
            // at child 0 is highlighted.
            case R.id.menu_live:
                isLive=true;
                strLigId="";
                TariheButtonAraMetod(aktivTvTarihButton,true);
                LiglerButonlariDizayn((TextView) conLigler.getChildAt(0));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    void AramaGoster() {
        conArama.setVisibility(View.VISIBLE);
        editFixtureSearch.requestFocus();

    }

    /**
     * Restores the unfiltered list, then hides the bar and the keyboard.
     */
    void AramaGizle() {
        VeriListeleme("");
        conArama.setVisibility(View.GONE);
        editFixtureSearch.clearFocus();
        removePhoneKeypad();


    }


    //Google Reklam
    private void addBannerAds() {

        // Inserts a new banner AdView at every ITEMS_PER_AD-th position, starting at 0. The bound
        // uses the growing size, so an ad can also land at the very end. Example with ITEMS_PER_AD
        // 4 and 5 matches: an ad at 0 makes size 6, an ad at 4 makes size 7, and 8 > 7 stops,
        // giving ad, m1, m2, m3, ad, m4, m5.
        for (int i = 0; i <= ModelFixtureItemArray.size(); i += MainActivity.ITEMS_PER_AD) {
            final AdView adView = new AdView(getContext());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getActivity().getResources().getString(R.string.reklam_admob_banner));
            ModelFixtureItemArray.add(i, adView);
        }
    }

    /**
     * Load banner ads.
     * <p>
     * <p>This method starts loading the banner ads in the items list, beginning with the first one.
     */
    private void loadBannerAds() {
        loadBannerAd(0);
    }

    /**
     * Load the next banner ad in the items list.
     * <p>
     * <p>This method recursively loads the next banner ad in the items list by calling itself
     * from the AdListener's onAdLoaded() and onAdFailedToLoad() methods. This ensures that ads are loaded one at a time in
     * sequential order.
     *
     * @param index the index of the item in the items list.
     */
    private void loadBannerAd(final int index) {

        // Ends the chain once the index passes the end of the list.
        if (index >= ModelFixtureItemArray.size()) {
            return;
        }

        Object item = ModelFixtureItemArray.get(index);
        // After addBannerAds, every multiple of ITEMS_PER_AD below the size holds an AdView;
        // anything else at such a position throws.
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad ad.");
        }

        final AdView adView = (AdView) item;

        // Set an AdListener on the AdView to wait for the previous banner ad
        // to finish loading before loading the next ad in the items list.
        adView.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The previous banner ad loaded successfully, call this method again to
                        // load the next ad in the items list.
                        loadBannerAd(index + MainActivity.ITEMS_PER_AD);
                    }



                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // The previous banner ad failed to load. Call this method again to load
                        // the next ad in the items list.
                        Log.e(
                                "MainActivity",
                                "The previous banner ad failed to load with error: "
                                        + String.format("domain: %s, code: %d, message: %s",
                                        adError.getDomain(), adError.getCode(), adError.getMessage())
                                        + ". Attempting to"
                                        + " load the next banner ad in the items list.");
                        loadBannerAd(index + MainActivity.ITEMS_PER_AD);
                    }
                });

        // Load the banner ad.
        adView.loadAd(new AdRequest.Builder().build());
    }




}
