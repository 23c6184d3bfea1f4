/*
 * Each activity is built and set up with the intent that started it. The main looper is then
 * advanced for up to five seconds to see whether it starts another screen. The chain ends at the
 * first screen that starts none. That screen's decor view is drawn into a bitmap, which native
 * graphics mode makes hold real pixels.
 */
package com.gallatro.shi.foc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the local server, then the app
 * from its manifest's launcher activity, follows each screen it opens until one stays, and saves
 * that screen to target/start-screen.png and its activity's name to target/start-activity.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Host.startServer();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity current = Robolectric.buildActivity(screen, intent).setup().get();
            // The result of runUntil is ignored: a screen that opens nothing within five seconds
            // is the one taken as staying.
            Host.runUntil(5, () -> shadowOf(current).peekNextStartedActivity() != null);
            activity = current;
            // getNextStartedActivity consumes the started intent and gives null when there is
            // none, which ends the loop.
            intent = shadowOf(current).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which exists because setup has already
        // run layout.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(Paths.get("target/start-activity.txt"), activity.getClass().getName().getBytes(StandardCharsets.UTF_8));
        System.out.println("Started on " + activity.getClass().getName());
    }
}
