/*
 * Tests the local audio list. open resets the VIP and ad statics and writes two WAV files into the
 * Recordings folder of external storage. Their durations are registered with the shadow metadata
 * retriever as 180000 ms and 180001 ms, exactly three minutes and one millisecond over. open then
 * waits for both rows and keeps the short clip's tap target. Taps go through the VIP gate.
 * resetConfig undoes the statics afterwards because they are shared by every test.
 */
package com.gallatro.shi.foc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.shi.foc.activity.LocalAudioActivity;
import com.gallatro.shi.foc.activity.ToTextActivity;
import com.gallatro.shi.foc.common.AppConfig;
import com.quexin.pickmedialib.MediaModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

/** Local audio: the device's audio listed, long clips refused, short ones sent to text behind the VIP gate. */
@RunWith(RobolectricTestRunner.class)
public class LocalAudioTest {
    private ActivityController<LocalAudioActivity> screen;
    private Activity activity;
    private View shortClip;

    @Before
    public void open() throws Exception {
        AppConfig.isVip = false;
        AppConfig.closeAd = false;
        AppConfig.secondaryCount = 0;
        Ui.grant();
        File dir = new File(Environment.getExternalStorageDirectory(), "Recordings");
        // The files hold only 8 silent samples; the list takes each duration from the shadowed
        // retriever, not from the file.
        add(new File(dir, "short.wav"), "180000");
        add(new File(dir, "long.mp3"), "180001");
        screen = Robolectric.buildActivity(LocalAudioActivity.class).setup();
        activity = screen.get();
        RecyclerView list = activity.findViewById(R.id.recycler_audio);
        assertTrue(Host.runUntil(5, () -> list.getChildCount() == 2));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_empty).getVisibility());
        shortClip = Ui.find(list, "short.wav").findViewById(R.id.tv_item3);
    }

    private static void add(File file, String millis) throws Exception {
        Ui.wav(file, 8000, new short[8]);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
    }

    @Test
    public void shortClipGoesToTextLongOneIsRefused() throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_audio);
        Ui.find(list, "long.mp3").findViewById(R.id.tv_item3).performClick();
        // The long clip opens a dialog with the refusal text and starts no screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(Ui.find(dialog.getWindow().getDecorView(), "非常抱歉，暂时只支持3分钟以内的音频转文字！"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shortClip.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToTextActivity.class.getName(), next.getComponent().getClassName());
        MediaModel model = next.getParcelableExtra("model");
        assertTrue(model.getPath().endsWith("/Recordings/short.wav"));
        // 180000 ms is accepted and passed on, so the three-minute limit is inclusive.
        assertEquals(180000, model.getDuration());
        assertTrue(Ui.destroyReleasesPlayer(screen));
    }

    /** checkVipAndRun: a VIP goes on at once; others wait for an ad on every secondaryLimit-th call unless ads are closed. */
    @Test
    public void vipGateShowsAdEveryLimitCalls() {
        AppConfig.isVip = true;
        // The count sits one below the limit, where a non-VIP tap would wait for an ad. A VIP goes
        // on at once and the count stays unchanged.
        AppConfig.secondaryCount = AppConfig.secondaryLimit - 1;
        assertStartsAtOnce(true);
        assertEquals(AppConfig.secondaryLimit - 1, AppConfig.secondaryCount);

        AppConfig.isVip = false;
        // From limit − 1 the next non-VIP tap waits for the ad. Then limit − 1 taps go at once and
        // the one after waits again. With a limit of 3 the pattern is ad, direct, direct, ad.
        assertStartsAtOnce(false);
        for (int i = 1; i < AppConfig.secondaryLimit; i++) {
            assertStartsAtOnce(true);
        }
        assertStartsAtOnce(false);

        AppConfig.closeAd = true;
        AppConfig.secondaryCount = AppConfig.secondaryLimit - 1;
        // With ads closed, even the tap that reaches the limit goes on at once.
        assertStartsAtOnce(true);
    }

    @After
    public void resetConfig() {
        AppConfig.isVip = false;
        AppConfig.closeAd = false;
        AppConfig.secondaryCount = 0;
    }

    /** Taps the short clip: it goes on at once, or after the ad (which loads on the main looper). */
    private void assertStartsAtOnce(boolean atOnce) {
        shortClip.performClick();
        // A direct tap has already started the next screen when the click returns; an ad-gated tap
        // has not.
        assertEquals(atOnce, shadowOf(activity).getNextStartedActivity() != null);
        // Idling runs the queued main-looper work where the ad loads. A gated tap then starts the
        // screen, and a direct tap must start nothing more.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!atOnce, shadowOf(activity).getNextStartedActivity() != null);
    }
}
