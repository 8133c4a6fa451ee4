package com.renvato.livescores.livefootballscore.servisler;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InternetKontrolBrotcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("asd", "onReceive InternetKontrolBrotcast");
        // Starts KontrolServis at once, in addition to the job queued below. Android 8 and later
        // refuse the start while the app is in the background; the job is then still queued.
        try {
            context.startService(new Intent(context.getApplicationContext(), KontrolServis.class));
        } catch (IllegalStateException e) {
        }
        ComponentName serviceComponent = new ComponentName(context, InternetKontrolServis.class);
        // Job id 102 is the key in JobScheduler. Scheduling again with the same id replaces the
        // pending job instead of adding another.
        JobInfo.Builder builder = new JobInfo.Builder(102, serviceComponent);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        builder.setMinimumLatency(30000); // en az 30 saniye bekle
        builder.setOverrideDeadline(60000); // bir dakika içinde çalışmaya başla
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
    }
}
