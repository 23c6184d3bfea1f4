/*
 * Drives picture to text end to end. A PNG with known words is drawn and saved to the cache. The
 * img2 button of the Tab2Frament in MainActivity must start a GET_CONTENT image pick. That pick is
 * answered with the PNG's file URI. The DistinguishActivity this starts is built from the captured
 * intent and polled until its text box holds the drawn words. Native graphics mode makes the
 * Canvas really render the glyphs that the recognizer has to read.
 */
package com.gallatro.shi.foc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.gallatro.shi.foc.activity.DistinguishActivity;
import com.gallatro.shi.foc.common.AppConfig;
import com.gallatro.shi.foc.fragment.Tab2Frament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Picture to text: Tab2's picker result opens DistinguishActivity, which OCRs the picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureToTextTest {

    @Test
    public void pickedPictureIsRecognized() throws Exception {
        Host.startServer();
        // Resets the click counter that decides when an ad is shown before an action (see
        // SettingsTest).
        AppConfig.primaryCount = 0;
        // Ui.grant also adds an external storage volume, which the storage check needs.
        Ui.grant();
        File png = new File(App.getContext().getCacheDir(), "words.png");
        // A 900x200 white bitmap with 72 px text at baseline y=130 in the default black paint
        // gives one large, high-contrast line that fits the width.
        Bitmap bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(72);
        canvas.drawText("HELLO QUICK WORLD", 30, 130, paint);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.runUntil(1, () -> false);
        // The fragment is picked out by type; if none matches, tab2 stays null and the click below
        // throws.
        Fragment tab2 = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab2Frament) {
                tab2 = f;
            }
        }
        tab2.getView().findViewById(R.id.img2).performClick();
        ShadowActivity shadow = shadowOf(main);
        // Polled rather than read once, so the pick may be started some time after the click,
        // within two seconds.
        assertTrue(Host.runUntil(2, () -> shadow.peekNextStartedActivityForResult() != null));
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Answers the pick with RESULT_OK and the PNG's file URI; handling this result must start
        // DistinguishActivity, read on the next line.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        Intent open = shadow.getNextStartedActivity();
        assertEquals(DistinguishActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("type", 0));
        // Robolectric only records started activities, so the screen is built from the captured
        // intent.
        Activity distinguish = Robolectric.buildActivity(DistinguishActivity.class, open).setup().get();
        EditText text = distinguish.findViewById(R.id.ed_to_text);
        // Up to 60 for recognition; the next assert uses the recognized text as its message, so a
        // miss shows what was read.
        assertTrue(Host.runUntil(60, () -> text.length() > 0));
        assertTrue(text.getText().toString(), text.getText().toString().contains("HELLO QUICK WORLD"));
    }
}
