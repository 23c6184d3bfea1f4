// Stand-in for the Calendar page view of the ldf calendar library (com.ldf.calendar), which no
// registry serves: one month (6 x 7 cells) or one week (1 x 7) drawn by per-cell day renderers.
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

@SuppressLint("ViewConstructor")
public class Calendar extends View {

    private static final int MAX_ROWS = 6;
    private static final int COLUMNS = 7;

    private final OnSelectDateListener listener;
    private final CalendarAttr attr;
    private final IDayRenderer[][] renderers = new IDayRenderer[MAX_ROWS][COLUMNS];
    private final Day[][] days = new Day[MAX_ROWS][COLUMNS];
    private int rows = MAX_ROWS;
    // Month mode: first day of the page's month. Week mode: any day of the page's week.
    private CalendarDate pageDate = new CalendarDate().modifyMonth(0);
    private CalendarDate selectedDate = new CalendarDate();
    private final int touchSlop;
    private float downX;
    private float downY;

    public Calendar(Context context, OnSelectDateListener listener, CalendarAttr attr) {
        super(context);
        this.listener = listener;
        this.attr = attr;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Gives every cell its own copy of the renderer. */
    public void setDayRenderer(IDayRenderer renderer) {
        for (int r = 0; r < MAX_ROWS; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                renderers[r][c] = renderer.copy();
            }
        }
        invalidate();
    }

    public void setSelectedDate(CalendarDate date) {
        selectedDate = date;
    }

    /** Shows the month (or, in week mode, the week) containing the given date. */
    public void showDate(CalendarDate date) {
        boolean week = attr.getCalendarType() == CalendarAttr.CalendarType.WEEK;
        pageDate = week ? date : date.modifyMonth(0);
        rows = week ? 1 : MAX_ROWS;
        int weekStart = attr.getWeekArrayType() == CalendarAttr.WeekArrayType.Monday ? 1 : 0;
        CalendarDate start = pageDate.modifyDay(-((pageDate.getWeekDay() - weekStart + 7) % 7));
        int pageMonth = pageDate.year * 12 + pageDate.month;
        for (int r = 0; r < MAX_ROWS; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                if (r >= rows) {
                    days[r][c] = null;
                    continue;
                }
                CalendarDate d = start.modifyDay(r * COLUMNS + c);
                int month = d.year * 12 + d.month;
                State state;
                if (week || month == pageMonth) {
                    state = d.equals(selectedDate) ? State.SELECT : State.CURRENT_MONTH;
                } else {
                    state = month < pageMonth ? State.PAST_MONTH : State.NEXT_MONTH;
                }
                days[r][c] = new Day(state, d, r, c);
            }
        }
        invalidate();
    }

    /** The page's date: the selected day if it is on this page, else the page's first day. */
    public CalendarDate getSeedDate() {
        if (attr.getCalendarType() == CalendarAttr.CalendarType.WEEK) {
            for (int c = 0; c < COLUMNS; c++) {
                if (days[0][c] != null && days[0][c].getDate().equals(selectedDate)) {
                    return selectedDate;
                }
            }
            return days[0][0] != null ? days[0][0].getDate() : pageDate;
        }
        return pageDate.isSameMonth(selectedDate) ? selectedDate : pageDate;
    }

    /** Row of the seed date in the grid (0 in week mode). */
    public int getSelectedRowIndex() {
        CalendarDate seed = getSeedDate();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                if (days[r][c] != null && days[r][c].getDate().equals(seed)) {
                    return r;
                }
            }
        }
        return 0;
    }

    public CalendarDate getDateAt(int row, int col) {
        Day d = days[Math.max(0, Math.min(rows - 1, row))][col];
        return d == null ? pageDate : d.getDate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cellWidth = getWidth() / COLUMNS;
        int cellHeight = getHeight() / rows;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < COLUMNS; c++) {
                Day d = days[r][c];
                if (d != null && renderers[r][c] != null) {
                    d.setCellSize(cellWidth, cellHeight);
                    renderers[r][c].drawDay(canvas, d);
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void onTap(float x, float y) {
        if (getWidth() <= 0 || getHeight() <= 0 || listener == null) {
            return;
        }
        int col = Math.min(COLUMNS - 1, (int) (x * COLUMNS / getWidth()));
        int row = Math.min(rows - 1, (int) (y * rows / getHeight()));
        Day d = days[Math.max(0, row)][Math.max(0, col)];
        if (d == null) {
            return;
        }
        listener.onSelectDate(d.getDate());
        if (d.getState() == State.PAST_MONTH) {
            listener.onSelectOtherMonth(-1);
        } else if (d.getState() == State.NEXT_MONTH) {
            listener.onSelectOtherMonth(1);
        }
    }
}
