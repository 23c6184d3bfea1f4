// Stand-in for MonthPager of the ldf calendar library (com.ldf.calendar), which no registry
// serves: a ViewPager of Calendar pages, as tall as a month or as one row in week mode.
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;

import java.util.ArrayList;

public class MonthPager extends ViewPager {

    /** Page position that shows today's month; large so paging works both ways. */
    public static int CURRENT_DAY_INDEX = 1000;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private int viewHeight;

    public MonthPager(Context context) {
        super(context);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        super.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        requestLayout();
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getCellHeight() {
        return viewHeight / 6;
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    /** Row of the selected day (or the month's first day) on the current page. */
    public int getRowIndex() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof CalendarViewAdapter) {
            ArrayList<Calendar> pagers = ((CalendarViewAdapter) adapter).getPagers();
            return pagers.get(getCurrentItem() % pagers.size()).getSelectedRowIndex();
        }
        return 0;
    }

    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            int height = viewHeight;
            PagerAdapter adapter = getAdapter();
            if (adapter instanceof CalendarViewAdapter && ((CalendarViewAdapter) adapter)
                    .getCalendarType() == CalendarAttr.CalendarType.WEEK) {
                height = getCellHeight();
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
