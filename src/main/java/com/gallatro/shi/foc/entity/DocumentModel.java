/*
 * LitePal-backed row with a title, a path and an int type. The no-argument constructor gives empty
 * strings and type 0. The three-argument constructor takes title before path, and because both are
 * String, swapping them still compiles.
 */
package com.gallatro.shi.foc.entity;

import org.litepal.crud.LitePalSupport;

public final class DocumentModel extends LitePalSupport {
    private String path;
    private String title;
    private int type;

    public DocumentModel() {
        this("", "", 0);
    }

    public DocumentModel(String title, String path, int type) {
        this.title = title;
        this.path = path;
        this.type = type;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
