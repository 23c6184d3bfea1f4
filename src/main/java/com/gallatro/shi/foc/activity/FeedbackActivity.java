/*
 * Sends the trimmed text of the feedback box through a chooser of apps that accept plain text,
 * with the app name as subject. Text that is blank after trimming shows a tip and keeps the screen
 * open.
 */
package com.gallatro.shi.foc.activity;

import android.content.Intent;
import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;

/**
 * Hands the user's feedback to the system's send intent.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            // Trimming first means text made only of whitespace counts as empty.
            if (text.isEmpty()) {
                showTimedTip(topBar, "请输入反馈内容！");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(intent, "发送反馈"));
            // The screen closes as soon as the chooser is started, whether or not the user then
            // picks an app.
            finish();
        });
    }
}
