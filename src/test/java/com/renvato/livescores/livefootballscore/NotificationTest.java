package com.renvato.livescores.livefootballscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.renvato.livescores.livefootballscore.servisler.InternetKontrolBrotcast;
import com.renvato.livescores.livefootballscore.servisler.KontrolServis;
import com.renvato.livescores.livefootballscore.servisler.StartServisBrotcast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.NotificationHub;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /** Starts the app, then the service it asked for, and waits until the hub knows the user. */
    static String baglan() {
        MainActivity activity = Uygulama.baslat().get();
        Intent servis = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(KontrolServis.class.getName(), servis.getComponent().getClassName());
        Robolectric.buildService(KontrolServis.class, servis).create().startCommand(0, 1);
        String userId = new GenelAdapter(activity).StaringAl("userID");
        Uygulama.bekle(() -> NotificationHub.connectionOf(userId) != null);
        return userId;
    }

    static List<Notification> bildirimler() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void firstStartStoresDefaultsAndConnectsTheServiceToTheHub() {
        String userId = baglan();
        GenelAdapter ga = new GenelAdapter(RuntimeEnvironment.getApplication());
        assertEquals(36, userId.length());
        assertEquals("0", ga.StaringAl("bildirimgenel"));
        assertEquals("1", ga.StaringAl("bildirimgoal"));
        assertEquals("0", ga.StaringAl("bildirimyellow"));
    }

    @Test
    public void hubEventsBecomeNotificationsByTheSettings() {
        String userId = baglan();
        NotificationHub.follow(userId, "100115");
        assertEquals(1, NotificationHub.feed("100115", "Goal!", "Northgate 1-0", "goal"));
        Uygulama.bekle(() -> bildirimler().size() == 1);
        Notification n = bildirimler().get(0);
        assertEquals("Goal!", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Northgate 1-0", n.extras.getString(Notification.EXTRA_TEXT));
        NotificationHub.feed("100115", "Yellow card", "x", "yellow");
        NotificationHub.feed("100115", "Goal!", "Northgate 2-0", "goal");
        Uygulama.bekle(() -> bildirimler().size() == 2);
        assertEquals("Northgate 2-0", bildirimler().get(1).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void restartBroadcastsStartTheServiceAgain() {
        Application app = RuntimeEnvironment.getApplication();
        new StartServisBrotcast().onReceive(app, new Intent("com.renvato.livescores.livefootballscore.yenidenbaslat"));
        assertEquals(KontrolServis.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        new InternetKontrolBrotcast().onReceive(app, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        assertEquals(KontrolServis.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(((android.app.job.JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE))
                .getAllPendingJobs().stream().anyMatch(j -> j.getId() == 102));
    }
}
