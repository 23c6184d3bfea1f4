/*
 * Opens a recording screen, a picture picker or settings, and only after a storage permission is
 * granted. The image clicks store their view id in pendingAction, and the top-bar icon stores 10.
 * Each then calls triggerAction. When performAction runs, it requests MANAGE_EXTERNAL_STORAGE
 * through PermissionUtils and acts on the stored code only in onGranted. The picker's result comes
 * back through pickLauncher to onPickResult, which starts DistinguishActivity with the picked
 * path.
 */
package com.gallatro.shi.foc.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.activity.DistinguishActivity;
import com.gallatro.shi.foc.activity.LuyinActivity;
import com.gallatro.shi.foc.activity.SettingActivity;
import com.gallatro.shi.foc.base.BaseFragment;
import com.gallatro.shi.foc.util.PermissionUtils;

public class Tab2Frament extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private Intent distinguishIntent;
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        topBar.setTitle("转文字");
        topBar.addRightImageButton(R.mipmap.ic_mine, R.id.top_bar_right_image).setOnClickListener((v) -> {
            // 10 表示打开设置页
            pendingAction = 10;
            triggerAction();
        });
    }

    /**
     * Holds the action waiting for permission: -1 means none, 10 means settings, and any other
     * value is a view id from onClick.
     */
    private int pendingAction = -1;

    @OnClick({R.id.img1, R.id.img2})
    public void onClick(View v) {
        // The clicked view's id is itself the action code, matched against R.id.img1 and R.id.img2
        // in onGranted.
        pendingAction = v.getId();
        triggerAction();
    }

    @Override
    protected void performAction() {
        // Posting runs the permission request on the UI thread after the current click handling
        // has returned.
        topBar.post(new Runnable() {
            private void onSettingClick(View v) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
            }

            @Override
            public void run() {
                PermissionUtils.request(requireActivity(), new PermissionUtils.Callback() {
                    @Override
                    public void onGranted() {
                        // A grant with no stored action starts nothing.
                        if (pendingAction != -1) {
                            switch (pendingAction) {
                                case R.id.img1:
                                    startActivity(new Intent(getContext(), LuyinActivity.class));
                                    break;
                                case R.id.img2:
                                    PickerMediaParameter parameter = new PickerMediaParameter();
                                    parameter.picture();
                                    // Request code 1 comes back in the result, and onPickResult
                                    // ignores any result with a different code.
                                    parameter.requestCode(1);
                                    pickLauncher.launch(parameter);
                                    break;
                                case 10:
                                    onSettingClick(null);

                                default:
                                    break;
                            }
                            // Clearing the slot after dispatch means a later grant without a new
                            // click does nothing.
                            pendingAction = -1;
                        }

                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // AndroidX requires launchers to be registered early in the fragment lifecycle, and
        // onAttach meets that; onGranted relies on this having run before it calls launch.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), result -> this.onPickResult(result));
    }

    private void onPickResult(PickerMediaResult result) {
        if (result.isPicked() && result.getRequestCode() == 1) {
            distinguishIntent = new Intent(context, DistinguishActivity.class);
            distinguishIntent.putExtra("type", 1);
            // Only the first picked item's path is passed on, together with type 1.
            distinguishIntent.putExtra("PicturePath", result.getResultData().get(0).getPath());
            startActivity(distinguishIntent);
        }
    }
}
