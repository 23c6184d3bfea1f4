/*
 * Mutable holder for one record with id, title, picture, description, year, month, day, lunar and
 * content strings. The constructor sets every field to an empty string, so a fresh instance
 * returns "" rather than null until a setter runs.
 */
package com.gallatro.shi.foc.entity;

public final class DSAHistoryModel {
    private String _id;
    private String title;
    private String pic;
    private String des;
    /**
     * Year, month and day are strings, so "3" and "03" are different values, and numeric ordering
     * needs parsing first.
     */
    private String year;
    private String month;
    private String day;
    private String lunar;
    private String content;

    public DSAHistoryModel() {
        this._id = "";
        this.title = "";
        this.pic = "";
        this.year = "";
        this.month = "";
        this.day = "";
        this.des = "";
        this.lunar = "";
        this.content = "";
    }

    public final String getContent() {
        return content;
    }

    public final String getDay() {
        return day;
    }

    public final String getDes() {
        return des;
    }

    public final String getLunar() {
        return lunar;
    }

    public final String getMonth() {
        return month;
    }

    public final String getPic() {
        return pic;
    }

    public final String getTitle() {
        return title;
    }

    public final String getYear() {
        return year;
    }

    public final String get_id() {
        return _id;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDay(String day) {
        this.day = day;
    }

    public final void setDes(String des) {
        this.des = des;
    }

    public final void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public final void setMonth(String month) {
        this.month = month;
    }

    public final void setPic(String pic) {
        this.pic = pic;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setYear(String year) {
        this.year = year;
    }

    public final void set_id(String id) {
        _id = id;
    }
}
