/*
 * Keeps a SignalR connection to the server's notification hub open and turns each incoming Genel
 * message into a system notification when the user's per-type settings allow it. The service can
 * run as a started service or as a job. onCreate loads the settings and builds the connection, and
 * each start path then calls signalr, which launches a HubConnectionTask that retries until
 * connected. A close callback and a connectivity receiver both call signalr again, and the
 * durduruldu flag set in onDestroy stops all of them. On stop or task removal the service sends
 * the restart broadcast to StartServisBrotcast.
 */
package com.renvato.livescores.livefootballscore.servisler;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.renvato.livescores.livefootballscore.MainActivity;
import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.microsoft.signalr.OnClosedCallback;
import com.microsoft.signalr.TransportEnum;

import org.json.JSONObject;

public class KontrolServis extends JobService {

    /**
     * Holds the last notification id used. Bildirim increments it before each notify, so ids start
     * at 2 and each notification gets a new one within this instance.
     */
    int notifyID = 1;
    GenelAdapter ga;
    String coreServerUrl;
    String userIdStatic;
    /**
     * The settings are strings compared with "1". bildirim_genel equal to "1" turns every Genel
     * notification off, while each other flag equal to "1" turns its own message type on.
     */
    String bildirim_genel = "";
    String bildirim_sound = "";
    String bildirim_goal = "";
    String bildirim_red = "";
    String bildirim_yellow = "";
    String bildirim_finish = "";
    String bildirim_half = "";
    HubConnectionTask bgWorker;
    HubConnection hubConnection;
    // Set in onDestroy, so that a destroyed service starts no further connection attempt.
    volatile boolean durduruldu;

    /**
     * Reloads all settings from stored values through GenelAdapter, overwriting any values
     * onStartCommand copied from an intent earlier.
     */
    void ilkAyarlar() {
        ga = new GenelAdapter(this);
        bildirim_genel = ga.StaringAl("bildirimgenel");
        bildirim_sound = ga.StaringAl("bildirimsound");
        bildirim_goal = ga.StaringAl("bildirimgoal");
        bildirim_red = ga.StaringAl("bildirimred");
        bildirim_yellow = ga.StaringAl("bildirimyellow");
        bildirim_finish = ga.StaringAl("bildirimfinish");
        bildirim_half = ga.StaringAl("bildirimhalf");
        Log.d("asd-bildirim_goal", bildirim_goal);
        Log.d("asd-bildirim_red", bildirim_goal);
        Log.d("asd-bildirim_yellow", bildirim_goal);
        Log.d("asd-bildirim_finish", bildirim_goal);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Settings load first because the Genel handler reads them. SignalRBuild must run before
        // any start path, since signalr reads hubConnection.
        ilkAyarlar();
        SignalRBuild();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("asd", "onStartCommand");
        // START_STICKY ile yeniden başlatıldığında intent null gelebilir
        String notiguncellendi = intent != null ? intent.getStringExtra("notiguncellendi") : null;
        // Only an intent carrying notiguncellendi equal to "1" replaces the settings. Each flag
        // then takes the extra with the same key, so an extra missing from that intent becomes
        // null.
        if (notiguncellendi != null && notiguncellendi.equals("1")) {
            bildirim_genel = intent.getStringExtra("bildirimgenel");
            bildirim_sound = intent.getStringExtra("bildirimsound");
            bildirim_goal = intent.getStringExtra("bildirimgoal");
            bildirim_red = intent.getStringExtra("bildirimred");
            bildirim_yellow = intent.getStringExtra("bildirimyellow");
            bildirim_finish = intent.getStringExtra("bildirimfinish");
            bildirim_half = intent.getStringExtra("bildirimhalf");
            Log.d("asd-bildirim_goal", bildirim_goal);
            Log.d("asd-bildirim_red", bildirim_goal);
            Log.d("asd-bildirim_yellow", bildirim_goal);
            Log.d("asd-bildirim_finish", bildirim_goal);
        }
        signalr();
        // START_STICKY makes the system recreate the service after it is killed, and onCreate then
        // rebuilds the connection.
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d("asd", "onStartJob");
        ilkAyarlar();
        // A job start reloads the settings, then either builds the connection or only reconnects.
        // A later start with a connection already present therefore registers no second receiver
        // or handler set.
        if (hubConnection == null) {
            SignalRBuild();
        } else {
            signalr();
        }
        // Returning true leaves the job running, and this class has no jobFinished call, so the
        // work continues until the system stops the job.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d("asd", "onStopJob");
        BrotcastBaslat();
        // The restart broadcast is sent before returning false, which tells the scheduler not to
        // reschedule this job itself.
        return false;
    }

    @Override
    public void onDestroy() {
        BrotcastBaslat();
        Log.d("asd", "onDestroy");
        // The flag is set before stop, so that signalr, the connectivity receiver and any running
        // HubConnectionTask loop see it and start no new connection.
        durduruldu = true;
        // Pairs with the registerReceiver call made by ReciverKur from SignalRBuild.
        ReciverSil();
        hubConnection.stop();
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        BrotcastBaslat();
        Log.d("asd", "onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    /**
     * Sends an explicit broadcast to StartServisBrotcast, which calls startService for this class,
     * so each stop path leads back to a new start.
     */
    public void BrotcastBaslat() {
        Intent intent = new Intent();
        intent.setAction("com.renvato.livescores.livefootballscore.yenidenbaslat");
        intent.setClass(this, StartServisBrotcast.class);
        sendBroadcast(intent);
    }

    void SignalRBuild() {
        Log.d("asd", "signalr builder");
        ga = new GenelAdapter(this);
        coreServerUrl = getResources().getString(R.string.core_server_url);
        userIdStatic = ga.StaringAl("userID");
        // The hub lives at the configured core server URL plus /notification, and any transport
        // the client supports may be used.
        hubConnection = HubConnectionBuilder.create(coreServerUrl + "/notification").withTransport(TransportEnum.ALL).build();

        hubConnection.on("Genel", (message) -> {
            Log.d("asd", message);
            try {
                JSONObject jsonObject = new JSONObject(message);
                // getString throws if Id, Title, Mesaj or Tip is missing. The catch below then
                // drops the message without showing a notification.
                String Id = jsonObject.getString("Id");
                String Title = jsonObject.getString("Title");
                String Mesaj = jsonObject.getString("Mesaj");
                String Tip = jsonObject.getString("Tip");
                // Example: Tip "goal" with bildirim_genel "0" and bildirim_goal "1" reaches
                // Bildirim, while with bildirim_genel "1" nothing is shown whatever Tip is.
                if (!bildirim_genel.equals("1")) {
                    BildirimAyarlari(Mesaj, Title, Id, Tip);
                }
            } catch (Exception e) {

            }
        }, String.class);
        hubConnection.on("ilkacilis", (message) -> {
            Log.d("asd", message + "#ilkacilis");
        }, String.class);

        // Reconnects whenever the connection closes, whatever the cause, until onDestroy.
        hubConnection.onClosed(new OnClosedCallback() {
                                   @Override
                                   public void invoke(Exception exception) {
                                       Log.d("asd", "onClosed: ");
                                       signalr();
                                   }
                               }
        );
        // The handlers are attached before the first connection attempt starts, so no message can
        // arrive before they are in place.
        ReciverKur();
        signalr();
    }

    /**
     * Does nothing while CONNECTED or once the service is destroyed. Otherwise it starts a fresh
     * HubConnectionTask and replaces any worker held in bgWorker.
     */
    public void signalr() {
        Log.d("asd", "signalr ana giris");
        if (!durduruldu && hubConnection.getConnectionState() != HubConnectionState.CONNECTED) {
            Log.d("asd", "signalr baglandimi internet kontrol : " + networktest());
            Log.d("asd", "signalr backroundworker start");
            if (bgWorker == null) {
                bgWorker = new HubConnectionTask();
                bgWorker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, hubConnection);
            } else {
                bgWorker = new HubConnectionTask();
                bgWorker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, hubConnection);
            }
        }
    }

    /**
     * Runs the blocking connection loop off the main thread. onPostExecute runs on the main thread
     * once the loop ends: connected, stopped by durduruldu, or given a null argument.
     */
    class HubConnectionTask extends AsyncTask<HubConnection, Void, Void> {
        @Override
        protected Void doInBackground(HubConnection... hubConnections) {
            // Retries start() every 5 seconds with no limit on attempts until onDestroy. The loop
            // condition reads the field, while start is called on the argument passed to execute.
            while (!durduruldu && hubConnection.getConnectionState() != HubConnectionState.CONNECTED) {
                try {
                    // This could fail if initial connection is unsuccesfull
                    Log.d("asd", "hubConnection.start().blockingAwait()");
                    HubConnection hubConnection = hubConnections[0];
                    if (hubConnection == null) {
                        return null;
                    }
                    // blockingAwait waits for the start to finish, so each pass of the loop makes
                    // at most one attempt before sleeping.
                    hubConnection.start().blockingAwait();
                } catch (Exception ex) {
                    // blockingAwait will throw exception on
                    // initial connection failure
                }
                try {
                    // Delay before reconnecting
                    Thread.sleep(5000);
                } catch (Exception e) {
                    Log.d("asd-hata", "hubConnection.start().blockingAwait()");
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void res) {
            super.onPostExecute(res);
            // SoketBaglandi acts on the state the loop ended in. It registers the connection id
            // when connected, or asks signalr for another attempt when disconnected.
            SoketBaglandi();
            bgWorker = null;
        }
    }

    private void SoketBaglandi() {
        if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
            Log.d("asd-SoketBaglandi", coreServerUrl + " - " + userIdStatic);
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String version = Build.VERSION.RELEASE;
            String versioncode = Build.VERSION_CODES.class.getFields()[android.os.Build.VERSION.SDK_INT].getName();
            // Sent after each successful connect, pairing the stored user id with the id of the
            // connection that was just started.
            hubConnection.send("UserConnectionIdGuncelle", userIdStatic, hubConnection.getConnectionId());
        } else if (hubConnection.getConnectionState() == HubConnectionState.DISCONNECTED) {
            Log.d("asd-ilkacilis", "HubConnectionState.DISCONNECTED");
            Log.d("asd-baglanmadi", coreServerUrl + " - " + userIdStatic);
            // After onDestroy, the durduruldu check in signalr makes this call do nothing.
            signalr();
        } else {
            if (hubConnection == null) {
                Log.d("asd-ilkacilis", "HubConnectionState bağlantı sağlanamadı");
                SignalRBuild();
            }
        }
    }

    /**
     * Builds and posts one notification whose tap opens MainActivity with extras bildirim "1" and
     * bildirimid set to the message id.
     */
    void Bildirim(String message, String title, String id) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.putExtra("bildirim", "1");
        intent.putExtra("bildirimid", id);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        // The request code is the id the notification is posted with, so each notification
        // keeps its own PendingIntent and its own bildirimid.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(notifyID + 1, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Uri sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notisesi);
        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.silinecek);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On Android 8 and later the message id serves as the channel id, so each distinct id
            // creates its own channel named LiveScore.
            Notification notification = new Notification.Builder(getApplicationContext(), id)
                    .setSmallIcon(R.drawable.ic_ball_green)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent).build();
            NotificationChannel notificationChannel = new NotificationChannel(id, "LiveScore", NotificationManager.IMPORTANCE_HIGH);
            AudioAttributes att = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            notificationChannel.setSound(sound, att);
            notificationChannel.setDescription(message);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GRAY);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setVibrationPattern(new long[]{0, 1000});
            notificationChannel.enableVibration(true);
            // Creating a channel that already exists keeps the sound, lights and vibration it was
            // first given, and only its name and description can change.
            nm.createNotificationChannel(notificationChannel);
            try {
                // Besides any channel sound, the raw sound plays through a Ringtone when
                // bildirim_sound is "1". A failure there is only printed, and the notification is
                // still posted.
                if (bildirim_sound.equals("1")) {
                    Uri notisesitmp = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notisesi);
                    Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), notisesitmp);
                    ringtone.play();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The pre-increment makes the posted id equal to the PendingIntent request code. For
            // example, with notifyID 1 both are 2, and notifyID becomes 2.
            nm.notify(++notifyID, notification);
        } else {
            // Below Android 8 there are no channels, so sound, vibration, lights and priority are
            // set on the notification itself.
            NotificationCompat.Builder noti = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(R.drawable.ic_ball_green)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{0, 1000})
                    .setLights(Color.GREEN, 5000, 5000)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setSound(sound)
                    .setContentIntent(pendingIntent);
            try {
                if (bildirim_sound.equals("1")) {
                    Uri notisesi = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notisesi);
                    Ringtone ringtone = RingtoneManager.getRingtone(getApplicationContext(), notisesi);
                    ringtone.play();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            nm.notify(++notifyID, noti.build());
        }
    }

    private void BildirimAyarlari(String message, String title, String id, String tip) {
        boolean gosterilsinmi = false;
        // A type other than goal, red, yellow, half or finish, or a type whose flag is not "1",
        // leaves gosterilsinmi false, and the message is dropped.
        if (tip.equals("goal") && bildirim_goal.equals("1")) {
            gosterilsinmi = true;
        } else if (tip.equals("red") && bildirim_red.equals("1")) {
            gosterilsinmi = true;
        } else if (tip.equals("yellow") && bildirim_yellow.equals("1")) {
            gosterilsinmi = true;
        } else if (tip.equals("half") && bildirim_half.equals("1")) {
            gosterilsinmi = true;
        } else if (tip.equals("finish") && bildirim_finish.equals("1")) {
            gosterilsinmi = true;
        }
        if (gosterilsinmi) {
            Bildirim(message, title, id);
        }
    }

    void ReciverKur() {
        // Each connectivity change broadcast calls signalr, which starts a new attempt only while
        // the hub is not connected.
        registerReceiver(br, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    void ReciverSil() {
        unregisterReceiver(br);
    }

    private BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            Log.d("asd", "onReceive CONNECTIVITY_ACTION");
            signalr();
        }
    };

    /**
     * Returns true if any network the system lists is connected. Its result is only written to the
     * log in signalr.
     */
    public boolean networktest() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] allNetworks = cm.getAllNetworkInfo();
        for (NetworkInfo ni : allNetworks) {
            if (ni.isConnected()) return true;
        }
        return false;
    }
}
