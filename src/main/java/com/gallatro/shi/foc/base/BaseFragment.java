package com.gallatro.shi.foc.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.c;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends c {
    protected Context context;
    private boolean isFirstLoad = true;
    private QMUITipDialog dialog;
    private QMUITipDialog timedDialog;

    protected abstract int getLayoutId();

    @Override
    protected View N() {
        context = getContext();
        View curView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, curView);
        initView();
        return curView;
    }

    @Override
    protected void Y(View contentView) {
        super.Y(contentView);
        if (isFirstLoad) {
            initData();
            isFirstLoad = false;
        }
    }

    protected void initView() {

    }

    protected void initData() {

    }

    public void showTimedTip(View v, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(3);
        builder.setTipWord(msg);
        timedDialog = builder.create();
        timedDialog.show();
        v.postDelayed(this::dismissTimedDialog, 1000);
    }

    private void dismissTimedDialog() {
        if (timedDialog != null) {
            if (timedDialog.isShowing()) {
                timedDialog.dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timedDialog != null) {
            timedDialog.cancel();
            timedDialog = null;
        }
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
    }

}
