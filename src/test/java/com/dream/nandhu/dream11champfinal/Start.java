/*
 * Meant to be run on its own to view the app: it serves the sample news, waits a fixed time on
 * each tab, then draws the window into a bitmap.
 */
package com.dream.nandhu.dream11champfinal;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import newsapi.NewsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README), not a test: runs MainActivity under Robolectric with the stand-ins of
 * stubs/, selects each tab of the bottom bar in turn and saves a PNG of each screen in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        HttpServer server = NewsServer.start();
        // Set before the activity is built, so every news request goes to the local server.
        System.setProperty("news.base.url", "http://127.0.0.1:" + NewsServer.PORT + "/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.action_favorites, R.id.action_schedules, R.id.action_music};
        String[] names = {"home", "news", "settings"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Thirty rounds of 100 ms, both virtual and real, give each tab about 3 seconds to
            // load its data and images.
            for (int wait = 0; wait < 30; wait++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            // The decor view covers the whole window, sized by the qualifiers in @Config; NATIVE
            // graphics mode makes draw() produce real pixels.
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The target folder must already exist, or FileOutputStream throws.
            File file = new File("target", names[i] + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + file.getAbsolutePath());
        }
        server.stop(0);
    }
}
