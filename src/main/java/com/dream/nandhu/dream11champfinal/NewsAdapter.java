/*
 * Binds a list of articles to RecyclerView rows and forwards taps to a callback. The list is held,
 * not copied, and is read by position in both getItemCount and onBindViewHolder, so it must not be
 * null.
 */
package com.dream.nandhu.dream11champfinal;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dream.nandhu.dream11champfinal.ApiClasses.Article;
import com.dream.nandhu.dream11champfinal.api.commonInterface;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One row an article: its image, title and description. A tap hands the article to
 * commonInterface.switchFrag.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    Context context;
    List<Article> articles;
    commonInterface commonInterface;

    public NewsAdapter(Context context, List<Article> articles, commonInterface commonInterface) {
        this.context = context;
        this.articles = articles;
        this.commonInterface = commonInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.news_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so that the click listener below can capture this row's article.
        final Article article = articles.get(position);
        holder.title.setText(article.getTitle());
        holder.description.setText(article.getDescription());
        // fit() makes Picasso wait until the image view is measured, then resizes the image to its
        // bounds.
        Picasso.with(context).load(article.getUrlToImage()).fit().into(holder.image);
        // Set on every bind because a recycled row would otherwise keep the listener of an earlier
        // article.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonInterface.switchFrag(article);
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Looks up the row's views once when the row is created, so later binds reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, description;
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.news_title);
            description = itemView.findViewById(R.id.news_description);
            image = itemView.findViewById(R.id.news_image);
        }
    }
}
