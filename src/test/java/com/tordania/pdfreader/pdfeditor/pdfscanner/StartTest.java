/*
 * Starting from the launcher, the tests follow Host as the app settles on each screen. A
 * non-premium first start goes from splash to SubscriptionActivity and sets show_sub_one_time;
 * back from there reaches MainActivity. A second Host in the same test skips the subscription,
 * because the flag stays in the default preferences. With ads_removed stored before launch, the
 * app goes straight to main.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import app.prefs.PreferenceStore;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SplashActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SubscriptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Launcher → splash → (subscription once for a non-premium user) → main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshProcess() {
        // The app keeps its preference store in a static, which outlives one test's application.
        PreferenceStore.instance = null;
    }

    @Test
    public void nonPremiumSeesSubscriptionOnceThenMain() {
        Host host = new Host();
        assertTrue(host.launch() instanceof SplashActivity);
        // Up to nine seconds are allowed for the splash to move on.
        Activity subscription = host.settle(Duration.ofSeconds(9));
        assertTrue(subscription instanceof SubscriptionActivity);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(subscription).getBoolean("show_sub_one_time", false));

        subscription.onBackPressed();
        assertTrue(host.settle(Duration.ofSeconds(1)) instanceof MainActivity);

        // A new Host within the same test keeps the same default preferences, so the one-time flag
        // is already set.
        Host again = new Host();
        again.launch();
        assertTrue(again.settle(Duration.ofSeconds(9)) instanceof MainActivity);
    }

    @Test
    public void premiumGoesStraightToMain() {
        // commit writes synchronously, so the flag is in place before the launch reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("ads_removed", true).commit();
        Host host = new Host();
        host.launch();
        Activity reached = host.settle(Duration.ofSeconds(9));
        assertTrue(reached instanceof MainActivity);
    }
}
