// Stand-in for OnSelectDateListener of the ldf calendar library (com.ldf.calendar), which no
// registry serves.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    void onSelectDate(CalendarDate date);

    /** A greyed day of the previous (-1) or next (1) month was tapped. */
    void onSelectOtherMonth(int offset);
}
