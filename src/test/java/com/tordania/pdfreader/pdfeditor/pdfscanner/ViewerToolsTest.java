package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import app.ads.AppOpenAdCallback;
import app.ads.BottomSheetDialogHelper;
import app.translate.PdfFile;
import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

/** Job 15: the viewer hands the open PDF's pages to its tools; job 28: the app-open ad on the app's return. */
@RunWith(RobolectricTestRunner.class)
public class ViewerToolsTest {

    @Before
    public void freshProcess() {
        app.prefs.PreferenceStore.instance = null;
    }

    @Test
    public void editFromTheViewerHandsAllThePdfsPagesToTheBatchEditor() throws Exception {
        Host host = new Host();
        host.start(viewerIntent(MainScreenTest.twoPagePdfOnDevice())).findViewById(R.id.btnEditPdf).performClick();
        Activity editor = host.waitFor("BatchPdfActivity");
        ScannerTest.idle(10);
        assertEquals(2, ((BatchPdfActivity) editor).galleryImages.size());
    }

    @Test
    public void theToolsSheetsSignatureHandsThePagesToTheEditorWithItsTutorial() throws Exception {
        Host host = new Host();
        Activity viewer = host.start(viewerIntent(MainScreenTest.twoPagePdfOnDevice()));
        org.robolectric.Shadows.shadowOf(viewer).clickMenuItem(R.id.action_More);
        RecyclerView tools = BottomSheetDialogHelper.dialog.findViewById(R.id.rvTools);
        tools.measure(0, 0);
        tools.layout(0, 0, 480, 1600);
        tools.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item).performClick();
        Activity editor = host.waitFor("BatchPdfActivity");
        assertTrue(editor.getIntent().getBooleanExtra("show_tutorial", false));
        assertEquals(2, ((BatchPdfActivity) editor).galleryImages.size());
    }

    @Test
    public void anAppOpenAdShowsWhenTheAppComesBackButNotForAPremiumUser() throws Exception {
        assertTrue(appOpenAdShownOnReturn());
        app.prefs.PreferenceStore.instance = null;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("ads_removed", true).commit();
        assertTrue(!appOpenAdShownOnReturn());
    }

    /** Opens the main screen, leaves the app and comes back twice; true when the held app-open ad was shown on the second return. */
    private static boolean appOpenAdShownOnReturn() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        leaveAndComeBack(main);
        AppOpenAd held = ApplicationClass.appOpenManager.loadedAd;
        leaveAndComeBack(main);
        main.pause().stop().destroy();
        return held != null && held.getFullScreenContentCallback() instanceof AppOpenAdCallback;
    }

    /**
     * The device's process lifecycle: the app's last screen stops and starts again. Robolectric
     * keeps one ProcessLifecycleOwner for all tests, wired to the first test's application only, so
     * the host reports the process going to the background and back itself.
     */
    private static void leaveAndComeBack(ActivityController<MainActivity> main) throws Exception {
        androidx.lifecycle.LifecycleRegistry process = (androidx.lifecycle.LifecycleRegistry) androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle();
        main.pause().stop();
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        ScannerTest.idle(10);
        main.restart().start().resume();
        process.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ScannerTest.idle(10);
    }

    private static Intent viewerIntent(File pdf) {
        return new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("pdf_file", new PdfFile(pdf.getPath(), pdf.getName(), pdf.lastModified(), pdf.length()));
    }
}
