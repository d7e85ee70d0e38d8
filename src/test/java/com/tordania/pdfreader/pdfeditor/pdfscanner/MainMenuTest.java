/*
 * Drives the main screen's menu sheet under Robolectric through Host. Each test starts
 * MainActivity directly, opens an entry with the shared menu helper, and checks what that entry
 * leaves behind. The language test follows the screen's restart with Host.settle. The share,
 * policy and rating tests read the intents the screen started from its shadow. The after-method
 * puts the JVM default locale back, since the language test expects the app to switch it.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

import app.ads.BottomSheetDialogHelper;

/** The main screen's menu: app language, share the app, privacy policy and terms. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @After
    public void englishAgain() {
        // Later tests match English texts such as "All files", so a locale left at Spanish by the
        // language test would make them fail.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void choosingALanguageRestartsTheMainScreenInIt() {
        Context context = RuntimeEnvironment.getApplication();
        Host host = new Host();
        Activity main = host.start(new Intent(context, MainActivity.class));
        assertTrue(Host.texts(main).contains("All files"));

        menu(main, R.id.btnLanguage);
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.rv_data);
        // The dialog's list gets no size by itself here, so it is measured and laid out at 480 by
        // 800 pixels to create its view holders. The test then expects position 1 to switch the
        // app to Spanish.
        languages.measure(0, 0);
        languages.layout(0, 0, 480, 800);
        languages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rbLanguage).performClick();

        // The test expects settle to return a different MainActivity instance from the one the
        // menu was opened on, now showing Spanish texts.
        Activity restarted = host.settle(Duration.ofSeconds(1));
        assertTrue(restarted != main && restarted instanceof MainActivity);
        assertTrue(Host.texts(restarted).toString(), Host.texts(restarted).contains("Todos los archivos"));
    }

    @Test
    public void menuSharesTheAppAndOpensThePolicyLinks() {
        Context context = RuntimeEnvironment.getApplication();
        Activity main = new Host().start(new Intent(context, MainActivity.class));

        menu(main, R.id.btnShareApp);
        // The started intent is a chooser. The real share intent is its EXTRA_INTENT, whose text
        // must end with the store details link for this package.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + context.getPackageName()));

        menu(main, R.id.btnPrivacyPolicy);
        // Each getNextStartedActivity call takes the oldest recorded start, so reading it right
        // after each click pairs each intent with its menu entry.
        Intent privacy = shadowOf(main).getNextStartedActivity();
        menu(main, R.id.btnTermsOfService);
        Intent terms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().startsWith("https://"));
        assertTrue(terms.getDataString().startsWith("https://") && !terms.getData().equals(privacy.getData()));
    }

    @Test
    public void backAsksForARatingAndALowOneOffersMailAndLeaves() {
        Context context = RuntimeEnvironment.getApplication();
        Activity main = new Host().start(new Intent(context, MainActivity.class));
        main.onBackPressed();
        Dialog rating = app.ads.DialogHelper.dialog;
        assertTrue(rating.isShowing() && !main.isFinishing());

        com.tordania.pdfreader.pdfeditor.pdfscanner.other.SimpleRatingBar stars = rating.findViewById(R.id.ratingBar);
        stars.layout(0, 0, 200, 40);
        // The bar is given a 200-pixel width first, because it has no size otherwise. A touch
        // released at x 50 lands in its left quarter, the low rating of the test's name.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 50f, 20f, 0));

        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        // A low rating must start a chooser, store user_rating as true and finish the screen, all
        // without further input.
        assertTrue(((MainActivity) main).getViewModel().repository.tinyDb.getBoolean("user_rating"));
        assertTrue(main.isFinishing());
    }

    /**
     * Opens the menu with ivMenu, then reads the sheet from the static
     * BottomSheetDialogHelper.dialog. That field must hold the menu sheet once the click returns.
     */
    private static void menu(Activity main, int entry) {
        main.findViewById(R.id.ivMenu).performClick();
        Dialog sheet = BottomSheetDialogHelper.dialog;
        sheet.findViewById(entry).performClick();
    }
}
