// Stand-in for IDayRenderer of the ldf calendar library (com.ldf.calendar), which no registry
// serves: draws one day cell of a Calendar page.
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.view.Day;

public interface IDayRenderer {

    void refreshContent();

    void drawDay(Canvas canvas, Day day);

    IDayRenderer copy();
}
