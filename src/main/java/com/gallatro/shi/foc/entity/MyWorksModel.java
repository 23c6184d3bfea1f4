package com.gallatro.shi.foc.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A recognized text the user saved to their works.
 */
public class MyWorksModel extends LitePalSupport {
    /**
     * Assigned by LitePal when the row is saved.
     */
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
