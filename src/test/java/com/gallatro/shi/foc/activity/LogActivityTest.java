/*
 * Covers LogActivity's two modes: with no extras it creates a note, and with type 1 and a model
 * extra it edits that note. The write helper types into the content box and presses the save label
 * in the top bar. A good save finishes the screen. Blank text must keep the screen open with a
 * dialog and store nothing.
 */
package com.gallatro.shi.foc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.ViewsByText;
import com.gallatro.shi.foc.entity.LogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogActivityTest {

    /**
     * Runs the full setup lifecycle so the views exist before text is typed.
     */
    private static LogActivity open(Intent intent) {
        return Robolectric.buildActivity(LogActivity.class, intent).setup().get();
    }

    private static LogActivity write(LogActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.content)).setText(text);
        // Found by its label inside the top bar; if the label is not found, find returns null and
        // this throws.
        ViewsByText.find(activity.findViewById(R.id.topbar), "保存").performClick();
        return activity;
    }

    @Test
    public void newNoteThenEditIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogActivity.class);
        assertTrue(write(open(intent), "第一条").isFinishing());
        List<LogModel> notes = LitePal.findAll(LogModel.class);
        assertEquals(1, notes.size());
        assertEquals("第一条", notes.get(0).getContent());
        // The date must match the pattern of four digits, dot, two, dot, two, " - ", then
        // two-digit hour and minute; the assert message shows the stored date on failure.
        assertTrue(notes.get(0).getDate(), notes.get(0).getDate().matches("\\d{4}\\.\\d{2}\\.\\d{2} - \\d{2}:\\d{2}"));

        // A copy of the first intent plus type 1 and the saved note switches the screen to
        // editing.
        LogActivity edit = open(new Intent(intent).putExtra("type", 1).putExtra("model", notes.get(0)));
        assertEquals("第一条", ((EditText) edit.findViewById(R.id.content)).getText().toString());
        assertTrue(write(edit, "改过了").isFinishing());
        notes = LitePal.findAll(LogModel.class);
        // Still one row, so saving an edit changes the note instead of adding a second one.
        assertEquals(1, notes.size());
        assertEquals("改过了", notes.get(0).getContent());
    }

    @Test
    public void blankNoteIsRefused() {
        // Only spaces and a newline: whitespace must count as empty.
        LogActivity activity = write(open(new Intent(RuntimeEnvironment.getApplication(), LogActivity.class)), "  \n ");
        assertFalse(activity.isFinishing());
        assertNotNull(ViewsByText.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请输入内容！"));
        assertTrue(LitePal.findAll(LogModel.class).isEmpty());
    }
}
