/*
 * Robolectric test of the today-in-history tab against served data. It writes two events, one for
 * today and one for tomorrow, into history.json in a temp directory, points the localserver.data
 * property at that directory and calls Host.startServer. It then opens Tab4Fragment and waits with
 * Host.runUntil until the list fills, because the load finishes later. Tapping the single listed
 * item must start HistoryDetailActivity, which then shows the event's year, title and full text.
 */
package com.gallatro.shi.foc.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.shi.foc.Host;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.activity.HistoryDetailActivity;
import com.gallatro.shi.foc.common.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class TodayInHistoryTest {

    @After
    public void defaultData() {
        // Cleared after each test so the property does not leak into later tests in the same JVM.
        System.clearProperty("localserver.data");
    }

    @Test
    public void todaysEventsListedAndOneOpened() throws Exception {
        // The server's data for today (and tomorrow, which must not show).
        Calendar today = Calendar.getInstance(), tomorrow = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so 31 January becomes 1 February.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        String event = "{\"_id\":\"%s\",\"month\":%d,\"day\":%d,\"year\":\"%s\",\"title\":\"%s\",\"des\":\"d\",\"content\":\"%s\"}";
        // Calendar.MONTH counts from 0, so 1 is added to get the calendar month the data uses.
        String json = "[" + String.format(event, "t1", today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), "1990", "今天的事", "今天的全文")
                + "," + String.format(event, "t2", tomorrow.get(Calendar.MONTH) + 1, tomorrow.get(Calendar.DAY_OF_MONTH), "1991", "明天的事", "-") + "]";
        File dir = Files.createTempDirectory("history").toFile();
        Files.write(new File(dir, "history.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("localserver.data", dir.getPath());
        Host.startServer();
        AppConfig.primaryCount = 0;

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tab4Fragment()).commitNow();
        RecyclerView list = activity.findViewById(R.id.list);
        Host.runUntil(10, () -> list.getChildCount() > 0);
        // One item, because tomorrow's event must be left out.
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.getChildAt(0);
        assertEquals("今天的事", ((TextView) item.findViewById(R.id.title)).getText().toString());

        item.performClick();
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity to consume
        // below.
        Host.runUntil(2, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail activity is built from the very intent the tap produced, so it receives
        // whatever the list put in it.
        HistoryDetailActivity page = Robolectric.buildActivity(HistoryDetailActivity.class, detail).setup().get();
        TextView title = page.findViewById(R.id.title);
        Host.runUntil(10, () -> title.getText().length() > 0);
        // The title joins the year, 年 and the event title.
        assertEquals("1990年 今天的事", title.getText().toString());
        assertEquals("今天的全文", ((TextView) page.findViewById(R.id.content)).getText().toString());
    }
}
