/*
 * Tests the splash screen's remote config. setUp starts the shared local server and resets the
 * AppConfig statics to markers: ads on, vacation 0 and limits 99/99. launch then runs the looper
 * for up to 20 seconds until the splash starts its next screen. configRules serves its own
 * config.json from a temporary folder through the localserver.data property. The retry test sends
 * the request to a failing server through rxhttp.redirect. tearDown restores both properties so
 * later tests use the default server.
 */
package com.gallatro.shi.foc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gallatro.shi.foc.activity.LauncherActivity;
import com.gallatro.shi.foc.common.AppConfig;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Captured when the test instance is made, so tearDown can put back whatever redirect was set
     * before a test replaced it.
     */
    private final String redirect = System.getProperty("rxhttp.redirect");

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        AppConfig.closeAd = false;
        AppConfig.vacation = 0;
        // 99 is a marker: a limit still at 99 after launch shows the config never set it.
        AppConfig.primaryLimit = 99;
        AppConfig.secondaryLimit = 99;
    }

    @After
    public void tearDown() {
        System.clearProperty("localserver.data");
        System.setProperty("rxhttp.redirect", redirect);
    }

    private Intent launch() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(Host.runUntil(20, () -> shadowOf(launcher).peekNextStartedActivity() != null));
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void splashReadsConfigAndEndsOnMainWithThreeTabs() throws Exception {
        Intent next = launch();
        // With the default server data the splash sets the limits to 10 and 8, and its next intent
        // opens the main screen with three tabs.
        assertEquals(10, AppConfig.primaryLimit);
        assertEquals(8, AppConfig.secondaryLimit);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, ((QMUITabSegment) main.findViewById(R.id.tabs)).getTabCount());
    }

    /** Serves the config for this build's key, launches, and returns what the splash made of it. */
    private String configFrom(int code, int closeAd, int vacation, String obj) throws Exception {
        // The config is keyed by the package name. obj is inserted as raw JSON, so passing "null"
        // sends a null obj.
        Files.write(folder.getRoot().toPath().resolve("config.json"), ("{\"com.gallatro.shi.foc\":{\"code\":" + code
                + ",\"closeAd\":" + closeAd + ",\"vacation\":" + vacation + ",\"obj\":" + obj + "}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("localserver.data", folder.getRoot().getPath());
        // setUp runs again so each call starts from the markers; otherwise values left by the
        // previous call in configRules would carry over.
        setUp();
        launch();
        // The result reads as "closeAd vacation primary/secondary", for example "true 0 10/8".
        return AppConfig.closeAd + " " + AppConfig.vacation + " " + AppConfig.primaryLimit + "/" + AppConfig.secondaryLimit;
    }

    @Test
    public void configRules() throws Exception {
        // Status 0 with this channel at 1.1 closes ads and keeps the default limits.
        assertEquals("true 0 10/8", configFrom(200, 0, 2, "{\"status\":\"0\",\"huawei\":\"1.1\"}"));
        // No closeAd from the server: the channel's entry decides.
        assertEquals("true 1 3/3", configFrom(200, -1, 1, "{\"status\":\"1\",\"huawei\":\"1.1\"}"));
        // This channel (huawei) follows the server's closeAd flag when there is one.
        assertEquals("false 2 1/1", configFrom(200, 0, 2, "{\"status\":\"1\",\"huawei\":\"1.1\"}"));
        // meizu and baidu override the limits; an unparsable value keeps the vacation default.
        assertEquals("false 1 5/3", configFrom(200, 0, 1, "{\"status\":\"1\",\"meizu\":\"5\",\"baidu\":\"x\"}"));
        // wandoujia comes last and wins over the overrides.
        assertEquals("false 2 1/1", configFrom(200, 0, 0, "{\"status\":\"1\",\"meizu\":\"5\",\"wandoujia\":\"2\"}"));
        // Without code 200 only closeAd is taken.
        assertEquals("true 0 99/99", configFrom(0, 1, 2, "null"));
    }

    @Test
    public void configTriedThreeTimesThenGoesOn() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port. Every request is counted and answered with
        // status 500 and no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // The redirect maps the config host to this failing server's port.
            System.setProperty("rxhttp.redirect", "https://203.0.113.10=http://127.0.0.1:" + failing.getAddress().getPort());
            launch();
            // Exactly three attempts are made, after which the splash still moves on and the
            // limits keep their markers.
            assertEquals(3, requests.get());
            assertEquals(99, AppConfig.primaryLimit);
        } finally {
            failing.stop(0);
        }
    }
}
