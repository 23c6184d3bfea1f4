package com.gallatro.shi.foc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * What the app runs on here: the local replacement of its servers, and a main looper whose clock
 * the caller moves on.
 */
public final class Host {

    /**
     * Starts it once a JVM: a test in another Robolectric sandbox (another graphics mode) loads
     * its own copy of LocalServer, but the port is taken by then.
     */
    public static void startServer() throws IOException {
        // A system property, not a static field: properties are JVM-wide, while each sandbox has
        // its own copy of this class.
        if (System.getProperty("localserver.started") == null) {
            // Port 18080 unless the localserver.port property gives another.
            LocalServer.start(Integer.getInteger("localserver.port", 18080));
            System.setProperty("localserver.started", "true");
        }
    }

    /**
     * Lets background threads work and the main looper run, 100 ms of its clock a step, until
     * done holds or the time is up; says whether done held.
     */
    public static boolean runUntil(long seconds, BooleanSupplier done) throws InterruptedException {
        // 5 seconds gives 50 steps: 5 s of looper time and about 1 s of real sleep.
        for (long step = 0; step < seconds * 10; step++) {
            if (done.getAsBoolean()) {
                return true;
            }
            // Real time for background threads, which the looper's clock does not move.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One more check after the last step, so a change made by that step still counts.
        return done.getAsBoolean();
    }
}
