/*
 * Grants camera permission, opens the photographing screen and waits for the preview surface to be
 * the camera layout's only child. After the shutter tap, it follows the started intent to the
 * recognition screen. It checks the type extra 1 and that the picture path lies in the app's
 * pictures folder. It also checks that the saved JPEG decodes to the preview's exact width and
 * height. Native graphics mode lets BitmapFactory decode real pixels here.
 */
package com.gallatro.shi.foc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.gallatro.shi.foc.activity.DistinguishActivity;
import com.gallatro.shi.foc.activity.RecognitionPhotographActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The camera screen: with camera and storage granted it shows the camera, and a photo goes to recognition. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraTest {

    @Test
    public void photoIsSavedAndRecognized() throws Exception {
        Ui.grant("android.permission.CAMERA");
        Activity activity = Robolectric.buildActivity(RecognitionPhotographActivity.class).setup().get();
        ViewGroup camera = activity.findViewById(R.id.camera_layout);
        // The preview is added asynchronously, so the looper runs for up to two seconds until it
        // is the single child.
        assertTrue(Host.runUntil(2, () -> camera.getChildCount() == 1));
        SurfaceView preview = (SurfaceView) camera.getChildAt(0);

        activity.findViewById(R.id.qib_photograph).performClick();
        // Saving the photo happens off the main thread, so the looper runs until the next screen
        // is started.
        assertTrue(Host.runUntil(5, () -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DistinguishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        String path = next.getStringExtra("PicturePath");
        // The path is passed as the assertion message, so a failure shows where the photo went.
        assertTrue(path, path.startsWith(App.getContext().getPicturesDirectoryPath() + "/"));
        byte[] jpeg = java.nio.file.Files.readAllBytes(new java.io.File(path).toPath());
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(preview.getWidth(), photo.getWidth());
        assertEquals(preview.getHeight(), photo.getHeight());
    }
}
