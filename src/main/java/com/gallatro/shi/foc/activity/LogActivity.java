/*
 * Note editor that saves the text either as a new LogModel row or as an update to an existing one,
 * chosen by the "type" extra. New notes get the current time as their date. Edits overwrite both
 * the content and the date of the row whose id came with the passed model. Text that is blank
 * after trimming shows a tip and keeps the screen open.
 */
package com.gallatro.shi.foc.activity;

import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.entity.LogModel;

import java.text.SimpleDateFormat;

import org.litepal.LitePal;

public class LogActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Set to 0 for a new note and 1 for an edit. Any value other than 0 takes the update branch in
     * saveNote.
     */
    private int editMode;
    private int editId;
    private LogModel editModel;
    private String content;

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveNote();
    }

    private void saveNote() {
        content = et_content.getText().toString();
        // Only the blank check uses trim, so the saved content keeps its leading and trailing
        // whitespace.
        if (!content.trim().isEmpty()) {

            if (editMode == 0) {
                // The date is formatted as year.month.day - hour:minute; for example, 2:05 pm is
                // written as 14:05.
                String day = new SimpleDateFormat("yyyy.MM.dd - HH:mm").format(System.currentTimeMillis());
                LogModel model = new LogModel();

                model.setDate(day);
                model.setContent(content);
                model.save();
            } else {
                ContentValues values = new ContentValues();
                String day = new SimpleDateFormat("yyyy.MM.dd - HH:mm").format(System.currentTimeMillis());
                values.put("date", day);
                values.put("content", content);
                // Updates the LitePal row with id editId. Only the date and content columns
                // change.
                LitePal.update(LogModel.class, values, editId);
            }
            finish();
        } else {
            showTimedTip(topbar, "请输入内容！");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initView() {
        topbar.setTitle("写下笔记");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        topbar.addRightTextButton("保存", R.id.top_bar_right_text).setOnClickListener(v -> onSaveClick(v));
        editMode = getIntent().getIntExtra("type", 0);
        // In edit mode, the "model" extra must be a LogModel, because its id and content are read
        // without a null check.
        if (editMode == 1) {
            editModel = (LogModel) getIntent().getSerializableExtra("model");
            editId = editModel.getId();
            et_content.setText(editModel.getContent());
        }
        showBanner(bannerView);
    }
}
