// Stand-in for the media picker's MediaUtils (com.quexin.pickmedialib), which no registry serves:
// MediaStore helpers.
package com.quexin.pickmedialib;

import android.content.Context;
import android.provider.MediaStore;
import android.util.Log;

public class MediaUtils {

    /** Removes the file's row from the MediaStore (the file itself is left alone). */
    public static void removeMedia(Context context, String path) {
        if (context == null || path == null) {
            return;
        }
        try {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + " = ?", new String[]{path});
        } catch (RuntimeException e) {
            // e.g. SecurityException when the app does not own the row
            Log.w("MediaUtils", "removeMedia failed for " + path, e);
        }
    }
}
