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

/** Jobs 12 and 14: the viewer's jump-to-page, which refuses a page the document doesn't have, and share. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    @Test
    public void jumpToPageMovesToThatPageAndRefusesOneBeyondTheEnd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = MainScreenTest.twoPagePdfOnDevice();
        Intent open = new Intent(context, PdfViewerActivity.class)
                .putExtra("pdf_file", new PdfFile(pdf.getPath(), pdf.getName(), pdf.lastModified(), pdf.length()));
        Activity viewer = new Host().start(open);
        MainScreenTest.waitForText(viewer, "1 of 2");

        goToPage(viewer, "3");
        assertEquals(context.getString(R.string.page_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(Host.texts(viewer).contains("1 of 2"));

        goToPage(viewer, "2");
        assertTrue(Host.texts(viewer).toString(), MainScreenTest.waitForText(viewer, "2 of 2").contains("2 of 2"));
    }

    @Test
    public void anotherAppsViewIntentOpensThePdf() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = MainScreenTest.twoPagePdfOnDevice();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(pdf), "application/pdf");
        android.content.pm.ResolveInfo handler = context.getPackageManager().resolveActivity(view, 0);
        assertEquals(PdfViewerActivity.class.getName(), handler.activityInfo.name);

        view.setClassName(context, handler.activityInfo.name);
        Activity viewer = new Host().start(view);
        assertTrue(Host.texts(viewer).toString(), MainScreenTest.waitForText(viewer, "1 of 2").contains("Two pages"));
    }

    @Test
    public void shareHandsThePdfToOtherAppsThroughTheFileProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = MainScreenTest.twoPagePdfOnDevice();
        Activity viewer = new Host().start(new Intent(context, PdfViewerActivity.class)
                .putExtra("pdf_file", new PdfFile(pdf.getPath(), pdf.getName(), pdf.lastModified(), pdf.length())));

        shadowOf(viewer).clickMenuItem(R.id.actionShare);
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(context.getPackageName() + ".provider", stream.getAuthority());
        try (java.io.InputStream in = context.getContentResolver().openInputStream(stream)) {
            assertEquals(pdf.length(), in.readAllBytes().length);
        }
    }

    private static void goToPage(Activity viewer, String page) {
        shadowOf(viewer).clickMenuItem(R.id.action_More);
        BottomSheetDialogHelper.dialog.findViewById(R.id.btnGotoPage).performClick();
        Dialog dialog = DialogHelper.dialog;
        ((EditText) dialog.findViewById(R.id.etNumber)).setText(page);
        dialog.findViewById(R.id.btnGo).performClick();
    }
}
