// Stand-in for CalendarViewAdapter of the ldf calendar library (com.ldf.calendar), which no
// registry serves: pages months (or weeks) around today over a ring of reused Calendar views.
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private static final int RING_SIZE = 3;

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    // Pager position each ring slot currently shows, -1 when not attached.
    private final int[] positions = new int[RING_SIZE];
    private final CalendarAttr attr = new CalendarAttr();
    private final OnSelectDateListener listener;
    private OnCalendarTypeChanged typeChangedListener;
    private ViewGroup pager;
    private CalendarDate selectedDate = new CalendarDate();
    // Page anchorPosition shows the month (or week) of anchorDate; others are offset from it.
    private CalendarDate anchorDate = new CalendarDate();
    private int anchorPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
            CalendarAttr.CalendarType calendarType, CalendarAttr.WeekArrayType weekArrayType,
            IDayRenderer dayRenderer) {
        this.listener = onSelectDateListener;
        attr.setCalendarType(calendarType);
        attr.setWeekArrayType(weekArrayType);
        OnSelectDateListener pageListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                selectedDate = date;
                refreshPages();
                if (listener != null) {
                    listener.onSelectDate(date);
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                if (listener != null) {
                    listener.onSelectOtherMonth(offset);
                }
            }
        };
        for (int i = 0; i < RING_SIZE; i++) {
            Calendar calendar = new Calendar(context, pageListener, attr);
            calendar.setDayRenderer(dayRenderer);
            calendars.add(calendar);
            positions[i] = -1;
        }
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        typeChangedListener = listener;
    }

    public void setMarkData(HashMap<String, String> markData) {
        Utils.saveMarkData(markData);
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return attr.getCalendarType();
    }

    /** Redraws the pages (marks may have changed), keeping the selection. */
    public void notifyDataChanged() {
        refreshPages();
    }

    /** Selects the given date and redraws. */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        refreshPages();
    }

    public void switchToMonth() {
        Calendar current = currentCalendar();
        if (attr.getCalendarType() == CalendarAttr.CalendarType.WEEK && current != null) {
            // Keep the selected day's month if it is in the shown week, else the week's month.
            CalendarDate seed = current.getSeedDate();
            anchorDate = seed;
            anchorPosition = currentPosition();
        }
        switchType(CalendarAttr.CalendarType.MONTH);
    }

    public void switchToWeek(int rowIndex) {
        Calendar current = currentCalendar();
        if (attr.getCalendarType() == CalendarAttr.CalendarType.MONTH && current != null) {
            anchorDate = current.getDateAt(rowIndex, 0);
            anchorPosition = currentPosition();
        }
        switchType(CalendarAttr.CalendarType.WEEK);
    }

    private void switchType(CalendarAttr.CalendarType type) {
        attr.setCalendarType(type);
        refreshPages();
        if (typeChangedListener != null) {
            typeChangedListener.onCalendarTypeChanged(type);
        }
        if (pager != null) {
            pager.requestLayout();
        }
    }

    private int currentPosition() {
        return pager instanceof ViewPager ? ((ViewPager) pager).getCurrentItem() : anchorPosition;
    }

    private Calendar currentCalendar() {
        return calendars.get(currentPosition() % RING_SIZE);
    }

    private void refreshPages() {
        for (int i = 0; i < RING_SIZE; i++) {
            showPage(i);
        }
    }

    private void showPage(int slot) {
        int position = positions[slot];
        if (position < 0) {
            return;
        }
        int offset = position - anchorPosition;
        CalendarDate date = attr.getCalendarType() == CalendarAttr.CalendarType.WEEK
                ? anchorDate.modifyDay(offset * 7)
                : anchorDate.modifyMonth(offset);
        Calendar calendar = calendars.get(slot);
        calendar.setSelectedDate(selectedDate);
        calendar.showDate(date);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        pager = container;
        int slot = position % RING_SIZE;
        Calendar calendar = calendars.get(slot);
        // The slot may still be attached for a page the pager has not destroyed yet.
        if (calendar.getParent() instanceof ViewGroup) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        positions[slot] = position;
        showPage(slot);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        int slot = position % RING_SIZE;
        // Only detach if the slot has not been reused for a newer position meanwhile.
        if (positions[slot] == position) {
            container.removeView((View) object);
            positions[slot] = -1;
        }
    }
}
