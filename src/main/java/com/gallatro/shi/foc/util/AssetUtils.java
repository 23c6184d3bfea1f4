/*
 * Reads text assets through the app context's asset manager as UTF-8 and formats millisecond times
 * for display. readText is built on readLines, so it too drops blank lines and gives an empty
 * string for an asset that can't be read.
 */
package com.gallatro.shi.foc.util;

import com.gallatro.shi.foc.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads the app's assets.
 */
public class AssetUtils {

    public static String readText(String fileName) {
        StringBuilder builder = new StringBuilder();
        for (String line : readLines(fileName)) {
            // Every kept line ends with '\n', the last one included, so "a\n\nb" comes back as
            // "a\nb\n".
            builder.append(line).append('\n');
        }
        return builder.toString();
    }

    /**
     * The non-empty lines of an asset; an asset that can't be read gives none.
     */
    public static ArrayList<String> readLines(String fileName) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getContext().getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Blankness is checked on the trimmed line, but the line is stored as read, spaces
                // included.
                if (!line.trim().isEmpty()) {
                    lines.add(line);
                }
            }
        } catch (IOException e) {
            // On a read error, the lines read so far are returned.
            e.printStackTrace();
        }
        return lines;
    }

    /**
     * Milliseconds as mm:ss, e.g. 75000 gives "01:15".
     */
    public static String formatTime(int millis) {
        // Sub-second parts are dropped and minutes are not capped at 60: 3725000 ms gives 3725 s,
        // shown as "62:05".
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
