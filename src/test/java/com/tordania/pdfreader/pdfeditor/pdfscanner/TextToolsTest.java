/*
 * Each test runs as a premium user against a local translation service, started before each test
 * on port 8089 and stopped after it. The text tests build a letter-size PDF with PDFBox under the
 * device media folder. They open it through the tools list or the PDF viewer, tick its first page,
 * and extract text. The extracted text lands in RecognizeTextActivity or in TranslationActivity.
 * The translation tests start TranslationActivity with its input text and wait on visibility or
 * toasts, in rounds of ScannerTest.idle.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.sun.net.httpserver.HttpServer;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.TranslationActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.translate.PdfFile;

/** Extract a PDF page's text (OCR), translate a text through the translation service, translate a document's page. */
@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {
    private HttpServer translationService;

    @Before
    public void premiumUserAndTheTranslationService() throws Exception {
        // Clears the static preference store, then stores ads_removed so the app reads this run's
        // premium flag.
        app.prefs.PreferenceStore.instance = null;
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("ads_removed", true).commit();
        // The port is fixed, so two runs at once on one machine would clash.
        translationService = translation.TranslationServer.start(8089);
    }

    @After
    public void stopTheService() {
        translationService.stop(0);
    }

    @Test
    public void extractTextFromTheToolsRecognisesTheWordsOnAPageOfOrdinaryPrint() throws Exception {
        printedPdf("QUARTERLY REPORT");
        Host host = new Host();
        host.start(new Intent(RuntimeEnvironment.getApplication(), com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity.class))
                .findViewById(R.id.btnLeft).performClick();
        Activity tools = host.settle(Duration.ofSeconds(1));
        MainScreenTest.firstRow(tools, R.id.rvTools);
        ((RecyclerView) tools.findViewById(R.id.rvTools)).findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.item).performClick();
        Activity picker = host.settle(Duration.ofSeconds(1));
        // Waits until the picker lists the newly written file before tapping its row.
        MainScreenTest.waitForText(picker, "Printed");
        MainScreenTest.firstRow(picker, R.id.rvFiles).performClick();
        Activity pages = firstPageChosen(host.waitFor("ExtractTextActivity"));
        pages.findViewById(R.id.btnExtractText).performClick();
        Activity language = host.settle(Duration.ofSeconds(1));
        language.findViewById(R.id.btnProceedDocument).performClick();

        Activity recognised = host.waitFor("RecognizeTextActivity");
        String text = ((EditText) recognised.findViewById(R.id.etText)).getText().toString();
        // Both the bold heading and a word from the plain body line must be recognised. The full
        // text is the failure message.
        assertTrue(text, text.contains("QUARTERLY REPORT") && text.contains("revenue"));
    }

    @Test
    public void translateShowsTheServicesAnswerAndRefusesTheSameLanguageBothSides() throws Exception {
        Host host = new Host();
        Activity translation = host.start(new Intent(RuntimeEnvironment.getApplication(), TranslationActivity.class)
                .putExtra("input_text_for_translate", "Good morning"));
        translation.findViewById(R.id.btnTranslate).performClick();
        // The bottom panel becomes visible once an answer is shown. The loop gives it up to 400
        // rounds of about 50 ms.
        for (int i = 0; i < 400 && translation.findViewById(R.id.clBottom).getVisibility() != View.VISIBLE; i++) {
            ScannerTest.idle(1);
        }
        // The output must be exactly the answer the local service returns for this input.
        assertEquals("[es] Good morning", ((TextView) translation.findViewById(R.id.outputText)).getText().toString().trim());

        translation.findViewById(R.id.btnOutputLanguage).performClick();
        Activity languages = host.settle(Duration.ofSeconds(1));
        // English as the target, the same as the source, must be refused with a toast.
        pickLanguage(languages, "English");
        host.settle(Duration.ofSeconds(1));
        String sameLanguage = "Source and target languages should not be same";
        // Earlier toasts may still be the latest, so the loop waits for this exact text.
        for (int i = 0; i < 400 && !sameLanguage.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ScannerTest.idle(1);
        }
        assertEquals(sameLanguage, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void translateTellsTheServicesOwnErrorWhenTheLanguagesDiffer() throws Exception {
        // With the service stopped, the request fails to connect. The failure's message becomes
        // the toast, and the translate button shows again.
        translationService.stop(0);
        Activity translation = new Host().start(new Intent(RuntimeEnvironment.getApplication(), TranslationActivity.class)
                .putExtra("input_text_for_translate", "Good morning"));
        translation.findViewById(R.id.btnTranslate).performClick();
        for (int i = 0; i < 400 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ScannerTest.idle(1);
        }
        assertEquals("Connection refused", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, translation.findViewById(R.id.btnTranslate).getVisibility());
    }

    @Test
    public void translateADocumentHandsTheRecognisedPageTextToTheTranslation() throws Exception {
        Host host = new Host();
        // The viewer is opened directly with the file, and its translation button starts
        // DocumentTranslationActivity.
        host.start(viewerIntent(printedPdf("HELLO WORLD"))).findViewById(R.id.btnTranslation).performClick();
        Activity pages = firstPageChosen(host.waitFor("DocumentTranslationActivity"));
        pages.findViewById(R.id.btnExtractText).performClick();

        Activity translation = host.waitFor("TranslationActivity");
        String text = ((EditText) translation.findViewById(R.id.etText)).getText().toString();
        assertTrue(text, text.contains("HELLO"));
    }

    /** Checks the first of the pages handed over, with a finger's tap on its checkbox. */
    private static Activity firstPageChosen(Activity pages) {
        ViewPager2 pager = pages.findViewById(R.id.viewPager);
        // ViewPager2's first child is its internal RecyclerView, which holds the page rows.
        RecyclerView list = (RecyclerView) pager.getChildAt(0);
        // An exact 480 by 700 layout binds the first row, so its checkbox has a position and a
        // size.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 480, 700);
        View box = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelection);
        int[] boxAt = new int[2];
        int[] pagerAt = new int[2];
        box.getLocationInWindow(boxAt);
        pager.getLocationInWindow(pagerAt);
        // Centres the tap on the checkbox, relative to the pager. A box at window (400, 120) of
        // size 40 by 40, with the pager at (0, 0), gives (420, 140).
        float x = boxAt[0] - pagerAt[0] + box.getWidth() / 2f;
        float y = boxAt[1] - pagerAt[1] + box.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, which goes through the pager
        // as a finger's would.
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click the tap posted, before the checkbox state is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(((android.widget.CheckBox) box).isChecked());
        return pages;
    }

    private static void pickLanguage(Activity languages, String name) {
        RecyclerView list = languages.findViewById(R.id.rvLanguages);
        // The 4000 px height lays out many rows at once, because only laid-out children are
        // searched below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row matches when its first non-empty text, found depth first, equals the name
            // exactly.
            if (Host.texts(languages).contains(name) && row instanceof android.view.ViewGroup && rowText(row).equals(name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + Host.texts(languages));
    }

    private static String rowText(View row) {
        // A TextView returns its own text even when empty. A group returns the first non-empty
        // text among its children, and anything else gives "".
        if (row instanceof TextView) {
            return ((TextView) row).getText().toString();
        }
        if (row instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
                String text = rowText(((android.view.ViewGroup) row).getChildAt(i));
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }

    /** A letter-size PDF page in ordinary print: a heading and a line of text. */
    private static File printedPdf(String heading) throws Exception {
        File pdf = new File(DeviceMediaStore.install(), "Printed.pdf");
        try (PDDocument document = new PDDocument()) {
            // LETTER is 612 by 792 points.
            PDPage page = new PDPage(PDRectangle.LETTER);
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(PDType1Font.HELVETICA_BOLD, 20);
                content.newLineAtOffset(72, 700);
                content.showText(heading);
                content.setFont(PDType1Font.HELVETICA, 14);
                content.newLineAtOffset(0, -40);
                content.showText("The revenue grew in every month of the quarter.");
                content.endText();
            }
            document.save(pdf);
        }
        return pdf;
    }

    private static Intent viewerIntent(File pdf) {
        Context context = RuntimeEnvironment.getApplication();
        // The PdfFile carries the path, name, last-modified time and length of the file just
        // written.
        return new Intent(context, PdfViewerActivity.class)
                .putExtra("pdf_file", new PdfFile(pdf.getPath(), pdf.getName(), pdf.lastModified(), pdf.length()));
    }
}
