/*
 * Each test scans one page, then opens the page's signature or add-text screen from the batch
 * editor. It works the dialog that DialogHelper holds in its static field, places one sticker,
 * waits for the page to be laid out, and saves. The saved result is checked by counting pixels of
 * one colour class in the page's original picture, before the edit and after it. The draw helper
 * feeds the signature pad a synthetic stroke. The red and dark helpers share count, which samples
 * the decoded picture.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tordania.pdfreader.pdfeditor.pdfscanner.stickerview.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.DialogHelper;
import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

/** A signature and a text put on a scanned page from the batch editor, saved into the page's picture. */
@RunWith(RobolectricTestRunner.class)
public class PageEditTest {

    @Test
    public void aSignatureDrawnInTheChosenColourIsPlacedOnThePageAndSavedIntoItsPicture() throws Exception {
        Host host = new Host();
        BatchPdfActivity editor = ScannerTest.scan(host, 1, false);
        String page = editor.galleryImages.get(0).getOrigionalPath();
        // The count is taken before editing, so the final check only needs more red pixels than
        // the page already had, not an absolute number.
        int before = red(page);
        editor.findViewById(R.id.btnSignature).performClick();
        Activity signature = host.settle(Duration.ofSeconds(1));
        // The pad is whichever dialog the app last stored in DialogHelper's static field, so it
        // must be read right after the click that shows it.
        Dialog pad = DialogHelper.dialog;
        assertTrue(pad.isShowing());
        // Red is chosen before drawing so that the stroke falls inside what red() counts.
        pad.findViewById(R.id.rbRed).performClick();
        draw(pad.findViewById(R.id.signaturePad));
        pad.findViewById(R.id.ivDone).performClick();
        // Exactly one sticker after Done shows that the drawing was placed on the page.
        assertEquals(1, ((StickerView) signature.findViewById(R.id.stickerView)).getStickers().size());

        // Saving before the container is laid out would work on a view of zero width.
        pageShown(signature);
        signature.findViewById(R.id.btnSaveSignature).performClick();
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(signature).getResultCode());
        // The editor that started the signature screen must be on top again once the result is
        // delivered.
        assertEquals(editor, host.settle(Duration.ofSeconds(1)));
        assertTrue(red(page) > before);
    }

    @Test
    public void addTextRefusesAnEmptyTextAndSavesATypedOne() throws Exception {
        Host host = new Host();
        BatchPdfActivity editor = ScannerTest.scan(host, 1, false);
        String page = editor.galleryImages.get(0).getOrigionalPath();
        int before = dark(page);
        editor.findViewById(R.id.btnAddText).performClick();
        Activity addText = host.settle(Duration.ofSeconds(1));
        StickerView stickers = addText.findViewById(R.id.stickerView);
        Dialog text = DialogHelper.dialog;
        assertTrue(text.isShowing());
        // Done with the text field still empty must show the toast and place no sticker.
        text.findViewById(R.id.ivDone).performClick();
        assertEquals("Enter text!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stickers.getStickers().size());

        ((EditText) text.findViewById(R.id.etSignature)).setText("Approved");
        text.findViewById(R.id.ivDone).performClick();
        assertEquals(1, stickers.getStickers().size());
        pageShown(addText);
        addText.findViewById(R.id.btnSaveSignature).performClick();
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(addText).getResultCode());
        // The typed text adds pixels whose three channels are all below 100, so the dark count
        // grows.
        assertTrue(dark(page) > before);
    }

    /** Waits until the page picture is shown (loaded in the background), as a person would before saving. */
    private static void pageShown(Activity editor) throws InterruptedException {
        // At most 400 rounds of about 50 ms each, roughly 20 seconds. The loop stops early once
        // the container has a width, and it returns without failing if the width never arrives.
        for (int i = 0; i < 400 && editor.findViewById(R.id.rlContainer).getWidth() == 0; i++) {
            ScannerTest.idle(1);
        }
    }

    private static void draw(View pad) {
        // An exact 400 by 200 size and layout put the touch points used below inside the pad.
        pad.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 400, 200);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100, 0));
        // Nine moves step 30 px right and alternate between y 140 and 100, 20 ms apart. For
        // example, i = 1 gives (80, 140) at 20 ms and i = 9 gives (320, 140) at 180 ms.
        for (int i = 1; i < 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, MotionEvent.ACTION_MOVE, 50 + i * 30, 100 + (i % 2) * 40, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 220, MotionEvent.ACTION_UP, 350, 100, 0));
    }

    private static int red(String path) {
        // Strong red with weak green and blue, so white paper and dark text are not counted.
        return count(path, pixel -> Color.red(pixel) > 150 && Color.blue(pixel) < 100 && Color.green(pixel) < 100);
    }

    private static int dark(String path) {
        return count(path, pixel -> Color.red(pixel) < 100 && Color.green(pixel) < 100 && Color.blue(pixel) < 100);
    }

    private static int count(String path, java.util.function.IntPredicate test) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int found = 0;
        // Only every second pixel in each direction is tested. A 100 by 100 picture gives 50 × 50
        // = 2500 samples. Counts are therefore only comparable between calls on pictures of the
        // same size.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (test.test(bitmap.getPixel(x, y))) {
                    found++;
                }
            }
        }
        return found;
    }
}
