/*
 * Drives MainActivity under Robolectric and checks the fixtures page through its views. baslat
 * seeds preferences and starts the app, and it must come first, since every helper reads through
 * act and ff(). Action helpers such as tikla, menu and cekmece click and then wait, either on the
 * fixture fragment's progress dialog or on the drawer's slide, so assertions read a settled
 * screen. Match rows are found by their home-team text, and evler() sorts those names so expected
 * lists need not follow display order.
 */
package com.renvato.livescores.livefootballscore;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.renvato.livescores.livefootballscore.activitys.*;
import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.renvato.livescores.livefootballscore.fragments.*;
import com.renvato.livescores.livefootballscore.servisler.KontrolServis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.*;

/** The home screen: the pager's fixtures page, its toolbar, drawer and panels, the contact page. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Home-team names the assertions compare against; each one identifies a single match in the
     * lists.
     */
    static final String KING = "Kingsbridge Rovers", RIVER = "Riverside United", NORTH = "Northgate Athletic",
            BOGAZ = "Bogazici SK", ANADOLU = "Anadolu Genclik";
    /**
     * Already in alphabetical order, so it equals evler(), which sorts, when all five of today's
     * matches are listed.
     */
    static final List<String> BUGUN = asList(ANADOLU, BOGAZ, KING, NORTH, RIVER);

    MainActivity act;

    /** Starts the app (skipping the ad reachability check, which goes to a real outside host). */
    void baslat(String blokJson) {
        GenelAdapter ga = new GenelAdapter(RuntimeEnvironment.getApplication());
        // Preferences are written before the activity starts, so the app reads them during
        // start-up.
        ga.IntKaydet("reklamgosterilebilirmi", 1);
        // The block list is stored as a JSON array of objects with league_id and league_name; null
        // stores nothing, leaving the block list as preferences already hold it.
        if (blokJson != null) ga.StaringKaydet("blockLig", blokJson);
        sinirli(() -> {
            act = Uygulama.baslat().get();
            yukle();
        });
    }

    /** Runs r; should frames never stop (a menu rebuilt on every frame), fails after 20 s instead of hanging. */
    static void sinirli(Runnable r) {
        // A one-element array, because the watchdog lambda cannot assign a captured local; the
        // flag is read after r returns.
        boolean[] dondu = {false};
        Thread bekci = new Thread(() -> {
            try {
                Thread.sleep(20000);
                dondu[0] = true;
                // Pausing the choreographer stops further frames, which lets a run stuck on frames
                // return so that the assertion below can report it.
                ShadowChoreographer.setPaused(true);
            } catch (InterruptedException e) { /* in time */ }
        });
        bekci.setDaemon(true);
        bekci.start();
        r.run();
        // Interrupting ends the sleep early and the empty catch discards it, so a run that
        // finished in time leaves the flag false.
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
        // Precondition: the fixture fragment is attached and has a view; otherwise this throws
        // NullPointerException.
        return ff().getView().findViewById(id);
    }

    void yukle() {
        // The page counts as loaded once the fragment exists, its progress dialog has been created
        // and that dialog is not showing.
        Uygulama.bekle(() -> ff() != null && ff().progress != null && !ff().progress.isShowing());
    }

    void tikla(View v) {
        v.performClick();
        yukle();
    }

    void tikla(int id) {
        tikla(v(id));
    }

    List<View> satirlar() {
        RecyclerView rv = v(R.id.continerR);
        List<View> r = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only children holding a txtTeamA view count as match rows; any other child of the
            // RecyclerView is skipped.
            if (rv.getChildAt(i).findViewById(R.id.txtTeamA) != null) r.add(rv.getChildAt(i));
        }
        return r;
    }

    /** Home teams of the listed matches, sorted. */
    List<String> evler() {
        List<String> r = new ArrayList<>();
        for (View s : satirlar()) r.add(yazi(s, R.id.txtTeamA));
        Collections.sort(r);
        return r;
    }

    View satir(String ev) {
        return cocuk(R.id.continerR, R.id.txtTeamA, ev);
    }

    static String yazi(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static boolean gorunur(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    List<String> yazilar(int id, int satirId) {
        ViewGroup g = v(id);
        List<String> r = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) r.add(yazi(g.getChildAt(i), satirId));
        return r;
    }

    boolean veriYok() {
        ViewGroup c = v(R.id.continer);
        // No data means exactly one child in continer, whose text is No data found, and no match
        // rows; two stacked messages fail the first check.
        return c.getChildCount() == 1 && satirlar().isEmpty()
                && ((TextView) c.getChildAt(0)).getText().toString().equals("No data found");
    }

    boolean renkli(View tv, int renk) {
        return ((TextView) tv).getCurrentTextColor() == act.getResources().getColor(renk);
    }

    /** The row of container id whose text (of its view satirId) is ad. */
    View cocuk(int id, int satirId, String ad) {
        ViewGroup g = v(id);
        for (int i = 0; i < g.getChildCount(); i++) {
            // Children lacking satirId are skipped; the first exact text match wins, and no match
            // throws an AssertionError carrying ad.
            TextView t = g.getChildAt(i).findViewById(satirId);
            if (t != null && t.getText().toString().equals(ad)) return g.getChildAt(i);
        }
        throw new AssertionError(ad);
    }

    View sekme(String ad) {
        return cocuk(R.id.conLigler, R.id.txtLig, ad);
    }

    void menu(int id) {
        // performIdentifierAction returns false when no item with that id handles it, so the
        // assertion fails for a missing menu item.
        assertTrue(((Toolbar) act.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0));
        yukle();
    }

    void cekmece(int id) {
        ((NavigationView) act.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        cekmeceBekle(false);
    }

    /** Waits for the drawer's slide to settle (no frames are drawn here, so its scroll is stepped). */
    void cekmeceBekle(boolean acik) {
        DrawerLayout d = act.findViewById(R.id.drawer_layout);
        Uygulama.bekle(() -> {
            // Each poll steps the drawer's scroller by hand; both open and visible must match
            // acik, so a half-slid drawer keeps the wait going.
            d.computeScroll();
            return d.isDrawerOpen(GravityCompat.START) == acik && d.isDrawerVisible(GravityCompat.START) == acik;
        });
    }

    Fragment ustteki() {
        return act.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static String gun(int n) {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the month and year over, so n = -1 on the first of a month gives the
        // last day of the previous month.
        c.add(Calendar.DAY_OF_MONTH, n);
        return new SimpleDateFormat("dd MMM", Locale.ENGLISH).format(c.getTime());
    }

    @Test
    public void startListsTodaysMatchesWithoutBlockedLeagues() {
        // A block list holding one league is stored before start, so that league's matches must be
        // absent from the first list.
        baslat("[{\"league_id\":\"203\",\"league_name\":\"Super Lig\"}]");
        assertEquals("Fixtures Today, " + gun(0), ((Toolbar) act.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(asList(KING, NORTH, RIVER), evler());
        // Each row exercises one score layout: KING's shows a minute and a play icon, NORTH's a
        // time in the score slot, and RIVER's a score plus a time on the left.
        View live = satir(KING), ns = satir(NORTH), ft = satir(RIVER);
        assertEquals("Premier League", yazi(live, R.id.txtScoreDurum));
        assertEquals("67'", yazi(live, R.id.txtLiveMin));
        assertTrue(gorunur(live, R.id.txtLiveMin) && gorunur(live, R.id.imgPlayIconLeft));
        // The score pattern is digits, a spaced colon, digits, as in 2 : 1; a time has no spaces,
        // as in 19:45.
        assertTrue(yazi(live, R.id.txtScore).matches("\\d+ : \\d+") && yazi(ft, R.id.txtScore).matches("\\d+ : \\d+"));
        assertTrue(yazi(ns, R.id.txtScore).matches("\\d\\d:\\d\\d") && !gorunur(ns, R.id.txtLiveMin));
        assertTrue(yazi(ft, R.id.txtTimeForLeft).matches("\\d\\d:\\d\\d") && gorunur(ft, R.id.txtTimeForLeft));
        assertEquals(View.GONE, v(R.id.conArama).getVisibility());
        assertEquals(View.GONE, v(R.id.frameLiglerCon).getVisibility());
    }

    @Test
    @Config(qualifiers = "ar-xhdpi")
    public void anArabicHighDensityDeviceListsTodayWithScoresAtTheirSize() {
        baslat(null);
        assertEquals(BUGUN, evler());
        assertEquals(act.getResources().getDimension(R.dimen.fixture_item_bigtext),
                ((TextView) satir(KING).findViewById(R.id.txtScore)).getTextSize(), 0.5f);
    }

    @Test
    public void dateTabsAndCalendarReloadForThatDay() {
        baslat(null);
        assertEquals("Today, " + gun(0), yazi(ff().getView(), R.id.txtBugun));
        assertEquals(gun(-1), yazi(ff().getView(), R.id.txtDun));
        // Tapping yesterday's tab also retitles the toolbar without the Today prefix and moves the
        // active colour from today's label to yesterday's.
        tikla(R.id.txtDun);
        assertEquals("Fixtures " + gun(-1), ((Toolbar) act.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(singletonList(ANADOLU), evler());
        assertEquals("1 : 1", yazi(satir(ANADOLU), R.id.txtScore));
        assertTrue(renkli(v(R.id.txtDun), R.color.fixture_title_tarihler_aktif_text));
        assertTrue(renkli(v(R.id.txtBugun), R.color.fixture_title_tarihler_text));
        // Tomorrow holds only a postponed match: it is listed, labelled.
        tikla(R.id.txtYarin);
        assertEquals(singletonList(BOGAZ), evler());
        assertEquals("Postponed", yazi(satir(BOGAZ), R.id.txtScore));
        // The day before yesterday has no matches, which shows as the single No data found
        // message.
        tikla(R.id.txtEvvelsiGun);
        assertTrue(veriYok());
        // The calendar path: picking yesterday in the date dialog must load the same list as the
        // yesterday tab and leave the earlier tab's label idle.
        v(R.id.imgTakvim).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -1);
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        tikla(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(singletonList(ANADOLU), evler());
        assertTrue(renkli(v(R.id.txtEvvelsiGun), R.color.fixture_title_tarihler_text));
    }

    @Test
    public void leagueTabsFilterTheList() {
        baslat(null);
        ViewGroup tabs = v(R.id.conLigler);
        // All leagues plus one tab per favourite; a fresh start holds nine favourites, as the
        // block test's count also shows.
        assertEquals(10, tabs.getChildCount());
        assertEquals("All leagues", yazi(tabs.getChildAt(0), R.id.txtLig));
        tikla(sekme("Super Lig"));
        assertEquals(asList(ANADOLU, BOGAZ), evler());
        assertTrue(renkli(sekme("Super Lig"), R.color.fixture_item_yesil));
        assertTrue(renkli(sekme("All leagues"), R.color.fixture_title_tarihler_text));
        // The league filter survives a change of day: tomorrow lists only the chosen league's
        // match.
        tikla(R.id.txtYarin);
        assertEquals(singletonList(BOGAZ), evler());
        tikla(R.id.txtBugun);
        tikla(sekme("All leagues"));
        assertEquals(BUGUN, evler());
    }

    @Test
    public void liveShowsOnlyMatchesInPlay() {
        baslat(null);
        tikla(sekme("Premier League"));
        // Live mode ignores the chosen league tab: the highlight returns to All leagues, today's
        // label goes idle, and only the two in-play matches remain.
        menu(R.id.menu_live);
        assertEquals(asList(BOGAZ, KING), evler());
        assertEquals("45'", yazi(satir(BOGAZ), R.id.txtLiveMin));
        assertTrue(renkli(sekme("All leagues"), R.color.fixture_item_yesil));
        assertTrue(renkli(v(R.id.txtBugun), R.color.fixture_title_tarihler_text));
        tikla(R.id.txtBugun);
        assertEquals(BUGUN, evler());
        cekmece(R.id.liveScores);
        // cekmece only waits for the drawer, so the reload is awaited separately before the live
        // list is read.
        yukle();
        assertEquals(asList(BOGAZ, KING), evler());
    }

    @Test
    public void leaguePanelListsCountriesLeaguesSearchesAndFilters() {
        baslat(null);
        ImageView ok = v(R.id.imgBtnSliderMenuLigler);
        v(R.id.frameSliderMenuLigler).performClick();
        assertEquals(View.VISIBLE, v(R.id.frameLiglerCon).getVisibility());
        // The arrow's state is read from the resource its drawable was created from, which is the
        // up arrow while the panel is open.
        assertEquals(R.drawable.ic_arrow_green_menu_up, shadowOf(ok.getDrawable()).getCreatedFromResId());
        ViewGroup ulkeler = v(R.id.conUlkelerForLigler);
        // Countries load after the panel opens; the list is ready at nine countries, with the
        // loading frame faded to alpha 0.
        Uygulama.bekle(() -> ulkeler.getChildCount() == 9 && v(R.id.frameLoading).getAlpha() == 0f);
        cocuk(R.id.conUlkelerForLigler, R.id.txtCountyName, "Turkey").performClick();
        assertEquals(singletonList("Super Lig"), yazilar(R.id.conLiglerAll, R.id.txtLagueName));
        cocuk(R.id.conUlkelerForLigler, R.id.txtCountyName, "England").performClick();
        assertEquals(singletonList("Premier League"), yazilar(R.id.conLiglerAll, R.id.txtLagueName));
        EditText ara = v(R.id.editUlkeLigArama);
        // The search keeps countries whose names contain the typed text; the result is sorted
        // because display order is not asserted.
        ara.setText("an");
        List<String> bulunan = yazilar(R.id.conUlkelerForLigler, R.id.txtCountyName);
        Collections.sort(bulunan);
        assertEquals(asList("England", "France", "Germany", "Netherlands"), bulunan);
        // With this text no country matches but five leagues do, four of them spelt with a capital
        // L, so the filter ignores case.
        ara.setText("lig");
        assertTrue(yazilar(R.id.conUlkelerForLigler, R.id.txtCountyName).isEmpty());
        assertEquals(5, yazilar(R.id.conLiglerAll, R.id.txtLagueName).size()); // Bundesliga, La Liga, Liga MX, Ligue 1, Super Lig
        // Choosing a league from the panel closes it, turns the arrow back down and filters the
        // fixtures to that league.
        tikla(cocuk(R.id.conLiglerAll, R.id.txtLagueName, "Super Lig"));
        Uygulama.bekle(() -> v(R.id.frameLiglerCon).getVisibility() == View.GONE);
        assertEquals(R.drawable.ic_arrow_green_menu, shadowOf(ok.getDrawable()).getCreatedFromResId());
        assertEquals(asList(ANADOLU, BOGAZ), evler());
        ara.setText("");
        assertEquals(9, ulkeler.getChildCount());
    }

    @Test
    public void searchKeepsMatchesWhoseTeamNamesContainTheText() {
        baslat(null);
        menu(R.id.app_bar_search);
        assertEquals(View.VISIBLE, v(R.id.conArama).getVisibility());
        EditText ara = v(R.id.editFixtureSearch);
        // Each search reloads, hence the waits; matching ignores case, since lowercase rover finds
        // KING.
        ara.setText("Ege");
        yukle();
        assertEquals(singletonList(BOGAZ), evler());
        ara.setText("rover");
        yukle();
        assertEquals(singletonList(KING), evler());
        // A short text can keep every match: ANADOLU's own name lacks it, so a match also stays
        // when its other team's name contains the text.
        ara.setText("ro");
        yukle();
        assertEquals(BUGUN, evler());
        // Closing while text is still typed drops the filter and hides the search bar.
        ara.setText("Karadeniz");
        tikla(R.id.imgFixtureSearchClose);
        assertEquals(BUGUN, evler());
        assertEquals(View.GONE, v(R.id.conArama).getVisibility());
    }

    @Test
    public void aSecondSearchWithNoMatchLeavesOneMessage() {
        baslat(null);
        menu(R.id.app_bar_search);
        EditText ara = v(R.id.editFixtureSearch);
        // Two texts set back to back, both without matches, must leave one No data found message
        // rather than two.
        ara.setText("xyz");
        ara.setText("xyzw");
        yukle();
        assertTrue(veriYok());
        tikla(R.id.imgFixtureSearchClose);
        assertEquals(0, ((ViewGroup) v(R.id.continer)).getChildCount());
        assertEquals(BUGUN, evler());
    }

    @Test
    public void refreshReloadsAndAnEmptyDayShowsNoData() {
        baslat(null);
        tikla(R.id.txtErtesigun);
        assertTrue(veriYok());
        // Refresh shows the progress dialog at once, then reloads the same empty day.
        v(R.id.btnRefresh).performClick();
        assertTrue(ff().progress.isShowing());
        yukle();
        assertTrue(veriYok());
        tikla(R.id.txtBugun);
        assertEquals(0, ((ViewGroup) v(R.id.continer)).getChildCount());
        assertEquals(BUGUN, evler());
    }

    @Test
    public void tappingAMatchOpensItsMatchScreenAndBackReturns() {
        baslat(null);
        // The tap goes to parent_layout inside the row, which opens MatchDetailFragment over the
        // fixtures.
        satir(KING).findViewById(R.id.parent_layout).performClick();
        Fragment f = ustteki();
        assertTrue(f instanceof MatchDetailFragment);
        assertEquals("100114", f.getArguments().getString("MatchId"));
        assertEquals("2H", f.getArguments().getString("MatchStatus"));
        assertTrue(f.getArguments().getString("DataJson").contains("\"id\":100114"));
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
        // A match opened from the notification extras has no list JSON, so DataJson is empty, and
        // the static MainActivity.bildirimid reads empty after use.
        assertEquals("", ustteki().getArguments().getString("DataJson"));
        assertEquals("", MainActivity.bildirimid);
    }

    @Test
    public void drawerOpensItsScreensAndIntentsThenCloses() {
        baslat(null);
        Toolbar tb = act.findViewById(R.id.toolbar);
        ImageButton nav = null;
        // The toolbar's navigation button is found as its ImageButton child; if there are several,
        // the last one wins.
        for (int i = 0; i < tb.getChildCount(); i++) {
            if (tb.getChildAt(i) instanceof ImageButton) nav = (ImageButton) tb.getChildAt(i);
        }
        nav.performClick();
        cekmeceBekle(true);
        cekmece(R.id.contactUs);
        assertTrue(ustteki() instanceof ContactFragment);
        assertEquals("https://sportsapp.example/contact.html",
                shadowOf((WebView) ustteki().getView().findViewById(R.id.webview)).getLastLoadedUrl());
        nav.performClick(); // with a back stack it pops back to the fixtures
        Uygulama.bekle(() -> act.getSupportFragmentManager().getBackStackEntryCount() == 0);

        ShadowActivity sa = shadowOf(act);
        cekmece(R.id.favoriEkle);
        ShadowActivity.IntentForResult r = sa.getNextStartedActivityForResult();
        // Class name and request code are joined into one string so a single assertion checks
        // both.
        assertEquals(FovoriteActivity.class.getName() + " 1", r.intent.getComponent().getClassName() + " " + r.requestCode);
        cekmece(R.id.blokLig);
        r = sa.getNextStartedActivityForResult();
        assertEquals(BlockActivity.class.getName() + " 1", r.intent.getComponent().getClassName() + " " + r.requestCode);
        // This item stops KontrolServis and opens the app's store page in a new task and document.
        cekmece(R.id.oylaApp);
        assertEquals(KontrolServis.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        Intent i = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + act.getPackageName(), i.getAction() + " " + i.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, i.getFlags());
        cekmece(R.id.facebook);
        assertEquals("https://www.facebook.com/example.page", sa.getNextStartedActivity().getDataString());
        cekmece(R.id.twitter);
        assertEquals("https://twitter.com/example_account", sa.getNextStartedActivity().getDataString());
        cekmece(R.id.stats);
        assertTrue(ustteki() instanceof StatsFragment && ustteki().getView() != null);
        assertEquals(1, act.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void swipingShowsTheTwoLeagueStatsPages() {
        baslat(null);
        ViewPager vp = act.findViewById(R.id.view_pager);
        assertEquals(3, vp.getAdapter().getCount());
        for (int p = 1; p <= 2; p++) {
            vp.setCurrentItem(p);
            Uygulama.bekle(() -> true);
            // Pages are looked up by the tag android:switcher:<pager id>:<position>, the form a
            // FragmentPagerAdapter gives its pages.
            Fragment f = act.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + p);
            assertTrue(f instanceof StatsFragment && f.getView().isShown() && f.isMenuVisible());
        }
        // With a stats page in front, the fixtures page's menu is hidden.
        assertFalse(ff().isMenuVisible());
    }
}
