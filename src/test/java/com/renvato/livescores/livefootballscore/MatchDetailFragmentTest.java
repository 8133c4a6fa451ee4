/*
 * Robolectric tests for the match detail screen, reached the way a user reaches it: start the app,
 * optionally pick another day in the fixtures calendar, and tap the fixture row with a given home
 * team. mac drives that path and returns the activity, so one test can open several matches in
 * turn on the same activity through ac. ust, v, t and g then read views of whichever fragment sits
 * on top of the nav host. sekme taps a tab and waits for its list to fill before the assertions
 * read it.
 */
package com.renvato.livescores.livefootballscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvato.livescores.livefootballscore.activitys.PopupPlayerActivty;
import com.renvato.livescores.livefootballscore.activitys.PopupPlayerGoalsActivty;
import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.renvato.livescores.livefootballscore.fragments.FixtureFragment;
import com.renvato.livescores.livefootballscore.fragments.MatchDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;

import stubs.server.NotificationHub;

/** The match screen, opened from the app's start by a tap on its row in the fixtures list. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailFragmentTest {
    // Sample data (home team first): 100113 finished today (Riverside United 42 - Ashford City 41), 100114 live
    // (Kingsbridge), 100115 not started (Northgate), 100112 finished six days ago at 19:45 (Millbrook).
    static final String RIVER = "Riverside United", KING = "Kingsbridge Rovers", NORTH = "Northgate Athletic";
    /**
     * Fixture dates are relative to today, so expected dates are built from this value rather than
     * written out.
     */
    static final LocalDate BUGUN = LocalDate.now();
    /**
     * The season starts in August. From August on it is the current year, before that the previous
     * one, so a run in March gives last year and a run in September this year, as the string
     * compared with extras and arguments.
     */
    static final String SEZON = String.valueOf(BUGUN.getMonthValue() >= 8 ? BUGUN.getYear() : BUGUN.getYear() - 1);
    /**
     * Shared across ac calls within one test; null until the first call starts the app.
     */
    MainActivity a;

    /** From the app's start (or Back to the fixtures and the today tab), the day gun days away in the calendar, then ev's home-match row. */
    static MainActivity mac(MainActivity a, int gun, String ev) {
        // Only the first call starts the app; later calls reuse the passed activity, so one test
        // can move from match to match.
        MainActivity m = a != null ? a : Uygulama.baslat().get();
        // Each Back press pops one entry, and the count is read again after every press, until the
        // fixtures list is on top again.
        while (m.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            m.onBackPressed();
            Uygulama.bekle(() -> true);
        }
        // Waits for any loaded row, so the calendar or today tab is tapped only after the fixtures
        // fragment has finished a load.
        Uygulama.bekle(() -> satir(m, null) != null);
        if (gun != 0) {
            ff(m).getView().findViewById(R.id.imgTakvim).performClick();
            DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
            LocalDate g = BUGUN.plusDays(gun);
            // DatePickerDialog months count from zero, hence getMonthValue() - 1. For example, gun
            // -6 selects the date six days before today.
            d.updateDate(g.getYear(), g.getMonthValue() - 1, g.getDayOfMonth());
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else if (a != null) {
            // A reused activity may still show the day chosen for an earlier match, so the today
            // tab reloads today's list. A fresh start already shows today, so it needs no tap.
            ff(m).getView().findViewById(R.id.txtBugun).performClick();
        }
        // satir returns null while the new day's list is loading, so this wait cannot match a row
        // left over from the previous day.
        Uygulama.bekle(() -> satir(m, ev) != null);
        satir(m, ev).findViewById(R.id.parent_layout).performClick();
        return m;
    }

    /**
     * Returns the first FixtureFragment the manager holds, or null while none is attached.
     */
    static FixtureFragment ff(MainActivity m) {
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof FixtureFragment) return (FixtureFragment) f;
        }
        return null;
    }

    /** The loaded fixtures list's row with home team ev (null: any). */
    static View satir(MainActivity m, String ev) {
        FixtureFragment ff = ff(m);
        // While the loading dialog is missing or still showing, the list is being replaced, so no
        // row is returned.
        if (ff == null || ff.getView() == null || ff.progress == null || ff.progress.isShowing()) return null;
        RecyclerView rv = ff.getView().findViewById(R.id.continerR);
        // Only rows the RecyclerView has laid out are its children, so a team further down than
        // the screen shows is not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.txtTeamA);
            if (t != null && (ev == null || t.getText().toString().equals(ev))) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * Opens the match, waits for its header, and keeps the activity for the next call.
     */
    void ac(int gun, String ev) {
        a = mac(a, gun, ev);
        yuklendi();
    }

    /**
     * The fragment now in the nav host container, which after a tap is the newly opened match or
     * team screen.
     */
    Fragment ust() {
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Waits until the top match screen shows its header. */
    void yuklendi() {
        // A non-empty home team name shows that the header has been filled from the loaded
        // fixture, not merely inflated.
        Uygulama.bekle(() -> ust() instanceof MatchDetailFragment && ust().getView() != null && t(R.id.txtTeamA).length() > 0);
    }

    View v(int id) {
        return ust().getView().findViewById(id);
    }

    String t(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    static String t(View satir, int id) {
        return ((TextView) satir.findViewById(id)).getText().toString();
    }

    ViewGroup g(int id) {
        return (ViewGroup) v(id);
    }

    /** Taps a tab, waits for rows in its list and checks that its panel shows. */
    ViewGroup sekme(int tab, int panel, int liste) {
        v(tab).performClick();
        // Tab contents load asynchronously, so the panel's visibility is checked only after rows
        // exist.
        Uygulama.bekle(() -> g(liste).getChildCount() > 0);
        assertEquals(View.VISIBLE, v(panel).getVisibility());
        return g(liste);
    }

    @Test
    public void headerForFinishedLiveAndNotStartedMatch() {
        // Match 100112 lies six days back, so reaching it needs the calendar path.
        ac(-6, "Millbrook Wanderers");
        assertEquals("Millbrook Wanderers", t(R.id.txtTeamA));
        assertEquals("Harbour Town", t(R.id.txtTeamB));
        assertEquals("2 : 2", t(R.id.txtScore));
        assertEquals("19:45", t(R.id.txtTime));
        assertEquals(BUGUN.minusDays(6).toString(), t(R.id.txtData));
        assertEquals("England", t(R.id.txtCountry));
        // A finished match hides the live-minute field.
        assertEquals(View.GONE, v(R.id.txtLiveMin).getVisibility());
        // The toolbar title changes to the league name only after the match loads, so the test
        // waits for it instead of reading it once.
        Uygulama.bekle(() -> "Premier League".equals(String.valueOf(((Toolbar) a.findViewById(R.id.toolbar)).getTitle())));
        View kirmizi = sekme(R.id.txtStats, R.id.conAnalistik, R.id.conAnalistikLinear).getChildAt(11); // 0 and 0: neither bar filled
        assertEquals("Red Cards", t(kirmizi, R.id.txtStatsName));
        assertEquals("0", t(kirmizi, R.id.txtAwayStatsValue));
        // With 0 against 0, the home fill weight is 0 rather than a share of a zero total.
        assertEquals(0f, ((LinearLayout.LayoutParams) kirmizi.findViewById(R.id.txtHomeStatsFill).getLayoutParams()).weight, 0.001f);

        ac(0, KING);
        assertEquals("Kingsbridge Rovers", t(R.id.txtTeamA));
        // A live match shows its current minute, and its score is digits on both sides of " : ".
        assertEquals(View.VISIBLE, v(R.id.txtLiveMin).getVisibility());
        assertEquals("67'", t(R.id.txtLiveMin));
        assertTrue(t(R.id.txtScore).matches("\\d+ : \\d+"));

        ac(0, NORTH);
        assertEquals("Northgate Athletic", t(R.id.txtTeamA));
        // For a match not yet started, the score field shows the kickoff time as HH:mm and the
        // time field stays empty.
        assertTrue(t(R.id.txtScore).matches("[0-2]\\d:[0-5]\\d"));
        assertEquals("", t(R.id.txtTime));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void kickOffTimeIsNotScaledTwiceOnADenseScreen() {
        ac(0, NORTH);
        // At xhdpi one dp is two pixels. The text size must equal the dimension resolved once, so
        // a size scaled a second time would come out twice as large.
        assertEquals(a.getResources().getDimension(R.dimen.fixture_item_bigtext), ((TextView) v(R.id.txtScore)).getTextSize(), 0.01f);
    }

    @Test
    public void bellTappedJustBeforeBackStillFollowsTheMatch() {
        ac(0, KING);
        // Earlier loads still hold the app's task queue, so the follow request runs after Back.
        CountDownLatch yukler = new CountDownLatch(1);
        // Blocks AsyncTask's serial executor until the latch opens, so anything queued on it after
        // this line has to wait.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                yukler.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        // Kept so the wait below can tell when Back has detached this match screen.
        Fragment mac = ust();
        v(R.id.imgBildirim).performClick();
        a.onBackPressed();
        // The queue is released only once the fragment has no activity, so the follow request runs
        // after the screen is gone.
        Uygulama.bekle(() -> mac.getActivity() == null);
        yukler.countDown();
        // The hub records follows under the user id stored in preferences.
        String userId = new GenelAdapter(a).StaringAl("userID");
        Uygulama.bekle(() -> NotificationHub.follows(userId, "100114") && "Added for Notification".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sevenTabs() {
        ac(0, RIVER);
        // Lineup opens first: 4-2-3-1 at home (goalkeeper row + 4), 4-3-3 away (3 + goalkeeper row).
        assertEquals(View.VISIBLE, v(R.id.conLinesup).getVisibility());
        assertEquals(5, g(R.id.conLinesUpSahaHome).getChildCount());
        assertEquals(4, g(R.id.conLinesUpSahaAway).getChildCount());
        // The first entry of the first home pitch row is the goalkeeper.
        assertEquals("L. Moreau", t(((ViewGroup) g(R.id.conLinesUpSahaHome).getChildAt(0)).getChildAt(0), R.id.txtPlayerName));
        // Each side lists three substitutes, and the first child of each coach container names the
        // coach.
        assertEquals(3, g(R.id.conLinesupYedeklerHome).getChildCount());
        assertEquals(3, g(R.id.conLinesupYedeklerAway).getChildCount());
        assertEquals("N. Shaw", t(g(R.id.conLinesupCouchHome).getChildAt(0), R.id.txtYedekPlayerName));
        assertEquals("A. Garside", t(g(R.id.conLinesupCouchAway).getChildAt(0), R.id.txtYedekPlayerName));
        assertEquals("Riverside Ground", t(R.id.txtStadyum));
        assertEquals("A. Kaplan", t(R.id.txtHakem));

        ViewGroup olaylar = sekme(R.id.txtEvents, R.id.conEvents, R.id.conEventsItem);
        // The finished match has ten event rows, in match order.
        assertEquals(10, olaylar.getChildCount());
        View kart = olaylar.getChildAt(1); // 27' yellow card of the away team: right side only
        assertEquals("27", t(kart, R.id.txtEventsTime));
        assertEquals(View.VISIBLE, kart.findViewById(R.id.frameRightContinerPanel).getVisibility());
        assertEquals(View.INVISIBLE, kart.findViewById(R.id.frameLeftContinerPanel).getVisibility());
        // An away event fills only the right panel, which names the booked player.
        assertEquals("N. Elwood", t(kart, R.id.txtEvent));
        ViewGroup degisiklik = olaylar.getChildAt(4).findViewById(R.id.frameLeftContiner); // 58' home substitution
        // A substitution row holds two name entries in its side's container, read here in child
        // order.
        assertEquals("R. Radcliffe", t(degisiklik.getChildAt(0), R.id.txtEvent));
        assertEquals("J. Rocha", t(degisiklik.getChildAt(1), R.id.txtEvent));
        // Added time is split over two lines: the minute 90, then "+3".
        assertEquals("90\n+3", t(olaylar.getChildAt(9), R.id.txtEventsTime));

        ViewGroup istatistik = sekme(R.id.txtStats, R.id.conAnalistik, R.id.conAnalistikLinear);
        // Sixteen statistic rows, with shots on goal first.
        assertEquals(16, istatistik.getChildCount());
        assertEquals("Shots on Goal", t(istatistik.getChildAt(0), R.id.txtStatsName));
        assertEquals("3", t(istatistik.getChildAt(0), R.id.txtHomeStatsValue));
        assertEquals("7", t(istatistik.getChildAt(0), R.id.txtAwayStatsValue));
        // The home fill weight is the home share of the total: 3 / (3 + 7) = 0.3.
        assertEquals(0.3f, ((LinearLayout.LayoutParams) istatistik.getChildAt(0).findViewById(R.id.txtHomeStatsFill).getLayoutParams()).weight, 0.001f);

        ViewGroup h2h = sekme(R.id.txtH2HButton, R.id.conH2HAna, R.id.conH2H);
        assertEquals("Riverside United VS Ashford City", t(R.id.txtH2HTitle));
        assertEquals(4, h2h.getChildCount());
        // Four head-to-head meetings are listed, and the first shows 3 : 1.
        assertEquals("3 : 1", t(h2h.getChildAt(0), R.id.txtH2HScore));

        ViewGroup tablo = sekme(R.id.txtStanding, R.id.conStanding, R.id.conStandingOverall);
        assertEquals(6, tablo.getChildCount());
        // The home and away tables have as many rows as the overall one.
        assertEquals(6, g(R.id.conStandingHome).getChildCount());
        assertEquals(6, g(R.id.conStandingAway).getChildCount());
        assertEquals("Premier League Table", t(R.id.txtStandingTitleOverview));
        // The dark background that marks the two teams of this match in the table.
        int koyu = a.getResources().getColor(R.color.match_detail_koyu_bg);
        for (int i = 0; i < 6; i++) {
            View satir = tablo.getChildAt(i);
            boolean macinTakimi = t(satir, R.id.txtStandingTeamName).matches("Riverside United|Ashford City");
            // A row is dark exactly when it belongs to one of the match's teams; every other row
            // must lack that colour.
            assertEquals(macinTakimi, satir.getBackground() instanceof ColorDrawable && ((ColorDrawable) satir.getBackground()).getColor() == koyu);
        }

        ViewGroup goller = sekme(R.id.txtGoals, R.id.conGoals, R.id.conGoalsItems);
        assertEquals("Premier League Top Scores", t(R.id.txtGoalsTitle));
        // Twenty top scorers, numbered from 1.
        assertEquals(20, goller.getChildCount());
        assertEquals("1", t(goller.getChildAt(0), R.id.txtGoalsIndex));
        assertEquals("R. Santos", t(goller.getChildAt(0), R.id.txtGoalsPlayerName));

        ViewGroup oranlar = sekme(R.id.txtOdds, R.id.conOdds, R.id.conOddsItems);
        assertEquals(3, oranlar.getChildCount());
        assertEquals("Northbet", t(oranlar.getChildAt(0), R.id.txtCampanyName));
        // Each bookmaker row shows odds as a decimal number such as 3.25.
        assertTrue(t(oranlar.getChildAt(0), R.id.txtDraw).matches("\\d+\\.\\d+"));
    }

    @Test
    public void lineupPlayerAndTopScorerPopupsOpenThePlayerScreen() {
        ac(0, RIVER);
        ((ViewGroup) g(R.id.conLinesUpSahaHome).getChildAt(0)).getChildAt(0).performClick();
        // Tapping a pitch entry starts the player popup as an activity, not a fragment.
        Intent popup = shadowOf(a).getNextStartedActivity();
        assertEquals(PopupPlayerActivty.class.getName(), popup.getComponent().getClassName());
        assertEquals(SEZON, popup.getStringExtra("sezon"));
        // The popup is built from the started intent itself, so it reads the same extras the
        // screen passed.
        PopupPlayerActivty oyuncu = Robolectric.buildActivity(PopupPlayerActivty.class, popup).setup().get();
        assertEquals("L. Moreau", ((TextView) oyuncu.findViewById(R.id.txtPopupPlayerName)).getText().toString());
        assertEquals("Riverside United", ((TextView) oyuncu.findViewById(R.id.txtPopupTeamName)).getText().toString());
        assertEquals("6.5", ((TextView) oyuncu.findViewById(R.id.txtPopupReting)).getText().toString());
        View ilk = ((ViewGroup) oyuncu.findViewById(R.id.conPopupStats)).getChildAt(0);
        assertEquals("Position", t(ilk, R.id.txtPopupStatName));
        assertEquals("Goalkeeper", t(ilk, R.id.txtPopupStatValue));
        oyuncu.findViewById(R.id.txtPopupProfile).performClick();
        Intent profil = shadowOf(oyuncu).getNextStartedActivity();
        // The profile button opens the player detail activity with the player's id and the same
        // season.
        assertEquals("com.renvato.livescores.livefootballscore.activitys.PlayerDetailActivity", profil.getComponent().getClassName());
        assertEquals("4201", profil.getStringExtra("id"));
        assertEquals(SEZON, profil.getStringExtra("sezon"));

        // Tapping a top scorer opens the goals popup. Its first player plays for the away team.
        sekme(R.id.txtGoals, R.id.conGoals, R.id.conGoalsItems).getChildAt(0).performClick();
        popup = shadowOf(a).getNextStartedActivity();
        assertEquals(PopupPlayerGoalsActivty.class.getName(), popup.getComponent().getClassName());
        PopupPlayerGoalsActivty golcu = Robolectric.buildActivity(PopupPlayerGoalsActivty.class, popup).setup().get();
        assertEquals("R. Santos", ((TextView) golcu.findViewById(R.id.txtPopupPlayerName)).getText().toString());
        assertEquals("Ashford City", ((TextView) golcu.findViewById(R.id.txtPopupTeamName)).getText().toString());
        golcu.findViewById(R.id.txtPopupProfile).performClick();
        profil = shadowOf(golcu).getNextStartedActivity();
        assertEquals("4113", profil.getStringExtra("id"));
        assertEquals(SEZON, profil.getStringExtra("sezon"));
    }

    @Test
    public void teamLogoStandingRowAndH2hRowOpenTheirScreensAndBackReturns() {
        ac(0, RIVER);
        v(R.id.imgTeamAway).performClick();
        // The away logo opens the team screen, whose arguments carry the team, the league and the
        // season.
        assertEquals("TeamDetailFragment", ust().getClass().getSimpleName());
        Bundle takim = ust().getArguments();
        assertEquals("41", takim.getString("team_id"));
        assertEquals("Ashford City", takim.getString("team_name"));
        assertEquals("39", takim.getString("league_id"));
        assertEquals("Premier League", takim.getString("league_name"));
        assertEquals(SEZON, takim.getString("season"));
        a.onBackPressed();
        yuklendi();
        assertEquals("Riverside United", t(R.id.txtTeamA));

        // A standings row carries this screen's league.
        sekme(R.id.txtStanding, R.id.conStanding, R.id.conStandingHome).getChildAt(0).performClick();
        takim = ust().getArguments();
        assertEquals("39", takim.getString("league_id"));
        assertEquals("Premier League", takim.getString("league_name"));
        assertEquals(SEZON, takim.getString("season"));
        a.onBackPressed();
        yuklendi();

        // An H2H row opens that match with its id only; its season then comes from the fixture.
        ViewGroup h2h = sekme(R.id.txtH2HButton, R.id.conH2HAna, R.id.conH2H);
        // Row 1 is an earlier meeting, opened by match id alone.
        h2h.getChildAt(1).performClick();
        yuklendi();
        assertEquals("1 : 1", t(R.id.txtScore));
        // That meeting belongs to the season before SEZON.
        String gecenSezon = String.valueOf(Integer.parseInt(SEZON) - 1);
        ViewGroup tablo = sekme(R.id.txtStanding, R.id.conStanding, R.id.conStandingOverall);
        // Its table shows the standings of that earlier season, where the first team has played
        // twice.
        assertEquals("2", t(tablo.getChildAt(0), R.id.txtStandingP));
        v(R.id.imgTeamHome).performClick();
        // A team opened from this screen gets the fixture's season, not the season of the match
        // first opened.
        assertEquals(gecenSezon, ust().getArguments().getString("season"));
        a.onBackPressed();
        // Two Back presses leave the team screen and then the earlier meeting, returning to the
        // first match.
        a.onBackPressed();
        yuklendi();
        assertEquals("3 : 1", t(R.id.txtScore));
    }

    @Test
    public void standingIsFilledAgainAfterBack() {
        ac(0, NORTH);
        // The standings fill without their tab being tapped.
        Uygulama.bekle(() -> g(R.id.conStandingOverall).getChildCount() > 0);
        v(R.id.imgTeamHome).performClick();
        // Going to the team screen and back rebuilds the match screen's view, and its standings
        // must be filled again.
        a.onBackPressed();
        yuklendi();
        Uygulama.bekle(() -> g(R.id.conStandingOverall).getChildCount() > 0);
        assertEquals(View.VISIBLE, v(R.id.conStanding).getVisibility());
    }

    @Test
    public void matchWithoutEventsOrLineupsShowsNoData() {
        ac(0, NORTH);
        v(R.id.txtEvents).performClick();
        // With no events, conEventsAll is hidden and a "No data found" text is added as the last
        // child of conEvents.
        Uygulama.bekle(() -> v(R.id.conEventsAll).getVisibility() == View.GONE);
        ViewGroup olaylar = g(R.id.conEvents);
        assertEquals("No data found", ((TextView) olaylar.getChildAt(olaylar.getChildCount() - 1)).getText().toString());
        v(R.id.txtLinesup).performClick();
        assertEquals(View.VISIBLE, v(R.id.conLinesup).getVisibility());
        // With no lineups, the no-data panel shows and the lineup container is hidden.
        assertEquals(View.VISIBLE, v(R.id.conLinesupDataBulunamadi).getVisibility());
        assertEquals(View.GONE, v(R.id.conLinesupAllContiner).getVisibility());
    }
}
