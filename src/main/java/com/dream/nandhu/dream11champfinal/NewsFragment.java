/*
 * Loads top news through ApiClient's interface as an RxJava Observable, making the request on the
 * io scheduler and handling results on the main thread. A result fills the RecyclerView through
 * NewsAdapter, which receives this fragment as its commonInterface, so a tap on an article calls
 * switchFrag to open NewsActivity with that article's fields. The Disposable kept from onSubscribe
 * is disposed in onDestroyView, so results stop reaching a destroyed view.
 */
package com.dream.nandhu.dream11champfinal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dream.nandhu.dream11champfinal.ApiClasses.Article;
import com.dream.nandhu.dream11champfinal.ApiClasses.News;
import com.dream.nandhu.dream11champfinal.api.ApiClient;
import com.dream.nandhu.dream11champfinal.api.ApiInterface;
import com.dream.nandhu.dream11champfinal.api.commonInterface;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewsFragment extends Fragment implements commonInterface {

    MainActivity mainActivity;
    TextView error;
    commonInterface commonInterface;
    RecyclerView newsRecycle;
    ProgressBar progressBar;
    Disposable disposable;

    private static final String API_KEY = "YOUR_NEWS_API_KEY";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        commonInterface = this;

        mainActivity = (MainActivity) getActivity();

        final View view = inflater.inflate(R.layout.fragment_news, container, false);
        error = view.findViewById(R.id.error);
        newsRecycle = view.findViewById(R.id.recycle_news);
        progressBar = view.findViewById(R.id.load_news);
        progressBar.setVisibility(View.VISIBLE);

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        io.reactivex.Observable<News> modelObservable = apiService.getTopNews("bbc-sport", API_KEY);

        modelObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<News>() {
            @Override
            public void onSubscribe(Disposable d) {

                // onSubscribe runs during the subscribe call, before onCreateView returns, so
                // disposable is already set when onDestroyView disposes it.
                disposable = d;

                Log.d("next", "onSubscribe");

            }

            @Override
            public void onNext(@NonNull News news) {

                // A null result skips the list but still hides the error view, and the progress
                // bar stays visible because only setRecycle and onError hide it.
                if(news != null) setRecycle(news.getArticles());
                error.setVisibility(View.GONE);
                if(news != null && !news.getArticles().isEmpty()) Log.d("newssize", news.getArticles().get(0).getTitle()+"");

            }

            @Override
            public void onError(Throwable e) {

                Log.d("next", "onError");
                // On failure the error view replaces the spinner. No retry is made, so only a new
                // view's subscription tries again.
                error.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onComplete() {

            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposable.dispose();
    }

    private void setRecycle(List<Article> articleArray)
    {

        // Each call builds a fresh vertical layout manager and adapter for the given list, then
        // hides the spinner.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        newsRecycle.setLayoutManager(layoutManager);
        NewsAdapter newsadapter = new NewsAdapter(getActivity(), articleArray, commonInterface);
        newsRecycle.setAdapter(newsadapter);
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void switchFrag(Article article) {

        // These extra keys must match the ones NewsActivity reads: title, discr, image and url.
        Intent intent = new Intent(getActivity(), NewsActivity.class);
        intent.putExtra("title", article.getTitle());
        intent.putExtra("discr", article.getDescription());
        intent.putExtra("image", article.getUrlToImage());
        intent.putExtra("url", article.getUrl());
        startActivity(intent);

    }
}
