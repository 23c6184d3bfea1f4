/*
 * Opens the recognition screen as type 2 with empty content, and the recording screen. On each it
 * taps copy, save and share, expecting a refusal toast for each tap. It then checks that no
 * activity, such as a share chooser, was started and that no MyWorksModel row was stored through
 * LitePal.
 */
package com.gallatro.shi.foc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.gallatro.shi.foc.activity.DistinguishActivity;
import com.gallatro.shi.foc.activity.LuyinActivity;
import com.gallatro.shi.foc.entity.MyWorksModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Copy, save and share refuse an empty text field on both text screens. */
@RunWith(RobolectricTestRunner.class)
public class EmptyTextTest {

    @Test
    public void emptyTextIsNotCopiedSavedOrShared() {
        Ui.grant("android.permission.RECORD_AUDIO");
        Intent work = new Intent(App.getContext(), DistinguishActivity.class).putExtra("type", 2).putExtra("content", "");
        // Both screens are built and set up before the loop, so the second one's checks also cover
        // anything the first might have stored.
        Activity[] screens = {
                Robolectric.buildActivity(DistinguishActivity.class, work).setup().get(),
                Robolectric.buildActivity(LuyinActivity.class).setup().get()};
        for (Activity screen : screens) {
            screen.findViewById(R.id.qtv_copy).performClick();
            assertEquals("没有可以复制的内容！", ShadowToast.getTextOfLatestToast());
            screen.findViewById(R.id.qtv_save).performClick();
            assertEquals("无内容可保存！", ShadowToast.getTextOfLatestToast());
            screen.findViewById(R.id.qtv_share).performClick();
            assertEquals("无内容分享！", ShadowToast.getTextOfLatestToast());
            // Sharing would go through startActivity, so a null next intent means the share was
            // refused.
            assertNull(shadowOf(screen).getNextStartedActivity());
            assertTrue(LitePal.findAll(MyWorksModel.class).isEmpty());
        }
    }
}
