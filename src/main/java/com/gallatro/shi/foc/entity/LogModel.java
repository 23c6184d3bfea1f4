/*
 * A note stored through LitePal, holding a date string and its content; it is also Serializable,
 * so a note can be put into an intent extra. id has a getter but no setter.
 */
package com.gallatro.shi.foc.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * A note written in LogActivity.
 */
public class LogModel extends LitePalSupport implements Serializable {
    private int id;
    private String date;
    private String content;

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
