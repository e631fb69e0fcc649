/*
 * Single-method callback that passes an Article to whichever class implements switchFrag.
 */
package com.dream.nandhu.dream11champfinal.api;

import com.dream.nandhu.dream11champfinal.ApiClasses.Article;

public interface commonInterface {
    void switchFrag(Article article);
}
