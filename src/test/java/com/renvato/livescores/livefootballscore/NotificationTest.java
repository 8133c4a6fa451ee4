/*
 * Robolectric tests for match notifications: following matches from the fixtures list or the match
 * screen, turning hub events into system notifications, opening a match from a notification, and
 * starting the background service again. baglan starts the app through a HomeScreenTest helper,
 * starts the KontrolServis the app requested, and waits until NotificationHub has a connection for
 * the stored user id. The service is kept in servisim so a test can run its job again. Events are
 * pushed with NotificationHub.feed, and the posted notifications are read from the shadow
 * NotificationManager.
 */
package com.renvato.livescores.livefootballscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import com.renvato.livescores.livefootballscore.adapter.GenelAdapter;
import com.renvato.livescores.livefootballscore.fragments.MatchDetailFragment;
import com.renvato.livescores.livefootballscore.servisler.InternetKontrolBrotcast;
import com.renvato.livescores.livefootballscore.servisler.KontrolServis;
import com.renvato.livescores.livefootballscore.servisler.StartServisBrotcast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.NotificationHub;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Reused for its app start, row lookup and tap helpers. Its act field holds the running
     * activity.
     */
    HomeScreenTest ev = new HomeScreenTest();

    /** Starts the app, then the service it asked for, and waits until the hub knows the user. */
    String baglan() {
        ev.baslat(null);
        // Starting the app must have requested KontrolServis. That same intent then creates the
        // service and delivers one start command.
        Intent servis = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(KontrolServis.class.getName(), servis.getComponent().getClassName());
        servisim = Robolectric.buildService(KontrolServis.class, servis).create().startCommand(0, 1).get();
        String userId = new GenelAdapter(ev.act).StaringAl("userID");
        // Returns only after the hub lists a connection for this user, so later feeds have a
        // receiver.
        Uygulama.bekle(() -> NotificationHub.connectionOf(userId) != null);
        return userId;
    }

    /**
     * Set by baglan; tests that do not call it leave it null.
     */
    KontrolServis servisim;

    /** Taps v and waits for the toast that confirms the follow request. */
    static void takipEt(View v) {
        // Clearing earlier toasts keeps a toast from a previous follow from ending this wait.
        ShadowToast.reset();
        v.performClick();
        Uygulama.bekle(() -> "Added for Notification".equals(ShadowToast.getTextOfLatestToast()));
    }

    static List<Notification> bildirimler() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The tests read this list with index 0 as the first notification posted and the last
        // index as the newest.
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void firstStartStoresDefaultsAndConnectsTheServiceToTheHub() {
        baglan();
        GenelAdapter ga = new GenelAdapter(RuntimeEnvironment.getApplication());
        // First-start defaults: the general switch is "0", goal notifications "1" and yellow cards
        // "0".
        assertEquals("0", ga.StaringAl("bildirimgenel"));
        assertEquals("1", ga.StaringAl("bildirimgoal"));
        assertEquals("0", ga.StaringAl("bildirimyellow"));
    }

    @Test
    public void followFromTheListIconAndTheBellThenEventsBecomeNotifications() {
        String userId = baglan();
        takipEt(ev.satir(HomeScreenTest.NORTH).findViewById(R.id.imgSoonIconForRight));
        assertTrue(NotificationHub.follows(userId, "100115"));
        ev.tikla(ev.satir(HomeScreenTest.KING));
        // The bell is joined once the header is filled from the loaded fixture.
        Uygulama.bekle(() -> ev.ustteki().getView() != null
                && HomeScreenTest.KING.equals(HomeScreenTest.yazi(ev.ustteki().getView(), R.id.txtTeamA)));
        takipEt(ev.ustteki().getView().findViewById(R.id.imgBildirim));
        assertTrue(NotificationHub.follows(userId, "100114"));

        // The first feed for 100115 reports 1 and yields one notification carrying its title and
        // text.
        assertEquals(1, NotificationHub.feed("100115", "Goal!", "Northgate 1-0", "goal"));
        Uygulama.bekle(() -> bildirimler().size() == 1);
        Notification n = bildirimler().get(0);
        assertEquals("Goal!", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Northgate 1-0", n.extras.getString(Notification.EXTRA_TEXT));
        // Yellow-card notifications are off by default, so of these two feeds only the goal adds a
        // notification, making two in all.
        NotificationHub.feed("100114", "Yellow card", "x", "yellow");
        NotificationHub.feed("100114", "Goal!", "Kingsbridge 2-1", "goal");
        Uygulama.bekle(() -> bildirimler().size() == 2);
        assertEquals("Kingsbridge 2-1", bildirimler().get(1).extras.getString(Notification.EXTRA_TEXT));
        // After "1" is stored under bildirimgenel and the job runs again, both later goals post
        // nothing. After a wait of 1.5 s the count must still be two.
        new GenelAdapter(ev.act).StaringKaydet("bildirimgenel", "1");
        servisim.onStartJob(null);
        NotificationHub.feed("100114", "Goal!", "Kingsbridge 3-1", "goal");
        NotificationHub.feed("100115", "Goal!", "Northgate 2-0", "goal");
        long son = System.currentTimeMillis() + 1500;
        Uygulama.bekle(() -> System.currentTimeMillis() > son);
        assertEquals(2, bildirimler().size());

        // Tapping the (latest) notification starts the app with its match id: the match screen opens.
        Intent acilis = shadowOf(bildirimler().get(1).contentIntent).getSavedIntents()[0];
        // The app is started with the notification's own saved intent, as a tap would start it.
        ev.act = (MainActivity) Uygulama.baslat(acilis).get();
        Uygulama.bekle(() -> ev.ustteki() instanceof MatchDetailFragment);
        assertEquals("100114", ev.ustteki().getArguments().getString("MatchId"));
    }

    @Test
    public void tappingTheOlderNotificationOpensItsOwnMatch() {
        baglan();
        // Follows other matches than the case above, whose hub connection outlives it.
        takipEt(ev.satir(HomeScreenTest.ANADOLU).findViewById(R.id.imgSoonIconForRight));
        takipEt(ev.satir(HomeScreenTest.BOGAZ).findViewById(R.id.imgSoonIconForRight));
        NotificationHub.feed("100137", "Goal!", "Anadolu 1-0", "goal");
        Uygulama.bekle(() -> bildirimler().size() == 1);
        NotificationHub.feed("100136", "Goal!", "Bogazici 1-1", "goal");
        Uygulama.bekle(() -> bildirimler().size() == 2);
        // Index 0 is the notification posted first, so its intent must carry 100137, not the
        // latest match.
        Intent acilis = shadowOf(bildirimler().get(0).contentIntent).getSavedIntents()[0];
        ev.act = (MainActivity) Uygulama.baslat(acilis).get();
        Uygulama.bekle(() -> ev.ustteki() instanceof MatchDetailFragment);
        assertEquals("100137", ev.ustteki().getArguments().getString("MatchId"));
    }

    @Test
    public void restartBroadcastsStartTheServiceAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // Both receivers start KontrolServis, and the pending jobs must then include job 102.
        new StartServisBrotcast().onReceive(app, new Intent("com.renvato.livescores.livefootballscore.yenidenbaslat"));
        assertEquals(KontrolServis.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        new InternetKontrolBrotcast().onReceive(app, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        assertEquals(KontrolServis.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(((android.app.job.JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE))
                .getAllPendingJobs().stream().anyMatch(j -> j.getId() == 102));
    }

    @Test
    public void connectivityInTheBackgroundStillQueuesTheJob() {
        Application app = RuntimeEnvironment.getApplication();
        // Android 8 and later refuse a service start while the app is in the background.
        Context arkaPlan = new ContextWrapper(app) {
            @Override
            public ComponentName startService(Intent service) {
                throw new IllegalStateException("Not allowed to start service " + service + ": app is in background");
            }
        };
        // Here startService throws, but the receiver must still finish and leave job 102
        // scheduled.
        new InternetKontrolBrotcast().onReceive(arkaPlan, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        assertTrue(((android.app.job.JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE))
                .getAllPendingJobs().stream().anyMatch(j -> j.getId() == 102));
    }
}
