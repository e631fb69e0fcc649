/*
 * Tests the News tab against a local HTTP server that answers in the news service's reply shape.
 * Each test points the client's base URL at that server, opens the tab and waits for the progress
 * bar to hide. It then checks the list, the empty and failure cases, and the article screen that a
 * tap opens.
 */
package com.dream.nandhu.dream11champfinal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dream.nandhu.dream11champfinal.ApiClasses.Article;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.plugins.RxJavaPlugins;

import newsapi.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Kept so each test can restore it; it is also used as the address of a request that fails.
     */
    private final String closedAddress = System.getProperty("news.base.url");
    private HttpServer server;

    @Before
    public void startNewsServer() throws Exception {
        server = NewsServer.start();
        // Set before the tab opens, since ApiClient reads it each time it builds a client.
        System.setProperty("news.base.url", "http://127.0.0.1:" + NewsServer.PORT + "/");
    }

    @After
    public void stopNewsServer() {
        server.stop(0);
        System.setProperty("news.base.url", closedAddress);
    }

    /**
     * Replies arrive off the main thread, so each round advances the main looper by 50 ms and also
     * sleeps 50 ms for real. 200 rounds allow about 10 seconds before the final assertion fails.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private static NewsFragment openNews() throws InterruptedException {
        MainActivity activity = MainActivityTest.launch();
        MainActivityTest.select(activity, R.id.action_schedules);
        final NewsFragment news = (NewsFragment) activity.fragment2;
        waitFor(() -> news.progressBar.getVisibility() == View.GONE);
        return news;
    }

    @Test
    public void newsTabListsTheSourcesArticlesInOrder() throws Exception {
        NewsAdapter adapter = (NewsAdapter) openNews().newsRecycle.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // Titles come in the order in which the server's source lists them.
        assertEquals("Late surge seals the final", adapter.articles.get(0).getTitle());
        assertEquals("Captain rested for the opening fixture", adapter.articles.get(1).getTitle());
        assertEquals("Rain shortens the semi-final", adapter.articles.get(2).getTitle());
    }

    @Test
    public void emptyReplyShowsAnEmptyList() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when setting the base URL.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", exchange -> {
            byte[] body = "{\"status\":\"ok\",\"articles\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        empty.start();
        System.setProperty("news.base.url", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver land here instead of crashing the thread; the list
        // must stay empty.
        RxJavaPlugins.setErrorHandler(crashes::add);
        NewsFragment news = openNews();
        RxJavaPlugins.reset();
        empty.stop(0);
        assertEquals(new ArrayList<Throwable>(), crashes);
        // An empty list is a normal result: no rows, and no error view.
        assertEquals(0, news.newsRecycle.getAdapter().getItemCount());
        assertEquals(View.GONE, news.error.getVisibility());
    }

    @Test
    public void failedRequestShowsTheErrorView() throws Exception {
        System.setProperty("news.base.url", closedAddress);
        NewsFragment news = openNews();
        assertEquals(View.VISIBLE, news.error.getVisibility());
    }

    @Test
    public void tappedArticleOpensInNewsActivity() throws Exception {
        NewsFragment news = openNews();
        Article article = ((NewsAdapter) news.newsRecycle.getAdapter()).articles.get(1);
        // Child 1 is the second bound row, matching the article read above.
        news.newsRecycle.getChildAt(1).performClick();
        Intent intent = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(article.getUrlToImage(), intent.getStringExtra("image"));

        final NewsActivity screen = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        assertEquals(article.getTitle(), screen.title.getText().toString());
        assertEquals(article.getDescription(), screen.discription.getText().toString());
        // The image loads asynchronously over HTTP, so the test waits for a drawable.
        waitFor(() -> screen.imageMain.getDrawable() != null);

        screen.urlIntent.performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(article.getUrl(), link.getDataString());

        // Selecting the home item must finish the screen.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }
}
