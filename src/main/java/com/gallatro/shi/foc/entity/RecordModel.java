/*
 * Persisted record of pay data: four hourly figures, per-category salaries with a total, int type
 * and classType, remarks, a date string and separate year and month ints. It extends
 * LitePalSupport for storage and implements Serializable, so an instance can be put into an Intent
 * or Bundle extra. Nothing here computes totalSalary from the other salaries, so whoever sets the
 * parts must set the total too.
 */
package com.gallatro.shi.foc.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class RecordModel extends LitePalSupport implements Serializable {

    /**
     * LitePal maps a long field named id to the row's id column.
     */
    private long id;

    /**
     * normalHourly starts at 8 and the other three hourly figures start at 0.
     */
    private float normalHourly = 8;
    private float overtimeHourly = 0;
    private float weekendHourly = 0;
    private float holidayHourly = 0;

    /**
     * Floats hold about seven significant digits: 123456.78f is stored as 123456.78125, so large
     * amounts round off.
     */
    private float totalSalary = 0;//总的薪水
    private float normalSalary = 0;//普通上班的薪水
    private float overtimeSalary = 0;//值班、加班薪水
    private float weekendSalary = 0;//周末薪水
    private float holidaySalary = 0;//节假日薪水

    private int type;
    private int classType;
    private String remarks;
    /**
     * date is kept separately from the year and month ints, and nothing here keeps them in step,
     * so a change to one needs a matching change to the others.
     */
    private String date;

    private int year;
    private int month;

    public int getClassType() {
        return classType;
    }

    public String getDate() {
        return date;
    }

    public float getHolidayHourly() {
        return holidayHourly;
    }

    public float getHolidaySalary() {
        return holidaySalary;
    }

    public long getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public float getNormalHourly() {
        return normalHourly;
    }

    public float getNormalSalary() {
        return normalSalary;
    }

    public float getOvertimeHourly() {
        return overtimeHourly;
    }

    public float getOvertimeSalary() {
        return overtimeSalary;
    }

    public String getRemarks() {
        return remarks;
    }

    public float getTotalSalary() {
        return totalSalary;
    }

    public int getType() {
        return type;
    }

    public float getWeekendHourly() {
        return weekendHourly;
    }

    public float getWeekendSalary() {
        return weekendSalary;
    }

    public int getYear() {
        return year;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHolidayHourly(float holidayHourly) {
        this.holidayHourly = holidayHourly;
    }

    public void setHolidaySalary(float holidaySalary) {
        this.holidaySalary = holidaySalary;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNormalHourly(float normalHourly) {
        this.normalHourly = normalHourly;
    }

    public void setNormalSalary(float normalSalary) {
        this.normalSalary = normalSalary;
    }

    public void setOvertimeHourly(float overtimeHourly) {
        this.overtimeHourly = overtimeHourly;
    }

    public void setOvertimeSalary(float overtimeSalary) {
        this.overtimeSalary = overtimeSalary;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTotalSalary(float totalSalary) {
        this.totalSalary = totalSalary;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeekendHourly(float weekendHourly) {
        this.weekendHourly = weekendHourly;
    }

    public void setWeekendSalary(float weekendSalary) {
        this.weekendSalary = weekendSalary;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
