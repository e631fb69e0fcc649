/*
 * Plain holder read only through its getters; a key missing from the reply leaves its field null,
 * so any getter can return null.
 */
package com.dream.nandhu.dream11champfinal.ApiClasses;

/**
 * One article of a News reply. Gson fills it by field name.
 */
public class Article {

    private String title;
    private String description;
    private String url;
    private String urlToImage;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlToImage() {
        return urlToImage;
    }
}
