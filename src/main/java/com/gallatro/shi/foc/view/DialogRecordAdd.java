/*
 * A bottom dialog for entering one day's work record. The constructor fixes the date; onCreate
 * inflates the layout, and initView wires the radio groups and tap targets. onCheckedChanged and
 * onClick then update the shared RecordModel as the user picks a shift, a day type and the hours.
 * Hours move in 0.5 steps through calc, or are typed in through showEditDialog. On confirm,
 * checking requires positive hours for the chosen day type, then the dialog closes and save prices
 * the hours with the stored SalaryModel and passes the model to the SaveListener.
 */
package com.gallatro.shi.foc.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.entity.RecordModel;
import com.gallatro.shi.foc.entity.SalaryModel;
import com.gallatro.shi.foc.storage.SalaryLoader;

import java.math.BigDecimal;

/**
 * @ClassName: DialogRecordAdd
 *
 * 添加打卡记录。
 */
public class DialogRecordAdd extends Dialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Used for inflating the layout, showing toasts, building the input dialog and loading salary
     * rates.
     */
    private final Context mContext;

    /**
     * Assigned only in onCreate, so initView and every view field depend on the dialog having been
     * shown once.
     */
    private View contentView;

    //数据
    private final RecordModel model = new RecordModel();

    //控件
    private TextView normal, normal2, week, holiday;//加班时间-普通、加班、休息日、节假日
    private LinearLayout type1Layout, type2Layout, type3Layout;//布局1-普通班加班，布局2-休息日，布局3-节假日
    /**
     * The two groups act as one choice among five shift types: class1 holds types 1–2 and class2
     * holds types 3–5.
     */
    private RadioGroup class1, class2;
    private EditText remarks;//加班描述

    //控件回调
    private SaveListener mSaveListener;

    //RadioBtn id
    private final int[] radioBtn = {R.id.rb_record_class1, R.id.rb_record_class2,
            R.id.rb_record_class3, R.id.rb_record_class4,
            R.id.rb_record_class5, R.id.rb_record_type1,
            R.id.rb_record_type2, R.id.rb_record_type3};

    //TextBtn id
    private final int[] textBtn = {R.id.tv_record_add_cancel, R.id.tv_record_add,
            R.id.ib_record_normal_reduce, R.id.tv_record_normal, R.id.ib_record_normal_add,
            R.id.ib_record_normal_reduce2, R.id.tv_record_normal2, R.id.ib_record_normal_add2,
            R.id.ib_record_week_reduce, R.id.tv_record_week, R.id.ib_record_week_add,
            R.id.ib_record_holiday_reduce, R.id.tv_record_holiday, R.id.ib_record_holiday_add};

    //Construction
    public DialogRecordAdd(Context context, int year, int month, int day) {
        super(context, R.style.TransparentDialog);
        mContext = context;
        // The date string is built without zero padding, so month 3 and day 5 end it with "-3-5".
        // The day itself is kept only inside this string.
        model.setDate(year + "-" + month + "-" + day);
        model.setYear(year);
        model.setMonth(month);
    }

    //初始化View
    @SuppressLint("")
    private void initView() {
        TextView date = contentView.findViewById(R.id.tv_record_add_date);
        class1 = contentView.findViewById(R.id.rg_record_class1);
        class2 = contentView.findViewById(R.id.rg_record_class2);
        RadioGroup types = contentView.findViewById(R.id.rg_record_type);

        type1Layout = contentView.findViewById(R.id.ll_record_type1);
        normal = contentView.findViewById(R.id.tv_record_normal);
        normal2 = contentView.findViewById(R.id.tv_record_normal2);
        type2Layout = contentView.findViewById(R.id.ll_record_type2);
        week = contentView.findViewById(R.id.tv_record_week);
        type3Layout = contentView.findViewById(R.id.ll_record_type3);
        holiday = contentView.findViewById(R.id.tv_record_holiday);
        remarks = contentView.findViewById(R.id.et_record_remarks);

        class1.setOnCheckedChangeListener(this);
        class2.setOnCheckedChangeListener(this);
        types.setOnCheckedChangeListener(this);

        // Every id in textBtn routes to onClick, which tells the buttons apart by their index in
        // that array.
        for (int id : textBtn) {
            contentView.findViewById(id).setOnClickListener(this);
        }

        date.setText(model.getDate());
        // The listeners are attached above before these checks, so the initial picks already run
        // onCheckedChanged. That sets shift type 1, sets day type 1 and shows only type1Layout.
        class1.check(radioBtn[0]);
        types.check(radioBtn[5]);
        // These labels start from the model's values, and calc and getMax later parse them back as
        // numbers.
        normal.setText(model.getNormalHourly() + "");
        normal2.setText(model.getOvertimeHourly() + "");
        week.setText(model.getWeekendHourly() + "");
        holiday.setText(model.getHolidayHourly() + "");
    }

    //App style Dialog
    @Override
    public void show() {
        super.show();
        // Pins the window to the bottom edge at full width with content height, and removes the
        // decor's default padding.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated here rather than in the constructor, because Dialog calls onCreate on the first
        // show.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_record_add, null);
        setContentView(contentView);
        initView();
    }

    //单选事件
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Choosing in one group clears the other group only if the previous choice was in it; for
        // example, going from type 4 to type 1 clears class2. The test reads the old type, so it
        // must run before setClassType. clearCheck calls back with -1, which matches no branch and
        // leaves the model untouched.
        if (checkedId == radioBtn[0]) {
            if (model.getClassType() > 2) class2.clearCheck();
            model.setClassType(1);
        } else if (checkedId == radioBtn[1]) {
            if (model.getClassType() > 2) class2.clearCheck();
            model.setClassType(2);
        } else if (checkedId == radioBtn[2]) {
            if (model.getClassType() == 1 || model.getClassType() == 2) class1.clearCheck();
            model.setClassType(3);
        } else if (checkedId == radioBtn[3]) {
            if (model.getClassType() == 1 || model.getClassType() == 2) class1.clearCheck();
            model.setClassType(4);
        } else if (checkedId == radioBtn[4]) {
            if (model.getClassType() == 1 || model.getClassType() == 2) class1.clearCheck();
            model.setClassType(5);
        } else if (checkedId == radioBtn[5]) {
            // The day type decides which hour layout is visible and which hours save will price.
            // Hours entered under a hidden layout stay in the model but are not charged.
            model.setType(1);
            type1Layout.setVisibility(View.VISIBLE);
            type2Layout.setVisibility(View.GONE);
            type3Layout.setVisibility(View.GONE);
        } else if (checkedId == radioBtn[6]) {
            model.setType(2);
            type1Layout.setVisibility(View.GONE);
            type2Layout.setVisibility(View.VISIBLE);
            type3Layout.setVisibility(View.GONE);
        } else if (checkedId == radioBtn[7]) {
            model.setType(3);
            type1Layout.setVisibility(View.GONE);
            type2Layout.setVisibility(View.GONE);
            type3Layout.setVisibility(View.VISIBLE);
        }
    }

    //点击事件
    @Override
    public void onClick(View v) {
        if (v.getId() == textBtn[0]) {//取消
            dismiss();
        } else if (v.getId() == textBtn[1]) {//确定
            // The model is passed on only when checking succeeds; otherwise the dialog stays open
            // after its toast.
            if (checking()) {
                dismiss();
                save();
            }
        } else if (v.getId() == textBtn[2]) {//普通工时-
            // The cap for normal hours is 24 minus the overtime label's value, so 10 h of overtime
            // limits normal hours to 14.
            model.setNormalHourly(calc(normal, false, getMax(normal2)));
        } else if (v.getId() == textBtn[3]) {//普通工时手动输入
            showEditDialog(normal, getMax(normal2), 1);
        } else if (v.getId() == textBtn[4]) {//普通工时+
            model.setNormalHourly(calc(normal, true, getMax(normal2)));
        } else if (v.getId() == textBtn[5]) {//加班工时-
            model.setOvertimeHourly(calc(normal2, false, getMax(normal)));
        } else if (v.getId() == textBtn[6]) {//加班工时手动输入
            showEditDialog(normal2, getMax(normal), 2);
        } else if (v.getId() == textBtn[7]) {//加班工时+
            model.setOvertimeHourly(calc(normal2, true, getMax(normal)));
        } else if (v.getId() == textBtn[8]) {//周末工时-
            // Weekend and holiday hours each have a fixed 24 h cap, with no paired field.
            model.setWeekendHourly(calc(week, false, 24));
        } else if (v.getId() == textBtn[9]) {//周末工时手动输入
            showEditDialog(week, 24, 3);
        } else if (v.getId() == textBtn[10]) {//周末工时+
            model.setWeekendHourly(calc(week, true, 24));
        } else if (v.getId() == textBtn[11]) {//节假日工时-
            model.setHolidayHourly(calc(holiday, false, 24));
        } else if (v.getId() == textBtn[12]) {//节假日工时手动输入
            showEditDialog(holiday, 24, 4);
        } else if (v.getId() == textBtn[13]) {//节假日工时+
            model.setHolidayHourly(calc(holiday, true, 24));
        }
    }

    //数值运算
    @SuppressLint("")
    private float calc(TextView tv, boolean add, float max) {
        // Empty text is cleared and gives 0. A parse failure leaves the text as it is and also
        // returns 0, which the caller stores in the model.
        float result = 0;
        String str = tv.getText().toString();//原数值字串

        if (TextUtils.isEmpty(str)) {
            tv.setText("");
            return result;
        }

        try {
            float num = Float.parseFloat(str.replace("", ""));//原数值
            if (add) {
                // A 0.5 step clamped to the range 0 to max. For example, 7.5 plus a step gives 8.0
                // but stops at 7.8 if max is 7.8, and 0.3 minus a step gives 0.
                result = (float) (num + 0.5);
                if (result > max) result = max;
            } else {
                result = (float) (num - 0.5);
                if (result < 0) result = 0;
            }
            // The label is written back as a float string such as "8.0", which keeps it parseable
            // by getMax.
            tv.setText(result + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //最大值（工时）= 24 - 另一个控件的值
    private float getMax(TextView tv) {
        // Parses the other label's text and subtracts it from 24; for example, "9.5" gives 14.5.
        return 24 - Float.parseFloat(tv.getText().toString().replace("", ""));
    }

    //保存前检查
    private boolean checking() {
        boolean result = false;
        // For day type 1, either normal or overtime hours above 0 is enough. A type outside 1–3
        // leaves the result false.
        switch (model.getType()) {
            case 1:
                result = model.getNormalHourly() > 0 || model.getOvertimeHourly() > 0;
                break;
            case 2:
                result = model.getWeekendHourly() > 0;
                break;
            case 3:
                result = model.getHolidayHourly() > 0;
                break;
        }
        if (!result) Toast.makeText(mContext, "请检查工时是否大于0.0H！", Toast.LENGTH_LONG).show();
        return result;
    }

    //手动输入工时
    @SuppressLint("")
    private void showEditDialog(TextView tv, float max, int type) {
        QMUIDialog.EditTextDialogBuilder editBuilder = new QMUIDialog.EditTextDialogBuilder(mContext);
        // The maximum is fixed when the dialog opens, both in this title and in the range check
        // below.
        editBuilder.setTitle("手动输入时长 0.0-" + max + "（以小时为单位）");
        editBuilder.setPlaceholder("");
        editBuilder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editBuilder.addAction("", (dialog, which) -> dialog.dismiss());
        // Empty, out-of-range and non-numeric input each return early with a toast and keep the
        // input dialog open for correction.
        editBuilder.addAction("", (dialog, which) -> {
                    String num = editBuilder.getEditText().getText().toString();
                    if (TextUtils.isEmpty(num)) {
                        Toast.makeText(mContext, "请输入时长！", Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        double n = Double.parseDouble(num);//数值
                        if (n < 0 || n > max) {
                            Toast.makeText(mContext, "" + max + "", Toast.LENGTH_LONG).show();
                            return;
                        }
                        dialog.dismiss();
                        // Rounded half up to one decimal after the range check; for example, 3.25
                        // becomes 3.3 and 3.24 becomes 3.2.
                        float r = new BigDecimal(n).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();//数值结果
                        tv.setText(r + "");
                        // The type argument selects the model field: 1 is normal, 2 is overtime, 3
                        // is weekend and 4 is holiday.
                        switch (type) {
                            case 1:
                                model.setNormalHourly(r);
                                break;
                            case 2:
                                model.setOvertimeHourly(r);
                                break;
                            case 3:
                                model.setWeekendHourly(r);
                                break;
                            case 4:
                                model.setHolidayHourly(r);
                                break;
                            default:
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "输入格式不正确！", Toast.LENGTH_LONG).show();
                    }
                });
        editBuilder.show();
    }

    //保存
    private void save() {
        // Rates are read fresh from stored salary settings on every save, and remarks are taken
        // from the view at this moment.
        SalaryModel salary = SalaryLoader.load(mContext);
        model.setRemarks(remarks.getText().toString());

        double result = 0;
        switch (model.getType()) {
            case 1:
                // Each part is stored rounded to two decimals, but the total adds the unrounded
                // products and rounds once. For example, 8 h at 25 plus 2 h at 37.5 gives 200 +
                // 75, so the total is 275.00.
                double result1 = model.getNormalHourly() * salary.getNormalHourlyRate();
                model.setNormalSalary(new BigDecimal(result1).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());

                double result2 = model.getOvertimeHourly() * salary.getOvertimeHourlyPay();
                model.setOvertimeSalary(new BigDecimal(result2).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                result = 0 + result1 + result2;
                break;
            case 2:
                double result3 = model.getWeekendHourly() * salary.getWeekendHourlyPay();
                model.setWeekendSalary(new BigDecimal(result3).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                result = result3;
                break;
            case 3:
                double result4 = model.getHolidayHourly() * salary.getHolidayHourlyPay();
                model.setHolidaySalary(new BigDecimal(result4).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
                result = result4;
                break;
        }
        // Only the chosen day type contributes; a type outside 1–3 leaves the total at 0.
        model.setTotalSalary(new BigDecimal(result).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());

        // Without a listener, the priced model is built and then dropped.
        if (mSaveListener != null) mSaveListener.onSave(model);
    }

    //设置保存监听器
    public DialogRecordAdd setSaveListener(SaveListener saveListener) {
        // Returns this so it can be chained after the constructor before show.
        mSaveListener = saveListener;
        return this;
    }

    //保存监听接口
    public interface SaveListener {
        /**
         * Receives this dialog's single RecordModel instance, after all of its salary fields have
         * been set.
         */
        void onSave(RecordModel model);
    }
}
