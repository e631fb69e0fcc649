/*
 * Builds the home tab: a picture slider filled from the Firebase Matches node and a two-tab pager
 * below it. onCreateView registers one value listener. Its first snapshot creates a slide for
 * every child with an image, hides the progress bar, may show an autostart prompt on one device
 * brand, and then reveals the content layouts. isDataChanged gates later snapshots for that view.
 * onDestroyView removes the listener that onCreateView stored, so the two must stay paired.
 */
package com.dream.nandhu.dream11champfinal;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class MainScreen extends Fragment {

    SliderLayout sliderLayout;
    PagerIndicator pagerIndicator;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    LinearLayout parentLinear;
    RelativeLayout slideRelative;
    /**
     * Reset to false in each onCreateView and set to true after the first snapshot is handled, so
     * a recreated view loads its data once.
     */
    Boolean isDataChanged;
    MatchParams matchParams;
    /**
     * Rebuilt from each handled snapshot in child order. Slide click handlers index into it by
     * position.
     */
    ArrayList<MatchParams> slideimagearray;
    ProgressBar progressBar;
    DatabaseReference myRef1;
    ValueEventListener listener;
    FirebaseDatabase database;
    SharedPreferences pref;
    String s = "hello";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_home, container, false);

        sliderLayout =  view.findViewById(R.id.sliderLayout);
        parentLinear =  view.findViewById(R.id.parentLinear);
        slideRelative = view.findViewById(R.id.slider_card);
        pagerIndicator =  view.findViewById(R.id.custom_indicator);
        isDataChanged = false;
        slideimagearray = new ArrayList<>();
        progressBar = view.findViewById(R.id.homeprog);
        // The MyPref file holds the int "key", which is set to 2 once the user accepts the
        // autostart prompt.
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();

        database = FirebaseDatabase.getInstance();
        myRef1 = database.getReference("Matches");
        // The listener fires once with current data and again on every change. isDataChanged makes
        // every call after the first a no-op for this view. It is removed when the view is destroyed.
        listener = myRef1.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (!isDataChanged) {

                    // Clearing first keeps the list to exactly one entry per child of the current
                    // snapshot.
                    slideimagearray.clear();

                    for (DataSnapshot postSnapshot: dataSnapshot.getChildren()) {

                        matchParams = new MatchParams();

                        // Each value is cast to String. A missing child gives null, and a
                        // non-string value makes the cast throw.
                        matchParams.setSlideimage((String) postSnapshot.child("SlideImage").getValue());
                        matchParams.setId((String) postSnapshot.child("Id").getValue());
                        matchParams.setSafeteam((String) postSnapshot.child("SafeTeam").getValue());
                        slideimagearray.add(matchParams);

                    }


                    if (!slideimagearray.isEmpty()) {

                        Log.d("slideimage", slideimagearray.get(0).getSlideimage() + "");

                        Log.d("stringurl", slideimagearray.get(0).getSlideimage() + "");
                    }


                    // Slides are added only for entries with an image, but finalI is the index in
                    // slideimagearray, not among the slides, so each click reads the entry that
                    // produced its slide. For example, with children A (no image), B and C, slides
                    // exist for B and C with finalI 1 and 2.
                    for (int i=0;i<slideimagearray.size();i++) {

                        // A child whose SlideImage is missing or an empty string gets no slide.
                        if (slideimagearray.get(i).getSlideimage() != null && !slideimagearray.get(i).getSlideimage().equals("")) {

                            final int finalI = i;
                            DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
                            defaultSliderView
                                    .image(slideimagearray.get(i).getSlideimage())
                                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                        @Override
                                        public void onSliderClick(BaseSliderView slider) {

                                            // A tap opens the SafeTeam value as a URL through
                                            // ACTION_VIEW. A missing or empty SafeTeam makes the
                                            // slide do nothing.
                                            if(slideimagearray.get(finalI).getSafeteam() != null && !slideimagearray.get(finalI).getSafeteam().equals("")) {

                                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(slideimagearray.get(finalI).getSafeteam()));
                                                startActivity(browserIntent);

                                            }
                                        }
                                    })
                                    .setScaleType(BaseSliderView.ScaleType.Fit);
                            //add your extra information
                            defaultSliderView.bundle(new Bundle());
                            defaultSliderView.getBundle().putString("extra", "");
                            sliderLayout.addSlider(defaultSliderView);
                            // The animation, the indicator and a 3000 ms slide interval are
                            // reapplied for every slide added, with the same values each time.
                            // None of them is set when no entry has an image.
                            sliderLayout.setCustomAnimation(new DescriptionAnimation());
                            sliderLayout.setCustomIndicator(pagerIndicator);
                            sliderLayout.setDuration(3000);

                        }
                    }

                    // The progress bar is hidden even when no slide was added, for example when
                    // the Matches node is empty.
                    progressBar.setVisibility(View.GONE);

                    // The brand check ignores case. A stored key of 2 means YES was pressed
                    // earlier. NO only closes the dialog and leaves the key unchanged, so the
                    // prompt returns the next time a new view gets its first snapshot.
                    if(Build.BRAND.equalsIgnoreCase("xiaomi")) {

                        int key = pref.getInt("key", 0);
                        Log.d("key", ""+key);
                        if(key != 2) {

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                            alertDialog.setTitle("AutoStart");
                            alertDialog.setMessage("Please allow autostart for xiaomi device to run smoothly");
                            alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent = new Intent();
                                    intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                                    startActivity(intent);

                                    // apply writes the preference asynchronously. The editor was
                                    // created in onCreateView and is captured here as final.
                                    editor.putInt("key", 2);
                                    editor.apply();

                                }
                            });

                            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            // Any exception from showing the dialog is swallowed, so the callback
                            // still goes on to reveal the layouts and set isDataChanged.
                            try {
                                alertDialog.show();
                            } catch (Exception e) {

                            }
                        }
                    }

                    parentLinear.setVisibility(View.VISIBLE);
                    slideRelative.setVisibility(View.VISIBLE);
                    isDataChanged = true;
                }

            }

            // A cancelled read leaves the progress bar visible and the layouts unchanged, because
            // nothing here touches them.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        viewPager = view.findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        if(progressBar.getVisibility() == View.GONE)
        {
        }
        return  view;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The adapter is built on the activity's fragment manager, and the order of the
        // addFragment calls sets the tab order. tabLayout.setupWithViewPager then takes its labels
        // from getPageTitle.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
        adapter.addFragment(new FeaturesFragment(), "FIXTURES");
        adapter.addFragment(new CompletedFragment(), "COMPLETED");
        viewPager.setAdapter(adapter);
    }

    public String sample()
    {
        return s;
    }

    /**
     * Keeps fragments and titles in two parallel lists indexed by position. addFragment appends to
     * both, so their sizes stay equal and getCount can use the fragment list's size for both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the indicator each time the fragment resumes. sliderLayout is set in
        // onCreateView, which runs before onResume.
        sliderLayout.setCustomIndicator(pagerIndicator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops snapshots from reaching a view that no longer exists. A new
        // view registers its own listener.
        myRef1.removeEventListener(listener);
    }


}
