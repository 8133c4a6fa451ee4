/*
 * Launches the app under Robolectric with native graphics and gives the first loads a few seconds.
 * It then prints the toolbar title and the text of every visible TextView, indented by view depth,
 * and writes the laid-out window to target/screen.png. It asserts nothing; it only shows the start
 * screen.
 */
package com.renvato.livescores.livefootballscore;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start command: starts the replacement server, launches the app from its launcher
 * entry, lets the first loads finish, prints what the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // get() gives the launched activity that the rest of the method inspects.
        Activity activity = Uygulama.baslat().get();
        long son = System.currentTimeMillis() + 4000;
        // The test polls until four seconds of wall-clock time have passed, so the first loads can
        // finish before the screen is read.
        Uygulama.bekle(() -> System.currentTimeMillis() > son);
        View decor = activity.getWindow().getDecorView();
        // The window is measured and laid out at exactly 1080 by 1920, so every view has a size
        // before the text dump and the drawing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println("Toolbar: " + toolbar.getTitle());
        yaz(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes this draw call produce real pixels in the bitmap.
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and a missing target directory makes the
        // stream throw.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /** Prints the text of every shown TextView, indented by depth. */
    static void yaz(View v, String girinti) {
        // An invisible or gone view skips its whole subtree, so text inside hidden groups is never
        // printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(girinti + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Each level of nesting adds one space of indent.
                yaz(((ViewGroup) v).getChildAt(i), girinti + " ");
            }
        }
    }
}
