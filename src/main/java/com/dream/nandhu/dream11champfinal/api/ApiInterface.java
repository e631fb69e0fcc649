/*
 * Declares Retrofit endpoints whose methods return RxJava Observables that emit the parsed
 * response body, so each request runs when subscribed.
 */
package com.dream.nandhu.dream11champfinal.api;

import com.dream.nandhu.dream11champfinal.ApiClasses.News;
import com.dream.nandhu.dream11champfinal.IpClass;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Sends sources and apiKey as query parameters on this relative path.
     */
    @GET("v2/top-headlines")
    Observable<News> getTopNews(
            @Query("sources") String sources,
            @Query("apiKey") String key);

    @GET("json")
    Observable<IpClass> getIp();

}
