/*
 * Shows one of four built-in text lists, chosen by the "type" extra, which also sets the title.
 * Each row can be copied or shared. The adapter's callbacks store the row text and call
 * requestHandleClick. handleClick posts a runnable that copies the text to the clipboard with a
 * toast, or shares it through FileUtils, then clears both pending texts.
 */
package com.gallatro.shi.foc.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.adapter.ShareCopyAdapter;
import com.gallatro.shi.foc.entity.ContentModel;
import com.gallatro.shi.foc.util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {

    private ShareCopyAdapter adapter;
    @BindView(R.id.list)
    RecyclerView list1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * The list starts empty, so a type outside 1–4 shows no rows.
     */
    private List<String> contentList = new ArrayList<>();
    /**
     * These two fields hold the text waiting for handleClick. They are null when nothing is
     * waiting.
     */
    private String copyText;
    private String shareText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        list1.setLayoutManager(new LinearLayoutManager(activity));
        // A missing extra gives 0, which falls to the default case, leaving an empty list and the
        // title unchanged.
        int type = this.getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                topBar.setTitle("爱情");
                this.contentList = ContentModel.getData1();
                break;
            case 2:
                topBar.setTitle("励志");
                this.contentList = ContentModel.getData2();
                break;
            case 3:
                topBar.setTitle("友情");
                this.contentList = ContentModel.getData3();
                break;
            case 4:
                topBar.setTitle("亲情");
                this.contentList = ContentModel.getData4();
                break;
            default:

        }

        adapter = new ShareCopyAdapter(contentList, new ShareCopyAdapter.OnShareCopyListener() {
            @Override
            public void onShare(int i) {
                // adapter is read inside the callback, so it is already assigned by the time a row
                // reports a tap.
                shareText = adapter.getItem(i);
                requestHandleClick();
            }

            @Override
            public void onCopy(int i) {
                copyText = adapter.getItem(i);
                requestHandleClick();
            }
        });
        list1.setAdapter(adapter);


        showBanner(bannerView);
    }

    private void onBackClick(View v) {
        this.finish();

    }

    @Override
    protected void handleClick() {
        // The work is posted to the top bar's message queue, so the clipboard, the toast and the
        // share run on the main thread after the current work.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // Copy is checked before share. If both were set, only the copy runs, and the
                // clearing below drops the share text.
                if (copyText != null) {
                    ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    manager.setText(copyText);
                    Toast.makeText(activity, "复制成功", Toast.LENGTH_LONG).show();
                } else if (shareText != null) {
                    FileUtils.shareText(activity, shareText);
                }
                // Both fields are cleared on every run, so each stored text is acted on at most
                // once.
                copyText = null;
                shareText = null;

            }
        });
    }
}
