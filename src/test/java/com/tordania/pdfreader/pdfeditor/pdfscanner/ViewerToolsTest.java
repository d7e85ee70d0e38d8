/*
 * Robolectric tests of two routes from PdfViewerActivity into BatchPdfActivity, and of the
 * app-open ad when the app is reopened. The viewer opens a two-page PDF, which arrives as a
 * PdfFile extra. The edit button and the fourth entry of the tools sheet must each reach the
 * editor holding two galleryImages, and the sheet's route must also set show_tutorial. The ad test
 * runs the same leave-and-return sequence twice and expects a true result only before ads_removed
 * is written.
 */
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import app.ads.AppOpenAdCallback;
import app.ads.BottomSheetDialogHelper;
import app.translate.PdfFile;
import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

/** The viewer hands the open PDF's pages to its tools; the app-open ad on the app's return. */
@RunWith(RobolectricTestRunner.class)
public class ViewerToolsTest {

    @Before
    public void freshProcess() {
        // Each test starts with the static instance null, and the ad test clears it again before
        // its second run.
        app.prefs.PreferenceStore.instance = null;
    }

    @Test
    public void editFromTheViewerHandsAllThePdfsPagesToTheBatchEditor() throws Exception {
        Host host = new Host();
        host.start(viewerIntent(MainScreenTest.twoPagePdfOnDevice())).findViewById(R.id.btnEditPdf).performClick();
        Activity editor = host.waitFor("BatchPdfActivity");
        ScannerTest.idle(10);
        // The expected 2 is the page count of the two-page PDF opened in the viewer.
        assertEquals(2, ((BatchPdfActivity) editor).galleryImages.size());
    }

    @Test
    public void theToolsSheetsSignatureHandsThePagesToTheEditorWithItsTutorial() throws Exception {
        Host host = new Host();
        Activity viewer = host.start(viewerIntent(MainScreenTest.twoPagePdfOnDevice()));
        org.robolectric.Shadows.shadowOf(viewer).clickMenuItem(R.id.action_More);
        RecyclerView tools = BottomSheetDialogHelper.dialog.findViewById(R.id.rvTools);
        // RecyclerView binds view holders only during layout, so the list is measured and laid out
        // by hand in a 480x1600 box; without this, findViewHolderForAdapterPosition(3) gives null.
        tools.measure(0, 0);
        tools.layout(0, 0, 480, 1600);
        tools.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item).performClick();
        Activity editor = host.waitFor("BatchPdfActivity");
        // With false as the default, a missing show_tutorial extra fails the assertion.
        assertTrue(editor.getIntent().getBooleanExtra("show_tutorial", false));
        assertEquals(2, ((BatchPdfActivity) editor).galleryImages.size());
    }

    @Test
    public void anAppOpenAdShowsWhenTheAppComesBackButNotForAPremiumUser() throws Exception {
        assertTrue(appOpenAdShownOnReturn());
        app.prefs.PreferenceStore.instance = null;
        // commit writes synchronously, so the flag is stored before the second run starts its
        // activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("ads_removed", true).commit();
        assertTrue(!appOpenAdShownOnReturn());
    }

    /** Opens the main screen, leaves the app and comes back; true when the app-open ad held before leaving was shown. */
    private static boolean appOpenAdShownOnReturn() throws Exception {
        Host host = new Host();
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.settle(Duration.ofSeconds(1));
        // The ad is read one second after start and kept in a local variable, so the check after
        // returning looks at that same object even if the manager holds another by then.
        AppOpenAd held = ApplicationClass.appOpenManager.loadedAd;
        host.leaveAndComeBack(Duration.ofMinutes(1));
        // A null held ad gives false; otherwise the result depends only on the type of the
        // callback attached to it.
        return held != null && held.getFullScreenContentCallback() instanceof AppOpenAdCallback;
    }

    private static Intent viewerIntent(File pdf) {
        // The PdfFile takes the file's path, name, modification time and length in bytes, read
        // from the File at call time.
        return new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("pdf_file", new PdfFile(pdf.getPath(), pdf.getName(), pdf.lastModified(), pdf.length()));
    }
}
