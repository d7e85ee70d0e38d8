/*
 * Three promo messages are fed straight into a newly created MessagingService. They are for
 * another app, for the app's own package, and with no title. The test then counts the
 * notifications the service posts. Afterwards it stores the ads_removed flag through
 * PreferenceStore and sends one more promo, which must add nothing.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.tordania.pdfreader.pdfeditor.pdfscanner.fcm.MessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.PreferenceStore;

/** A promo push for an app that isn't installed becomes a notification, never for premium. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void promoForAnAppNotInstalledIsNotifiedUnlessPremiumOrIncomplete() {
        // Clears the static store so that the service reads the preferences of this test's
        // application.
        PreferenceStore.instance = null;
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(promo("https://play.google.com/store/apps/details?id=com.example.other", "Try it"));
        service.onMessageReceived(promo("https://play.google.com/store/apps/details?id=" + service.getPackageName(), "Installed"));
        service.onMessageReceived(promo("https://play.google.com/store/apps/details?id=com.example.third", null));
        // Runs the work the service left on the main looper before counting.
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(notifications).size());
        // The single notification's channel id must equal the title of the promo that was posted.
        assertEquals("Try it", shadowOf(notifications).getAllNotifications().get(0).getChannelId());

        // Written through a new PreferenceStore, so the service sees premium on the next message.
        new PreferenceStore(service).putBoolean("ads_removed", true);
        service.onMessageReceived(promo("https://play.google.com/store/apps/details?id=com.example.fourth", "Premium"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(notifications).size());
    }

    private static RemoteMessage promo(String appUrl, String title) {
        Bundle data = new Bundle();
        // The icon and feature entries point at a file that is not there, so no picture loads.
        data.putString("icon", "file:///nowhere.png");
        data.putString("title", title);
        data.putString("short_desc", "A short line");
        data.putString("feature", "file:///nowhere.png");
        data.putString("app_url", appUrl);
        return new RemoteMessage(data);
    }
}
