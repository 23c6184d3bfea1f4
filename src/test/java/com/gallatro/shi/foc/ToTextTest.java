package com.gallatro.shi.foc;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** Audio to text: the WAV's speech is shown and the top bar's save keeps it as a work. */
@RunWith(RobolectricTestRunner.class)
public class ToTextTest {

    @Test
    public void recognizesSpeechAndSavesIt() throws Exception {
        // espeak-ng -v en+m1 -s 120 "this is a test", 0.5 s of silence each side, 16 kHz mono
        File wav = Ui.resource("speech.wav", new File(App.getContext().getCacheDir(), "speech.wav"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(2550, 0));
        Intent intent = new Intent(App.getContext(), ToTextActivity.class)
                .putExtra("model", new MediaModel(wav.getPath(), "speech.wav", "80KB", "", 2550));
        Activity activity = Robolectric.buildActivity(ToTextActivity.class, intent).setup().get();
        EditText text = activity.findViewById(R.id.ed_to_text);
        assertTrue(Host.runUntil(60, () -> text.length() > 0));
        assertEquals("this is a test", text.getText().toString());

        activity.findViewById(R.id.top_bar_right_text).performClick();
        assertEquals("this is a test", LitePal.findAll(MyWorksModel.class).get(0).getContent());
        assertTrue(activity.isFinishing());
    }
}
