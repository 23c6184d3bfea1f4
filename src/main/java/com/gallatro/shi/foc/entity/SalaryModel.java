/*
 * Plain holder of pay-calculation inputs: an int pattern, a base, a normal hourly rate and three
 * pairs of overtime, weekend and holiday figures. Each pair has a plain field and a twin with an
 * underscore suffix, each with its own getter and setter. Nothing here relates a field to its
 * twin. All values default to 0 until set.
 */
package com.gallatro.shi.foc.entity;

public class SalaryModel {
    private int pattern; //算法的种类

    private float base;//底薪
    private float normalHourlyRate;//平时每小时工资
    private float overtimeHourlyPay;//值班和加班每小时工资
    /**
     * Independent of overtimeHourlyPay; setting one leaves the other unchanged, so callers that
     * read both must set both.
     */
    private float overtimeHourlyPay_;
    /**
     * The weekend and holiday pairs follow the same rule: the underscore twin is stored and read
     * separately.
     */
    private float weekendHourlyPay;
    private float weekendHourlyPay_;
    private float holidayHourlyPay;
    private float holidayHourlyPay_;

    public float getBase() {
        return base;
    }

    public float getHolidayHourlyPay() {
        return holidayHourlyPay;
    }

    public float getHolidayHourlyPay_() {
        return holidayHourlyPay_;
    }

    public float getNormalHourlyRate() {
        return normalHourlyRate;
    }

    public float getOvertimeHourlyPay() {
        return overtimeHourlyPay;
    }

    public float getOvertimeHourlyPay_() {
        return overtimeHourlyPay_;
    }

    public int getPattern() {
        return pattern;
    }

    public float getWeekendHourlyPay() {
        return weekendHourlyPay;
    }

    public float getWeekendHourlyPay_() {
        return weekendHourlyPay_;
    }

    public void setBase(float base) {
        this.base = base;
    }

    public void setHolidayHourlyPay(float holidayHourlyPay) {
        this.holidayHourlyPay = holidayHourlyPay;
    }

    public void setHolidayHourlyPay_(float holidayHourlyPay_) {
        this.holidayHourlyPay_ = holidayHourlyPay_;
    }

    public void setNormalHourlyRate(float normalHourlyRate) {
        this.normalHourlyRate = normalHourlyRate;
    }

    public void setOvertimeHourlyPay(float overtimeHourlyPay) {
        this.overtimeHourlyPay = overtimeHourlyPay;
    }

    public void setOvertimeHourlyPay_(float overtimeHourlyPay_) {
        this.overtimeHourlyPay_ = overtimeHourlyPay_;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setWeekendHourlyPay(float weekendHourlyPay) {
        this.weekendHourlyPay = weekendHourlyPay;
    }

    public void setWeekendHourlyPay_(float weekendHourlyPay_) {
        this.weekendHourlyPay_ = weekendHourlyPay_;
    }
}
