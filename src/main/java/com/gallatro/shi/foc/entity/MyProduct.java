/*
 * LitePal-backed row with a title and an image path. The no-argument constructor sets both to
 * empty strings, and the two-argument form takes the title first.
 */
package com.gallatro.shi.foc.entity;

import org.litepal.crud.LitePalSupport;

public final class MyProduct extends LitePalSupport {
    private String imgPath;
    private String title;

    public MyProduct() {
        this("", "");
    }

    public MyProduct(String title, String imgPath) {
        this.title = title;
        this.imgPath = imgPath;
    }

    public final String getImgPath() {
        return this.imgPath;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
