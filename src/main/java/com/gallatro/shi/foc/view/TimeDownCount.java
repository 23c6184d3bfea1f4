package com.gallatro.shi.foc.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * A countdown that shows the time left as mm:ss in its clock view; subclasses say what happens
 * when it ends.
 */
public abstract class TimeDownCount extends CountDownTimer {
    /**
     * Optional: without a clock view the ticks show nothing.
     */
    private TextView clockView;

    public TimeDownCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setClockShow(TextView clockView) {
        this.clockView = clockView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (clockView != null) {
            clockView.setText(format(millisUntilFinished));
        }
    }

    /**
     * Whole seconds left, rounded up, as minutes and seconds: 61500 ms gives "01:02".
     */
    static String format(long millis) {
        // Rounded up, so the display reaches 00:00 only at zero; 1 ms left still shows "00:01".
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
