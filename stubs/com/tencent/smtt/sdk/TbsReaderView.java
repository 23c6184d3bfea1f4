// Stand-in for Tencent X5's TbsReaderView (com.tencent.smtt.sdk), a closed document renderer that is
// not rebuilt: shows a .txt file's text, and for other files their name and size.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer action, Object args, Object result);
    }

    private final ReaderCallback callback;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
    }

    /** Every kind of file can be shown (as text or as name and size). */
    public boolean preOpen(String fileExt, boolean download) {
        return true;
    }

    /** Reads "filePath"; "tempPath" (the SDK's scratch folder) is not needed here. */
    public void openFile(Bundle args) {
        String path = args.getString("filePath");
        File file = new File(path == null ? "" : path);
        String text;
        if (file.getName().toLowerCase().endsWith(".txt")) {
            try {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                text = file.getName() + "\n无法读取: " + e.getMessage();
            }
        } else {
            text = file.getName() + "\n" + Formatter.formatFileSize(getContext(), file.length());
        }
        TextView textView = new TextView(getContext());
        textView.setText(text);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextIsSelectable(true);
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(textView);
        removeAllViews();
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Nothing to release: the text is already in the view. */
    public void onStop() {
    }
}
