/*
 * Turns every incoming message into a local notification whose title and text come from the title
 * and message entries of the data payload. On Android O and later, a channel with id 1 is set up
 * first, matching the channel id given to the builder.
 */
package com.dream.nandhu.dream11champfinal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    NotificationManager notificationManager;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            setupChannels();
        }

        Random random = new Random();
        // A random id from 0 to 59999 lets notifications stack. When two messages draw the same
        // id, the later one replaces the earlier.
        int notificationId = random.nextInt(60000);
        // A missing title or message entry leaves that text null.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "1")
                .setSmallIcon(R.drawable.iconlogo)
                .setContentTitle(remoteMessage.getData().get("title"))
                .setContentText(remoteMessage.getData().get("message"))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        notificationManager.notify(notificationId, notificationBuilder.build());

        Log.d("received data", ""+remoteMessage.getData().get("title"));
        Log.d("messagedddddd", ""+remoteMessage.getData().get("message"));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupChannels(){
        CharSequence adminChannelName = getString(R.string.channel_name);
        String adminChannelDescription = getString(R.string.channel_description);

        NotificationChannel adminChannel;
        // Creating a channel whose id already exists does not change its importance, so the
        // settings from the first creation hold.
        adminChannel = new NotificationChannel("1", adminChannelName, NotificationManager.IMPORTANCE_LOW);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }

}
