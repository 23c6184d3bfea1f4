/*
 * Checks that CheckFileActivity, asked for the txt kind, lists only matching files on external
 * storage. A tap on a row must open TbsPrewActivity with that file's path, and the preview must
 * show the file's text. A .doc file is placed next to the .txt, so a count of one proves the kind
 * filter.
 */
package com.gallatro.shi.foc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatro.shi.foc.Host;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.ViewsByText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {

    @Test
    public void listsTextFilesAndPreviewsOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents/notes");
        dir.mkdirs();
        File txt = new File(dir, "plan.txt");
        // Written as UTF-8; the preview must decode it back to the same characters.
        Files.write(txt.toPath(), "明天七点起床".getBytes(StandardCharsets.UTF_8));
        // An empty file of another kind, which must not be listed.
        new File(dir, "plan.doc").createNewFile();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckFileActivity.class)
                .putExtra("title", "文本").putExtra("kind", "txt").putExtra("type", 3);
        CheckFileActivity activity = Robolectric.buildActivity(CheckFileActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Not asserted; the adapter count below fails if nothing was listed.
        Host.runUntil(5, () -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("plan.txt", ((TextView) row.findViewById(R.id.title)).getText().toString());

        row.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(TbsPrewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(txt.getPath(), preview.getStringExtra("path"));
        TbsPrewActivity page = Robolectric.buildActivity(TbsPrewActivity.class, preview).setup().get();
        // ViewsByText.find needs an exact match, so one TextView in the reader must show exactly
        // the file's content.
        assertNotNull(ViewsByText.find(page.findViewById(R.id.reader_container), "明天七点起床"));
    }
}
