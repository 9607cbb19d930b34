/*
 * Runs the app from its launcher intent under Robolectric with native graphics for about six
 * seconds, building each newly started activity from its intent, then reports the final screen.
 * The visible text of that screen and of any showing dialog is printed. A PNG of the window, with
 * dialogs drawn centred over it, is written to target/screen.png.
 */
package com.example.mobilebanking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/** The start: mvn -q test -Dtest=Launch -Dbank.api=http://127.0.0.1:8080/PHP/ does the phone's part for the app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        // The real sleep gives background network threads time to answer, while idleFor advances
        // the main looper's clock past posted delays such as the splash's 3 s; 60 rounds make
        // about 6 s of each.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                // The class is loaded by name, so whichever activity was launched is built with
                // its own intent and the previous one is simply left behind.
                Class<Activity> next = (Class<Activity>) Class.forName(started.getComponent().getClassName());
                screen = Robolectric.buildActivity(next, started).setup().get();
            }
        }
        View window = screen.getWindow().getDecorView();
        System.out.println("On screen: " + screen.getClass().getName());
        print(window);
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        window.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View view = dialog.getWindow().getDecorView();
                System.out.println("Dialog:");
                print(view);
                // The canvas is shifted so the dialog's decor view lands centred over the window.
                canvas.translate((window.getWidth() - view.getWidth()) / 2f, (window.getHeight() - view.getHeight()) / 2f);
                view.draw(canvas);
            }
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality of 100 has no effect for PNG, which is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views are skipped, so only labels with content are printed, each indented two
        // spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
