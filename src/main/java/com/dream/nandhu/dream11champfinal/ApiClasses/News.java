/*
 * Holds only the article list; a reply without an articles key leaves getArticles returning null.
 */
package com.dream.nandhu.dream11champfinal.ApiClasses;

import java.util.List;

/**
 * Reply of the news service's top-headlines request. Gson fills it by field name.
 */
public class News {

    private List<Article> articles;

    public List<Article> getArticles() {
        return articles;
    }
}
