/*
 * Walks the whole external storage directory tree on a new thread, turns each file whose name ends
 * in one of EXTENSIONS into a MediaModel with path, name, formatted size, modification time and
 * duration, and hands the finished list to the callback on the main thread. Only the worker thread
 * fills the list, and it is handed over once, through the main-looper handler, after the walk
 * ends. Directories that can't be listed are skipped instead of stopping the scan.
 */
package com.gallatro.shi.foc.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;

import com.quexin.pickmedialib.MediaModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Finds the audio files in the device's shared storage.
 */
public class AudioScanner {
    /**
     * Kept lowercase; names are lowercased before matching, so "SONG.MP3" counts too.
     */
    private static final String[] EXTENSIONS = {".mp3", ".wav", ".m4a", ".aac", ".amr", ".flac", ".ogg"};

    public interface Callback {
        void onLoaded(ArrayList<MediaModel> list);
    }

    /**
     * Scans on a background thread and answers on the main thread.
     */
    public static void scan(Context context, Callback callback) {
        // Bound to the main looper, so the callback runs on the main thread whichever thread
        // called scan.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<MediaModel> list = new ArrayList<>();
            collect(context, Environment.getExternalStorageDirectory(), list);
            handler.post(() -> callback.onLoaded(list));
        }).start();
    }

    private static void collect(Context context, File dir, ArrayList<MediaModel> list) {
        File[] files = dir.listFiles();
        // listFiles returns null for a path it can't list, such as an unreadable directory.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Depth-first: each subdirectory's files are added before the rest of the current
                // directory, in the order listFiles gives them.
                collect(context, file, list);
            } else if (isAudio(file.getName())) {
                list.add(toModel(context, file));
            }
        }
    }

    private static boolean isAudio(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    private static MediaModel toModel(Context context, File file) {
        MediaModel model = new MediaModel();
        model.setPath(file.getAbsolutePath());
        model.setName(file.getName());
        model.setSize(Formatter.formatFileSize(context, file.length()));
        // Modification time in the device's default time zone, formatted as year-month-day
        // hour:minute.
        model.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(file.lastModified())));
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The retriever gives the duration in milliseconds as text; a missing value becomes 0.
            model.setDuration(duration == null ? 0 : Long.parseLong(duration));
        } catch (RuntimeException e) {
            model.setDuration(0);
        } finally {
            try {
                // Errors from release are swallowed so that one bad file can't stop the scan.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return model;
    }
}
