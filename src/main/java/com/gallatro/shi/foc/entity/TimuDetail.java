/*
 * LitePal-backed row with a content string and an answer string. The no-argument constructor sets
 * both to empty strings, and the two-argument form takes content first, then answer.
 */
package com.gallatro.shi.foc.entity;

import org.litepal.crud.LitePalSupport;

public final class TimuDetail extends LitePalSupport {
    private String answer;
    private String content;

    public TimuDetail() {
        this("", "");
    }

    public TimuDetail(String content, String answer) {
        this.content = content;
        this.answer = answer;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setContent(String content) {
        this.content = content;
    }
}
