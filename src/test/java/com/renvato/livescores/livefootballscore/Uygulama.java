/*
 * Launches the app's launcher activity through Robolectric after starting the replacement data
 * server and Picasso's provider, and gives a polling wait that runs the main looper until
 * background work has delivered.
 */
package com.renvato.livescores.livefootballscore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubs.server.DataServer;

/** Test helper: starts the app the way the host does and waits for its background work. */
public class Uygulama {

    /** Starts the replacement data server once per JVM, then launches MainActivity. */
    public static ActivityController<MainActivity> baslat() {
        DataServer.start(DataServer.DEFAULT_PORT, DataServer.DEFAULT_DATA);
        // Creates Picasso's provider by hand under the app's Picasso authority, so that Picasso
        // calls in the app have a context.
        Robolectric.setupContentProvider(PicassoProvider.class,
                "com.renvato.livescores.livefootballscore.com.squareup.picasso");
        return baslat(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Launches the manifest's launcher activity with the given intent, as the host does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> baslat(Intent intent) {
        Context context = RuntimeEnvironment.getApplication();
        // Takes the first launcher activity of this package; get(0) throws
        // IndexOutOfBoundsException when the manifest declares none.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(context.getPackageName()), 0).get(0);
        try {
            Class<T> cls = (Class<T>) Class.forName(launcher.activityInfo.name);
            // The intent's target is replaced with the resolved class, so callers supply only the
            // action, categories and extras. setup() drives create, start and resume before it
            // returns.
            return Robolectric.buildActivity(cls, intent.setClassName(context, cls.getName())).setup();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Idles the main looper until the condition holds (AsyncTasks run on real threads). */
    public static void bekle(BooleanSupplier kosul) {
        // Unlike the team test's wait, idle() runs only tasks that are already due and never moves
        // the looper's clock. A timeout throws AssertionError after 45 s.
        long son = System.currentTimeMillis() + 45000;
        while (System.currentTimeMillis() < son) {
            // The condition is tested after each idle, so even a condition that is already true
            // costs one idle pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (kosul.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out waiting");
    }
}
