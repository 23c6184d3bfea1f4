package com.gallatro.shi.foc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    /**
     * Holds the last clicked view until handleClick runs. Only that latest click is acted on.
     */
    private View pendingView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        showBanner(bannerView);
    }

    private void onBackClick(View v) {
        this.finish();
    }

    @OnClick
    public void viewClick(View view) {
        // The screen opens from handleClick, not here.
        this.pendingView = view;
        requestHandleClick();
    }

    @Override
    protected void handleClick() {
        super.handleClick();
        // A handleClick call with no pending click does nothing.
        if (this.pendingView != null) {
            switch (this.pendingView.getId()) {
                case R.id.feedback:
                    Intent intent = new Intent(this.activity, FeedbackActivity.class);
                    this.startActivity(intent);
                    break;


                case R.id.privacy:
                    // Privacy and user rule pages share one activity and differ only by the number
                    // passed.
                    PrivacyActivity.start(this.activity, 0);
                    break;

                case R.id.userrule:
                    PrivacyActivity.start(this.activity, 1);
                    break;

                default:

            }
            // Cleared after each handling so one click opens at most one screen.
            this.pendingView = null;
        }
    }

}
