/*
 * Runs a countdown focus session of a user-set number of minutes and shows a random line from an
 * asset file. The button and the settings icon each store a code in pendingAction and call
 * triggerAction, and performAction dispatches on that code. The button's label doubles as session
 * state. startFocus sets the abandon label and starts a TimeDownCount and a repeating Timer.
 * stopFocus cancels both and restores the start label and the full display. onStop calls
 * stopFocus, so leaving the screen ends any session.
 */
package com.gallatro.shi.foc.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.activity.SettingActivity;
import com.gallatro.shi.foc.base.BaseFragment;
import com.gallatro.shi.foc.util.AssetUtils;
import com.gallatro.shi.foc.view.TimeDownCount;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Tab3Frament extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tomatoView)
    TextView tomatoView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cancel)
    Button btnCancel;
    private TimeDownCount countDown;
    /**
     * Non-null only while a session runs; stopFocus cancels it and sets it back to null.
     */
    private Timer timer;
    private Handler uiHandler;
    private TimerTask refreshTask;
    // 1 表示开始/放弃按钮，10 表示打开设置页
    private int pendingAction = -1;
    /**
     * Session length in minutes, 60 until changed in the time dialog; the display also resets to
     * this value.
     */
    private int minutes = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topBar.setTitle("番茄钟");
        topBar.addLeftTextButton("时间设置", R.id.top_bar_left_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //创建Dialog对象
                showTimeSettingDialog();
            }
        });

        tomatoView.setText(String.valueOf(minutes) + ":00");
        topBar.addRightImageButton(R.mipmap.ic_mine, R.id.top_bar_right_image).setOnClickListener((v) -> {
            pendingAction = 10;
            triggerAction();
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 1;
                triggerAction();
            }
        });

        //显示随机一条内容
        ArrayList<String> lines = AssetUtils.readLines("rensheng.txt");
        //生成一个随机数 范围是 0 到 lines.size-1 之间
        Random rand = new Random();
        // nextInt needs a positive bound, so the asset must yield at least one line; i then falls
        // between 0 and size minus 1.
        int i = rand.nextInt(lines.size());
        String content = lines.get(i);
        title.setText(content);
    }

    @Override
    protected void performAction() {
        // Unlike the other tabs, this one runs the base class's performAction first.
        super.performAction();
        topBar.post(new Runnable() {
            private void onSettingClick(View v) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
            }

            // The label comparison is the only running check. While a session runs, the label is
            // the abandon text, so a tap asks for confirmation instead of starting a second timer.
            private void onCancelTask(View v) {
                //判断按钮里的文字，选择相应操作
                if (btnCancel.getText().toString().equals("放弃")) {
                    //创建Dialog对象
                    QMUIDialog.MessageDialogBuilder qDialog = new QMUIDialog.MessageDialogBuilder(getContext());
                    qDialog.setTitle("提示");
                    qDialog.setMessage("结束关注吗?");
                    qDialog.addAction("结束", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            stopFocus();
                            dialog.dismiss();
                        }
                    });
                    qDialog.addAction("继续计时", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    });
                    qDialog.show();
                } else {
                    //如果按钮文字不是放弃，而是开始关注，则直接调用startFocus方法开始关注计时
                    startFocus();
                }
            }

            @Override
            public void run() {

                // Code 10 opens settings and 1 handles the start/abandon button. Any other value
                // is ignored, and the slot is reset to -1 either way.
                if (pendingAction != -1) {
                    switch (pendingAction) {
                        case 10:
                            onSettingClick(null);
                            break;
                        case 1:
                            onCancelTask(null);
                        default:
                            break;
                    }
                }
                pendingAction = -1;
            }
        });
    }

    private void showTimeSettingDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getContext());
        builder.setTitle("请设置时间");
        builder.setPlaceholder("输入时长(分钟)");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                //对输入的数据进行格式判定，不能为空且必须是数字
                String minutesText = builder.getEditText().getText().toString();
                // An empty entry shows the hint but still reaches dismiss below, so the dialog
                // closes with minutes unchanged.
                if (TextUtils.isEmpty(minutesText)) {
                    Toast.makeText(getContext(), "请输入数字", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Any integer is accepted here, including zero and negatives, and it goes
                        // straight into the countdown length.
                        minutes = Integer.parseInt(minutesText);
                        tomatoView.setText(String.valueOf(minutes) + ":00");
                        Log.d("TAG", "onClick: " + minutes);
                        triggerAction();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "请输入数字", Toast.LENGTH_SHORT).show();
                        // Returning before dismiss keeps the dialog open so the entry can be
                        // corrected.
                        return;
                    }
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * @Method startFocus
     * @Desc 开始关注
     */
    private void startFocus() {
        //设置按钮文字，设置按钮文字颜色，设置按钮背景图片
        btnCancel.setText("放弃");
        btnCancel.setTextColor(Color.parseColor("#9A9A9A"));
        btnCancel.setBackgroundResource(R.drawable.bg_c_pause);
        timer = new Timer();
        //创建计时器对象,参数一为定时总时常，参数二为每次计时减数的时常
        countDown = new TimeDownCount(60 * 1000 * minutes, 1000) {
            @Override
            public void onFinish() {
                //创建Dialog对象
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
                builder.setTitle("提示");
                builder.setMessage("恭喜您，专注成功");
                // The completion dialog ignores back and outside taps, so only its confirm action
                // closes it and calls stopFocus.
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        stopFocus();
                    }
                });
                builder.show();

            }
        };

        //初始化UI线程句柄
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        };

        //创建定时器任务
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, so it only hands a message to
                // uiHandler and touches no views.
                Message msg = new Message();
                msg.what = 1;
                uiHandler.sendMessage(msg);
            }
        };

        //设置countDown对象显示计时器界面
        countDown.setClockShow(tomatoView);
        //启动计时器
        countDown.start();
        //启动定时器任务，设置延迟时间为2000毫秒，间隔时间为1000毫秒
        timer.schedule(refreshTask, 2000, 1000);
    }

    /**
     * @Method stopFocus
     * @Desc 结束关注计时
     */
    private void stopFocus() {
        //结束计时
        if (countDown != null) {
            countDown.cancel();
        }
        //结束定时器
        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, which is why startFocus creates a new
            // one for each session.
            timer.cancel();
            timer = null;
        }
        // Resets the display to the full length, for example "60:00", however much time was left.
        tomatoView.setText(String.valueOf(minutes) + ":00");
        //设置按钮文字，设置按钮文字颜色，设置按钮背景图片
        btnCancel.setText("开始关注");
        btnCancel.setTextColor(Color.parseColor("#FFFFFF"));
        btnCancel.setBackgroundResource(R.drawable.bg_c_start);
    }

    @Override
    public void onStop() {
        super.onStop();
        // With no session running, this only resets the display and the button.
        stopFocus();
    }
}
