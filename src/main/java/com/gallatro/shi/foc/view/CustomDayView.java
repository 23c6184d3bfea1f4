/*
 * Renders one day cell of the ldf calendar. On each refresh, refreshContent reads the bound day's
 * date and state, then sets the today background, the selection background and text colour, and
 * the check-in marker. It calls the superclass last. Marker data comes from Utils.loadMarkData and
 * is looked up by the date's string form. copy builds a new instance from the same context, so
 * every cell owns its own inflated views.
 */
package com.gallatro.shi.foc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.gallatro.shi.foc.R;

import java.util.Objects;

/**
 * @ClassName: CustomDayView
 *
 * 日期item。
 */
@SuppressLint("ViewConstructor")
public class CustomDayView extends DayView {

    //今天
    private final CalendarDate today = new CalendarDate();

    //各控件
    private final View todayBg;
    private final View selectedBg;
    private final TextView dateText;
    private final ImageView markerImg;
    // The date text colour the layout gives, kept for the days that are not selected.
    private final ColorStateList dateTextColors;

    public CustomDayView(Context context) {
        super(context, R.layout.calendar_day);
        todayBg = findViewById(R.id.v_today_bg);
        selectedBg = findViewById(R.id.v_selected_bg);
        dateText = findViewById(R.id.tv_date);
        markerImg = findViewById(R.id.iv_maker);
        dateTextColors = dateText.getTextColors();
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();

        renderToday(date);
        renderSelect(state);
        renderMarker(date, state);
        super.refreshContent();
    }

    //初始化每天打卡标记
    private void renderMarker(CalendarDate date, State state) {
        // The marker shows only for a date that has an entry in the mark data, is not selected,
        // and is not today. Today is matched by comparing toString forms here, while renderToday
        // compares with equals.
        if (Utils.loadMarkData().containsKey(date.toString())
                && state != State.SELECT && !date.toString().equals(today.toString())) {
            markerImg.setVisibility(View.VISIBLE);
            // The marker is enabled only when the stored value equals "0"; any other stored value
            // shows it disabled.
            markerImg.setEnabled(Objects.equals(Utils.loadMarkData().get(date.toString()), "0"));
        } else {
            markerImg.setVisibility(View.GONE);
        }
    }

    //初始化选中背景
    private void renderSelect(State state) {
        // Only a selected day gets white text. The other two branches both restore the colours
        // captured from the layout, so a reused cell does not stay white after it is deselected.
        if (state == State.SELECT) {
            selectedBg.setVisibility(View.VISIBLE);
            dateText.setTextColor(Color.WHITE);
        } else if (state == State.NEXT_MONTH || state == State.PAST_MONTH) {
            selectedBg.setVisibility(View.GONE);
            dateText.setTextColor(dateTextColors);
        } else {
            selectedBg.setVisibility(View.GONE);
            dateText.setTextColor(dateTextColors);
        }
    }

    //初始化今天
    @SuppressLint("")
    private void renderToday(CalendarDate date) {
        if (date != null) {
            // Today shows an empty label and relies on todayBg alone, while other days show their
            // plain day number. A null date leaves both the text and the background as they were.
            if (date.equals(today)) {
                dateText.setText("");
                todayBg.setVisibility(View.VISIBLE);
            } else {
                dateText.setText("" + date.day);
                todayBg.setVisibility(View.GONE);
            }
        }
    }
}
