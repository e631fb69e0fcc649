/*
 * Robolectric tests of MainActivity's bottom bar, title, refresh button and back key. The other
 * test classes share launch and select. Both idle the main looper afterwards, so posted work such
 * as database snapshots has run before anything is asserted.
 */
package com.dream.nandhu.dream11champfinal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start, resume and visible; the idle then runs
     * whatever those steps posted.
     */
    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks the bottom bar item's view, as a tap would, instead of calling a listener directly.
     */
    static void select(MainActivity activity, int item) {
        activity.findViewById(item).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Checks that only the given fragment of the three is visible, plus the title text and the
     * refresh button's visibility.
     */
    private static void assertShown(MainActivity activity, Fragment shown, String title, int refresh) {
        for (Fragment fragment : new Fragment[] {activity.fragment1, activity.fragment2, activity.fragment3}) {
            assertEquals(fragment == shown, fragment.isVisible());
        }
        assertEquals(title, activity.textTitle.getText().toString());
        assertEquals(refresh, activity.imageView.getVisibility());
    }

    /**
     * Returns onKeyDown's result; true means the activity handled the key itself.
     */
    private static boolean back(MainActivity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void launchShowsHomeWithTheBottomBar() {
        MainActivity activity = launch();
        assertShown(activity, activity.fragment1, activity.getString(R.string.app_name), View.VISIBLE);
        Menu menu = activity.bottomNavigationView.getMenu();
        assertEquals("Home", menu.getItem(0).getTitle());
        assertEquals("News", menu.getItem(1).getTitle());
        assertEquals("Settings", menu.getItem(2).getTitle());
    }

    @Test
    public void eachTabShowsItsFragmentAlone() {
        MainActivity activity = launch();
        // action_schedules shows News and action_music shows Settings; the refresh button is
        // hidden on both.
        select(activity, R.id.action_schedules);
        assertShown(activity, activity.fragment2, "Latest News", View.GONE);
        select(activity, R.id.action_music);
        assertShown(activity, activity.fragment3, "Settings", View.GONE);
        select(activity, R.id.action_favorites);
        assertShown(activity, activity.fragment1, activity.getString(R.string.app_name), View.VISIBLE);
    }

    @Test
    public void refreshStartsTheActivityAnew() {
        MainActivity activity = launch();
        activity.imageView.performClick();
        assertEquals("Refreshed", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that the refresh replaces the activity rather than stacking a second
        // one.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnHomeExitsOnTheSecondPress() {
        MainActivity activity = launch();
        // The first press is consumed and only warns.
        assertTrue(back(activity));
        assertEquals("Press again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press's result is not checked; only the finish matters.
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnNewsReturnsHome() {
        MainActivity activity = launch();
        select(activity, R.id.action_schedules);
        back(activity);
        // An extra idle lets the fragment switch posted by the back press run before the checks.
        shadowOf(getMainLooper()).idle();
        assertShown(activity, activity.fragment1, activity.getString(R.string.app_name), View.VISIBLE);
        // The bottom bar selection must follow back to Home, not stay on News.
        assertEquals(R.id.action_favorites, activity.bottomNavigationView.getSelectedItemId());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void settingsEntryOpensTheAppsNotificationSettings() {
        MainActivity activity = launch();
        select(activity, R.id.action_music);
        activity.findViewById(R.id.notifications).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        assertEquals(activity.getPackageName(), next.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
