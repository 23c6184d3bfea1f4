/*
 * Reads and writes a salary setup in the private preferences file AttendanceRecordSalary. load
 * reads nine values, each falling back to what a fresh SalaryModel already holds. save writes only
 * the four plain-named hourly rates, so this class never writes pattern, base or the
 * underscore-suffixed values.
 */
package com.gallatro.shi.foc.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallatro.shi.foc.entity.SalaryModel;

/**
 * @ClassName SalaryLoader
 * @Description 从偏好设置读取、保存薪资配置
 */
public class SalaryLoader {

    public static SalaryModel load(Context context) {
        // The new model supplies the defaults: each getter below is read before its setter, so a
        // key never stored leaves that field at its default.
        SalaryModel model = new SalaryModel();

        SharedPreferences pref = context.getSharedPreferences("AttendanceRecordSalary", Context.MODE_PRIVATE);

        model.setPattern(pref.getInt("pattern", model.getPattern()));
        model.setBase(pref.getFloat("base", model.getBase()));
        model.setNormalHourlyRate(pref.getFloat("normalHourlyRate", model.getNormalHourlyRate()));

        model.setOvertimeHourlyPay_(pref.getFloat("overtimeHourlyPay_", model.getOvertimeHourlyPay_()));
        model.setOvertimeHourlyPay(pref.getFloat("overtimeHourlyPay", model.getOvertimeHourlyPay()));

        model.setWeekendHourlyPay_(pref.getFloat("weekendHourlyPay_", model.getWeekendHourlyPay_()));
        model.setWeekendHourlyPay(pref.getFloat("weekendHourlyPay", model.getWeekendHourlyPay()));

        model.setHolidayHourlyPay_(pref.getFloat("holidayHourlyPay_", model.getHolidayHourlyPay_()));
        model.setHolidayHourlyPay(pref.getFloat("holidayHourlyPay", model.getHolidayHourlyPay()));

        return model;
    }

    /** Writes the model's four hourly rates under the plain keys that load reads them from. */
    public static void save(Context context, SalaryModel model) {
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure.
        context.getSharedPreferences("AttendanceRecordSalary", Context.MODE_PRIVATE).edit()
                .putFloat("normalHourlyRate", model.getNormalHourlyRate())
                .putFloat("overtimeHourlyPay", model.getOvertimeHourlyPay())
                .putFloat("weekendHourlyPay", model.getWeekendHourlyPay())
                .putFloat("holidayHourlyPay", model.getHolidayHourlyPay())
                .apply();
    }

}
