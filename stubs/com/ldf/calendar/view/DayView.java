// Stand-in for DayView of the ldf calendar library (com.ldf.calendar), which no registry serves:
// a day renderer built from a layout, drawn into the Calendar's canvas at its cell.
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ldf.calendar.interf.IDayRenderer;

@SuppressLint("ViewConstructor")
public class DayView extends FrameLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Measures and lays the view out at the size of the current cell. */
    @Override
    public void refreshContent() {
        if (day == null) {
            return;
        }
        int w = day.getCellWidth();
        int h = day.getCellHeight();
        measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        layout(0, 0, w, h);
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        int save = canvas.save();
        canvas.translate(day.getPosCol() * day.getCellWidth(), day.getPosRow() * day.getCellHeight());
        draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public IDayRenderer copy() {
        return new DayView(context, layoutResource);
    }
}
