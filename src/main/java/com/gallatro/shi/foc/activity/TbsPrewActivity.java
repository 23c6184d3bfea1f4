/*
 * Opens the file named by the "path" extra in a reader view added to the container, with the
 * "title" extra as the screen title. The file type is taken from the text after the last dot of
 * the path, and the file is opened only if the reader reports that it can handle that type;
 * otherwise the container stays empty. The reader is stopped when the screen is destroyed.
 */
package com.gallatro.shi.foc.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.TbsReaderView;
import com.gallatro.shi.foc.App;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;

/**
 * Previews the document at the "path" extra in the browser kernel's reader view.
 */
public class TbsPrewActivity extends BaseActivity {
    private TbsReaderView readerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tbs_prew;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        String path = getIntent().getStringExtra("path");
        // The callback ignores every event the reader reports.
        readerView = new TbsReaderView(this, (actionType, args, result) -> {
        });
        ((FrameLayout) findViewById(R.id.reader_container)).addView(readerView);
        // Example: "/docs/report.docx" gives "docx". A path with no dot gives the whole path,
        // because lastIndexOf returns -1.
        String extension = path.substring(path.lastIndexOf('.') + 1);
        if (readerView.preOpen(extension, false)) {
            Bundle bundle = new Bundle();
            bundle.putString("filePath", path);
            // The reader is given the app's cache directory as its working folder.
            bundle.putString("tempPath", App.getContext().getCacheDir().getAbsolutePath());
            readerView.openFile(bundle);
        }
    }

    @Override
    protected void onDestroy() {
        // The reader is stopped before the activity itself is torn down.
        readerView.onStop();
        super.onDestroy();
    }
}
