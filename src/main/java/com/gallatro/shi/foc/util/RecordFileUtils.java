package com.gallatro.shi.foc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.gallatro.shi.foc.App;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Names and saves the recordings and photos the app makes.
 */
public class RecordFileUtils {

    /**
     * Local time to the second, so two files named in the same second get the same name. The fixed
     * locale keeps the digits the same whatever the device's language.
     */
    public static String generateFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * Lets the media store know about a new file, so other apps see it.
     */
    public static void notifyFileSaved(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Saves the photo as a JPEG in the app's pictures folder; returns its path, or null when it
     * can't be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // The stream truncates any file already at this path, so a photo saved in the same second
        // replaces the earlier one.
        String path = App.getContext().getPicturesDirectoryPath() + "/photo_" + generateFileName() + ".jpg";
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // Reached only when the write did not throw; on failure the scanner is not told.
        notifyFileSaved(context, path);
        return path;
    }
}
