/*
 * Robolectric tests that start the main activity through Uygulama.baslat and check three things:
 * the first screen, the exit confirmation and the interstitial ad path. Each test starts its own
 * activity. The ad test also resets MainActivity's static ad fields first, because they live
 * longer than any one activity instance.
 */
package com.renvato.livescores.livefootballscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsToolbarAndStoresDefaultFavouritesOnce() {
        MainActivity activity = Uygulama.baslat().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The home screen's fixtures page titles the toolbar.
        assertTrue(toolbar.getTitle().toString().startsWith("Fixtures Today, "));
        assertNotNull(activity.findViewById(R.id.drawer_layout));
        GenelAdapter ga = new GenelAdapter(activity);
        // On first start, nine default favourite leagues are stored, and the first has league id
        // "39".
        assertEquals(9, ga.GetLigFavorite().size());
        assertEquals("39", ga.GetLigFavorite().get(0).getLeague_id());
        // Starting a second time must not store the defaults again, so the count stays at nine
        // rather than rising to eighteen.
        Uygulama.baslat();
        assertEquals(9, new GenelAdapter(activity).GetLigFavorite().size());
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity activity = Uygulama.baslat().get();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Do you want to exit?", shadowOf(dialog).getMessage().toString());
        // A dialog button click posts its follow-up work to the main looper, so the looper is
        // idled before the finishing state is read.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adFlowFallsBackToAdmobAndShowsNothingWithoutFill() {
        // interstitialAd is static and may still hold an ad from an earlier test; clearing it lets
        // the wait below detect the ad this start creates.
        MainActivity.interstitialAd = null;
        Uygulama.baslat();
        Uygulama.bekle(() -> MainActivity.interstitialAd != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Neither ad source fills in the test, so both ads stay unloaded. ReklamKontrol must then
        // leave the first-open flag false instead of showing an ad.
        assertFalse(MainActivity.interstitialAd.isAdLoaded());
        assertFalse(MainActivity.mInterstitialAd.isLoaded());
        MainActivity.ReklamKontrol();
        assertFalse(MainActivity.ilkacilisReklamGosterildimi);
        // The only dialog is the fixtures page's loading dialog.
        assertTrue(ShadowAlertDialog.getLatestDialog() instanceof android.app.ProgressDialog);
    }
}
