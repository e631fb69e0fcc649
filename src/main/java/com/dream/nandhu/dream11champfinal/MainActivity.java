/*
 * Hosts three tab fragments in one frame and switches tabs by hiding the active fragment and
 * showing the chosen one, so none is recreated. The navigation listener, the back key handler and
 * onResume all read and update the shared active field, while isExit records that a back press on
 * home has already warned once. The refresh icon restarts the activity, which rebuilds every
 * fragment.
 */
package com.dream.nandhu.dream11champfinal;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

    BottomNavigationView bottomNavigationView;
    /**
     * active is always one of the three fragments created in onCreate, and hide(active) relies on
     * that.
     */
    Fragment fragment1,fragment2,fragment3,active;
    FragmentManager fm;
    TextView textTitle;
    ImageView imageView;
    Boolean isExit=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MainScreen mainScreen = new MainScreen();
        fragment1 = new MainScreen();
        fragment2 = new NewsFragment();
        fragment3 = new SettingFragment();
        fm = getSupportFragmentManager();
        active = fragment1;
        // The home fragment is added last and is never hidden, so it shows at start. Every add
        // also goes on the back stack, and onKeyDown consumes a first back press, so that press
        // does not pop these entries.
        fm.beginTransaction().add(R.id.frame_main, fragment2, "2").hide(fragment2).addToBackStack(null).commit();
        fm.beginTransaction().add(R.id.frame_main, fragment3, "3").hide(fragment3).addToBackStack(null).commit();
        fm.beginTransaction().add(R.id.frame_main, fragment1, "1").addToBackStack(null).commit();

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        imageView = findViewById(R.id.refresh);
        textTitle = findViewById(R.id.text_title);

        textTitle.setText(R.string.app_name);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarting re-runs onCreate, so every fragment and its data load start over.
                Toast.makeText(MainActivity.this, "Refreshed", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Each branch hides the active fragment, shows its own, updates active and
                        // the title, and clears isExit so the next back press on home warns again.
                        // Only home shows the refresh icon.
                        if (item.getItemId() == R.id.action_favorites) {
                            fm.beginTransaction().hide(active).show(fragment1).commit();
                            active = fragment1;
                            textTitle.setText(R.string.app_name);
                            isExit = false;
                            imageView.setVisibility(View.VISIBLE);
                            return true;
                        } else if (item.getItemId() == R.id.action_schedules) {
                            isExit = false;
                            fm.beginTransaction().hide(active).show(fragment2).commit();
                            active = fragment2;
                            textTitle.setText("Latest News");
                            imageView.setVisibility(View.GONE);
                            return true;
                        } else if (item.getItemId() == R.id.action_music) {
                            fm.beginTransaction().hide(active).show(fragment3).commit();
                            active = fragment3;
                            textTitle.setText("Settings");
                            imageView.setVisibility(View.GONE);
                            isExit = false;
                            return true;
                        }
                        return false;
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first back press is handled here. Key repeats and other keys go to the default
        // handler.
        if ((Integer.parseInt(Build.VERSION.SDK) > 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {

            // From news or settings, back returns to home, and setSelectedItemId also runs the
            // navigation listener, which resets the title and refresh icon. From home, the first
            // press warns and the next one calls finishAffinity.
            if (active != fragment2 && active != fragment3){
                if (!isExit) {
                    Toast.makeText(this, "Press again to Exit", Toast.LENGTH_SHORT).show();
                    isExit = true;
                } else {
                    finishAffinity();
                }

            } else {
                fm.beginTransaction().hide(active).show(fragment1).commit();
                active = fragment1;
                bottomNavigationView.setSelectedItemId(R.id.action_favorites);
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Shows the active fragment again when the activity returns to the foreground.
        fm.beginTransaction().show(active).commit();
    }


}
