/*
 * Robolectric tests for the league stats screen. They compare what it shows with what the local
 * DataServer returns for the same query. baslat seeds preferences and starts the app, and
 * cekmecedenAc opens Stats from the drawer. ustteki re-finds the fragment into sf after any
 * navigation, so sf must be refreshed that way before v, say or bekle are used. A tab is treated
 * as loaded once its loading view is GONE, so tikla pairs each click with the loader of that tab.
 * maclar binds every adapter row and separates banners from match rows.
 */
package com.renvato.livescores.livefootballscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.renvato.livescores.livefootballscore.activitys.PlayerDetailActivity;
import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.renvato.livescores.livefootballscore.fragments.MatchDetailFragment;
import com.renvato.livescores.livefootballscore.fragments.StatsFragment;
import com.renvato.livescores.livefootballscore.fragments.TeamDetailFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.server.DataServer;

/** The league stats screen: league buttons and panel, Table, Results, Fixtures and Goals tabs. */
@RunWith(RobolectricTestRunner.class)
public class StatsFragmentTest {

    /**
     * The field is set by baslat and read by every helper.
     */
    MainActivity act;
    /**
     * This is the current stats fragment. It goes stale once navigation replaces it, which is why
     * geri calls ustteki again.
     */
    StatsFragment sf;

    /** Starts the app (no ad reachability check: it goes outside) and waits for the fixtures page. */
    void baslat(String blokJson) {
        GenelAdapter ga = new GenelAdapter(RuntimeEnvironment.getApplication());
        // This preference is written before the app starts, so the app reads it on launch.
        ga.IntKaydet("reklamgosterilebilirmi", 1);
        // A block list is stored only when a test passes one; otherwise the app's default applies.
        if (blokJson != null) ga.StaringKaydet("blockLig", blokJson);
        act = Uygulama.baslat().get();
        // The app counts as started once the toolbar title begins with "Fixtures".
        Uygulama.bekle(() -> baslik().startsWith("Fixtures"));
    }

    /** Opens Stats from the drawer and waits for its table. */
    void cekmecedenAc(String blokJson) {
        baslat(blokJson);
        ((NavigationView) act.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.stats, 0);
        // The drawer action only starts navigation; ustteki waits for the Stats fragment and its
        // table.
        ustteki();
    }

    void ustteki() {
        Uygulama.bekle(() -> act.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof StatsFragment);
        sf = (StatsFragment) act.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The standings load first, so the table's loader going GONE marks the screen as ready.
        bekle(R.id.conStandingLoading);
    }

    String baslik() {
        return String.valueOf(((Toolbar) act.findViewById(R.id.toolbar)).getTitle());
    }

    <T extends View> T v(int id) {
        return sf.getView().findViewById(id);
    }

    int say(int id) {
        return ((ViewGroup) v(id)).getChildCount();
    }

    void bekle(int yukleme) {
        // The null check covers the gap while the fragment has no view yet.
        Uygulama.bekle(() -> sf.getView() != null && v(yukleme).getVisibility() == View.GONE);
    }

    void tikla(int id, int yukleme) {
        v(id).performClick();
        bekle(yukleme);
    }

    static String yazi(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String yazilar(View v, int... ids) {
        StringBuilder b = new StringBuilder();
        // A space is added only between values, so three ids give "a b c" with no leading space.
        for (int id : ids) b.append(b.length() > 0 ? " " : "").append(yazi(v, id));
        return b.toString();
    }

    /** The value at a dotted path, e.g. "team.name". */
    static String j(JSONObject o, String yol) throws Exception {
        // Each segment before the last names a nested object. "all.goals.for" reads o.all.goals
        // and then its string "for", and a missing segment throws a JSONException.
        String[] p = yol.split("\\.");
        for (int i = 0; i < p.length - 1; i++) o = o.getJSONObject(p[i]);
        return o.getString(p[p.length - 1]);
    }

    void renk(int res, View t) {
        assertEquals(act.getResources().getColor(res), ((TextView) t).getCurrentTextColor());
    }

    View bul(int kapId, int yaziId, String metin) {
        ViewGroup g = v(kapId);
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            // A text id of 0 means each child is itself the TextView, as in the favourite buttons.
            if ((yaziId == 0 ? ((TextView) c).getText().toString() : yazi(c, yaziId)).equals(metin)) return c;
        }
        // No match fails the test with the sought text as the message.
        throw new AssertionError(metin);
    }

    View lig(String ad) {
        return bul(R.id.conLigler, 0, ad);
    }

    void panel() {
        v(R.id.frameSliderMenuLigler).performClick();
        // The panel is ready when it lists nine countries.
        Uygulama.bekle(() -> say(R.id.conUlkelerForLigler) == 9);
        assertEquals(View.VISIBLE, v(R.id.frameLiglerCon).getVisibility());
    }

    /** Binds every row as the list does; a banner holds its AdView at 0, 8, 16 ...; returns the match rows. */
    List<View> maclar(int id) {
        RecyclerView rv = v(id);
        RecyclerView.Adapter a = rv.getAdapter();
        List<View> r = new ArrayList<>();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            // Rows are created and bound straight through the adapter, so every row is checked,
            // including those a real layout would not have on screen.
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            // Every index divisible by ITEMS_PER_AD must be a banner. Only the other rows are
            // returned, so the list's size can be compared with the server's match count.
            if (i % MainActivity.ITEMS_PER_AD == 0) {
                assertTrue("banner at " + i, ((ViewGroup) h.itemView).getChildAt(0) instanceof AdView);
            } else {
                assertTrue("match at " + i, yazi(h.itemView, R.id.txtTeamA).length() > 0);
                r.add(h.itemView);
            }
        }
        return r;
    }

    /** The rows' dates run from day ilk to day son (newest first when son is in the past). */
    static void sirali(List<View> l, int ilk, int son) {
        String once = gun(ilk);
        for (View r : l) {
            String t = yazi(r, R.id.txtScoreDurum);
            // The sign d of ilk-son gives the direction. For results, ilk=0 and son=-30 give d=1,
            // so each date must not exceed the previous one, starting from today, and must not
            // fall before gun(-30). For fixtures, d=-1 reverses both bounds. Dates are compared as
            // text, which orders correctly in yyyy-MM-dd form.
            assertTrue(once + " " + t, Integer.signum(t.compareTo(once)) != Integer.signum(ilk - son)
                    && Integer.signum(gun(son).compareTo(t)) != Integer.signum(ilk - son));
            once = t;
        }
    }

    View mac(List<View> l, String ev, String dep) {
        // The call throws NoSuchElementException if no row has that pairing.
        return l.stream().filter(s -> yazi(s, R.id.txtTeamA).equals(ev) && yazi(s, R.id.txtTeamB).equals(dep)).findFirst().get();
    }

    static JSONArray sunucu(String yol) throws Exception {
        // The request goes to the local DataServer, and its "response" array is the part the
        // screens display.
        return new JSONObject(new String(new URL("http://localhost:" + DataServer.DEFAULT_PORT + yol).openStream().readAllBytes()))
                .getJSONArray("response");
    }

    static String sezon(String lig) throws Exception {
        // This is the year of the first season the server returns for the current-season query,
        // the same season the screen asks for.
        return j(sunucu("/leagues?id=" + lig + "&current=true").getJSONObject(0).getJSONArray("seasons").getJSONObject(0), "year");
    }

    static int macSayisi(String lig, int gunden, int gune) throws Exception {
        // The count covers league matches from gun(gunden) through gun(gune) of that season, the
        // same window the screen uses.
        return sunucu("/fixtures?from=" + gun(gunden) + "&to=" + gun(gune) + "&league=" + lig + "&season=" + sezon(lig)).length();
    }

    static String gun(int n) {
        // Dates use the default time zone and calendar, so gun(0) is today on the machine running
        // the tests.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, n);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    Bundle ustArgs(Class<?> tip) {
        Fragment f = act.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The check confirms that navigation landed on the expected screen before its arguments
        // are read.
        assertTrue(tip.isInstance(f));
        return f.getArguments();
    }

    /** Back from a detail screen: the stats screen works again. */
    void geri() {
        // Back re-creates the stats fragment, so the old sf must be replaced.
        act.onBackPressed();
        ustteki();
        // Nine favourite buttons and a six-row table show that the rebuilt screen has loaded
        // again.
        assertEquals(9, say(R.id.conLigler));
        assertEquals(6, say(R.id.conStandingOverall));
    }

    @Test
    public void pageOneOpensOnTheFirstFavouriteWithTheServersTable() throws Exception {
        baslat(null);
        ((ViewPager) act.findViewById(R.id.view_pager)).setCurrentItem(1);
        // A condition that is already true makes a single pass, letting the page switch settle.
        Uygulama.bekle(() -> true);
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its page
        // fragments.
        sf = (StatsFragment) act.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        bekle(R.id.conStandingLoading);
        assertEquals("Premier League", baslik());
        assertEquals(9, say(R.id.conLigler));
        renk(R.color.fixture_item_yesil, lig("Premier League"));
        renk(R.color.fixture_title_tarihler_text, lig("Super Lig"));
        assertEquals(View.VISIBLE, v(R.id.conStanding).getVisibility());
        renk(R.color.beyaz_text, v(R.id.txtTables));

        JSONArray sira = sunucu("/standings?league=39&season=" + sezon("39")).getJSONObject(0)
                .getJSONObject("league").getJSONArray("standings").getJSONArray(0);
        ViewGroup genel = v(R.id.conStandingOverall), ev = v(R.id.conStandingHome);
        assertEquals(6, sira.length());
        for (int i = 0; i < sira.length(); i++) {
            JSONObject s = sira.getJSONObject(i);
            // The row shows goals against before goals for, and the expected text is built in that
            // order.
            assertEquals(j(s, "rank") + " " + j(s, "team.name") + " " + j(s, "all.played") + " " + j(s, "all.goals.against")
                    + ":" + j(s, "all.goals.for") + " " + j(s, "points"), yazilar(genel.getChildAt(i), R.id.txtStandingIndex,
                    R.id.txtStandingTeamName, R.id.txtStandingP, R.id.txtStandingArtiEksi, R.id.txtStandingPts));
            // The home table's W column comes from the team's home wins.
            assertEquals(j(s, "home.win"), yazi(ev.getChildAt(i), R.id.txtStandingW));
        }
    }

    @Test
    public void tabsShowTableResultsFixturesAndGoals() throws Exception {
        cekmecedenAc(null);
        tikla(R.id.txtResults, R.id.conResultAnaLoading);
        assertEquals(View.VISIBLE, v(R.id.conResultsAna).getVisibility());
        assertEquals(View.GONE, v(R.id.conStanding).getVisibility());
        renk(R.color.beyaz_text, v(R.id.txtResults));
        renk(R.color.fixture_title_ligler_text, v(R.id.txtTables));
        List<View> sonuclar = maclar(R.id.conResults);
        // The count matches the server's league matches from 30 days ago through today.
        assertEquals(macSayisi("39", -30, 0), sonuclar.size());
        sirali(sonuclar, 0, -30);
        // Kicked off at 15:00, 28 days ago.
        assertEquals("15:00", yazi(mac(sonuclar, "Harbour Town", "Riverside United"), R.id.txtTimeForLeft));

        tikla(R.id.txtFixtures, R.id.conFixturesAnaLoading);
        List<View> fikstur = maclar(R.id.conFixtures);
        // The count matches the server's league matches from today through 30 days ahead.
        assertEquals(macSayisi("39", 0, 30), fikstur.size());
        sirali(fikstur, 0, 30);
        // In 8 days at 15:00: its kick-off time stands in for the score.
        View nk = mac(fikstur, "Northgate Athletic", "Kingsbridge Rovers");
        // For a match that has not kicked off, the status view holds the match date.
        assertEquals(gun(8), yazi(nk, R.id.txtScoreDurum));
        assertEquals("15:00", yazi(nk, R.id.txtScore));
        // The results list keeps its own banners only.
        assertEquals(sonuclar.size(), maclar(R.id.conResults).size());

        tikla(R.id.txtGoals, R.id.conGoalsLoading);
        JSONArray gol = sunucu("/players/topscorers?league=39&season=" + sezon("39"));
        ViewGroup goller = v(R.id.conGoalsItems);
        assertTrue(gol.length() > 0);
        assertEquals(gol.length(), goller.getChildCount());
        for (int i = 0; i < gol.length(); i++) {
            JSONObject st = gol.getJSONObject(i).getJSONArray("statistics").getJSONObject(0);
            // The index column counts from 1, in the server's order.
            assertEquals((i + 1) + " " + j(gol.getJSONObject(i), "player.name") + " " + j(st, "team.name") + " "
                    + j(st, "goals.total"), yazilar(goller.getChildAt(i), R.id.txtGoalsIndex, R.id.txtGoalsPlayerName,
                    R.id.txtGoalsTeamName, R.id.txtGoalsCount));
        }

        v(R.id.txtTables).performClick();
        // Returning to Tables hides the goals container.
        assertEquals(View.GONE, v(R.id.conGoals).getVisibility());
    }

    @Test
    @Config(qualifiers = "ar")
    public void anArabicDeviceListsTheResults() throws Exception {
        cekmecedenAc(null);
        tikla(R.id.txtResults, R.id.conResultAnaLoading);
        assertTrue(maclar(R.id.conResults).size() > 0);
    }

    @Test
    public void anotherFavouriteOrAPanelLeagueLoadsThatLeague() throws Exception {
        cekmecedenAc(null);
        lig("Super Lig").performClick();
        bekle(R.id.conStandingLoading);
        assertEquals("Super Lig", baslik());
        renk(R.color.fixture_item_yesil, lig("Super Lig"));
        renk(R.color.fixture_title_tarihler_text, lig("Premier League"));
        // The table now shows the Super Lig side, so the standings really reloaded.
        bul(R.id.conStandingOverall, R.id.txtStandingTeamName, "Bogazici SK");

        // The panel: countries, then a country's leagues.
        panel();
        bul(R.id.conUlkelerForLigler, R.id.txtCountyName, "England").performClick();
        // England has one league in the panel.
        assertEquals(1, say(R.id.conLiglerAll));
        bul(R.id.conLiglerAll, R.id.txtLagueName, "Premier League").performClick();
        bekle(R.id.conStandingLoading);
        // Picking a league closes the panel.
        assertEquals(View.GONE, v(R.id.frameLiglerCon).getVisibility());
        assertEquals("Premier League", baslik());
        // A league chosen from the panel leaves its favourite button unhighlighted.
        renk(R.color.fixture_title_tarihler_text, lig("Premier League"));
        tikla(R.id.txtResults, R.id.conResultAnaLoading);
        assertEquals(macSayisi("39", -30, 0), maclar(R.id.conResults).size());

        // A favourite button afterwards: its own results, not those of the league picked before.
        lig("Super Lig").performClick();
        bekle(R.id.conStandingLoading);
        tikla(R.id.txtResults, R.id.conResultAnaLoading);
        // An empty no-data container shows that the Super Lig results loaded rather than falling
        // back to the no-data state.
        assertEquals(0, say(R.id.conNodata));
        assertEquals(macSayisi("203", -30, 0), maclar(R.id.conResults).size());

        // Search: leagues of every country whose name holds the text, in any case.
        v(R.id.frameSliderMenuLigler).performClick();
        ((EditText) v(R.id.editUlkeLigArama)).setText("LIGA");
        assertEquals(3, say(R.id.conLiglerAll)); // Bundesliga, Liga MX, La Liga
        assertEquals(0, say(R.id.conUlkelerForLigler));
        bul(R.id.conLiglerAll, R.id.txtLagueName, "Liga MX").performClick();
        bekle(R.id.conStandingLoading);
        assertEquals("Liga MX", baslik());
        assertEquals(View.GONE, v(R.id.frameLiglerCon).getVisibility());
    }

    @Test
    public void rowsOpenTeamMatchAndPlayerScreensAndBackReturnsToAWorkingScreen() throws Exception {
        cekmecedenAc(null);
        String sezon = sezon("39");
        panel();
        // A second click on the same frame closes the panel again before the rows are clicked.
        v(R.id.frameSliderMenuLigler).performClick();
        // The first row of each of the overall, home and away tables is clicked, and each must
        // open the team screen.
        for (int kap : new int[]{R.id.conStandingOverall, R.id.conStandingHome, R.id.conStandingAway}) {
            View satir = ((ViewGroup) v(kap)).getChildAt(0);
            String takim = yazi(satir, R.id.txtStandingTeamName);
            satir.performClick();
            Bundle b = ustArgs(TeamDetailFragment.class);
            // The team screen receives the team, the league id and name, and the season in its
            // arguments.
            assertEquals(takim + " 39 Premier League " + sezon, b.getString("team_name") + " " + b.getString("league_id")
                    + " " + b.getString("league_name") + " " + b.getString("season"));
            geri();
        }
        assertEquals("Premier League", baslik());

        tikla(R.id.txtResults, R.id.conResultAnaLoading);
        View sonuc = maclar(R.id.conResults).get(0);
        sonuc.findViewById(R.id.parent_layout).performClick();
        Bundle b = ustArgs(MatchDetailFragment.class);
        JSONObject json = new JSONObject(b.getString("DataJson"));
        // The match screen receives the fixture's id, its short status, the season and the raw
        // fixture JSON; the row's home team must equal the JSON's.
        assertEquals(j(json, "fixture.id") + " " + j(json, "fixture.status.short") + " " + sezon + " " + yazi(sonuc, R.id.txtTeamA),
                b.getString("MatchId") + " " + b.getString("MatchStatus") + " " + b.getString("MatchSeason") + " "
                        + j(json, "teams.home.name"));
        geri();

        tikla(R.id.txtGoals, R.id.conGoalsLoading);
        ((ViewGroup) v(R.id.conGoalsItems)).getChildAt(0).performClick();
        // The player screen is a separate activity, so its intent is read instead of a fragment.
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(j(sunucu("/players/topscorers?league=39&season=" + sezon).getJSONObject(0), "player.id"),
                i.getStringExtra("id"));
        // The extra carries the league's season, not a season of the player's own.
        assertEquals(sezon, i.getStringExtra("sezon"));

        // The league panel of the rebuilt screen lists the countries again.
        panel();
        assertEquals(1, say(R.id.conLiglerAll));
    }

    @Test
    public void aBlockedLeagueLeavesTheResultsOfTheOthers() throws Exception {
        // Only league 61 is blocked here, so league 39's results must still come through in full.
        cekmecedenAc("[{\"league_id\":\"61\",\"league_name\":\"Ligue 1\"}]");
        tikla(R.id.txtResults, R.id.conResultAnaLoading);
        assertEquals(0, say(R.id.conNodata));
        assertEquals(macSayisi("39", -30, 0), maclar(R.id.conResults).size());
    }

    @Test
    public void aFollowThatFailsIsNotConfirmedAndATryAfterwardsIs() throws Exception {
        cekmecedenAc(null);
        tikla(R.id.txtFixtures, R.id.conFixturesAnaLoading);
        // The bell belongs to the first fixture row.
        View zil = maclar(R.id.conFixtures).get(0).findViewById(R.id.imgSoonIconForRight);
        // The toast count is reset, so the later check counts only toasts from this follow.
        ShadowToast.reset();
        // The network fails: requests go through a proxy that drops them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // An empty exclusion list routes localhost through the proxy too, since the default list
        // exempts it.
        System.setProperty("http.nonProxyHosts", "");
        try {
            // Port 0 picks a free port for the proxy socket.
            try (ServerSocket vekil = new ServerSocket(0)) {
                System.setProperty("http.proxyPort", String.valueOf(vekil.getLocalPort()));
                // accept gives up after 20 seconds and fails the test if the request never
                // arrives.
                vekil.setSoTimeout(20000);
                zil.performClick();
                String istek;
                do {
                    try (Socket s = vekil.accept()) {
                        s.setSoTimeout(5000);
                        // Each connection is read for its request line only and then closed
                        // unanswered, so the app's request fails. Other requests are skipped until
                        // the follow request appears.
                        istek = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
                    }
                } while (istek == null || !istek.contains("/genel/AddMatchToUser"));
            }
            // Its task has ended once a task queued after it runs.
            AtomicBoolean bitti = new AtomicBoolean();
            // SERIAL_EXECUTOR runs tasks one at a time in submission order.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> bitti.set(true));
            Uygulama.bekle(bitti::get);
            // One more pass lets anything the finished task posted to the main thread run before
            // the toast count is read.
            Uygulama.bekle(() -> true);
        } finally {
            // The proxy settings are cleared even on failure, so later requests in the same JVM
            // reach the server directly.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
        assertEquals(0, ShadowToast.shownToastCount());
        // With the network restored, the same bell goes through NotificationTest.takipEt.
        NotificationTest.takipEt(zil);
    }
}
