/*
 * Records with LuyinActivity and checks the file it leaves. A first record tap starts recording
 * and the duration label is polled until it shows two seconds; a second tap stops. The only file
 * in the music directory must then become a WAV whose header appears after the stop. Without VIP
 * the recording must bring no dialog and must leave the text box empty. Copy, save and share are
 * then checked on hand-typed text. Last, a recording is left running while the screen is
 * destroyed, and its file must still get a header.
 */
package com.gallatro.shi.foc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.gallatro.shi.foc.activity.LuyinActivity;
import com.gallatro.shi.foc.common.AppConfig;
import com.gallatro.shi.foc.entity.MyWorksModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Voice to text (LuyinActivity): record, stop, the saved WAV, the VIP gate on recognition, copy/save/share. */
@RunWith(RobolectricTestRunner.class)
public class VoiceToTextTest {

    @Test
    public void recordsSavesAndSharesText() throws Exception {
        // Not VIP, ads not closed and the secondary counter zeroed: the no-recognition checks
        // after the stop rely on this state.
        AppConfig.isVip = false;
        AppConfig.closeAd = false;
        AppConfig.secondaryCount = 0;
        // Audio recording permission, plus the storage volume that Ui.grant adds.
        Ui.grant("android.permission.RECORD_AUDIO");
        ActivityController<LuyinActivity> screen = Robolectric.buildActivity(LuyinActivity.class).setup();
        Activity activity = screen.get();
        File dir = new File(App.getContext().getMusicDirectoryPath());

        activity.findViewById(R.id.iv_sound_record).performClick();
        assertTrue(Host.runUntil(10, () -> "00:00:02".contentEquals(
                ((android.widget.TextView) activity.findViewById(R.id.tv_sound_record_duration)).getText())));
        activity.findViewById(R.id.iv_sound_record).performClick();
        // Only one recording exists at this point, so entry 0 is it.
        File wav = dir.listFiles()[0];
        assertTrue(wav.getName().endsWith(".wav"));
        // the header is written once the recording has stopped
        assertTrue(Host.runUntil(10, () -> wav.length() > 0 && read(wav)[0] == 'R'));
        byte[] bytes = read(wav);
        // Bytes 0 to 3 and 8 to 11 of a WAV header hold RIFF and WAVE.
        assertEquals("RIFFWAVE", new String(bytes, 0, 4) + new String(bytes, 8, 4));
        // about two seconds of 22050 Hz 16-bit mono
        assertTrue(bytes.length > 44 + 22050 * 2);
        // no VIP: the recording is not recognized, so no loading dialog or result
        Host.runUntil(2, () -> false);
        assertNull(ShadowDialog.getLatestDialog());
        EditText text = activity.findViewById(R.id.ed_to_text);
        assertEquals("", text.getText().toString());

        // Typed in by hand so the copy, save and share buttons have text to act on.
        text.setText("hello world");
        activity.findViewById(R.id.qtv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.findViewById(R.id.qtv_save).performClick();
        assertEquals("保存完成", ShadowToast.getTextOfLatestToast());
        // The save must store exactly the typed text as the first work.
        assertEquals("hello world", LitePal.findAll(MyWorksModel.class).get(0).getContent());
        activity.findViewById(R.id.qtv_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hello world", send.getStringExtra(Intent.EXTRA_TEXT));

        // Leaving the screen while recording stops the recording, and its file is saved.
        activity.findViewById(R.id.iv_sound_record).performClick();
        // Waits for one second on the label so the destroy below happens while recording.
        assertTrue(Host.runUntil(10, () -> "00:00:01".contentEquals(
                ((android.widget.TextView) activity.findViewById(R.id.tv_sound_record_duration)).getText())));
        screen.pause().stop().destroy();
        // listFiles guarantees no order, so the new file is whichever entry is not the first WAV.
        File second = dir.listFiles()[0].equals(wav) ? dir.listFiles()[1] : dir.listFiles()[0];
        // A header on this file shows that destroying the screen stopped and finished the
        // recording.
        assertTrue(Host.runUntil(10, () -> second.length() > 0 && read(second)[0] == 'R'));
    }

    /**
     * Turns a read failure into a test failure, so the polling conditions can call this without
     * handling IOException.
     */
    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
