package com.renvato.livescores.livefootballscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.renvato.livescores.livefootballscore.activitys.PlayerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;

/** The player screen, opened the way the league stats and team screens open it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerDetailActivityTest {

    /** Sample data: S. Smit plays two leagues last season and one this season. */
    static final String SMIT = "5114";

    /** The sample data's seasons count from the current one (August on belongs to that year). */
    static String sezon(int geri) {
        LocalDate d = LocalDate.now(ZoneOffset.UTC);
        return String.valueOf((d.getMonthValue() >= 8 ? d.getYear() : d.getYear() - 1) - geri);
    }

    static PlayerDetailActivity ac(String id, String sezon) {
        MainActivity main = Uygulama.baslat().get();
        main.startActivity(new Intent(main, PlayerDetailActivity.class).putExtra("id", id).putExtra("sezon", sezon));
        Intent intent = shadowOf(main).getNextStartedActivity();
        PlayerDetailActivity a = Robolectric.buildActivity(PlayerDetailActivity.class, intent).setup().get();
        Uygulama.bekle(() -> kartlar(a).getChildCount() > 0 && ((LinearLayout) a.findViewById(R.id.con_sezonar)).getChildCount() > 0);
        return a;
    }

    static LinearLayout kartlar(PlayerDetailActivity a) {
        return a.findViewById(R.id.continer_full_analistik);
    }

    static String yazi(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static int renk(PlayerDetailActivity a, int id) {
        return a.getResources().getColor(id);
    }

    static TextView sezonChip(PlayerDetailActivity a, int i) {
        return ((LinearLayout) a.findViewById(R.id.con_sezonar)).getChildAt(i).findViewById(R.id.txtSezon);
    }

    static int bant(View kart) {
        return shadowOf(kart.findViewById(R.id.games_rating).getBackground()).getCreatedFromResId();
    }

    @Test
    public void opensPlayerWithOneCardPerLeagueAndSeasonChips() {
        PlayerDetailActivity a = ac(SMIT, sezon(1));
        ActionBar bar = a.getSupportActionBar();
        assertEquals("Player Statistics", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("S. Smit", yazi(a.getWindow().getDecorView(), R.id.player_name));
        assertTrue(yazi(a.getWindow().getDecorView(), R.id.player_age).matches("\\d+"));
        assertEquals("Netherlands", yazi(a.getWindow().getDecorView(), R.id.player_nationality));
        assertEquals("Harbour Town", yazi(a.getWindow().getDecorView(), R.id.team_name_title));
        assertEquals("Attacker", yazi(a.getWindow().getDecorView(), R.id.games_position_title));

        LinearLayout kartlar = kartlar(a);
        assertEquals(2, kartlar.getChildCount());
        View k1 = kartlar.getChildAt(0), k2 = kartlar.getChildAt(1);
        assertEquals("Premier League", yazi(k1, R.id.league_name));
        assertEquals(sezon(1), yazi(k1, R.id.league_sezon));
        assertEquals("6.4", yazi(k1, R.id.games_rating));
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
        assertEquals(renk(a, R.color.fixture_title_ligler_bg), ((ColorDrawable) k2.getBackground()).getColor());

        // Chips newest first; the opened season highlighted.
        assertEquals(sezon(0), sezonChip(a, 0).getText().toString());
        assertEquals(sezon(1), sezonChip(a, 1).getText().toString());
        assertEquals(renk(a, R.color.fixture_title_ligler_text), sezonChip(a, 0).getCurrentTextColor());
        assertEquals(renk(a, R.color.beyaz_text), sezonChip(a, 1).getCurrentTextColor());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, a.findViewById(R.id.conTitleLoading).getVisibility());
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void anotherSeasonChipReplacesTheCards() {
        PlayerDetailActivity a = ac(SMIT, sezon(1));
        ((View) sezonChip(a, 0).getParent()).performClick();
        assertEquals(0, kartlar(a).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.conStatistikLoading).getVisibility());
        assertEquals(renk(a, R.color.beyaz_text), sezonChip(a, 0).getCurrentTextColor());
        assertEquals(renk(a, R.color.fixture_title_ligler_text), sezonChip(a, 1).getCurrentTextColor());
        Uygulama.bekle(() -> kartlar(a).getChildCount() > 0);

        assertEquals(1, kartlar(a).getChildCount());
        View k = kartlar(a).getChildAt(0);
        assertEquals("Super Lig", yazi(k, R.id.league_name));
        assertEquals(sezon(0), yazi(k, R.id.league_sezon));
        assertEquals("7.3", yazi(k, R.id.games_rating));
        assertEquals(R.drawable.player_rating_7, bant(k));
        assertEquals(View.GONE, k.findViewById(R.id.continer_ayirac).getVisibility());
        // The header keeps the first card ever drawn.
        assertEquals("Harbour Town", yazi(a.getWindow().getDecorView(), R.id.team_name_title));
    }

    @Test
    public void infoTabShowsProfileTransfersAndTrophiesOnce() {
        PlayerDetailActivity a = ac(SMIT, sezon(1));
        TextView info = a.findViewById(R.id.txtBtnInfo), stats = a.findViewById(R.id.txtBtnStats);
        info.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.conInfoAll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.conStatistilAll).getVisibility());
        assertEquals(renk(a, R.color.fixture_item_yesil), info.getCurrentTextColor());
        assertEquals(renk(a, R.color.fixture_title_ligler_text), stats.getCurrentTextColor());
        Uygulama.bekle(() -> a.findViewById(R.id.conInfoTranfers).getVisibility() == View.GONE
                && a.findViewById(R.id.conInfoTrophies).getVisibility() == View.GONE);

        View d = a.getWindow().getDecorView();
        assertEquals("179 cm/76 kg", yazi(d, R.id.txtBoyKilo));
        assertEquals("1999-08-06", yazi(d, R.id.txtDogumGunu));
        assertEquals("Utrecht / Netherlands", yazi(d, R.id.txtDogumYeri));
        LinearLayout transfers = a.findViewById(R.id.con_transfers), trophies = a.findViewById(R.id.con_trophies);
        assertEquals(1, transfers.getChildCount());
        View t = transfers.getChildAt(0);
        assertEquals("€ 6.5M", yazi(t, R.id.type));
        assertEquals("Harbour Town", yazi(t, R.id.teams_out_name));
        assertEquals("Bogazici SK", yazi(t, R.id.teams_in_name));
        assertTrue(yazi(t, R.id.date).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(1, trophies.getChildCount());
        assertEquals("Super Lig", yazi(trophies.getChildAt(0), R.id.league));
        assertTrue(yazi(trophies.getChildAt(0), R.id.country).startsWith("Turkey - "));
        assertEquals("Winner", yazi(trophies.getChildAt(0), R.id.place));

        stats.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.conStatistilAll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.conInfoAll).getVisibility());
        assertEquals(renk(a, R.color.fixture_item_yesil), stats.getCurrentTextColor());
        assertEquals(2, kartlar(a).getChildCount());
        // A second visit loads nothing again.
        info.performClick();
        long son = System.currentTimeMillis() + 1000;
        Uygulama.bekle(() -> System.currentTimeMillis() > son);
        assertEquals(1, transfers.getChildCount());
        assertEquals(1, trophies.getChildCount());
    }

    @Test
    public void noStatisticsShowsTheSeasonInTheNoDataText() {
        // R. Wolstenholme has no statistics this season; the server still sends his profile.
        PlayerDetailActivity a = ac("4199", sezon(0));
        assertEquals(1, kartlar(a).getChildCount());
        assertEquals("No statistics for this player in the " + sezon(0) + " season.", yazi(kartlar(a), R.id.txtNodata));
        assertEquals("R. Wolstenholme", yazi(a.getWindow().getDecorView(), R.id.player_name));
        // An unknown player: the empty response is the same no-data text.
        PlayerDetailActivity b = ac("999999", sezon(2));
        assertEquals("No statistics for this player in the " + sezon(2) + " season.", yazi(kartlar(b), R.id.txtNodata));
    }
}
