/*
 * Opens PdfViewerActivity under Robolectric, mostly through viewerIntent's pdf_file extra and
 * twice through an ACTION_VIEW intent as another app would send. It then works the viewer's More
 * sheet, toolbar menu, dialogs and touch gestures. Results are read from the page counter text,
 * toasts, the view model's stored state, started intents and the map kept by PrintManagerShadow.
 * Database counts run on a separate thread that is joined, and waits idle the main looper with
 * short sleeps. protectedPdf is also used by ToolsTest to seed an encrypted file.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ads.BottomSheetDialogHelper;
import app.ads.DialogHelper;
import app.translate.PdfFile;

/** The viewer opens a PDF from another app, asks for a password, jumps to a page, night mode and fullscreen, shares, bookmarks, and keeps premium tools locked. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    @Test
    public void jumpToPageMovesToThatPageAndRefusesOneBeyondTheEnd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = MainScreenTest.twoPagePdfOnDevice();
        Intent open = viewerIntent(pdf);
        Activity viewer = new Host().start(open);
        // Waiting for 1 of 2 makes sure the document is loaded before the page jump.
        MainScreenTest.waitForText(viewer, "1 of 2");

        // Page 3 of a two-page file is refused with page_not_found, and the counter stays on page
        // 1.
        goToPage(viewer, "3");
        assertEquals(context.getString(R.string.page_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.texts(viewer).contains("1 of 2"));

        goToPage(viewer, "2");
        assertTrue(Host.texts(viewer).toString(), MainScreenTest.waitForText(viewer, "2 of 2").contains("2 of 2"));
    }

    @Test
    public void protectedPdfAsksForItsPasswordRefusesAWrongOneAndOpensWithTheRightOne() throws Exception {
        Activity viewer = new Host().start(viewerIntent(protectedPdf()));
        // Idling lets the password prompt appear; no page counter shows until a password is
        // accepted.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(!Host.texts(viewer).contains("1 of 2"));

        enterPassword("wrong");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // A wrong password keeps the prompt open and still shows no page.
        assertTrue(DialogHelper.dialog.isShowing() && !Host.texts(viewer).contains("1 of 2"));

        enterPassword("secret");
        assertTrue(Host.texts(viewer).toString(), MainScreenTest.waitForText(viewer, "1 of 2").contains("1 of 2"));
    }

    @Test
    public void cancelOnThePasswordPromptLeavesTheViewer() throws Exception {
        File pdf = protectedPdf();
        Host host = new Host();
        // MainActivity starts first so there is a screen under the viewer to return to.
        host.start(new Intent(RuntimeEnvironment.getApplication(), com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity.class));
        host.start(viewerIntent(pdf));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Cancel closes the prompt and leaves the viewer for the main screen underneath.
        DialogHelper.dialog.findViewById(R.id.btnCancel).performClick();
        assertEquals("MainActivity", host.waitFor("MainActivity").getClass().getSimpleName());
        assertTrue(!DialogHelper.dialog.isShowing());
    }

    /** The two-page PDF on the device, protected by the password "secret". */
    static File protectedPdf() throws Exception {
        File pdf = MainScreenTest.twoPagePdfOnDevice();
        // PDFBox loads the existing file and saves over it encrypted, with owner password owner,
        // user password secret and AccessPermission's defaults.
        try (org.apache.pdfbox.pdmodel.PDDocument document = org.apache.pdfbox.pdmodel.PDDocument.load(pdf)) {
            document.protect(new org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy("owner", "secret",
                    new org.apache.pdfbox.pdmodel.encryption.AccessPermission()));
            document.save(pdf);
        }
        return pdf;
    }

    private static void tap(android.view.View view) {
        // Down then up at one point 50 ms apart is a short tap, not a long press or a scroll;
        // idling afterwards runs the main-thread work queued by it.
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 200f, 300f, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 200f, 300f, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    private static void enterPassword(String password) {
        Dialog dialog = DialogHelper.dialog;
        // Fails early if no prompt is showing, rather than typing into a closed dialog.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etPassword)).setText(password);
        dialog.findViewById(R.id.btnOpen).performClick();
    }

    @Test
    public void premiumToolSendsAFreeUserToTheSubscriptionWhosePurchaseStaysUnpaid() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = MainScreenTest.twoPagePdfOnDevice();
        Host host = new Host();
        PdfViewerActivity viewer = (PdfViewerActivity) host.start(viewerIntent(pdf));

        // OCR needs premium, so a free user goes to the subscription screen.
        viewer.findViewById(R.id.btnOCR).performClick();
        Activity subscription = host.settle(java.time.Duration.ofSeconds(1));
        assertEquals("SubscriptionActivity", subscription.getClass().getSimpleName());
        subscription.findViewById(R.id.btnSubscribe).performClick();
        host.settle(java.time.Duration.ofSeconds(1));
        // Subscribing can't be paid here, so purchase_failed is shown and the view model still
        // reports no premium.
        assertEquals(context.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(!viewer.getViewModel().isPremium());
    }

    @Test
    public void nightModeOrientationAndATapForFullscreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = MainScreenTest.twoPagePdfOnDevice();
        PdfViewerActivity viewer = (PdfViewerActivity) new Host().start(viewerIntent(pdf));
        MainScreenTest.waitForText(viewer, "1 of 2");
        com.tordania.pdfreader.pdfeditor.pdfscanner.pdfviewer.PDFView pages = viewer.findViewById(R.id.pdfView);

        // The More item opens a bottom sheet; it is reopened before each button because
        // BottomSheetDialogHelper.dialog holds the sheet just opened.
        shadowOf(viewer).clickMenuItem(R.id.action_More);
        BottomSheetDialogHelper.dialog.findViewById(R.id.btnNightMode).performClick();
        assertTrue(pages.getNightMode());
        // Night mode is both applied to the page view and stored under nightMode in tinyDb.
        assertTrue(viewer.getViewModel().repository.tinyDb.getBoolean("nightMode"));
        shadowOf(viewer).clickMenuItem(R.id.action_More);
        BottomSheetDialogHelper.dialog.findViewById(R.id.btnOrientation).performClick();
        // The orientation button requests landscape for the activity.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());

        // The page view gets an exact 480 by 800 size because it has none until measured and laid
        // out, and the taps at 200, 300 must land inside it.
        pages.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 480, 800);
        // One tap hides the toolbar for fullscreen, and a second shows it again.
        tap(pages);
        assertEquals(android.view.View.GONE, viewer.findViewById(R.id.toolbar).getVisibility());
        tap(pages);
        assertEquals(android.view.View.VISIBLE, viewer.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void bookmarkFromTheViewerTogglesTheStoredBookmark() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = MainScreenTest.twoPagePdfOnDevice();
        PdfViewerActivity viewer = (PdfViewerActivity) new Host().start(viewerIntent(pdf));

        shadowOf(viewer).clickMenuItem(R.id.action_More);
        BottomSheetDialogHelper.dialog.findViewById(R.id.btnBookmark).performClick();
        assertEquals(context.getString(R.string.bookmarked), ShadowToast.getTextOfLatestToast());
        // Toggling twice adds one stored bookmark row and then removes it.
        assertEquals(1, bookmarks(viewer));
        shadowOf(viewer).clickMenuItem(R.id.action_More);
        BottomSheetDialogHelper.dialog.findViewById(R.id.btnBookmark).performClick();
        assertEquals(0, bookmarks(viewer));
    }

    private static int bookmarks(PdfViewerActivity viewer) throws Exception {
        // 40 rounds of idling and 50 ms sleeps, about 2 seconds, give the toggle's database write
        // time to finish before counting.
        for (int i = 0; i < 40; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A one-element array carries the count out of the lambda, which can only capture
        // effectively final locals.
        int[] count = new int[1];
        // The query runs off the test thread, and join waits for it before count[0] is read.
        Thread query = new Thread(() -> count[0] = viewer.getViewModel().repository.database.bookmarkDao().getAllBookmarkFiles().size());
        query.start();
        query.join();
        return count[0];
    }

    @Test
    public void anotherAppsViewIntentOpensThePdf() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = MainScreenTest.twoPagePdfOnDevice();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(pdf), "application/pdf");
        // Resolving through the package manager checks that the manifest routes a PDF view intent
        // to PdfViewerActivity.
        android.content.pm.ResolveInfo handler = context.getPackageManager().resolveActivity(view, 0);
        assertEquals(PdfViewerActivity.class.getName(), handler.activityInfo.name);

        // The resolved class is then set on the intent, so Host starts that activity.
        view.setClassName(context, handler.activityInfo.name);
        Activity viewer = new Host().start(view);
        // Besides the counter, the screen's texts must include the file's name, Two pages.
        assertTrue(Host.texts(viewer).toString(), MainScreenTest.waitForText(viewer, "1 of 2").contains("Two pages"));
    }

    @Test
    public void shareHandsThePdfToOtherAppsThroughTheFileProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = MainScreenTest.twoPagePdfOnDevice();
        Activity viewer = new Host().start(viewerIntent(pdf));

        shadowOf(viewer).clickMenuItem(R.id.actionShare);
        // The share goes through a chooser, whose EXTRA_INTENT holds the send intent with the
        // file's URI in EXTRA_STREAM.
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus .provider, so the file is shared as a content
        // URI.
        assertEquals(context.getPackageName() + ".provider", stream.getAuthority());
        try (java.io.InputStream in = context.getContentResolver().openInputStream(stream)) {
            // Reading the URI back through the content resolver must give as many bytes as the
            // file holds.
            assertEquals(pdf.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void printHandsThePdfToThePrintManagerWhoseAdapterWritesIt() throws Exception {
        File pdf = MainScreenTest.twoPagePdfOnDevice();
        Activity viewer = new Host().start(viewerIntent(pdf));
        // printed is a static map keyed by print job name; clearing it keeps an entry from another
        // test from passing this one.
        PrintManagerShadow.printed.clear();
        shadowOf(viewer).clickMenuItem(R.id.actionPrint);
        File printed = PrintManagerShadow.printed.get("Print file");
        // The file the print adapter wrote must match the PDF byte for byte.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(pdf.toPath()), java.nio.file.Files.readAllBytes(printed.toPath())));
    }

    @Test
    public void backFromAPdfOpenedByAnotherAppAsksForARatingThenLeavesThroughExitHelper() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A free user's back shows the loaded interstitial first, and leaves to the main screen.
        app.prefs.PreferenceStore.instance = null;
        // ads_removed is committed after the store reset and before the viewer starts, so the
        // viewer sees a paid user.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ads_removed", true).commit();
        File pdf = MainScreenTest.twoPagePdfOnDevice();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(pdf), "application/pdf")
                .setClass(context, PdfViewerActivity.class);
        Activity viewer = new Host().start(view);
        viewer.onBackPressed();
        Dialog rating = DialogHelper.dialog;
        // Back shows the rating dialog instead of leaving at once.
        assertTrue(rating.isShowing());
        com.tordania.pdfreader.pdfeditor.pdfscanner.other.SimpleRatingBar stars = rating.findViewById(R.id.ratingBar);
        // The rating bar is laid out at 200 by 40 so the touch at x 50 falls on it; a lone
        // ACTION_UP is enough to rate and move on.
        stars.layout(0, 0, 200, 40);
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 50f, 20f, 0));
        Intent exit = shadowOf(viewer).getNextStartedActivity();
        assertEquals(com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.ExitHelper.class.getName(), exit.getComponent().getClassName());
        // ExitHelper, set up from that intent, finishes itself straight away.
        assertTrue(org.robolectric.Robolectric.buildActivity(com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.ExitHelper.class, exit).setup().get().isFinishing());
    }

    private static Intent viewerIntent(File pdf) {
        // pdf_file carries a PdfFile built from the path, name, last-modified time and size.
        return new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("pdf_file", new PdfFile(pdf.getPath(), pdf.getName(), pdf.lastModified(), pdf.length()));
    }

    private static void goToPage(Activity viewer, String page) {
        // Go to page sits in the More sheet and opens a dialog with a number field and a Go
        // button.
        shadowOf(viewer).clickMenuItem(R.id.action_More);
        BottomSheetDialogHelper.dialog.findViewById(R.id.btnGotoPage).performClick();
        Dialog dialog = DialogHelper.dialog;
        ((EditText) dialog.findViewById(R.id.etNumber)).setText(page);
        dialog.findViewById(R.id.btnGo).performClick();
    }
}
