/*
 * Turns Firebase data messages into promotional notifications. onMessageReceived reads the payload
 * and needs every field except long_desc. It drops the message when the promoted app is installed
 * and enabled or the user has the ads_removed preference; otherwise it posts an AdNotificationTask
 * with a counter id to the main thread. onNewToken renews the topic subscriptions.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.fcm;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.notification.AdNotificationTask;
import app.prefs.PreferenceStore;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Static, so ids stay unique across service instances in the process, counting 1, 2, 3 and so
     * on.
     */
    public static final AtomicInteger notificationCounter = new AtomicInteger();

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // The data map leaves out the reserved keys (google.*, gcm.*, from, message_type,
        // collapse_key).
        Map<String, String> data = remoteMessage.getData();
        if (data.isEmpty()) {
            return;
        }

        String icon = (String) data.getOrDefault("icon", null);
        String title = (String) data.getOrDefault("title", null);
        String shortDesc = (String) data.getOrDefault("short_desc", null);
        String longDesc = (String) data.getOrDefault("long_desc", null);
        String feature = (String) data.getOrDefault("feature", null);
        String appUrl = (String) data.getOrDefault("app_url", null);
        // The id is taken before validation, so a dropped message still uses up a number.
        int notificationId = notificationCounter.incrementAndGet();

        // long_desc is left out of this check and may reach AdNotificationTask as null.
        if (icon == null || title == null || shortDesc == null || feature == null || appUrl == null) {
            return;
        }

        try {
            // Characters from index 46 on are taken as the package name; a shorter app_url throws
            // StringIndexOutOfBoundsException, which the outer catch turns into a silent drop.
            String appPackageName = appUrl.substring(46);
            
            PackageManager pm = getPackageManager();
            boolean isAppEnabled = false;
            
            try {
                // NameNotFoundException leaves isAppEnabled false, so an app that is not installed
                // counts as not enabled.
                ApplicationInfo appInfo = pm.getApplicationInfo(appPackageName, 0);
                isAppEnabled = appInfo.enabled;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // Only promote apps that are not installed and enabled, and never to premium users
            if (!isAppEnabled) {
                PreferenceStore preferences = PreferenceStore.instance;
                if (preferences == null) {
                    preferences = new PreferenceStore(this);
                    PreferenceStore.instance = preferences;
                }
                if (preferences.getBoolean("ads_removed")) {
                    return;
                }
            } else {
                return;
            }

            // onMessageReceived runs on a background thread, so the notification task is handed to
            // the main looper.
            new Handler(getMainLooper()).post(
                    new AdNotificationTask(this, icon, title, shortDesc, longDesc, feature, appUrl, notificationId)
            );
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public final void onNewToken(String newToken) {
        try {
            FirebaseMessaging instance = FirebaseMessaging.getInstance();
            // Runs on each token refresh, so the subscription is renewed every time; any failure
            // is only logged.
            instance.subscribeToTopic("pdf_toptap");

            FirebaseMessaging.getInstance().unsubscribeFromTopic("test_app");
        } catch (Exception e) {
            Log.e("InstanceIDService ", e.toString());
        }
    }
}
