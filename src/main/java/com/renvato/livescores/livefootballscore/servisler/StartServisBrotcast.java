/*
 * Starts KontrolServis on each broadcast it receives; KontrolServis and InternetKontrolServis both
 * send it an explicit restart intent.
 */
package com.renvato.livescores.livefootballscore.servisler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class StartServisBrotcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("asd", "onReceive StartServisBrotcast");
        context.startService(new Intent(context.getApplicationContext(), KontrolServis.class));
    }
}
