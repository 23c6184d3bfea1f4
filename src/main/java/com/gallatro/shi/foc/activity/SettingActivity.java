/*
 * Settings screen with a back button, a banner and four clickable rows.
 * SettingActivity_ViewBinding sends each row click to viewClick, which stores the view and calls
 * requestHandleClick. handleClick then reads that view's id and opens feedback, the privacy page
 * (0), the user-rule page (1) or the salary dialog, and clears the stored view. The salary dialog
 * loads a SalaryModel, fills four fields with its rates, and saves only when all four parse as
 * floats.
 */
package com.gallatro.shi.foc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.base.BaseActivity;
import com.gallatro.shi.foc.entity.SalaryModel;
import com.gallatro.shi.foc.storage.SalaryLoader;

public class SettingActivity extends BaseActivity {

    /**
     * Holds the clicked row between viewClick and handleClick. It is null when no click is
     * waiting.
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
        this.pendingView = view;
        // The dispatch itself lives in handleClick, which reads pendingView.
        requestHandleClick();
    }

    @Override
    protected void handleClick() {
        super.handleClick();
        // When no view is waiting, handleClick does nothing beyond the superclass call.
        if (this.pendingView != null) {
            switch (this.pendingView.getId()) {
                case R.id.feedback:
                    Intent intent = new Intent(this.activity, FeedbackActivity.class);
                    this.startActivity(intent);
                    break;


                case R.id.privacy:
                    PrivacyActivity.start(this.activity, 0);
                    break;

                case R.id.userrule:
                    PrivacyActivity.start(this.activity, 1);
                    break;

                case R.id.salary:
                    showSalaryDialog();
                    break;

                default:

            }
            // Clearing the view means a later handleClick cannot repeat the same action.
            this.pendingView = null;
        }
    }

    /** The four hourly rates DialogRecordAdd prices a record's hours with, saved on confirm. */
    private void showSalaryDialog() {
        // The model is loaded once when the dialog opens, and the confirm action changes this same
        // object.
        SalaryModel salary = SalaryLoader.load(this.activity);
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(this.activity);
        builder.setLayout(R.layout.dialog_salary);
        builder.setTitle("薪资设置");
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        // The fields are parsed in order and stop at the first bad one. For example, with normal
        // "12" and overtime "abc", the normal rate is set to 12 in memory and a toast shows. The
        // dialog stays open and nothing is saved.
        builder.addAction("确定", (dialog, index) -> {
            try {
                salary.setNormalHourlyRate(rate(dialog, R.id.salary_normal));
                salary.setOvertimeHourlyPay(rate(dialog, R.id.salary_overtime));
                salary.setWeekendHourlyPay(rate(dialog, R.id.salary_weekend));
                salary.setHolidayHourlyPay(rate(dialog, R.id.salary_holiday));
            } catch (NumberFormatException e) {
                Toast.makeText(this.activity, "输入格式不正确！", Toast.LENGTH_LONG).show();
                return;
            }
            SalaryLoader.save(this.activity, salary);
            dialog.dismiss();
        });
        QMUIDialog dialog = builder.create();
        ((EditText) dialog.findViewById(R.id.salary_normal)).setText(String.valueOf(salary.getNormalHourlyRate()));
        ((EditText) dialog.findViewById(R.id.salary_overtime)).setText(String.valueOf(salary.getOvertimeHourlyPay()));
        ((EditText) dialog.findViewById(R.id.salary_weekend)).setText(String.valueOf(salary.getWeekendHourlyPay()));
        ((EditText) dialog.findViewById(R.id.salary_holiday)).setText(String.valueOf(salary.getHolidayHourlyPay()));
        dialog.show();
    }

    private static float rate(QMUIDialog dialog, int id) {
        // Float.parseFloat trims surrounding whitespace and accepts signs. It throws
        // NumberFormatException for empty or non-numeric text, and the confirm action catches
        // that.
        return Float.parseFloat(((EditText) dialog.findViewById(id)).getText().toString());
    }

}
