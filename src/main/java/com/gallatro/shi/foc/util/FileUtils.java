/*
 * Small file-system and sharing helpers. createDir builds a directory and any missing parents only
 * when the path does not exist yet. deleteFile reports false for a null path or for anything that
 * is not a regular file.
 */
package com.gallatro.shi.foc.util;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Folders, files and sharing.
 */
public class FileUtils {

    public static void createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Hands the text to the system's share sheet.
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "分享到");
        // Without this flag, startActivity from a non-Activity context such as the application
        // context would be refused, because there would be no task to put the chooser in.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
