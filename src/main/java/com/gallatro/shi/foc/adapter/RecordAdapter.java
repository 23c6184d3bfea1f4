/*
 * Renders one work-hour record per row: its date, total pay, the hours and pay for its kind of
 * day, a shift icon and label, and a remark. The record's type decides which hour fields are
 * filled, and its class type decides the shift icon and name.
 */
package com.gallatro.shi.foc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gallatro.shi.foc.R;
import com.gallatro.shi.foc.entity.RecordModel;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {
    public RecordAdapter(List<RecordModel> data) {
        super(R.layout.item_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, RecordModel item) {
        holder.setText(R.id.tv_item_record_date, item.getDate());
        // Money amounts are shown with a ￥ sign joined straight onto the value.
        holder.setText(R.id.tv_item_record_salary_total, "￥" + item.getTotalSalary());
        int resId;
        String className;
        LinearLayout linearLayout = holder.getView(R.id.ll_item_record_normal);
        // Type 1 is the only type that shows the normal-hours row, and it puts overtime in the
        // second line. Types 2 and 3 hide that row and use the second line for weekend or holiday
        // hours. For example, 8 weekend hours become '周末加班8H' next to their pay.
        if (item.getType() == 1) {
            linearLayout.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_item_record_normal, "正班" + item.getNormalHourly() + "H");
            holder.setText(R.id.tv_item_record_salary_normal, "￥" + item.getNormalSalary());
            holder.setText(R.id.tv_item_record_abnormal, "加班" + item.getOvertimeHourly() + "H");
            holder.setText(R.id.tv_item_record_salary_abnormal, "￥" + item.getOvertimeSalary());
        } else {
            linearLayout.setVisibility(View.GONE);
            if (item.getType() == 2) {
                holder.setText(R.id.tv_item_record_abnormal, "周末加班" + item.getWeekendHourly() + "H");
                holder.setText(R.id.tv_item_record_salary_abnormal, "￥" + item.getWeekendSalary());
            } else if (item.getType() == 3) {
                holder.setText(R.id.tv_item_record_abnormal, "节假加班" + item.getHolidayHourly() + "H");
                holder.setText(R.id.tv_item_record_salary_abnormal, "￥" + item.getHolidaySalary());
            }
        }
        switch (item.getClassType()) {
            // Default is listed first but still catches only values other than 2 to 5. So class 1,
            // 0 or any unknown value shows the class1 icon and '白班'.
            default:
                resId = R.mipmap.ic_record_class1_check;
                className = "白班";
                break;
            case 2:
                resId = R.mipmap.ic_record_class2_check;
                className = "夜班";
                break;
            case 3:
                resId = R.mipmap.ic_record_class3_check;
                className = "早班";
                break;
            case 4:
                resId = R.mipmap.ic_record_class4_check;
                className = "中班";
                break;
            case 5:
                resId = R.mipmap.ic_record_class5_check;
                className = "晚班";
                break;
        }
        holder.setImageResource(R.id.iv_item_record_class, resId);
        holder.setText(R.id.tv_item_record_class, className);
        // A null or empty remark shows the fallback text '无备注！' instead of a blank line.
        holder.setText(R.id.tc_item_record_remark, TextUtils.isEmpty(item.getRemarks()) ? "无备注！" : item.getRemarks());
    }
}
