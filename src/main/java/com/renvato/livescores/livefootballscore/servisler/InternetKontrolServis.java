/*
 * Runs as a scheduled job whose only work is to send an explicit restart broadcast to
 * StartServisBrotcast, which then starts KontrolServis. onStartJob launches a YenidenBaslatTask.
 * Its background step posts the broadcast to the main thread, and its onPostExecute then calls
 * jobFinished without asking for a reschedule.
 */
package com.renvato.livescores.livefootballscore.servisler;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;

import java.util.concurrent.TimeUnit;

public class InternetKontrolServis extends JobService {
    /**
     * Saved in onStartJob so that onPostExecute can pass the same parameters to jobFinished.
     */
    private JobParameters params;
    int notifyID = 1;
    String coreServerUrl;
    String userIdStatic;
    GenelAdapter ga;
    private YenidenBaslatTask yenidenBaslatTask;

    @Override
    public boolean onStartJob(JobParameters params) {
        this.params = params;
        yenidenBaslatTask = new YenidenBaslatTask();
        yenidenBaslatTask.execute();
        Log.d("asd", "InternetKontrolServis onStartJob");
        // Returning true keeps the job open after this method returns, until jobFinished is called
        // in onPostExecute or the system stops the job.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (yenidenBaslatTask != null) {
            yenidenBaslatTask.cancel(true);
        }
        Log.d("asd", "InternetKontrolServis onStopJob");
        // Returning false tells the scheduler not to retry the job after a stop. If the task has
        // not finished, cancelling it means its onPostExecute does not run.
        return false;
    }

    private void doService() {
        JobScheduler js = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = null;
        ComponentName componentName = new ComponentName(this, KontrolServis.class);
        builder = new JobInfo.Builder(1, componentName);
        builder.setMinimumLatency(TimeUnit.MILLISECONDS.toMillis(10));
        builder.setOverrideDeadline(TimeUnit.MILLISECONDS.toMillis(15));
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
        builder.setBackoffCriteria(TimeUnit.MINUTES.toMillis(10),
                JobInfo.BACKOFF_POLICY_LINEAR);
        builder.setRequiresCharging(false);
        js.schedule(builder.build());

    }

    private class YenidenBaslatTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            // The broadcast is sent from the main thread through a posted Runnable, so
            // doInBackground returns at once without waiting for the send.
            new Handler(Looper.getMainLooper()).post(
                    new Runnable() {
                        @Override
                        public void run() {
                            Log.d("asd", "InternetKontrolServis doInBackground   ");
                            Intent intent = new Intent();
                            intent.setAction("com.renvato.livescores.livefootballscore.yenidenbaslat");
                            intent.setClass(getApplicationContext(), StartServisBrotcast.class);
                            sendBroadcast(intent);
                            Log.d("asd", "InternetKontrolServis doInBackground bitti");
                        }
                    }
            );
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            jobFinished(params, false);
            super.onPostExecute(aVoid);
        }
    }
}
