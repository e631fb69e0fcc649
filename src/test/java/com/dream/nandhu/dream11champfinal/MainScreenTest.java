/*
 * Tests MainScreen, the Home fragment: its image slider, the fixtures and completed lists of its
 * pager, late snapshots after destroy, and the autostart prompt shown for one phone brand. The
 * data come from the database JSON file and the local server's placeholder image, and the counts
 * and texts asserted here depend on that sample.
 */
package com.dream.nandhu.dream11champfinal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static MainScreen home() {
        return (MainScreen) MainActivityTest.launch().fragment1;
    }

    /**
     * The slider's pager wraps the real adapter in an InfinitePagerAdapter; unwrapping it gives
     * the true slide count and positions.
     */
    private static SliderAdapter slides(MainScreen screen) {
        ViewPagerEx pager = screen.sliderLayout.findViewById(com.daimajia.slider.library.R.id.daimajia_slider_viewpager);
        return ((InfinitePagerAdapter) pager.getAdapter()).getRealAdapter();
    }

    @Test
    public void matchesWithAnImageBecomeSlides() {
        MainScreen screen = home();
        SliderAdapter slides = slides(screen);
        // Three slides, one for each match with an image in the sample data.
        assertEquals(3, slides.getCount());
        assertEquals("http://127.0.0.1:8765/placeholder.png", slides.getSliderView(1).getUrl());
        // Once the data arrive, the progress bar is hidden and the content is shown.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals(View.VISIBLE, screen.parentLinear.getVisibility());
        assertEquals(View.VISIBLE, screen.slideRelative.getVisibility());
    }

    @Test
    public void slideTapOpensItsSafeTeamAndAnEmptyOrMissingOneNothing() {
        MainScreen screen = home();
        // Slide 0 has a team link, so tapping it starts an ACTION_VIEW of that address.
        slides(screen).getSliderView(0).getView().performClick();
        Intent view = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:8765/teams/1", view.getDataString());
        slides(screen).getSliderView(1).getView().performClick();
        slides(screen).getSliderView(2).getView().performClick();
        // Null means neither the second nor the third tap started anything.
        assertNull(shadowOf(screen.getActivity()).getNextStartedActivity());
    }

    private static ListAdapter rows(PagerAdapter pages, int position, String title) {
        assertEquals(title, pages.getPageTitle(position));
        // A FeaturesFragment's view is its ListView, so that list's adapter holds the rows.
        return ((ListView) ((FeaturesFragment) ((MainScreen.ViewPagerAdapter) pages).getItem(position)).getView()).getAdapter();
    }

    @Test
    public void fixturesListMatchesAndCompletedListsCompleted() {
        PagerAdapter pages = ((ViewPager) home().getView().findViewById(R.id.viewpager)).getAdapter();
        ListAdapter fixtures = rows(pages, 0, "FIXTURES");
        // Row 2 also checks the two-line layout: match name on top, with league and time joined by
        // a comma below.
        assertEquals(5, fixtures.getCount());
        View row = fixtures.getView(2, null, null);
        assertEquals("India vs Australia", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("ODI Series, 23 Dec 2026, 09:00", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        ListAdapter completed = rows(pages, 1, "COMPLETED");
        assertEquals(2, completed.getCount());
        assertEquals("Punjab vs Rajasthan", ((MatchParams) completed.getItem(0)).getMatch());
    }

    @Test
    public void aDestroyedHomeTakesNoLateSnapshot() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        MainScreen screen = (MainScreen) controller.get().fragment1;
        // Destroys before idling, so the snapshot posted at create is still pending; the progress
        // bar staying visible shows it was never applied.
        controller.destroy();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
    }

    @Test
    public void xiaomiAsksForAutostartUntilYes() {
        // Build.BRAND is a static final field, so it is set by reflection to make MainScreen take
        // the Xiaomi branch.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "xiaomi");
        home();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("AutoStart", shadowOf(first).getTitle().toString());
        // Declining leaves the prompt due, so the next launch asks again.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        MainScreen screen = home();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());
        // Accepting opens MIUI's autostart screen and stores 2 under key in MyPref.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent autostart = shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity", autostart.getComponent().getClassName());
        assertEquals(2, screen.getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("key", 0));
    }
}
