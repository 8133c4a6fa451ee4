/*
 * Robolectric tests for the player screen, reached the way a user reaches it and not by building
 * an intent by hand. ac drives MainActivity from a match row through the H2H tab and a team screen
 * to a squad row. It then passes the intent the app started to yuklendi, which builds the activity
 * and keeps its controller in the static kontrol for tests that drive the lifecycle. The view
 * helpers look everything up in the current nav host fragment and give null or an empty string
 * while that fragment has no view, so Uygulama.bekle conditions can be polled during a transition
 * without throwing. The tests check the header, the per-league cards, the season chips, the Info
 * tab and leaving mid-load.
 */
package com.renvato.livescores.livefootballscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.renvato.livescores.livefootballscore.activitys.PlayerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.function.Predicate;

/** The player screen, opened from the app's start by a squad row of a team screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayerDetailActivityTest {

    // Sample data: S. Smit (5114) plays two leagues last season (Harbour Town, then Bogazici SK) and one this season.

    /** The sample data's seasons count from the current one (August on belongs to that year). */
    static String sezon(int geri) {
        // UTC is used so that the season label does not depend on the machine's default time zone
        // near midnight.
        LocalDate d = LocalDate.now(ZoneOffset.UTC);
        // For a March day in year N, the month is below 8, so the current season is N-1 and
        // sezon(1) is N-2. For a September day in year N, sezon(0) is N and sezon(1) is N-1.
        return String.valueOf((d.getMonthValue() >= 8 ? d.getYear() : d.getYear() - 1) - geri);
    }

    /**
     * From the app's start: today's row of the match whose home team is ev, on its H2H tab the newest meeting of last
     * season, there the logo of the team takim, on its team screen the Player tab, then oyuncu's squad row.
     */
    static PlayerDetailActivity ac(String ev, String takim, String oyuncu) {
        // The returned activity stays the same throughout; each later step replaces the fragment
        // in its nav host, so every lookup goes through ust(m).
        MainActivity m = MatchDetailFragmentTest.mac(null, 0, ev);
        // The match screen counts as loaded only once its header shows the home team.
        Uygulama.bekle(() -> yazi(m, R.id.txtTeamA).equals(ev));
        // The match fragment is kept so that a later wait can tell when navigation has replaced
        // it.
        Fragment mac = ust(m);
        // This is a text comparison of dates. Anything after "sezon(1)-08" includes August of that
        // year, because a longer string with the same prefix sorts later. Anything before
        // "sezon(0)-08" stops at July of the current year. So with sezon(1)=N-1, the window runs
        // from N-1-08-01 to N-07-31.
        Predicate<String> gecenSezon = t -> t.compareTo(sezon(1) + "-08") > 0 && t.compareTo(sezon(0) + "-08") < 0;
        v(m, R.id.txtH2HButton).performClick();
        // The H2H rows arrive asynchronously, so the test polls until one falls in the window
        // before clicking it.
        Uygulama.bekle(() -> satir(m, R.id.conH2H, R.id.txtH2HTarih, gecenSezon) != null);
        // The search is repeated because the wait only tests for a match and keeps no reference to
        // the row.
        satir(m, R.id.conH2H, R.id.txtH2HTarih, gecenSezon).performClick();
        // Both conditions are needed: the old match fragment must be gone, and the new one must
        // have filled its header. Otherwise the team-side check below could read a stale or empty
        // name.
        Uygulama.bekle(() -> ust(m) != mac && yazi(m, R.id.txtTeamA).length() > 0);
        // Which logo opens takim depends on whether it was at home in that meeting.
        v(m, yazi(m, R.id.txtTeamA).equals(takim) ? R.id.imgTeamHome : R.id.imgTeamAway).performClick();
        Uygulama.bekle(() -> yazi(m, R.id.team_name).equals(takim));
        v(m, R.id.txtPlayer).performClick();
        // The name must match exactly; a prefix or a differently abbreviated name finds no row,
        // and the wait keeps polling.
        Uygulama.bekle(() -> satir(m, R.id.conPlayers, R.id.txtPlayerName, oyuncu::equals) != null);
        satir(m, R.id.conPlayers, R.id.txtPlayerName, oyuncu::equals).performClick();
        // Robolectric records the started intent but does not launch it, so yuklendi has to build
        // the activity itself.
        return yuklendi(shadowOf(m).getNextStartedActivity());
    }

    /**
     * Each yuklendi call overwrites this, so it always refers to the latest player screen.
     */
    static ActivityController<PlayerDetailActivity> kontrol;

    /** Starts the player screen with the intent the app started, as the host does, and waits for its cards and season chips. */
    static PlayerDetailActivity yuklendi(Intent intent) {
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // would.
        kontrol = Robolectric.buildActivity(PlayerDetailActivity.class, intent).setup();
        PlayerDetailActivity a = kontrol.get();
        // The cards and the season chips load separately, so the test waits for both containers to
        // have children.
        Uygulama.bekle(() -> kartlar(a).getChildCount() > 0 && ((LinearLayout) a.findViewById(R.id.con_sezonar)).getChildCount() > 0);
        return a;
    }

    static Fragment ust(MainActivity m) {
        return m.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static View v(MainActivity m, int id) {
        // A null result instead of an exception lets wait conditions poll safely while no fragment
        // or view exists yet.
        return ust(m) == null || ust(m).getView() == null ? null : ust(m).getView().findViewById(id);
    }

    static String yazi(MainActivity m, int id) {
        // A missing view or one that holds no text yields an empty string, so equality checks keep
        // failing instead of throwing.
        return v(m, id) instanceof TextView ? ((TextView) v(m, id)).getText().toString() : "";
    }

    /** The row of list liste whose text in its view id passes the check. */
    static View satir(MainActivity m, int liste, int id, Predicate<String> kosul) {
        // The cast throws if the list id resolves to a view that is not a ViewGroup; a null
        // container just yields no row.
        ViewGroup g = (ViewGroup) v(m, liste);
        for (int i = 0; g != null && i < g.getChildCount(); i++) {
            // The first passing row wins. Each row checked must contain a TextView with that id,
            // or the lookup in yazi throws.
            if (kosul.test(yazi(g.getChildAt(i), id))) return g.getChildAt(i);
        }
        return null;
    }

    static LinearLayout kartlar(PlayerDetailActivity a) {
        return a.findViewById(R.id.continer_full_analistik);
    }

    static String yazi(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static int renk(PlayerDetailActivity a, int id) {
        // The one-argument getColor returns the resolved colour int, which is what
        // getCurrentTextColor reports.
        return a.getResources().getColor(id);
    }

    static TextView sezonChip(PlayerDetailActivity a, int i) {
        return ((LinearLayout) a.findViewById(R.id.con_sezonar)).getChildAt(i).findViewById(R.id.txtSezon);
    }

    static int bant(View kart) {
        // This gives the drawable resource the rating background was inflated from, which shows
        // which band the rating fell into. For example, a rating of 6.4 maps to player_rating_6
        // and 7.3 maps to player_rating_7.
        return shadowOf(kart.findViewById(R.id.games_rating).getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensPlayerWithOneCardPerLeagueAndSeasonChips() {
        PlayerDetailActivity a = ac(MatchDetailFragmentTest.NORTH, "Harbour Town", "S. Smit");
        ActionBar bar = a.getSupportActionBar();
        // The title and the up arrow come from the activity's own action bar.
        assertEquals("Player Statistics", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("S. Smit", yazi(a.getWindow().getDecorView(), R.id.player_name));
        // The age is computed by the screen, so only its digits-only form is fixed.
        assertTrue(yazi(a.getWindow().getDecorView(), R.id.player_age).matches("\\d+"));
        assertEquals("Netherlands", yazi(a.getWindow().getDecorView(), R.id.player_nationality));
        assertEquals("Harbour Town", yazi(a.getWindow().getDecorView(), R.id.team_name_title));
        assertEquals("Attacker", yazi(a.getWindow().getDecorView(), R.id.games_position_title));

        LinearLayout kartlar = kartlar(a);
        // There is one card per league of the opened season: two for last season, when the player
        // moved clubs.
        assertEquals(2, kartlar.getChildCount());
        View k1 = kartlar.getChildAt(0), k2 = kartlar.getChildAt(1);
        assertEquals("Premier League", yazi(k1, R.id.league_name));
        assertEquals(sezon(1), yazi(k1, R.id.league_sezon));
        assertEquals("6.4", yazi(k1, R.id.games_rating));
        // A rating of 6.4 falls in the 6 band.
        assertEquals(R.drawable.player_rating_6, bant(k1));
        assertEquals("315'", yazi(k1, R.id.games_minutes));
        assertEquals("4", yazi(k1, R.id.goals_total));
        assertEquals("87%", yazi(k1, R.id.passes_accuracy));
        assertEquals("2", yazi(k1, R.id.cards_yellow));
        assertEquals("Super Lig", yazi(k2, R.id.league_name));
        assertEquals("Bogazici SK", yazi(k2, R.id.team_name));
        // The first card has no divider and no tint; the second has both.
        assertEquals(View.GONE, k1.findViewById(R.id.continer_ayirac).getVisibility());
        assertNull(k1.getBackground());
        assertEquals(View.VISIBLE, k2.findViewById(R.id.continer_ayirac).getVisibility());
        // The second card's background must be a ColorDrawable, or this cast throws.
        assertEquals(renk(a, R.color.fixture_title_ligler_bg), ((ColorDrawable) k2.getBackground()).getColor());

        // Chips newest first; the opened season highlighted.
        assertEquals(sezon(0), sezonChip(a, 0).getText().toString());
        assertEquals(sezon(1), sezonChip(a, 1).getText().toString());
        // The opened season, last season, is the highlighted chip with the white text; the other
        // chip shows the plain colour.
        assertEquals(renk(a, R.color.fixture_title_ligler_text), sezonChip(a, 0).getCurrentTextColor());
        assertEquals(renk(a, R.color.beyaz_text), sezonChip(a, 1).getCurrentTextColor());

        // Idling one second of looper time lets the delayed hiding of the title loader run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, a.findViewById(R.id.conTitleLoading).getVisibility());
        // The home item is the up arrow, which finishes the activity.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void anotherSeasonChipReplacesTheCards() {
        PlayerDetailActivity a = ac(MatchDetailFragmentTest.NORTH, "Harbour Town", "S. Smit");
        ((View) sezonChip(a, 0).getParent()).performClick();
        // Right after the click, the old cards are already cleared and the loader is shown, before
        // the new season arrives.
        assertEquals(0, kartlar(a).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.conStatistikLoading).getVisibility());
        assertEquals(renk(a, R.color.beyaz_text), sezonChip(a, 0).getCurrentTextColor());
        assertEquals(renk(a, R.color.fixture_title_ligler_text), sezonChip(a, 1).getCurrentTextColor());
        Uygulama.bekle(() -> kartlar(a).getChildCount() > 0);

        // This season holds only one league.
        assertEquals(1, kartlar(a).getChildCount());
        View k = kartlar(a).getChildAt(0);
        assertEquals("Super Lig", yazi(k, R.id.league_name));
        assertEquals(sezon(0), yazi(k, R.id.league_sezon));
        assertEquals("7.3", yazi(k, R.id.games_rating));
        // A rating of 7.3 falls in the 7 band.
        assertEquals(R.drawable.player_rating_7, bant(k));
        // The single card is the first one, so it gets no divider.
        assertEquals(View.GONE, k.findViewById(R.id.continer_ayirac).getVisibility());
        // The header keeps the first card ever drawn.
        assertEquals("Harbour Town", yazi(a.getWindow().getDecorView(), R.id.team_name_title));
    }

    @Test
    public void leavingWhileASeasonLoadsDoesNotCrash() {
        PlayerDetailActivity a = ac(MatchDetailFragmentTest.NORTH, "Harbour Town", "S. Smit");
        ((View) sezonChip(a, 0).getParent()).performClick();
        // The activity is destroyed while the chip's season load is still in flight.
        kontrol.pause().stop().destroy();
        // The load still completes into the destroyed screen's views; the test passes if that
        // raises nothing.
        Uygulama.bekle(() -> kartlar(a).getChildCount() > 0);
        assertTrue(a.isDestroyed());
    }

    @Test
    public void infoTabShowsProfileTransfersAndTrophiesOnce() {
        PlayerDetailActivity a = ac(MatchDetailFragmentTest.NORTH, "Harbour Town", "S. Smit");
        TextView info = a.findViewById(R.id.txtBtnInfo), stats = a.findViewById(R.id.txtBtnStats);
        info.performClick();
        // The Info tab shows its own container and hides the statistics one; the tab colours
        // follow.
        assertEquals(View.VISIBLE, a.findViewById(R.id.conInfoAll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.conStatistilAll).getVisibility());
        assertEquals(renk(a, R.color.fixture_item_yesil), info.getCurrentTextColor());
        assertEquals(renk(a, R.color.fixture_title_ligler_text), stats.getCurrentTextColor());
        // Both views must reach GONE before the lists below are read; the checks assume both loads
        // have finished by then.
        Uygulama.bekle(() -> a.findViewById(R.id.conInfoTranfers).getVisibility() == View.GONE
                && a.findViewById(R.id.conInfoTrophies).getVisibility() == View.GONE);

        View d = a.getWindow().getDecorView();
        // Height and weight share one view, joined by a slash.
        assertEquals("179 cm/76 kg", yazi(d, R.id.txtBoyKilo));
        assertEquals("1999-08-06", yazi(d, R.id.txtDogumGunu));
        assertEquals("Utrecht / Netherlands", yazi(d, R.id.txtDogumYeri));
        LinearLayout transfers = a.findViewById(R.id.con_transfers), trophies = a.findViewById(R.id.con_trophies);
        assertEquals(1, transfers.getChildCount());
        View t = transfers.getChildAt(0);
        // The type view holds the fee text.
        assertEquals("€ 6.5M", yazi(t, R.id.type));
        assertEquals("Harbour Town", yazi(t, R.id.teams_out_name));
        assertEquals("Bogazici SK", yazi(t, R.id.teams_in_name));
        // Only the yyyy-MM-dd shape of the transfer date is fixed.
        assertTrue(yazi(t, R.id.date).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(1, trophies.getChildCount());
        assertEquals("Super Lig", yazi(trophies.getChildAt(0), R.id.league));
        // The country text is fixed only up to its " - " separator.
        assertTrue(yazi(trophies.getChildAt(0), R.id.country).startsWith("Turkey - "));
        assertEquals("Winner", yazi(trophies.getChildAt(0), R.id.place));

        stats.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.conStatistilAll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.conInfoAll).getVisibility());
        assertEquals(renk(a, R.color.fixture_item_yesil), stats.getCurrentTextColor());
        // Returning to Stats keeps the cards already drawn instead of reloading them.
        assertEquals(2, kartlar(a).getChildCount());
        // A second visit loads nothing again.
        info.performClick();
        // The test waits one second of wall-clock time, so that a repeated load, if one started,
        // would have time to append duplicate rows.
        long son = System.currentTimeMillis() + 1000;
        Uygulama.bekle(() -> System.currentTimeMillis() > son);
        assertEquals(1, transfers.getChildCount());
        assertEquals(1, trophies.getChildCount());
    }

    @Test
    public void noStatisticsShowsTheSeasonInTheNoDataText() {
        // R. Wolstenholme has no statistics this season (so no squad row): his last season's row, then this season's chip.
        // The server still sends his profile.
        PlayerDetailActivity a = ac(MatchDetailFragmentTest.KING, "Kingsbridge Rovers", "R. Wolstenholme");
        // Only his own seasons: injured, he played no match of the season before last that the data holds.
        assertEquals(2, ((LinearLayout) a.findViewById(R.id.con_sezonar)).getChildCount());
        ((View) sezonChip(a, 0).getParent()).performClick();
        // The no-data message arrives as a card of its own, which is why the card count becomes
        // positive.
        Uygulama.bekle(() -> kartlar(a).getChildCount() > 0);
        assertEquals(1, kartlar(a).getChildCount());
        // The message embeds the chosen season's year.
        assertEquals("No statistics for this player in the " + sezon(0) + " season.", yazi(kartlar(a), R.id.txtNodata));
        assertEquals("R. Wolstenholme", yazi(a.getWindow().getDecorView(), R.id.player_name));
    }
}
