/*
 * Renders the started app to a PNG: it runs the activity through setup, lets queued work run
 * before and after focus so the fitted text sizes are applied, then draws the decor view into a
 * bitmap the size of the window.
 */
package com.solnotra.hasbledcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a device would (created, resumed, window focused), prints the score line and
 * writes the window to target/screen.png. Run by the README's start command, not by mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.windowFocusChanged(true);
        // The second idle runs the layout that the focus-time size changes ask for, so the picture
        // shows the fitted text.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        System.out.println(activity.scoreText.getText());

        View window = activity.getWindow().getDecorView();
        // createBitmap throws if the window's width or height is zero, so the window must have
        // been laid out by this point.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The target folder must already exist, or FileOutputStream throws; PNG is lossless, so
        // the quality value of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
