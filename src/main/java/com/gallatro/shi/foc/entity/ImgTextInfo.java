/*
 * Mutable holder for title, description, link URL and image URL strings; the no-argument
 * constructor sets all four to empty strings. The four-argument constructor takes title, desc,
 * url, imgUrl in that order, and because all four are String, callers passing them in the wrong
 * order still compile.
 */
package com.gallatro.shi.foc.entity;

public final class ImgTextInfo {
    private String desc;
    private String imgUrl;
    private String title;
    private String url;

    public ImgTextInfo() {
        this("", "", "", "");
    }

    public ImgTextInfo(String title, String desc, String url, String imgUrl) {
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.imgUrl = imgUrl;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
