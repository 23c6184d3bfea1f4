/*
 * Robolectric tests of the focus timer. The first hosts Tab3Frament in a plain FragmentActivity
 * and walks through setting a one-minute period, starting, giving up, and running to the end. It
 * advances the main looper's clock with idleFor so that the countdown's delayed ticks run. The
 * second feeds remaining-millisecond values straight into TimeDownCount.onTick to check the clock
 * text.
 */
package com.gallatro.shi.foc.fragment;

import static com.gallatro.shi.foc.ViewsByText.clickInDialog;
import static com.gallatro.shi.foc.ViewsByText.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.common.AppConfig;
import com.gallatro.shi.foc.view.TimeDownCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PomodoroTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void setStartGiveUpAndFinish() {
        AppConfig.primaryCount = 0;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new Tab3Frament()).commitNow();
        View root = activity.findViewById(android.R.id.content);

        find(root, "时间设置").performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_edit_input)).setText("1");
        clickInDialog("确定");
        // The idle text uses "1:00", unlike the zero-padded "00:59" shown while running.
        assertEquals("1:00", text(root, R.id.tomatoView));

        View button = root.findViewById(R.id.cancel);
        // The first press starts the countdown, and two simulated seconds produce ticks.
        button.performClick();
        idle(2);
        assertEquals("放弃", text(root, R.id.cancel));
        assertEquals("00:59", text(root, R.id.tomatoView));

        button.performClick();
        // idle(0) runs the work the press posted, so the confirmation dialog exists before it is
        // answered.
        idle(0);
        // Ending early resets both the button and the clock to the set period.
        clickInDialog("结束");
        assertEquals("开始关注", text(root, R.id.cancel));
        assertEquals("1:00", text(root, R.id.tomatoView));

        button.performClick();
        // 61 seconds outlasts the 60-second period, so the countdown reaches its end and shows the
        // success dialog while the button still reads 放弃.
        idle(61);
        assertEquals("放弃", text(root, R.id.cancel));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜您，专注成功"));
        clickInDialog("确认");
        assertEquals("开始关注", text(root, R.id.cancel));
        assertEquals("1:00", text(root, R.id.tomatoView));
    }

    @Test
    public void clockRoundsTheTimeLeftUpToWholeSeconds() {
        TextView clock = new TextView(RuntimeEnvironment.getApplication());
        // onFinish is left empty because only the clock text written by onTick is checked.
        TimeDownCount count = new TimeDownCount(60000, 1000) {
            @Override
            public void onFinish() {
            }
        };
        count.setClockShow(clock);
        // Each value is rounded up to whole seconds: 61500 gives 62 s ("01:02"), 59001 gives 60 s
        // ("01:00"), 999 gives 1 s ("00:01"), and 0 gives "00:00".
        long[] left = {61500, 60000, 59001, 999, 0};
        String[] shown = {"01:02", "01:00", "01:00", "00:01", "00:00"};
        for (int i = 0; i < left.length; i++) {
            count.onTick(left[i]);
            assertEquals(shown[i], clock.getText().toString());
        }
    }
}
