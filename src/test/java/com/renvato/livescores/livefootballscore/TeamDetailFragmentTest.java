/*
 * Drives the team screen in Robolectric from app launch. Each test reaches Ashford City's screen
 * through ac(), then taps tabs and rows and checks the texts, colours and navigation arguments
 * that the sample data produces. All waiting goes through bekle, which moves the main looper's
 * clock and also gives real worker threads time, so loads and fades finish before any assertion
 * runs. The helpers v, yazi and gone always read inside whatever fragment the navigation host
 * shows at that moment, which is why each wait checks the fragment's class and view first. Field a
 * is shared by every helper, so ac() must run first in each test.
 */
package com.renvato.livescores.livefootballscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.renvato.livescores.livefootballscore.fragments.MatchDetailFragment;
import com.renvato.livescores.livefootballscore.fragments.TeamDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** The team screen of the sample team Ashford City (41) of the Premier League (39), opened from its match screen. */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailFragmentTest {

    /**
     * Set by ac(); every helper reaches the screen through it, so it stays null until ac() has
     * run.
     */
    MainActivity a;
    /** The current season as the sample data counts it: a date from August on belongs to that year's. */
    static final String SEZON = String.valueOf(Calendar.getInstance().get(Calendar.YEAR)
            - (Calendar.getInstance().get(Calendar.MONTH) < Calendar.AUGUST ? 1 : 0));

    /** From the app's start: today's Riverside United - Ashford City row in the fixtures list, then the away team's logo on its match screen. */
    void ac() {
        a = MatchDetailFragmentTest.mac(null, 0, "Riverside United");
        // The match screen exists before its data arrives; waiting for team A's name to be
        // non-empty makes sure the logo tapped next belongs to a filled screen.
        bekle(() -> ekran() instanceof MatchDetailFragment && ekran().getView() != null && yazi(R.id.txtTeamA).length() > 0);
        v(R.id.imgTeamAway).performClick();
        // The first test reads the header and the season statistics at once, so the wait needs
        // both the team name and the statistics overlay gone.
        bekle(() -> ekran() instanceof TeamDetailFragment && gone(R.id.conStatistikLoading) && yazi(R.id.team_name).equals("Ashford City"));
    }

    /** Lets the main looper and its clock run (loads on real threads, fades) until the condition holds. */
    static void bekle(BooleanSupplier kosul) {
        // A 20-second real-time limit; the loop then fails with an assertion instead of hanging
        // when a load never ends.
        long son = System.currentTimeMillis() + 20000;
        while (!kosul.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < son);
            // idleFor moves the paused looper's clock 100 ms ahead and runs whatever falls due, so
            // delayed posts such as fades complete; a plain idle() would leave them queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The real sleep gives worker threads time to post their results back to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Searches the current fragment's view, not the activity's; this throws while that view is
     * null, which is why gone() checks for null first.
     */
    View v(int id) {
        return ekran().getView().findViewById(id);
    }

    /**
     * Whatever the navigation host shows now; it changes on every navigation, so callers wait for
     * the expected class before reading.
     */
    Fragment ekran() {
        return a.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * The cast is unchecked, so the id must name a TextView or a subclass.
     */
    String yazi(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    /**
     * The same lookup inside one list row, for the rows the tabs add to their containers.
     */
    static String yazi(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * False while the fragment has no view, so a wait keeps polling across a screen change instead
     * of throwing.
     */
    boolean gone(int id) {
        return ekran().getView() != null && v(id).getVisibility() == View.GONE;
    }

    /** Taps a tab and waits until its loading overlay has faded out. */
    ViewGroup sekme(int tab, int overlay, int rows) {
        // The rows container is returned only after the overlay is gone, so its child count is
        // final when the caller reads it.
        v(tab).performClick();
        bekle(() -> gone(overlay));
        return (ViewGroup) v(rows);
    }

    /**
     * Compares against the colour resource's value rather than a literal ARGB number.
     */
    int renk(int id) {
        return a.getResources().getColor(id);
    }

    /**
     * Toolbar shows its up arrow as an ImageButton child; every ImageButton found there is
     * clicked. The wait then needs both a team screen and its view, because the returning
     * fragment's view is rebuilt.
     */
    void geri() {
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        bekle(() -> ekran() instanceof TeamDetailFragment && ekran().getView() != null);
    }

    @Test
    public void opensWithHeaderAndTheSeasonsStats() {
        ac();
        assertEquals("Team Detail", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(gone(R.id.conTitleLoading));
        assertEquals("England", yazi(R.id.team_country));
        assertEquals("1884", yazi(R.id.team_founded));
        assertEquals("Ashford Park", yazi(R.id.venue_name));
        assertEquals("38200", yazi(R.id.venue_capacity));
        assertEquals("Ashford", yazi(R.id.venue_city));
        assertEquals("grass", yazi(R.id.venue_surface));
        assertEquals("12 Station Road", yazi(R.id.venue_address));
        assertEquals(View.VISIBLE, v(R.id.conStatistik).getVisibility());
        assertEquals(renk(R.color.fixture_item_yesil), ((TextView) v(R.id.txtStatistik)).getCurrentTextColor());
        ViewGroup form = (ViewGroup) v(R.id.conWLD);
        StringBuilder s = new StringBuilder();
        // Each child of conWLD holds one match's letter, read in row order.
        for (int i = 0; i < form.getChildCount(); i++) {
            s.append(yazi(form.getChildAt(i), R.id.txtWLD));
        }
        // Three wins, one draw and one loss out of five, which matches the totals below.
        assertEquals("WWDWL", s.toString());
        assertEquals("5", yazi(R.id.fixtures_played_total));
        assertEquals("3", yazi(R.id.fixtures_wins_total));
        assertEquals("3", yazi(R.id.fixtures_played_away));
        assertEquals("8", yazi(R.id.goals_for_total_total));
        // 2.5 = 5 goals in 2 home games (5 played, 3 of them away); the other 3 of the 8 goals
        // came away.
        assertEquals("2.5", yazi(R.id.goals_for_average_home));
        assertEquals("2", yazi(R.id.clean_sheet_total));
        assertEquals("2-0", yazi(R.id.biggest_wins_home));
        // No home defeat shows as '-'. The away defeat reads home side first, 3-1, which is the
        // Riverside United 3 : 1 result at the top of the results tab.
        assertEquals("-", yazi(R.id.biggest_loses_home));
        assertEquals("3-1", yazi(R.id.biggest_loses_away));
    }

    /**
     * The tabs are walked in order. Each sekme call leaves only its own section visible, as the
     * statistics check after the squad tab shows.
     */
    @Test
    public void tabsShowSquadResultsFixturesTablesAndTransfers() {
        ac();
        ViewGroup players = sekme(R.id.txtPlayer, R.id.conPlayerLoading, R.id.conPlayers);
        assertEquals(View.VISIBLE, v(R.id.conPlayersAna).getVisibility());
        assertEquals(View.GONE, v(R.id.conStatistik).getVisibility());
        // Fourteen squad rows: index 12 has full statistics, and index 1 has no rating, which
        // shows as '-'.
        assertEquals(14, players.getChildCount());
        View santos = players.getChildAt(12);
        assertEquals("R. Santos", yazi(santos, R.id.txtPlayerName));
        assertEquals("Attacker • Age.36 • Portugal", yazi(santos, R.id.txtPlayerDetatil));
        assertEquals("11", yazi(santos, R.id.player_no));
        assertEquals("3", yazi(santos, R.id.player_goals));
        assertEquals("1", yazi(santos, R.id.player_assists));
        assertEquals("7.2", yazi(santos, R.id.txtReting));
        assertEquals("-", yazi(players.getChildAt(1), R.id.txtReting));

        // Newest result first; the winner's name is white.
        ViewGroup results = sekme(R.id.txtResults, R.id.conResultsLoading, R.id.conResults);
        assertEquals(5, results.getChildCount());
        View son = results.getChildAt(0);
        assertEquals("Riverside United", yazi(son, R.id.txtH2HTeamHome));
        assertEquals("Ashford City", yazi(son, R.id.txtH2HTeamAway));
        assertEquals("3 : 1", yazi(son, R.id.txtH2HScore));
        assertEquals("Premier League", yazi(son, R.id.txtH2HTime));
        // Riverside United won 3 : 1 at home, so only the home name is white.
        assertEquals(renk(R.color.beyaz_text), ((TextView) son.findViewById(R.id.txtH2HTeamHome)).getCurrentTextColor());
        assertNotEquals(renk(R.color.beyaz_text), ((TextView) son.findViewById(R.id.txtH2HTeamAway)).getCurrentTextColor());
        assertEquals("Millbrook Wanderers", yazi(results.getChildAt(4), R.id.txtH2HTeamAway));

        // Coming matches in date order, the score slot shows the 24-hour kick-off time.
        ViewGroup fixtures = sekme(R.id.txtFixture, R.id.conFixtureLoading, R.id.conFixture);
        assertEquals(4, fixtures.getChildCount());
        assertEquals("Millbrook Wanderers", yazi(fixtures.getChildAt(0), R.id.txtH2HTeamHome));
        // The first fixture shows 19:45 and the last 17:30, both in 24-hour form.
        assertEquals("19:45", yazi(fixtures.getChildAt(0), R.id.txtH2HScore));
        assertEquals("17:30", yazi(fixtures.getChildAt(3), R.id.txtH2HScore));
        assertTrue(yazi(fixtures.getChildAt(0), R.id.txtH2HTarih).matches("\\d{4}-\\d\\d-\\d\\d"));

        // Three tables; the team's own row is dark; each shows its own goals (against:for).
        ViewGroup overall = sekme(R.id.txtStanding, R.id.conStandingLoading, R.id.conStandingOverall);
        assertEquals("Premier League Table", yazi(R.id.txtStandingTitleOverview));
        assertEquals("Premier League Table Home", yazi(R.id.txtStandingTitleHome));
        assertEquals("Premier League Table Away", yazi(R.id.txtStandingTitleAway));
        // Against:for per table: 6:8 overall, 2:5 at home, 4:3 away. Home plus away gives overall
        // (2+4=6, 5+3=8), and 8 equals the goals-for total on the statistics tab.
        String[] goller = {"6:8", "2:5", "4:3"};
        int[] tablolar = {R.id.conStandingOverall, R.id.conStandingHome, R.id.conStandingAway};
        for (int t = 0; t < 3; t++) {
            ViewGroup tablo = (ViewGroup) v(tablolar[t]);
            // Six teams per table. Rank 2 and 10 points repeat in every table because the
            // standings answer carries one rank and one points value per team, both taken from the
            // overall record (3 wins and 1 draw give 10).
            assertEquals(6, tablo.getChildCount());
            View biz = tablo.getChildAt(1);
            assertEquals("Ashford City", yazi(biz, R.id.txtStandingTeamName));
            assertEquals("2", yazi(biz, R.id.txtStandingIndex));
            assertEquals("10", yazi(biz, R.id.txtStandingPts));
            assertEquals(goller[t], yazi(biz, R.id.txtStandingArtiEksi));
            assertEquals(renk(R.color.match_detail_koyu_bg),
                    ((ColorDrawable) biz.findViewById(R.id.layoutStandingItem).getBackground()).getColor());
            // Row 0 is the leader, Riverside United, and keeps the normal background; only the
            // team's own row is dark.
            assertNotEquals(renk(R.color.match_detail_koyu_bg),
                    ((ColorDrawable) tablo.getChildAt(0).findViewById(R.id.layoutStandingItem).getBackground()).getColor());
        }
        // Three away games, the same figure as fixtures_played_away on the statistics tab.
        assertEquals("3", yazi(((ViewGroup) v(R.id.conStandingAway)).getChildAt(1), R.id.txtStandingP));

        ViewGroup transfers = sekme(R.id.txtTransfers, R.id.conTransferLoading, R.id.conTransfer);
        assertEquals(3, transfers.getChildCount());
        assertEquals("€ 24M", yazi(transfers.getChildAt(0), R.id.type));
        assertEquals("Rheintal SV", yazi(transfers.getChildAt(0), R.id.teams_out_name));
        assertEquals("Ashford City", yazi(transfers.getChildAt(0), R.id.teams_in_name));
        assertEquals(View.VISIBLE, v(R.id.conTranfersAna).getVisibility());
    }

    /**
     * Each kind of row opens its target: result and fixture rows open the match screen, a table
     * row opens another team's screen, and a squad row starts the player activity. Every return
     * rebuilds the team view, so the tabs load again when tapped.
     */
    @Test
    public void rowsOpenMatchTeamAndPlayerAndBackRefillsTheTabs() {
        ac();
        sekme(R.id.txtResults, R.id.conResultsLoading, R.id.conResults).getChildAt(0).performClick();
        assertEquals("MatchDetailFragment", ekran().getClass().getSimpleName());
        // 100113 is the newest result, the row at the top of the results tab.
        assertEquals("100113", ekran().getArguments().getString("MatchId"));
        geri();
        bekle(() -> yazi(R.id.team_name).equals("Ashford City"));
        // The rebuilt view loads its tabs again on their tap.
        assertEquals(5, sekme(R.id.txtResults, R.id.conResultsLoading, R.id.conResults).getChildCount());
        sekme(R.id.txtFixture, R.id.conFixtureLoading, R.id.conFixture).getChildAt(0).performClick();
        assertEquals("MatchDetailFragment", ekran().getClass().getSimpleName());
        geri();

        // A table row opens that team in the same league and season.
        View riverside = sekme(R.id.txtStanding, R.id.conStandingLoading, R.id.conStandingOverall).getChildAt(0);
        riverside.performClick();
        Bundle args = ekran().getArguments();
        // Row 0 of the overall table is the leader, Riverside United, team 42.
        assertEquals("42", args.getString("team_id"));
        assertEquals("39", args.getString("league_id"));
        assertEquals("Premier League", args.getString("league_name"));
        assertEquals(SEZON, args.getString("season"));
        bekle(() -> yazi(R.id.team_name).equals("Riverside United"));
        ViewGroup tablo = sekme(R.id.txtStanding, R.id.conStandingLoading, R.id.conStandingOverall);
        assertEquals("Premier League Table", yazi(R.id.txtStandingTitleOverview));
        // On Riverside's own screen its row, now row 0, is the dark one.
        assertEquals(renk(R.color.match_detail_koyu_bg),
                ((ColorDrawable) tablo.getChildAt(0).getBackground()).getColor());
        geri();
        bekle(() -> yazi(R.id.team_name).equals("Ashford City"));
        // After two screens have been pushed and popped, the table still fills with all six teams.
        assertEquals(6, sekme(R.id.txtStanding, R.id.conStandingLoading, R.id.conStandingOverall).getChildCount());

        sekme(R.id.txtPlayer, R.id.conPlayerLoading, R.id.conPlayers).getChildAt(0).performClick();
        // A squad row starts an activity rather than a fragment, so the intent is read from the
        // shadow activity instead of from the navigation host.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.renvato.livescores.livefootballscore.activitys.PlayerDetailActivity",
                intent.getComponent().getClassName());
        assertEquals("4101", intent.getStringExtra("id"));
        assertEquals(SEZON, intent.getStringExtra("sezon"));
    }

    /**
     * The ar qualifier runs the same flow under an Arabic locale; the only check is that the
     * results tab still fills all five rows.
     */
    @Test
    @Config(qualifiers = "ar")
    public void anArabicDeviceListsTheResults() {
        ac();
        assertEquals(5, sekme(R.id.txtResults, R.id.conResultsLoading, R.id.conResults).getChildCount());
    }
}
