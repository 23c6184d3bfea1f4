/*
 * Shows an editable text that the user can copy, save as a work or share. With a "type" of 2 the
 * text comes from the "content" extra; any other value, and a missing one (which defaults to 1),
 * reads the image file at "PicturePath", Base64-encodes it and sends it to the OCR call, whose
 * result fills the editor. Each of the three buttons reads the editor's current text, so user
 * edits are what gets copied, saved or shared.
 */
package com.gallatro.shi.foc.activity;

import android.util.Base64;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.App;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.entity.MyWorksModel;
import com.gallatro.shi.foc.ocr.BaiduOcr;
import com.gallatro.shi.foc.ocr.ResultCallback;
import com.gallatro.shi.foc.util.FileUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Shows a text to copy, save or share: type 1 recognizes the picture at "PicturePath", type 2
 * shows the given "content".
 */
public class DistinguishActivity extends BaseActivity {
    private QMUITopBarLayout topBar;
    private EditText editText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distinguish;
    }

    @Override
    protected void initView() {
        topBar = findViewById(R.id.topbar);
        editText = findViewById(R.id.ed_to_text);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        findViewById(R.id.qtv_copy).setOnClickListener(v -> copyText());
        findViewById(R.id.qtv_save).setOnClickListener(v -> saveText());
        findViewById(R.id.qtv_share).setOnClickListener(v -> shareText());

        // Only the value 2 selects the given text; every other value starts recognition.
        if (getIntent().getIntExtra("type", 1) == 2) {
            topBar.setTitle("我的作品");
            editText.setText(getIntent().getStringExtra("content"));
        } else {
            topBar.setTitle("图片转文字");
            recognize(getIntent().getStringExtra("PicturePath"));
        }
    }

    private void recognize(String path) {
        String image;
        try {
            // NO_WRAP keeps the encoded image on one line with no line breaks. RuntimeException is
            // caught as well, because Paths.get throws one for a null or malformed path.
            image = Base64.encodeToString(Files.readAllBytes(Paths.get(path)), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            showTimedErrorTip(topBar, "图片读取失败！");
            return;
        }
        // The loading dialog appears only after the file was read, and each callback dismisses it
        // before touching the views.
        showLoading("识别中...");
        BaiduOcr.recognize(this, image, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                // The recognized text replaces whatever the editor held.
                editText.setText(result);
            }

            @Override
            public void onError(String error) {
                dismissDialog();
                showTimedErrorTip(topBar, "识别失败了！");
            }
        });
    }

    private void copyText() {
        String content = editText.getText().toString();
        // Only a zero-length text is refused; text made only of spaces passes.
        if (content.isEmpty()) {
            Toast.makeText(this, "没有可以复制的内容！", Toast.LENGTH_SHORT).show();
            return;
        }
        App.getContext().copyToClipboard(content);
    }

    private void saveText() {
        String content = editText.getText().toString();
        if (content.isEmpty()) {
            Toast.makeText(this, "无内容可保存！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each tap stores a fresh row, so saving the same text twice gives two works.
        MyWorksModel model = new MyWorksModel();
        model.setContent(content);
        model.save();
        Toast.makeText(this, "保存完成", Toast.LENGTH_SHORT).show();
    }

    private void shareText() {
        String content = editText.getText().toString();
        if (content.isEmpty()) {
            Toast.makeText(this, "无内容分享！", Toast.LENGTH_SHORT).show();
            return;
        }
        FileUtils.shareText(this, content);
    }
}
