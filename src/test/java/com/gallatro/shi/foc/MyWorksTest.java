/*
 * Checks the saved-works screen with Robolectric. A screen opened with nothing stored must show
 * its empty view. After two MyWorksModel rows are saved, a fresh screen must list them in reverse
 * save order, and a tap on a row must start DistinguishActivity with that row's text. A second
 * screen is built after saving because the first one was set up with nothing stored.
 */
package com.gallatro.shi.foc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.shi.foc.activity.DistinguishActivity;
import com.gallatro.shi.foc.activity.MyWorksActivity;
import com.gallatro.shi.foc.entity.MyWorksModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Saved works: newest first, the empty view when there are none, a tap opens the work. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {

    @Test
    public void listsWorksNewestFirstAndOpensOne() throws Exception {
        // Built before any save, so the list has nothing to show and the empty view must be
        // visible.
        Activity empty = Robolectric.buildActivity(MyWorksActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_view).getVisibility());

        // Saved in this order, so "second work" is the newer row and is expected at position 0.
        for (String content : new String[]{"first work", "second work"}) {
            MyWorksModel model = new MyWorksModel();
            model.setContent(content);
            model.save();
        }
        Activity activity = Robolectric.buildActivity(MyWorksActivity.class).setup().get();
        // The condition never holds and the result is ignored, so the call only lets time pass
        // before the list's children are counted.
        Host.runUntil(1, () -> false);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        RecyclerView list = activity.findViewById(R.id.list1);
        assertEquals(2, list.getChildCount());
        assertEquals("second work", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("first work", ((TextView) list.getChildAt(1)).getText().toString());

        // Row 1 holds the older "first work"; the started intent must carry type 2 and that text,
        // where PictureToTextTest expects type 1 for the same screen.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DistinguishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals("first work", next.getStringExtra("content"));
    }
}
