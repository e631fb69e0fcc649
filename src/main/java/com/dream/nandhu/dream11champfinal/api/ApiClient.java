/*
 * Each call builds a new Retrofit and reads the property at that moment, so a base URL set
 * beforehand takes effect. Replies are parsed with Gson, and calls can return RxJava 2 types.
 */
package com.dream.nandhu.dream11champfinal.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit that ApiInterface is created from. The base URL is the news service's
 * unless the system property news.base.url names another.
 */
public class ApiClient {

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("news.base.url", "https://newsapi.org/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
