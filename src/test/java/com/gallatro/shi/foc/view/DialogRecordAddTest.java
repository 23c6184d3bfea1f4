/*
 * Robolectric test of DialogRecordAdd opened on a bare Activity for 2024-3-5. The + and - buttons
 * must keep each hour field between 0 and 24 minus the other field. The typed entry for normal
 * hours must refuse bad input with a toast and stay open, then accept a valid value. Saving must
 * hand the save listener a RecordModel with the chosen hours.
 */
package com.gallatro.shi.foc.view;

import static com.gallatro.shi.foc.ViewsByText.clickActionInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.entity.RecordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogRecordAddTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void hoursAreClampedAndManualEntryIsChecked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda store the saved model, since a captured local must
        // be effectively final.
        RecordModel[] saved = new RecordModel[1];
        DialogRecordAdd add = new DialogRecordAdd(activity, 2024, 3, 5).setSaveListener(m -> saved[0] = m);
        add.show();
        View v = add.getWindow().getDecorView();

        // -/+ stay within 0 and 24 minus the other field (8 normal hours at the start).
        v.findViewById(R.id.ib_record_normal_reduce2).performClick();
        // The overtime field cannot go below 0.0.
        assertEquals("0.0", text(v, R.id.tv_record_normal2));
        for (int i = 0; i < 40; i++) {
            v.findViewById(R.id.ib_record_normal_add2).performClick();
        }
        // Forty presses stop at 16.0, which is 24 minus the 8 normal hours.
        assertEquals("16.0", text(v, R.id.tv_record_normal2));
        v.findViewById(R.id.ib_record_normal_add).performClick();
        // Normal hours stay at 8.0 because 8 + 16 already makes 24.
        assertEquals("8.0", text(v, R.id.tv_record_normal));

        // Typed normal hours: 0 to 24 - 16.
        v.findViewById(R.id.tv_record_normal).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText input = edit.findViewById(com.qmuiteam.qmui.R.id.qmui_dialog_edit_input);
        // Each pair is an input and the latest toast it must raise. "8.5" and "-1" fall outside 0
        // to 8 (24 - 16), and "7,5" does not parse as a number.
        String[][] refused = {{"", "请输入时长！"}, {"8.5", "8.0"}, {"-1", "8.0"}, {"7,5", "输入格式不正确！"}};
        for (String[] c : refused) {
            input.setText(c[0]);
            clickActionInDialog(1);
            // The input is the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            assertTrue(edit.isShowing());
        }
        input.setText("7.46");
        clickActionInDialog(1);
        assertFalse(edit.isShowing());
        // The accepted 7.46 is shown as 7.5.
        assertEquals("7.5", text(v, R.id.tv_record_normal));

        v.findViewById(R.id.tv_record_add).performClick();
        assertEquals(7.5f, saved[0].getNormalHourly(), 0);
        // The saved model carries the hours as they stand in the dialog: 7.5 normal and 16
        // overtime.
        assertEquals(16f, saved[0].getOvertimeHourly(), 0);
    }
}
