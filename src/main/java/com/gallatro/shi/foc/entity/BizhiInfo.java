/*
 * Mutable holder for one URL string; the no-argument constructor starts it as an empty string, not
 * null.
 */
package com.gallatro.shi.foc.entity;

public final class BizhiInfo {
    private String url;

    public BizhiInfo() {
        this("");
    }

    public BizhiInfo(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
