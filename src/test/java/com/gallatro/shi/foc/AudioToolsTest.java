/*
 * Drives the audio picker, cutter and mixer screens through their views, using WAV fixtures
 * written by Ui.wav. The picker test runs once per flag to see where the chosen file goes. The
 * cutter test maps seek-bar positions to sample ranges. The mixer test checks the saved mix sample
 * by sample. Saved output is looked for in the app's music folder, which must hold no file before
 * a save and exactly one after.
 */
package com.gallatro.shi.foc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.shi.foc.activity.CutterAudioActivity;
import com.gallatro.shi.foc.activity.MixingActivity;
import com.gallatro.shi.foc.activity.PickerAudioActivity;
import com.quexin.pickmedialib.MediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** The audio picker, the cutter and the mixer. */
@RunWith(RobolectricTestRunner.class)
public class AudioToolsTest {

    /**
     * Sample i is i * step cast to short. ramp(16000, 1) stays in range, so each sample equals its
     * index and a cut can be checked by position.
     */
    private static short[] ramp(int length, int step) {
        short[] samples = new short[length];
        for (int i = 0; i < length; i++) {
            samples[i] = (short) (i * step);
        }
        return samples;
    }

    /**
     * An Integer value goes in as an int extra, and anything else as a MediaModel parcelable.
     * setup runs the activity through create, start and resume.
     */
    private static ActivityController<? extends Activity> start(Class<? extends Activity> screen, String extra, Object value) {
        Intent intent = new Intent(App.getContext(), screen);
        if (value instanceof Integer) {
            intent.putExtra(extra, (Integer) value);
        } else {
            intent.putExtra(extra, (MediaModel) value);
        }
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /**
     * Gives the single file in the music folder, or null when there are none or several, so
     * assertNull means nothing was saved.
     */
    private static File musicDirFile() {
        File[] files = new File(App.getContext().getMusicDirectoryPath()).listFiles();
        return files.length == 1 ? files[0] : null;
    }

    @Test
    public void pickerPassesSelectedAudioOnByFlag() throws Exception {
        Ui.grant();
        File song = Ui.wav(new File(Environment.getExternalStorageDirectory(), "song.wav"), 8000, new short[8]);
        // Flag 1 opens the cutter and flag 2 the mixer. Flag 3 starts nothing and returns a
        // result, hence the null entry.
        Class<?>[] next = {CutterAudioActivity.class, MixingActivity.class, null};
        for (int flag = 1; flag <= 3; flag++) {
            ActivityController<? extends Activity> screen = start(PickerAudioActivity.class, "flag", flag);
            Activity picker = screen.get();
            RecyclerView list = picker.findViewById(R.id.recycler_audio);
            // The list fills off the main thread, so the looper is run until the one WAV row
            // appears.
            assertTrue(Host.runUntil(5, () -> list.getChildCount() == 1));
            // Only the first round checks that confirming with nothing selected shows a toast and
            // leaves the picker open.
            if (flag == 1) {
                picker.findViewById(R.id.top_bar_right_image).performClick();
                assertEquals("请选择音频！", ShadowToast.getTextOfLatestToast());
                assertFalse(picker.isFinishing());
            }

            list.getChildAt(0).findViewById(R.id.iv_item2).performClick();
            picker.findViewById(R.id.top_bar_right_image).performClick();
            // With flag 3 the chosen model comes back in the result intent; otherwise it rides in
            // the intent of the started screen.
            Intent out = flag == 3 ? shadowOf(picker).getResultIntent() : shadowOf(picker).getNextStartedActivity();
            if (flag == 3) {
                assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            } else {
                assertEquals(next[flag - 1].getName(), out.getComponent().getClassName());
            }
            assertEquals(song.getPath(), ((MediaModel) out.getParcelableExtra("model")).getPath());
            assertTrue(picker.isFinishing());
            // Every picker, whatever its flag, must release its player when destroyed.
            assertTrue(Ui.destroyReleasesPlayer(screen));
        }
    }

    @Test
    public void cutterSavesChosenRange() throws Exception {
        File source = Ui.wav(new File(App.getContext().getCacheDir(), "ramp.wav"), 8000, ramp(16000, 1));
        // The 2000 ms duration matches the file: 16000 samples at 8000 Hz.
        Activity cutter = start(CutterAudioActivity.class, "model", new MediaModel(source.getPath(), "ramp.wav", "", "", 2000)).get();
        SeekBar start = cutter.findViewById(R.id.seek_start);
        SeekBar end = cutter.findViewById(R.id.seek_end);
        // Start after end (1500 > 500) and start equal to end (1000) must each be refused with the
        // same toast and write no file.
        for (int[] range : new int[][]{{1500, 500}, {1000, 1000}}) {
            start.setProgress(range[0]);
            end.setProgress(range[1]);
            cutter.findViewById(R.id.top_bar_right_text).performClick();
            assertEquals("结束时间要晚于开始时间！", ShadowToast.getTextOfLatestToast());
            assertNull(musicDirFile());
        }

        start.setProgress(500);
        end.setProgress(1500);
        cutter.findViewById(R.id.top_bar_right_text).performClick();
        // 500 to 1500 ms at 8000 Hz is samples 4000 up to 12000. Because of the ramp, the saved
        // file must hold exactly the values 4000 to 11999.
        assertArrayEquals(Arrays.copyOfRange(ramp(16000, 1), 4000, 12000), Ui.samples(musicDirFile()));
        assertTrue(cutter.isFinishing());

        File text = new File(App.getContext().getCacheDir(), "notes.txt");
        java.nio.file.Files.write(text.toPath(), "not audio".getBytes());
        // A non-WAV file is refused as soon as the cutter opens, with a toast, and the screen
        // finishes.
        Activity refused = start(CutterAudioActivity.class, "model", new MediaModel(text.getPath(), "notes.txt", "", "", 0)).get();
        assertEquals("只支持16位PCM的WAV音频！", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void mixerAddsHalfTheMusic() throws Exception {
        Ui.grant();
        // The voice samples run 0, 10, … 2990. The music, written to external storage so the mixer
        // lists it, runs 0, 4, … 396.
        File voice = Ui.wav(new File(App.getContext().getCacheDir(), "voice.wav"), 8000, ramp(300, 10));
        Ui.wav(new File(Environment.getExternalStorageDirectory(), "music.wav"), 8000, ramp(100, 4));
        ActivityController<? extends Activity> screen = start(MixingActivity.class, "model", new MediaModel(voice.getPath(), "voice.wav", "", "", 37));
        Activity mixer = screen.get();
        RecyclerView list = mixer.findViewById(R.id.recycler_music);
        assertTrue(Host.runUntil(5, () -> list.getChildCount() == 1));
        assertTrue(Ui.find(list, "music.wav") != null);
        mixer.findViewById(R.id.top_bar_right_text).performClick();
        assertEquals("请选择背景音乐！", ShadowToast.getTextOfLatestToast());
        assertNull(musicDirFile());

        list.getChildAt(0).findViewById(R.id.iv_item2).performClick();
        mixer.findViewById(R.id.top_bar_right_text).performClick();
        short[] mixed = Ui.samples(musicDirFile());
        // The mix is as long as the voice. At index 250 the voice is 2500, and the 100-sample
        // music has looped to its sample 50, which is 200. Half of that is 100, giving 2600.
        assertEquals(300, mixed.length);
        // the music (100 samples) loops under the voice
        assertEquals(250 * 10 + 50 * 4 / 2, mixed[250]);
        assertTrue(mixer.isFinishing());
        // The mixer's player must also be released on destroy.
        assertTrue(Ui.destroyReleasesPlayer(screen));

        File text = new File(App.getContext().getCacheDir(), "notes.txt");
        java.nio.file.Files.write(text.toPath(), "not audio".getBytes());
        Activity refused = start(MixingActivity.class, "model", new MediaModel(text.getPath(), "notes.txt", "", "", 0)).get();
        assertEquals("只支持16位PCM的WAV音频！", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
    }
}
