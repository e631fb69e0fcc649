/*
 * Shows one news article from the extras that NewsFragment.switchFrag puts in the launching
 * Intent: title, discr, an image URL loaded with Picasso, and url, which a tap on the link view
 * opens with ACTION_VIEW. The toolbar's up button acts as back.
 */
package com.dream.nandhu.dream11champfinal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class NewsActivity extends AppCompatActivity {

    Toolbar toolbar;
    ImageView imageMain;
    TextView title, discription, urlIntent;
    String titleTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_news_discrip);

        toolbar = findViewById(R.id.toolbar_news);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        titleTxt = getIntent().getStringExtra("title");

        imageMain = findViewById(R.id.image_title);
        title = findViewById(R.id.title_news_dis);
        discription = findViewById(R.id.news_discrip);
        urlIntent = findViewById(R.id.url_intent);
        // fit() scales the image to the ImageView's measured size, so the load waits until the
        // view is laid out.
        Picasso.with(this).load(getIntent().getStringExtra("image")).fit().into(imageMain);
        title.setText(titleTxt);
        discription.setText(getIntent().getStringExtra("discr"));
        urlIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The url extra is read again from the launching Intent on every tap.
                Uri uri = Uri.parse(getIntent().getStringExtra("url"));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up button is handled here. super still runs afterward and supplies the return
        // value.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
