/*
 * Checks that a data message reaching MyFirebaseMessagingService is posted as a notification. The
 * service is built and created under Robolectric, and the message is passed straight to
 * onMessageReceived. The shadow NotificationManager then reports what was posted.
 */
package com.dream.nandhu.dream11champfinal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void dataMessageIsPostedOnChannelOne() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A data-only message whose title and message keys become the notification's title and
        // text.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Toss won").addData("message", "Chennai bat first").build());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Toss won", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Chennai bat first", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel id is the string 1, and that channel must exist with low importance.
        assertEquals("1", posted.get(0).getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("1").getImportance());
    }
}
