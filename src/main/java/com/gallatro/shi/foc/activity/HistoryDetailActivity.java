/*
 * Fetches one history event by the "id" extra with a GET request and fills the title and content
 * views from the first result. start() is the entry point that puts the id into the intent. The
 * request is bound to this activity's lifecycle and its results arrive on the main thread, so both
 * callbacks may touch views. A request error and an empty result list both end in the same timed
 * error tip.
 */
package com.gallatro.shi.foc.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.entity.DListRsp;
import com.gallatro.shi.foc.entity.DSAHistoryModel;

import rxhttp.wrapper.param.RxHttp;

/**
 * Shows one "today in history" event, fetched by its id.
 */
public class HistoryDetailActivity extends BaseActivity {
    private QMUITopBarLayout topBar;

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, HistoryDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_detail;
    }

    @Override
    protected void initView() {
        topBar = findViewById(R.id.topbar);
        topBar.setTitle("历史上的今天");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // The id is added as a query parameter to this fixed address, and the response is parsed
        // as DListRsp.
        RxHttp.get("http://api.juheapi.com/japi/tohdet?key=YOUR_JUHE_API_KEY&v=1.0")
                .add("id", getIntent().getStringExtra("id"))
                .asClass(DListRsp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(this::onDetailLoaded, this::onDetailLoadFailed);
    }

    private void onDetailLoaded(DListRsp rsp) {
        // A missing or empty result list is handled as a failure; null is passed because the
        // failure handler ignores its argument.
        if (rsp.getResult() == null || rsp.getResult().isEmpty()) {
            onDetailLoadFailed(null);
            return;
        }
        // Only the first entry is shown. Its year is put in front of the title followed by 年, so
        // year 1969 gives "1969年 " and then the title.
        DSAHistoryModel model = rsp.getResult().get(0);
        ((TextView) findViewById(R.id.title)).setText(model.getYear() + "年 " + model.getTitle());
        ((TextView) findViewById(R.id.content)).setText(model.getContent());
    }

    private void onDetailLoadFailed(Throwable t) {
        showTimedErrorTip(topBar, "获取数据失败");
    }
}
