/*
 * Robolectric tests that drive MainActivity's calendar records end to end. A record for a tapped
 * day goes through the add dialog, is stored with LitePal, appears in the RecyclerView list and
 * marks its day cell, and is then deleted after a confirmation. start() launches the activity and
 * drains the main looper so that posted work has finished before any view is read. list(), row()
 * and marked() read back the adapter's data, a laid-out row and the day cell's marker. The second
 * test seeds records before launch and checks that only today's records are listed.
 */
package com.gallatro.shi.foc.fragment;

import static com.gallatro.shi.foc.ViewsByText.clickInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.shi.foc.MainActivity;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.activity.SettingActivity;
import com.gallatro.shi.foc.adapter.RecordAdapter;
import com.gallatro.shi.foc.common.AppConfig;
import com.gallatro.shi.foc.entity.RecordModel;
import com.gallatro.shi.foc.view.CustomDayView;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.MonthPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CalendarRecordTest {

    private MainActivity start() {
        // These AppConfig fields are static and outlive a single test, so they are set before
        // every launch rather than left to whatever ran earlier.
        AppConfig.primaryLimit = 99;
        AppConfig.primaryCount = 0;
        // setup() runs the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs everything posted to the main looper during startup, so the views hold their final
        // state before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecordAdapter list(MainActivity activity) {
        return (RecordAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_record)).getAdapter();
    }

    /**
     * The list's first row under its header, laid out on a full-size screen: the default 320x470
     * test screen leaves the list no height under the calendar and banners.
     */
    private static View row(MainActivity activity) {
        RecyclerView recycler = activity.findViewById(R.id.recycler_record);
        // Measuring exactly at 1080x1920 and laying out gives the layout manager room to create
        // the row; findViewByPosition returns null for a position that was not laid out.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // Position 0 is the header that holds the add button.
        return recycler.getLayoutManager().findViewByPosition(1);
    }

    /** Whether the app's day cell shows the record marker for date (as a day not selected). */
    private static boolean marked(Context context, CalendarDate date) {
        CustomDayView cell = new CustomDayView(context);
        Day day = new Day(State.CURRENT_MONTH, date, 0, 0);
        day.setCellSize(100, 100);
        // The marker's visibility is set while the day is drawn, so the cell is drawn onto a
        // throwaway 100x100 bitmap before it is read.
        cell.drawDay(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)), day);
        return cell.findViewById(R.id.iv_maker).getVisibility() == View.VISIBLE;
    }

    @Test
    public void addRecordForAPickedDayThenDeleteIt() {
        MainActivity activity = start();
        // The hourly rates, entered through Settings' 薪资设置 entry.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Opens the salary dialog, and idling lets it appear before its fields are filled.
        settings.findViewById(R.id.salary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.salary_normal)).setText("1.25");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.salary_overtime)).setText("30.333");
        clickInDialog("确定");

        // Pick a day of the shown month other than today by tapping its cell.
        MonthPager pager = activity.findViewById(R.id.calendar_view);
        // The adapter's pages are indexed by the current position modulo 3, which picks the page
        // on screen.
        Calendar page = ((CalendarViewAdapter) pager.getAdapter()).getPagers().get(pager.getCurrentItem() % 3);
        // Column 3 of row 2 is used unless that day is today, then column 4, so the tap changes
        // the selection away from today.
        int col = page.getDateAt(2, 3).equals(new CalendarDate()) ? 4 : 3;
        CalendarDate date = page.getDateAt(2, col);
        // Centre of the cell in a 7-column, 6-row grid: for column 3, x = width * 3.5 / 7, half
        // the width, and y = height * 2.5 / 6.
        float x = page.getWidth() * (col + 0.5f) / 7, y = page.getHeight() * 2.5f / 6;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point form a tap on that cell.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));

        // Add: 8.5 normal hours at 1.25 (10.625 rounds half up to 10.63), 1 overtime hour at 30.333.
        list(activity).getHeaderLayout().findViewById(R.id.iv_add_record).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(date.toString(), ((TextView) dialog.findViewById(R.id.tv_record_add_date)).getText().toString());
        // One press on the normal + raises 8 to 8.5, and two presses on the second + raise 0 to
        // 1.0 overtime hour.
        dialog.findViewById(R.id.ib_record_normal_add).performClick();
        dialog.findViewById(R.id.ib_record_normal_add2).performClick();
        dialog.findViewById(R.id.ib_record_normal_add2).performClick();
        dialog.findViewById(R.id.tv_record_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // This is the only record, since the database starts empty in this test.
        RecordModel saved = LitePal.findAll(RecordModel.class).get(0);
        assertEquals(date.toString(), saved.getDate());
        assertEquals(10.63f, saved.getNormalSalary(), 0);
        // 1 hour at 30.333 rounds to 30.33. A delta of 0 needs exact float equality, so these
        // assertions pass only if the stored values are already rounded to two decimals.
        assertEquals(30.33f, saved.getOvertimeSalary(), 0);
        // The total is 10.63 + 30.33 = 40.96.
        assertEquals(40.96f, saved.getTotalSalary(), 0);
        assertTrue(marked(activity, date));
        assertEquals(1, list(activity).getData().size());

        // The row shows the record; its delete button asks first.
        View row = row(activity);
        assertEquals("￥40.96", ((TextView) row.findViewById(R.id.tv_item_record_salary_total)).getText().toString());
        row.findViewById(R.id.tv_item_record_delete).performClick();
        clickInDialog("确定");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(LitePal.findAll(RecordModel.class).isEmpty());
        assertTrue(list(activity).getData().isEmpty());
        assertTrue(!marked(activity, date));

        // The top bar's button opens Settings and brings no deleted record back; a record saved
        // afterwards opens nothing.
        activity.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.top_bar_right_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity also consumes the intent, so the assertNull below sees only
        // activities started after this point.
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LitePal.findAll(RecordModel.class).isEmpty());
        // A second record is saved with the dialog's default hours.
        list(activity).getHeaderLayout().findViewById(R.id.iv_add_record).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_record_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, LitePal.findAll(RecordModel.class).size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theListShowsEveryRecordOfTheSelectedDateOnly() {
        String today = new CalendarDate().toString();
        // Two records for today and one for a past date, saved before launch so the first load
        // reads them.
        for (String date : new String[]{today, "2001-1-1", today}) {
            RecordModel record = new RecordModel();
            record.setDate(date);
            record.setType(1);
            record.save();
        }
        MainActivity activity = start();
        assertEquals(2, list(activity).getData().size());
        for (RecordModel shown : list(activity).getData()) {
            assertEquals(today, shown.getDate());
        }
        // A date whose records are not listed is still marked.
        assertTrue(marked(activity, new CalendarDate(2001, 1, 1)));

        // Deleting one of the day's two records leaves the day marked (today's cell draws no marker).
        row(activity).findViewById(R.id.tv_item_record_delete).performClick();
        clickInDialog("确定");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list(activity).getData().size());
        // Checked on the mark data itself, since today's cell cannot show it.
        assertTrue(Utils.loadMarkData().containsKey(today));
    }
}
