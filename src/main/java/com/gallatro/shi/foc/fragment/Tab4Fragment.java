/*
 * Shows today's date and a horizontal list of events fetched for the current month and day.
 * loadTodayInHistory sends the request; a response replaces the adapter's items, and a failure
 * only shows an error tip. Tapping an item stores it in selectedHistory, and the settings icon
 * stores 10 in pendingAction; either then calls triggerAction. performAction posts a runnable that
 * opens the stored item's detail page, or else settings, and then clears both.
 */
package com.gallatro.shi.foc.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.activity.HistoryDetailActivity;
import com.gallatro.shi.foc.activity.SettingActivity;
import com.gallatro.shi.foc.adapter.KnowledgeAdapter;
import com.gallatro.shi.foc.base.BaseFragment;
import com.gallatro.shi.foc.entity.DListRsp;
import com.gallatro.shi.foc.entity.DSAHistoryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rxhttp.wrapper.param.RxHttp;

public class Tab4Fragment extends BaseFragment {
    private List<DSAHistoryModel> history = new ArrayList<>();
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.month_d)
    TextView month_d;
    @BindView(R.id.day_d)
    TextView day_d;

    private String yearText;
    private String monthText;
    private String dayText;

    @BindView(R.id.list)
    RecyclerView list;
    private KnowledgeAdapter historyAdapter;
    private DSAHistoryModel selectedHistory;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topBar.setTitle("历史上的今天");
        topBar.addRightImageButton(R.mipmap.ic_mine, R.id.top_bar_right_image).setOnClickListener((v) -> {
            // 10 表示打开设置页
            pendingAction = 10;
            triggerAction();
        });

        historyAdapter = new KnowledgeAdapter(history);
        historyAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // The tapped item is kept until the posted runnable in performAction reads and clears
            // it.
            selectedHistory = historyAdapter.getItem(position);
            triggerAction();
        }));
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(historyAdapter);

        loadTodayInHistory();

        SimpleDateFormat yearSimpleDateFormat = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthSimpleDateFormat = new SimpleDateFormat("MM月", Locale.CHINESE);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd");
        // DateFormat.format accepts a Number as epoch milliseconds, so the long from
        // currentTimeMillis is formatted directly.
        yearText = yearSimpleDateFormat.format(System.currentTimeMillis());
        monthText = monthSimpleDateFormat.format(System.currentTimeMillis());
        dayText = dateFormat.format(System.currentTimeMillis());
        year.setText(yearText);
        month_d.setText(monthText);
        day_d.setText(dayText);

    }

    private void loadTodayInHistory() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so March comes back as 2 and is sent as 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // RxLife ties the subscription to this fragment's lifecycle and delivers results on the
        // main thread, where the adapter can be updated.
        RxHttp.get("http://api.juheapi.com/japi/toh?key=YOUR_JUHE_API_KEY&v=1.0")
                .add("month", month).add("day", day)
                .asClass(DListRsp.class)
                .as(com.rxjava.rxlife.RxLife.asOnMain(this))
                .subscribe(this::onHistoryLoaded, this::onHistoryLoadFailed);

    }

    private void onHistoryLoaded(DListRsp rsp) {
        // Replaces the whole list content with the response's result list.
        historyAdapter.setList(rsp.getResult());
    }

    private void onHistoryLoadFailed(Throwable t) {
        // The list keeps what it showed before, which on the first load is the empty initial list.
        showErrorTip(list, "获取数据失败");
    }

    private int pendingAction = -1;

    @Override
    protected void performAction() {
        topBar.post(new Runnable() {
            private void onSetting(View v) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
            }

            private void onHistoryClick(View v) {
                if (selectedHistory != null) {
                    // Only the item's id is handed to the detail page.
                    HistoryDetailActivity.start(getActivity(), selectedHistory.get_id());
                }
            }

            @Override
            public void run() {
                // A selected item wins over a pending settings request when both are set, and both
                // are cleared so the next trigger starts fresh.
                if (selectedHistory != null) {
                    onHistoryClick(null);
                } else if (pendingAction == 10) {
                    onSetting(null);
                }
                selectedHistory = null;
                pendingAction = -1;
            }
        });
    }
}
