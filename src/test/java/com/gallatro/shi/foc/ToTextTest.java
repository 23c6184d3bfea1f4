package com.gallatro.shi.foc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.gallatro.shi.foc.activity.ToTextActivity;
import com.gallatro.shi.foc.entity.MyWorksModel;
import com.quexin.pickmedialib.MediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.Arrays;

/**
 * Audio to text: the WAV's sentences are shown without their time stamps and the top bar's save
 * keeps them as a work.
 */
@RunWith(RobolectricTestRunner.class)
public class ToTextTest {

    @Test
    public void recognizesSpeechAndSavesIt() throws Exception {
        // espeak-ng -v en+m1 -s 120 "this is a test", 0.5 s of silence each side, 16 kHz mono;
        // twice, 1 s of silence between, so the recognizer gives two "[start,end]" sentences
        short[] once = Ui.samples(Ui.resource("speech.wav", new File(App.getContext().getCacheDir(), "speech.wav")));
        // copyOf pads with zeros: one copy, 16000 silent samples (1 s at 16 kHz), then room for
        // the second copy. A copy of 32000 samples gives 80000.
        short[] twice = Arrays.copyOf(once, once.length * 2 + 16000);
        System.arraycopy(once, 0, twice, once.length + 16000, once.length);
        File wav = Ui.wav(new File(App.getContext().getCacheDir(), "twice.wav"), 16000, twice);
        // ShadowMediaPlayer only plays a source whose info is registered: 6100 ms long, with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(6100, 0));
        Intent intent = new Intent(App.getContext(), ToTextActivity.class)
                .putExtra("model", new MediaModel(wav.getPath(), "twice.wav", "190KB", "", 6100));
        ActivityController<ToTextActivity> screen = Robolectric.buildActivity(ToTextActivity.class, intent).setup();
        Activity activity = screen.get();
        EditText text = activity.findViewById(R.id.ed_to_text);
        assertTrue(Host.runUntil(60, () -> text.length() > 0));
        // pocketsphinx hears the second copy in other words, which differ with the machine
        String shown = text.getText().toString();
        assertFalse(shown, shown.contains("["));
        // Only the first sentence is checked word for word; the second is only counted.
        assertEquals("this is a test", shown.split("\n")[0]);
        assertEquals(2, shown.split("\n").length);

        activity.findViewById(R.id.top_bar_right_text).performClick();
        // get(0) relies on this being the only work in the test's database.
        assertEquals(shown, LitePal.findAll(MyWorksModel.class).get(0).getContent());
        assertTrue(activity.isFinishing());
        // Destroying the screen must release its player.
        assertTrue(Ui.destroyReleasesPlayer(screen));
    }
}
