// Stand-in for CalendarDate of the ldf calendar library (com.ldf.calendar), which no registry
// serves: a plain year / month (1-12) / day value.
package com.ldf.calendar.model;

import java.util.GregorianCalendar;

public class CalendarDate {

    public int year;
    public int month;
    public int day;

    /** Today. */
    public CalendarDate() {
        this(new GregorianCalendar());
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    private CalendarDate(java.util.Calendar c) {
        this(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** This date moved by the given number of days. */
    public CalendarDate modifyDay(int days) {
        GregorianCalendar c = new GregorianCalendar(year, month - 1, day);
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return new CalendarDate(c);
    }

    /** The first day of the month the given number of months away. */
    public CalendarDate modifyMonth(int months) {
        GregorianCalendar c = new GregorianCalendar(year, month - 1, 1);
        c.add(java.util.Calendar.MONTH, months);
        return new CalendarDate(c);
    }

    /** Day of the week, 0 = Sunday ... 6 = Saturday. */
    public int getWeekDay() {
        return new GregorianCalendar(year, month - 1, day).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    public boolean isSameMonth(CalendarDate other) {
        return other != null && year == other.year && month == other.month;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate d = (CalendarDate) o;
        return year == d.year && month == d.month && day == d.day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
