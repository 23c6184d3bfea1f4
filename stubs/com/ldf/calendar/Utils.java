// Stand-in for the Utils class of the ldf calendar library (com.ldf.calendar), which no registry
// serves: dp conversion, a simple list slide and the shared mark data.
package com.ldf.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class Utils {

    private static HashMap<String, String> markData = new HashMap<>();

    private Utils() {
    }

    public static int dpi2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /** The marks last given to CalendarViewAdapter.setMarkData, keyed by CalendarDate.toString(). */
    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    /** Called by CalendarViewAdapter.setMarkData. */
    public static void saveMarkData(HashMap<String, String> data) {
        markData = data == null ? new HashMap<String, String>() : new HashMap<>(data);
    }

    /**
     * Moves the list so its top ends at y inside parent. The list sits below the MonthPager, so the
     * pager's re-layout puts it there; this slides it from its old place to make the move smooth.
     */
    public static void scrollTo(CoordinatorLayout parent, RecyclerView child, int y, int duration) {
        int top = 0;
        View v = child;
        while (v != null && v != parent) {
            top += v.getTop();
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        int distance = top - y;
        child.stopScroll();
        child.animate().cancel();
        if (distance == 0 || duration <= 0) {
            child.setTranslationY(0);
            return;
        }
        child.setTranslationY(distance);
        child.animate().translationY(0).setDuration(duration).start();
    }
}
