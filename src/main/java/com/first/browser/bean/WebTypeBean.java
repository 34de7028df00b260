/*
 * Holds only a title; Gson reads and writes it as the title field of each H5_TYPE_SHOW entry.
 */
package com.first.browser.bean;

/**
 * A web type of the news tab's type bar.
 */
public class WebTypeBean {
    private String title;

    public WebTypeBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
