package com.renvato.livescores.livefootballscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.renvato.livescores.livefootballscore.activitys.BlockActivity;
import com.renvato.livescores.livefootballscore.activitys.FovoriteActivity;
import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.renvato.livescores.livefootballscore.fragments.ContactFragment;
import com.renvato.livescores.livefootballscore.fragments.FixtureFragment;
import com.renvato.livescores.livefootballscore.fragments.MatchDetailFragment;
import com.renvato.livescores.livefootballscore.fragments.StatsFragment;
import com.renvato.livescores.livefootballscore.servisler.KontrolServis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The home screen: the pager's fixtures page, its toolbar, drawer, panels, and the contact page. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    static final String KING = "Kingsbridge Rovers", RIVER = "Riverside United", NORTH = "Northgate Athletic",
            BOGAZ = "Bogazici SK", ANADOLU = "Anadolu Genclik";

    MainActivity act;

    /** Starts the app (no ad reachability check: it would go to a real outside host). */
    MainActivity baslat(String blokJson) {
        GenelAdapter ga = new GenelAdapter(RuntimeEnvironment.getApplication());
        ga.IntKaydet("reklamgosterilebilirmi", 1);
        if (blokJson != null) ga.StaringKaydet("blockLig", blokJson);
        sinirli(() -> {
            act = Uygulama.baslat().get();
            yukle();
        });
        return act;
    }

    /**
     * Runs r. Should frames never stop coming (the options menu rebuilt on every frame), one idle
     * would never return: after 20 s the frames are paused so that the test fails instead.
     */
    static void sinirli(Runnable r) {
        boolean[] dondu = {false};
        Thread bekci = new Thread(() -> {
            try {
                Thread.sleep(20000);
                dondu[0] = true;
                ShadowChoreographer.setPaused(true);
            } catch (InterruptedException e) {
                // finished in time
            }
        });
        bekci.setDaemon(true);
        bekci.start();
        r.run();
        bekci.interrupt();
        assertFalse("frames never stop: the options menu is rebuilt on every frame", dondu[0]);
    }

    FixtureFragment ff() {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof FixtureFragment) return (FixtureFragment) f;
        }
        return null;
    }

    <T extends View> T v(int id) {
        return ff().getView().findViewById(id);
    }

    void yukle() {
        Uygulama.bekle(() -> ff() != null && ff().progress != null && !ff().progress.isShowing());
    }

    void tikla(int id) {
        v(id).performClick();
        yukle();
    }

    /** Home team names of the shown rows, in list order. */
    List<String> evSahipleri() {
        RecyclerView rv = v(R.id.continerR);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.txtTeamA);
            if (t != null) r.add(t.getText().toString());
        }
        return r;
    }

    List<String> sirali() {
        List<String> r = evSahipleri();
        Collections.sort(r);
        return r;
    }

    View satir(String ev) {
        RecyclerView rv = v(R.id.continerR);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.txtTeamA);
            if (t != null && t.getText().toString().equals(ev)) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + ev + " in " + evSahipleri());
    }

    static String yazi(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static boolean gorunur(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    List<String> yazilar(int id) {
        ViewGroup g = v(id);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            r.add(yazi(g.getChildAt(i), g.getId() == R.id.conLiglerAll ? R.id.txtLagueName : R.id.txtCountyName));
        }
        return r;
    }

    boolean veriYok() {
        LinearLayout c = v(R.id.continer);
        return c.getChildCount() == 1 && evSahipleri().isEmpty()
                && ((TextView) c.getChildAt(0)).getText().toString().equals("No data found");
    }

    int renk(int id) {
        return ((TextView) v(id)).getCurrentTextColor();
    }

    int renkRes(int res) {
        return act.getResources().getColor(res);
    }

    TextView ligSekmesi(String ad) {
        LinearLayout l = v(R.id.conLigler);
        for (int i = 0; i < l.getChildCount(); i++) {
            if (((TextView) l.getChildAt(i)).getText().toString().equals(ad)) return (TextView) l.getChildAt(i);
        }
        throw new AssertionError(ad);
    }

    void menu(int id) {
        Toolbar tb = act.findViewById(R.id.toolbar);
        assertTrue(tb.getMenu().performIdentifierAction(id, 0));
        yukle();
    }

    void cekmece(int id) {
        NavigationView nv = act.findViewById(R.id.nav_view);
        nv.getMenu().performIdentifierAction(id, 0);
        cekmeceBekle(false);
    }

    /** Lets the drawer's slide settle (Robolectric draws no frames, so scrolling is stepped here). */
    void cekmeceBekle(boolean acik) {
        DrawerLayout d = act.findViewById(R.id.drawer_layout);
        Uygulama.bekle(() -> {
            d.computeScroll();
            return d.isDrawerOpen(GravityCompat.START) == acik && d.isDrawerVisible(GravityCompat.START) == acik;
        });
    }

    Fragment ustteki() {
        return act.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static String gun(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, n);
        return new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(c.getTime());
    }

    @Test
    public void startListsTodaysMatchesWithoutBlockedLeagues() {
        baslat("[{\"league_id\":\"203\",\"league_name\":\"Super Lig\"}]");
        Toolbar tb = act.findViewById(R.id.toolbar);
        assertEquals("Fixtures Today, " + gun(0), tb.getTitle().toString());
        assertEquals(Arrays.asList(KING, NORTH, RIVER), sirali());
        View live = satir(KING), ns = satir(NORTH), ft = satir(RIVER);
        assertEquals("Premier League", yazi(live, R.id.txtScoreDurum));
        assertEquals("67'", yazi(live, R.id.txtLiveMin));
        assertTrue(gorunur(live, R.id.txtLiveMin) && gorunur(live, R.id.imgPlayIconLeft));
        assertTrue(yazi(live, R.id.txtScore).matches("\\d+ : \\d+"));
        assertTrue(yazi(ns, R.id.txtScore).matches("\\d\\d:\\d\\d"));
        assertFalse(gorunur(ns, R.id.txtLiveMin));
        assertTrue(gorunur(ns, R.id.imgKumsaatiLeft));
        assertTrue(yazi(ft, R.id.txtScore).matches("\\d+ : \\d+"));
        assertTrue(gorunur(ft, R.id.txtTimeForLeft) && gorunur(ft, R.id.imgLinkArrow));
        assertTrue(yazi(ft, R.id.txtTimeForLeft).matches("\\d\\d:\\d\\d"));
        assertEquals(View.GONE, v(R.id.conArama).getVisibility());
        assertEquals(View.GONE, v(R.id.frameLiglerCon).getVisibility());
    }

    @Test
    public void dateTabsAndCalendarReloadForThatDay() {
        baslat(null);
        assertEquals(5, evSahipleri().size());
        assertEquals("Today, " + gun(0), yazi(ff().getView(), R.id.txtBugun));
        tikla(R.id.txtDun);
        assertEquals(gun(-1), yazi(ff().getView(), R.id.txtDun));
        assertEquals(Collections.singletonList(ANADOLU), evSahipleri());
        assertEquals("1 : 1", yazi(satir(ANADOLU), R.id.txtScore));
        assertEquals(renkRes(R.color.fixture_title_tarihler_aktif_text), renk(R.id.txtDun));
        assertEquals(renkRes(R.color.fixture_title_tarihler_text), renk(R.id.txtBugun));
        // Tomorrow holds only a postponed match: it is listed, labelled.
        tikla(R.id.txtYarin);
        assertEquals(Collections.singletonList(BOGAZ), evSahipleri());
        assertEquals("Postponed", yazi(satir(BOGAZ), R.id.txtScore));
        tikla(R.id.txtEvvelsiGun);
        assertTrue(veriYok());
        v(R.id.imgTakvim).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        yukle();
        assertEquals(Collections.singletonList(ANADOLU), evSahipleri());
        assertEquals(renkRes(R.color.fixture_title_tarihler_text), renk(R.id.txtEvvelsiGun));
    }

    @Test
    public void leagueTabsFilterTheList() {
        baslat(null);
        LinearLayout tabs = v(R.id.conLigler);
        assertEquals("All leagues", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(10, tabs.getChildCount());
        ligSekmesi("Super Lig").performClick();
        yukle();
        assertEquals(Arrays.asList(ANADOLU, BOGAZ), sirali());
        assertEquals(renkRes(R.color.fixture_item_yesil), ligSekmesi("Super Lig").getCurrentTextColor());
        assertEquals(renkRes(R.color.fixture_title_tarihler_text), ligSekmesi("All leagues").getCurrentTextColor());
        // The date tab keeps the league filter.
        tikla(R.id.txtYarin);
        assertEquals(Collections.singletonList(BOGAZ), evSahipleri());
        tikla(R.id.txtBugun);
        ligSekmesi("All leagues").performClick();
        yukle();
        assertEquals(5, evSahipleri().size());
    }

    @Test
    public void liveShowsOnlyMatchesInPlay() {
        baslat(null);
        ligSekmesi("Premier League").performClick();
        yukle();
        menu(R.id.menu_live);
        assertEquals(Arrays.asList(BOGAZ, KING), sirali());
        assertEquals("45'", yazi(satir(BOGAZ), R.id.txtLiveMin));
        assertEquals(renkRes(R.color.fixture_item_yesil), ligSekmesi("All leagues").getCurrentTextColor());
        assertEquals(renkRes(R.color.fixture_title_tarihler_text), renk(R.id.txtBugun));
        tikla(R.id.txtBugun);
        assertEquals(5, evSahipleri().size());
        cekmece(R.id.liveScores);
        yukle();
        assertEquals(Arrays.asList(BOGAZ, KING), sirali());
    }

    @Test
    public void leaguePanelListsCountriesLeaguesSearchesAndFilters() {
        baslat(null);
        ImageView ok = v(R.id.imgBtnSliderMenuLigler);
        v(R.id.frameSliderMenuLigler).performClick();
        assertEquals(View.VISIBLE, v(R.id.frameLiglerCon).getVisibility());
        assertEquals(R.drawable.ic_arrow_green_menu_up, shadowOf(ok.getDrawable()).getCreatedFromResId());
        Uygulama.bekle(() -> ((ViewGroup) v(R.id.conUlkelerForLigler)).getChildCount() == 9
                && v(R.id.frameLoading).getAlpha() == 0f);
        List<String> ulkeler = yazilar(R.id.conUlkelerForLigler);
        assertTrue(ulkeler.containsAll(Arrays.asList("England", "Turkey", "Spain")));
        ViewGroup ulkeSatirlari = v(R.id.conUlkelerForLigler);
        ulkeSatirlari.getChildAt(ulkeler.indexOf("Turkey")).performClick();
        assertEquals(Collections.singletonList("Super Lig"), yazilar(R.id.conLiglerAll));
        ulkeSatirlari.getChildAt(ulkeler.indexOf("England")).performClick();
        assertEquals(Collections.singletonList("Premier League"), yazilar(R.id.conLiglerAll));
        EditText ara = v(R.id.editUlkeLigArama);
        ara.setText("an");
        assertEquals(Arrays.asList("England", "France", "Germany", "Netherlands"), sortedCopy(yazilar(R.id.conUlkelerForLigler)));
        ara.setText("lig");
        assertTrue(yazilar(R.id.conUlkelerForLigler).isEmpty());
        assertEquals(Arrays.asList("Bundesliga", "La Liga", "Liga MX", "Ligue 1", "Super Lig"), sortedCopy(yazilar(R.id.conLiglerAll)));
        ViewGroup ligler = v(R.id.conLiglerAll);
        ligler.getChildAt(yazilar(R.id.conLiglerAll).indexOf("Super Lig")).performClick();
        yukle();
        Uygulama.bekle(() -> v(R.id.frameLiglerCon).getVisibility() == View.GONE);
        assertEquals(R.drawable.ic_arrow_green_menu, shadowOf(ok.getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList(ANADOLU, BOGAZ), sirali());
        ara.setText("");
        assertEquals(9, yazilar(R.id.conUlkelerForLigler).size());
    }

    static List<String> sortedCopy(List<String> l) {
        List<String> r = new ArrayList<>(l);
        Collections.sort(r);
        return r;
    }

    @Test
    public void searchKeepsMatchesWhoseTeamNamesContainTheText() {
        baslat(null);
        menu(R.id.app_bar_search);
        assertEquals(View.VISIBLE, v(R.id.conArama).getVisibility());
        EditText ara = v(R.id.editFixtureSearch);
        ara.setText("Ege");
        yukle();
        assertEquals(Collections.singletonList(BOGAZ), evSahipleri());
        ara.setText("rover");
        yukle();
        assertEquals(Collections.singletonList(KING), evSahipleri());
        ara.setText("ro");
        yukle();
        assertEquals(5, evSahipleri().size());
        ara.setText("Karadeniz");
        yukle();
        v(R.id.imgFixtureSearchClose).performClick();
        yukle();
        assertEquals(5, evSahipleri().size());
        assertEquals(View.GONE, v(R.id.conArama).getVisibility());
    }

    @Test
    public void refreshReloadsAndAnEmptyDayShowsNoData() {
        baslat(null);
        tikla(R.id.txtErtesigun);
        assertTrue(veriYok());
        v(R.id.btnRefresh).performClick();
        assertTrue(ff().progress.isShowing());
        yukle();
        assertTrue(veriYok());
        tikla(R.id.txtBugun);
        assertEquals(0, ((ViewGroup) v(R.id.continer)).getChildCount());
        assertEquals(5, evSahipleri().size());
    }

    @Test
    public void tappingAMatchOpensItsMatchScreenAndBackReturns() {
        baslat(null);
        satir(KING).findViewById(R.id.parent_layout).performClick();
        Fragment f = ustteki();
        assertTrue(f instanceof MatchDetailFragment);
        assertEquals("100114", f.getArguments().getString("MatchId"));
        assertEquals("2H", f.getArguments().getString("MatchStatus"));
        assertTrue(f.getArguments().getString("DataJson").contains("\"id\":100114"));
        assertEquals(1, act.getSupportFragmentManager().getBackStackEntryCount());
        act.onBackPressed();
        Uygulama.bekle(() -> act.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertFalse(f.isAdded());
        assertTrue(ff().getView().isShown());
    }

    @Test
    public void notificationOpenShowsItsMatchOnStart() {
        sinirli(() -> {
            Uygulama.baslat();
            act = Uygulama.<MainActivity>baslat(new Intent(Intent.ACTION_MAIN)
                    .putExtra("bildirim", "1").putExtra("bildirimid", "100115")).get();
            Uygulama.bekle(() -> ustteki() instanceof MatchDetailFragment);
        });
        assertEquals("100115", ustteki().getArguments().getString("MatchId"));
        assertEquals("", ustteki().getArguments().getString("DataJson"));
        assertEquals("", MainActivity.bildirimid);
    }

    @Test
    public void drawerOpensItsScreensAndIntentsThenCloses() {
        baslat(null);
        DrawerLayout drawer = act.findViewById(R.id.drawer_layout);
        Toolbar tb = act.findViewById(R.id.toolbar);
        ImageButton nav = null;
        for (int i = 0; i < tb.getChildCount(); i++) {
            if (tb.getChildAt(i) instanceof ImageButton) nav = (ImageButton) tb.getChildAt(i);
        }
        nav.performClick();
        cekmeceBekle(true);
        cekmece(R.id.contactUs);
        Fragment c = ustteki();
        assertTrue(c instanceof ContactFragment);
        assertEquals("https://sportsapp.example/contact.html",
                shadowOf((WebView) c.getView().findViewById(R.id.webview)).getLastLoadedUrl());
        // The navigation icon now pops back to the fixtures.
        nav.performClick();
        Uygulama.bekle(() -> act.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        ShadowActivity sa = shadowOf(act);
        cekmece(R.id.favoriEkle);
        ShadowActivity.IntentForResult r = sa.getNextStartedActivityForResult();
        assertEquals(FovoriteActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(1, r.requestCode);
        cekmece(R.id.blokLig);
        r = sa.getNextStartedActivityForResult();
        assertEquals(BlockActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(1, r.requestCode);
        cekmece(R.id.oylaApp);
        assertEquals(KontrolServis.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        Intent i = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse("market://details?id=" + act.getPackageName()), i.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, i.getFlags());
        cekmece(R.id.facebook);
        assertEquals("https://www.facebook.com/example.page", sa.getNextStartedActivity().getDataString());
        cekmece(R.id.twitter);
        assertEquals("https://twitter.com/example_account", sa.getNextStartedActivity().getDataString());

        cekmece(R.id.stats);
        assertTrue(ustteki() instanceof StatsFragment);
        assertNotNull(ustteki().getView());
        assertEquals(1, act.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void swipingShowsTheTwoLeagueStatsPages() {
        baslat(null);
        ViewPager vp = act.findViewById(R.id.view_pager);
        assertEquals(3, vp.getAdapter().getCount());
        FragmentManager fm = act.getSupportFragmentManager();
        for (int p = 1; p <= 2; p++) {
            vp.setCurrentItem(p);
            Uygulama.bekle(() -> true);
            Fragment f = fm.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + p);
            assertTrue(f instanceof StatsFragment);
            assertTrue(f.getView().isShown());
            assertTrue(f.isMenuVisible());
        }
        assertFalse(ff().isMenuVisible());
    }
}
