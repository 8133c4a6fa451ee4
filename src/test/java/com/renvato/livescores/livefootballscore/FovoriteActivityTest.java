package com.renvato.livescores.livefootballscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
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

    /** Starts the screen from MainActivity (request 1, no extras) and waits for the league rows. */
    static <T extends FovoriteActivity> T ac(MainActivity main, Class<T> cls) {
        main.startActivityForResult(new Intent(main, cls), 1);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, started.intent).setup().get();
        LinearLayout con = a.findViewById(R.id.conLiglerAll);
        Uygulama.bekle(() -> con.getChildCount() > 0);
        assertEquals(View.GONE, a.findViewById(R.id.frameLoading).getVisibility());
        return a;
    }

    /** The row whose name starts with the given league name. */
    static View satir(Activity a, String ad) {
        LinearLayout con = a.findViewById(R.id.conLiglerAll);
        for (int i = 0; i < con.getChildCount(); i++) {
            if (((TextView) con.getChildAt(i).findViewById(R.id.txtLagueName)).getText().toString().startsWith(ad + " (")) {
                return con.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + ad);
    }

    static boolean secili(Activity a, String ad) {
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
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("true", shadowOf(a).getResultIntent().getStringExtra("durum"));
    }

    @Test
    public void favouritesRemoveAndAddKeepingChoiceOrder() {
        MainActivity main = Uygulama.baslat().get();
        GenelAdapter ga = new GenelAdapter(main);
        FovoriteActivity a = ac(main, FovoriteActivity.class);
        assertEquals("Premier League (England)", ((TextView) satir(a, "Premier League").findViewById(R.id.txtLagueName)).getText().toString());
        assertTrue(secili(a, "Premier League"));
        assertTrue(secili(a, "Ligue 1"));

        satir(a, "Ligue 1").performClick();
        assertFalse(secili(a, "Ligue 1"));
        assertFalse(idler(ga.GetLigFavorite()).contains("61"));
        satir(a, "Premier League").performClick();
        satir(a, "Ligue 1").performClick();
        assertTrue(secili(a, "Ligue 1"));
        assertFalse(secili(a, "Premier League"));
        List<ModelLigler> favori = ga.GetLigFavorite();
        assertEquals(List.of("78", "135", "88", "262", "140", "203", "253", "61"), idler(favori));
        assertEquals("Ligue 1", favori.get(7).getLeague_name());
        geriVeTamam(a);
        assertTrue(ga.GetBlockLig().isEmpty());
    }

    @Test
    public void blockAndUnblockALeague() {
        MainActivity main = Uygulama.baslat().get();
        GenelAdapter ga = new GenelAdapter(main);
        BlockActivity a = ac(main, BlockActivity.class);
        assertEquals("Block leagues", a.getTitle().toString());
        assertFalse(secili(a, "Serie A"));
        satir(a, "Serie A").performClick();
        assertTrue(secili(a, "Serie A"));
        assertEquals(List.of("135"), idler(ga.GetBlockLig()));
        geriVeTamam(a);

        a = ac(main, BlockActivity.class);
        assertTrue(secili(a, "Serie A"));
        assertFalse(secili(a, "Premier League"));
        satir(a, "Serie A").performClick();
        assertFalse(secili(a, "Serie A"));
        assertTrue(ga.GetBlockLig().isEmpty());
        geriVeTamam(a);
        assertEquals(9, ga.GetLigFavorite().size());
    }

    /** Leaving with the stored list as it was on opening is no change, so no restart. */
    @Test
    public void leavingWithoutANetChangeIsCanceled() {
        MainActivity main = Uygulama.baslat().get();
        FovoriteActivity a = ac(main, FovoriteActivity.class);
        a.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());

        a = ac(main, BlockActivity.class);
        satir(a, "Eredivisie").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        satir(a, "Eredivisie").performClick();
        a.finish();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(new GenelAdapter(main).GetBlockLig().isEmpty());
    }
}
