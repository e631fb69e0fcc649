/*
 * Only the click handler does any work, and it builds the intent at tap time, so getActivity() is
 * read while the fragment is attached.
 */
package com.dream.nandhu.dream11champfinal;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Settings tab. Its one entry opens the system's notification settings for this app, where the
 * user changes how the channel of MyFirebaseMessagingService behaves.
 */
public class SettingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        view.findViewById(R.id.notifications).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This action exists from API 26 on; the extra below tells it which app's page to
                // open.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                startActivity(intent);
            }
        });
        return view;
    }
}
