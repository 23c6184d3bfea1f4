/*
 * Reads the display metrics of the given context's resources to give the screen size in pixels or
 * dp, and converts between the two with density as pixels per dp.
 */
package com.gallatro.shi.foc.common;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp / px conversions.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: 1080 px at density 3 gives 360 dp.
        return metrics.widthPixels / metrics.density;
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10.5 dp at
        // density 1.5 gives 15.75 + 0.5 = 16.25, which becomes 16.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
