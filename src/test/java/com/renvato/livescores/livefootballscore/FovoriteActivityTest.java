/*
 * Checks the favourite and block screens end to end: each test starts the app, opens the screen
 * from the drawer, rebuilds it from the captured intent and taps league rows. Results are read
 * twice, from row background colours and from GenelAdapter's stored lists. After geriVeTamam
 * closes the screen, a fresh start shows the saved choice in the fixtures tabs, the stats buttons
 * and the listed matches.
 */
package com.renvato.livescores.livefootballscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvato.livescores.livefootballscore.activitys.BlockActivity;
import com.renvato.livescores.livefootballscore.activitys.FovoriteActivity;
import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.renvato.livescores.livefootballscore.modeller.ModelLigler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The favourite and blocked league screens, started for a result as the drawer starts them. */
@RunWith(RobolectricTestRunner.class)
public class FovoriteActivityTest {

    /** Opens the screen from the drawer item (request 1, no extras) and waits for the league rows. */
    static <T extends FovoriteActivity> T ac(HomeScreenTest ev, Class<T> cls) {
        // BlockActivity opens from blokLig and any other class from favoriEkle, so the class check
        // below fails for any other subclass.
        ev.cekmece(cls == BlockActivity.class ? R.id.blokLig : R.id.favoriEkle);
        ShadowActivity.IntentForResult started = shadowOf(ev.act).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        // Built from the captured intent, so the screen gets exactly what the drawer sent.
        T a = Robolectric.buildActivity(cls, started.intent).setup().get();
        LinearLayout con = a.findViewById(R.id.conLiglerAll);
        // Rows appear only after loading, so a first child serves as the ready signal.
        Uygulama.bekle(() -> con.getChildCount() > 0);
        assertEquals(View.GONE, a.findViewById(R.id.frameLoading).getVisibility());
        return a;
    }

    /** The app as it starts again (MainActivity restarts it on RESULT_OK). */
    static HomeScreenTest yenidenBaslat() {
        // baslat(null) writes no block list, so the restarted app reads whatever earlier steps
        // saved.
        HomeScreenTest ev = new HomeScreenTest();
        ev.baslat(null);
        return ev;
    }

    /** The row whose name starts with the given league name. */
    static View satir(Activity a, String ad) {
        LinearLayout con = a.findViewById(R.id.conLiglerAll);
        for (int i = 0; i < con.getChildCount(); i++) {
            // The trailing " (" pins the whole name: looking up A cannot return a row labelled A B
            // (x), because "A (" is not its prefix. When no row matches, the loop falls through to
            // the throw.
            if (((TextView) con.getChildAt(i).findViewById(R.id.txtLagueName)).getText().toString().startsWith(ad + " (")) {
                return con.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + ad);
    }

    static boolean secili(Activity a, String ad) {
        // A background that is not a ColorDrawable throws ClassCastException rather than reading
        // as unselected.
        return ((ColorDrawable) satir(a, ad).getBackground()).getColor() == a.getResources().getColor(R.color.lig_secili_bg);
    }

    static List<String> idler(List<ModelLigler> ligler) {
        List<String> idler = new ArrayList<>();
        for (ModelLigler m : ligler) {
            idler.add(m.getLeague_id());
        }
        return idler;
    }

    static void geriVeTamam(Activity a) {
        // Back commits the choice: the screen must finish with RESULT_OK and durum set to the text
        // true.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("true", shadowOf(a).getResultIntent().getStringExtra("durum"));
    }

    @Test
    public void favouritesRemoveAndAddKeepingChoiceOrder() {
        HomeScreenTest ev = yenidenBaslat();
        // Reads the same stored preferences the screens write, so each tap shows up at once.
        GenelAdapter ga = new GenelAdapter(ev.act);
        FovoriteActivity a = ac(ev, FovoriteActivity.class);
        assertEquals("Premier League (England)", ((TextView) satir(a, "Premier League").findViewById(R.id.txtLagueName)).getText().toString());
        assertTrue(secili(a, "Premier League"));
        assertTrue(secili(a, "Ligue 1"));

        satir(a, "Ligue 1").performClick();
        assertFalse(secili(a, "Ligue 1"));
        assertFalse(idler(ga.GetLigFavorite()).contains("61"));
        // Deselecting one row and re-selecting the other leaves only the latter highlighted; the
        // new order is checked after the restart.
        satir(a, "Premier League").performClick();
        satir(a, "Ligue 1").performClick();
        assertTrue(secili(a, "Ligue 1"));
        assertFalse(secili(a, "Premier League"));
        geriVeTamam(a);
        assertTrue(ga.GetBlockLig().isEmpty());

        // After the restart the fixtures page's tabs and the stats page's buttons follow the new order.
        ev = yenidenBaslat();
        assertEquals(List.of("All leagues", "Bundesliga", "Serie A"), ilkUc(ev.v(R.id.conLigler)));
        // StatsFragmentTest is reused as a helper by pointing its act at this activity.
        StatsFragmentTest stats = new StatsFragmentTest();
        stats.act = ev.act;
        ev.cekmece(R.id.stats);
        stats.ustteki();
        assertEquals(List.of("Bundesliga", "Serie A", "Eredivisie"), ilkUc(stats.v(R.id.conLigler)));
    }

    static List<String> ilkUc(ViewGroup g) {
        List<String> r = new ArrayList<>();
        // Reads three TextView children; with fewer than three children it fails on a null child.
        for (int i = 0; i < 3; i++) r.add(((TextView) g.getChildAt(i)).getText().toString());
        return r;
    }

    @Test
    public void blockAndUnblockALeague() {
        HomeScreenTest ev = yenidenBaslat();
        GenelAdapter ga = new GenelAdapter(ev.act);
        BlockActivity a = ac(ev, BlockActivity.class);
        assertEquals("Block leagues", a.getTitle().toString());
        assertFalse(secili(a, "Super Lig"));
        satir(a, "Super Lig").performClick();
        assertTrue(secili(a, "Super Lig"));
        // Blocking stores only the tapped league's id, as the whole list.
        assertEquals(List.of("203"), idler(ga.GetBlockLig()));
        geriVeTamam(a);

        // After the restart the blocked league's matches are gone from the fixtures list.
        ev = yenidenBaslat();
        assertEquals(List.of(HomeScreenTest.KING, HomeScreenTest.NORTH, HomeScreenTest.RIVER), ev.evler());
        a = ac(ev, BlockActivity.class);
        assertTrue(secili(a, "Super Lig"));
        assertFalse(secili(a, "Premier League"));
        satir(a, "Super Lig").performClick();
        assertFalse(secili(a, "Super Lig"));
        // Unblocking empties the list, and the nine favourites stay as they were.
        assertTrue(ga.GetBlockLig().isEmpty());
        geriVeTamam(a);
        assertEquals(9, ga.GetLigFavorite().size());
        assertEquals(HomeScreenTest.BUGUN, yenidenBaslat().evler());
    }
}
