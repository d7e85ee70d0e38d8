/*
 * The tests work the app's scanning flow through Host from the main screen. The path runs from the
 * camera through crop per page into the batch editor, then out to saving, discarding or reopening.
 * The scan and idle helpers are static and are used by other test classes too. scan checks each
 * cropped picture's corner through the camera activity's private list before pressing Next. idle
 * alternates short sleeps for background work with draining the main looper. Results are checked
 * on disk, through PDFBox, in the Room rows read via the Koin repository, and in the texts shown
 * on screen.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.DialogHelper;
import app.di.AppRepository;
import kotlin.jvm.JvmClassMappingKt;
import me.pqpo.smartcropperlib.view.CropImageView;
import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

/** Scan with the camera and crop, import from the gallery, edit the pages and save them as a PDF, reopen a saved scan. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @Test
    public void scanCropFilterRenameAndSaveWritesAPdfWithItsRow() throws Exception {
        Host host = new Host();
        BatchPdfActivity editor = scan(host, 2, true);
        // Two captured pages make the pager show this counter.
        assertTrue(Host.texts(editor).contains("Page 1 of 2"));

        editor.viewPager.setCurrentItem(1);
        editor.findViewById(R.id.btnFilter).performClick();
        // The row at adapter position 3 of the filter list is applied to the second page, the one
        // with the moved corner.
        filterRow(editor, 3).performClick();
        // Waits up to 400 rounds of about 50 ms until the page has an edited path and is no longer
        // processing.
        for (int i = 0; i < 400 && (editor.galleryImages.get(1).getEditedPath() == null || editor.galleryImages.get(1).getProcessingImage()); i++) {
            idle(1);
        }
        String original = editor.galleryImages.get(1).getOrigionalPath();
        String edited = editor.galleryImages.get(1).getEditedPath();
        // The filter must change the corner pixel, so the edited picture differs from the
        // original.
        assertNotEquals(corner(original), corner(edited));

        editor.findViewById(R.id.tvTitle).performClick();
        ((android.widget.EditText) DialogHelper.dialog.findViewById(R.id.etRename)).setText("My scan");
        DialogHelper.dialog.findViewById(R.id.btnSave).performClick();
        editor.findViewById(R.id.btnSavePdf).performClick();
        // Saving the PDF ends in the main screen, which then lists the new file.
        Activity main = host.waitFor("MainActivity");

        // The file name is the renamed title plus .pdf, under pdf_files in the app's files folder.
        File pdf = new File(main.getFilesDir(), "pdf_files/My scan.pdf");
        try (org.apache.pdfbox.pdmodel.PDDocument document = org.apache.pdfbox.pdmodel.PDDocument.load(pdf)) {
            assertEquals(2, document.getNumberOfPages());
        }
        assertEquals("My scan", storedNames().get(0));
        // The texts found are the failure message, so a miss shows what the screen did list.
        assertTrue(MainScreenTest.waitForText(main, "My scan").toString(), MainScreenTest.waitForText(main, "My scan").contains("My scan"));
    }

    @Test
    public void galleryImportGivesTheEditorTheChosenImages() throws Exception {
        // The pictures go into DCIM/Camera under the folder DeviceMediaStore.install returns,
        // where the gallery picker looks for them.
        File camera = new File(DeviceMediaStore.install(), "DCIM/Camera");
        camera.mkdirs();
        for (String name : new String[] {"first.jpg", "second.jpg"}) {
            Bitmap picture = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(new File(camera, name))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        Host host = new Host();
        openCamera(host).findViewById(R.id.btnOpenFileExplorer).performClick();
        Activity picker = host.settle(Duration.ofSeconds(1));
        idle(20);
        MainScreenTest.firstRow(picker, R.id.rvFiles).performClick();
        idle(20);
        RecyclerView images = picker.findViewById(R.id.rvImages);
        // Measuring with unspecified specs and then laying out 480 by 800 binds the first two
        // image rows, so their view holders exist.
        images.measure(0, 0);
        images.layout(0, 0, 480, 800);
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.findViewById(R.id.btnImport).performClick();

        Activity editor = host.waitFor("BatchPdfActivity");
        idle(10);
        assertTrue(Host.texts(editor).toString(), Host.texts(editor).contains("Page 1 of 2"));
    }

    @Test
    public void aSavedScanReopensWithItsPagesFromThePdfPicker() throws Exception {
        Host host = new Host();
        BatchPdfActivity editor = scan(host, 1, false);
        editor.findViewById(R.id.btnSavePdf).performClick();
        // btnLeft on the main screen opens the tools list.
        host.waitFor("MainActivity").findViewById(R.id.btnLeft).performClick();
        Activity tools = host.settle(Duration.ofSeconds(1));
        MainScreenTest.firstRow(tools, R.id.rvTools);
        ((RecyclerView) tools.findViewById(R.id.rvTools)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item).performClick();
        Activity picker = host.settle(Duration.ofSeconds(1));
        MainScreenTest.waitForRows(picker, R.id.rvFiles);
        MainScreenTest.firstRow(picker, R.id.rvFiles).performClick();

        BatchPdfActivity reopened = (BatchPdfActivity) host.settle(Duration.ofSeconds(1));
        idle(20);
        // The one saved page comes back as one page in the reopened editor.
        assertEquals(1, reopened.pageAdapter.getItemCount());
    }

    @Test
    public void discardDeletesTheUnsavedCapturesAndDeletingTheLastPageClosesTheEditor() throws Exception {
        BatchPdfActivity editor = scan(new Host(), 1, false);
        File capture = new File(editor.galleryImages.get(0).getOrigionalPath());
        // Back in the editor shows a dialog whose Discard must finish the editor and delete the
        // capture.
        editor.onBackPressed();
        DialogHelper.dialog.findViewById(R.id.btnDiscard).performClick();
        assertTrue(editor.isFinishing() && !capture.exists());

        editor = scan(new Host(), 1, false);
        capture = new File(editor.galleryImages.get(0).getOrigionalPath());
        // Deleting the only page, once confirmed, leaves nothing to edit, so the editor must
        // finish and the capture file must be gone.
        editor.findViewById(R.id.btnDelete).performClick();
        DialogHelper.dialog.findViewById(R.id.btnDelete).performClick();
        assertTrue(editor.isFinishing() && !capture.exists());
    }

    /** From the main screen's scan button: captures the pages, each cropped (the last with a moved corner), then Next. */
    static BatchPdfActivity scan(Host host, int pages, boolean moveCorner) throws Exception {
        Activity camera = openCamera(host);
        for (int i = 0; i < pages; i++) {
            // A person takes more than a second per page; the app names the pictures by the second.
            Thread.sleep(i == 0 ? 0 : 1100);
            camera.findViewById(R.id.btnTakeImage).performClick();
            Activity crop = host.waitFor("CropActivity");
            CropImageView corners = crop.findViewById(R.id.cropImageView);
            // Only the last page gets the moved corner, and only when moveCorner is true.
            if (moveCorner && i == pages - 1) {
                // The bottom right corner moved out beyond the page: the cropped page's corner shows the background.
                Point[] points = corners.getCropPoints();
                // Moves the bottom right point 100 px right and 100 px down.
                points[2] = new Point(points[2].x + 100, points[2].y + 100);
                corners.setCropPoints(points);
            }
            crop.findViewById(R.id.btnDone).performClick();
            // Each crop returns to the camera, which must be current before the next capture.
            host.waitFor("CameraActivity");
        }
        for (int i = 0; i < pages; i++) {
            Bitmap page = BitmapFactory.decodeFile(croppedPaths(camera).get(i));
            // The pixel is 3 px in from the bottom right corner. Only the page with the moved
            // corner may have a red channel below 128. With pages = 2 and moveCorner set, page 0
            // must read 128 or more and page 1 below 128.
            int corner = page.getPixel(page.getWidth() - 3, page.getHeight() - 3);
            assertEquals(moveCorner && i == pages - 1, Color.red(corner) < 128);
        }
        camera.findViewById(R.id.btnNext).performClick();
        Activity editor = host.waitFor("BatchPdfActivity");
        // About half a second of idling lets the editor load its pages.
        idle(10);
        return (BatchPdfActivity) editor;
    }

    private static Activity openCamera(Host host) {
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.mainFab).performClick();
        Activity camera = host.settle(Duration.ofSeconds(1));
        assertEquals("CameraActivity", camera.getClass().getSimpleName());
        return camera;
    }

    @SuppressWarnings("unchecked")
    private static List<String> croppedPaths(Activity camera) throws Exception {
        // The camera keeps the cropped paths in a private field named selectedImagesList, which is
        // read here by reflection.
        java.lang.reflect.Field field = camera.getClass().getDeclaredField("selectedImagesList");
        field.setAccessible(true);
        return (List<String>) field.get(camera);
    }

    /** Near the bottom right corner, where the page with the moved corner shows the background. */
    private static int corner(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // Sits at 99% of each side. A 1000 by 1400 picture gives the pixel (990, 1386).
        return bitmap.getPixel(bitmap.getWidth() * 99 / 100, bitmap.getHeight() * 99 / 100);
    }

    private static View filterRow(Activity editor, int position) {
        RecyclerView filters = editor.findViewById(R.id.rvFilters);
        // An exact 1080 by 300 layout binds the filter rows, so the view holder at the asked
        // position exists.
        filters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        filters.layout(0, 0, 1080, 300);
        return filters.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> storedNames() throws InterruptedException {
        // Fetches the app's AppRepository from Koin's global context, with no qualifier and no
        // parameters.
        AppRepository repository = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppRepository.class), null, null);
        List<String> names = new ArrayList<>();
        // The query runs on its own thread. join makes the added names visible here, and no other
        // thread touches the list.
        Thread query = new Thread(() -> repository.database.filesDao().getAllFiles().forEach(row -> names.add(row.getName())));
        query.start();
        query.join();
        return names;
    }

    static void idle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            // Each step leaves 50 ms for background work, then runs what it posted to the main
            // looper. idle(20) lasts about one second.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
