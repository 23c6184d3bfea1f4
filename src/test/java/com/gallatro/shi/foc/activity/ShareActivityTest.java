/*
 * Opens ShareActivity for each type from 4 down to 1 and checks that the top-bar title and the
 * list match that type's quotes. The loop runs downward so the screen left in activity is type 1,
 * whose quotes come from getData1. That last screen is then used to check copy and share on its
 * second row. The copy is arranged to land on the ad-counted click, so it also proves that copying
 * still happens after the ad.
 */
package com.gallatro.shi.foc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.common.AppConfig;
import com.gallatro.shi.foc.entity.ContentModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void quotesByTypeCopyAndShare() {
        String[] titles = {"爱情", "励志", "友情", "亲情"};
        List<List<String>> quotes = Arrays.asList(ContentModel.getData1(), ContentModel.getData2(),
                ContentModel.getData3(), ContentModel.getData4());
        ShareActivity activity = null;
        // Types are 1-based; titles and quotes are read at index type - 1.
        for (int type = 4; type >= 1; type--) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("type", type);
            activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
            // Drains the main looper so the list is laid out before its children are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[type - 1], ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
            RecyclerView list = activity.findViewById(R.id.list);
            assertEquals(quotes.get(type - 1).size(), list.getAdapter().getItemCount());
            // Only row 0 is compared: its content view must hold the first quote of the type's
            // list.
            assertEquals(quotes.get(type - 1).get(0), ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
        }

        // The copy is the primaryLimit-th click, so it comes after an ad; the share comes at once.
        AppConfig.closeAd = false;
        AppConfig.primaryCount = AppConfig.primaryLimit - 1;
        // Row 1 holds the second quote of type 1, checked below as quotes.get(0).get(1).
        View row = ((RecyclerView) activity.findViewById(R.id.list)).getChildAt(1);
        row.findViewById(R.id.copy).performClick();
        // Idling lets the copy finish even though an ad comes first; the clipboard and toast are
        // read only afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quotes.get(0).get(1), clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share must start a chooser whose EXTRA_INTENT carries the same quote as EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(quotes.get(0).get(1), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
