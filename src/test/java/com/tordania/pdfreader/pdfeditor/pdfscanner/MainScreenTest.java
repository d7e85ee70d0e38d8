package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.di.AppRepository;
import kotlin.jvm.JvmClassMappingKt;

/** Jobs 2-3: the main screen's All files tab lists the device's PDFs and the app's own. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The device's media store: one row per file path the test put on the device. */
    public static class MediaFiles extends ContentProvider {
        static final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) {
                if (!selection.contains(".pdf") || path.endsWith(".pdf")) {
                    cursor.addRow(new Object[] {path});
                }
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void allFilesTabListsDevicePdfsAndTheAppsOwn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File onDevice = new File(context.getCacheDir(), "Report.pdf");
        Files.write(onDevice.toPath(), "%PDF-1.4".getBytes());
        File notPdf = new File(context.getCacheDir(), "Notes.txt");
        Files.write(notPdf.toPath(), "text".getBytes());
        MediaFiles.paths.clear();
        MediaFiles.paths.add(onDevice.getPath());
        MediaFiles.paths.add(notPdf.getPath());
        Robolectric.setupContentProvider(MediaFiles.class, "media");

        File own = new File(context.getFilesDir(), "pdf_files/Scan one.pdf");
        own.getParentFile().mkdirs();
        Files.write(own.toPath(), "%PDF-1.4".getBytes());
        AppRepository repository = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppRepository.class), null, null);
        Thread insert = new Thread(() -> repository.database.filesDao().insert(new TblFiles("Scan one", "", 1L)));
        insert.start();
        insert.join();

        Activity main = new Host().start(new Intent(context, MainActivity.class));
        List<String> texts = waitForText(main, "Scan one");
        assertTrue(texts.toString(), texts.contains("Report.pdf"));
        assertTrue(texts.toString(), !texts.contains("Notes.txt"));
        assertEquals(1, java.util.Collections.frequency(texts, "Scan one"));
    }

    @Test
    public void tappingAListedPdfOpensItInTheViewer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        twoPagePdfOnDevice(context);

        Host host = new Host();
        Activity main = host.start(new Intent(context, MainActivity.class));
        waitForText(main, "Two pages.pdf");
        firstRow(main, R.id.rvFiles).performClick();

        Activity viewer = host.settle(java.time.Duration.ofSeconds(1));
        assertEquals("PdfViewerActivity", viewer.getClass().getSimpleName());
        assertTrue(Host.texts(viewer).toString(), waitForText(viewer, "1 of 2").contains("1 of 2"));
    }

    @Test
    public void sortAndViewSheetReordersTheListAndIsSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File older = new File(context.getCacheDir(), "A.pdf");
        File newer = new File(context.getCacheDir(), "B.pdf");
        Files.write(older.toPath(), "%PDF-1.4".getBytes());
        Files.write(newer.toPath(), "%PDF-1.4".getBytes());
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        MediaFiles.paths.clear();
        MediaFiles.paths.add(newer.getPath());
        MediaFiles.paths.add(older.getPath());
        Robolectric.setupContentProvider(MediaFiles.class, "media");

        Activity main = new Host().start(new Intent(context, MainActivity.class));
        List<String> texts = waitForText(main, "B.pdf");
        assertTrue(texts.toString(), texts.indexOf("A.pdf") < texts.indexOf("B.pdf"));

        main.findViewById(R.id.ivMenu).performClick();
        android.app.Dialog sheet = app.ads.BottomSheetDialogHelper.dialog;
        sheet.findViewById(R.id.btnSortByDate).performClick();
        sheet.findViewById(R.id.btnGrid2).performClick();
        ShadowLooper.idleMainLooper();

        texts = Host.texts(main);
        assertTrue(texts.toString(), texts.indexOf("B.pdf") < texts.indexOf("A.pdf"));
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.rvFiles);
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) list.getLayoutManager()).getSpanCount());
        AppRepository repository = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppRepository.class), null, null);
        assertEquals(1, repository.getSortBy());
        assertEquals(4, repository.getViewAsType());
    }

    @Test
    public void openedFileShowsInRecentsAndBookmarkedFileInBookmarks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        twoPagePdfOnDevice(context);
        Host host = new Host();
        MainActivity main = (MainActivity) host.start(new Intent(context, MainActivity.class));
        waitForText(main, "Two pages.pdf");

        firstRow(main, R.id.rvFiles).findViewById(R.id.ivMenu).performClick();
        app.ads.BottomSheetDialogHelper.dialog.findViewById(R.id.btnBookmark).performClick();
        firstRow(main, R.id.rvFiles).performClick();
        host.settle(java.time.Duration.ofSeconds(1)).finish();
        host.settle(java.time.Duration.ofSeconds(1));

        main.binding.viewPager.setCurrentItem(1);
        assertEquals(1, waitForRows(main, R.id.rvRecentFiles));
        main.binding.viewPager.setCurrentItem(2);
        assertEquals(1, waitForRows(main, R.id.rvBookmark));
    }

    @Test
    public void renameFromTheOptionsSheetRejectsBadNamesAndRenamesTheFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        twoPagePdfOnDevice(context);
        Activity main = new Host().start(new Intent(context, MainActivity.class));
        waitForText(main, "Two pages.pdf");

        firstRow(main, R.id.rvFiles).findViewById(R.id.ivMenu).performClick();
        app.ads.BottomSheetDialogHelper.dialog.findViewById(R.id.btnRename).performClick();
        android.app.Dialog rename = app.ads.DialogHelper.dialog;
        android.widget.EditText name = rename.findViewById(R.id.etRename);
        assertEquals("Two pages", name.getText().toString());
        name.setText("");
        rename.findViewById(R.id.btnSave).performClick();
        assertTrue(name.getError() != null);
        name.setText("Bad/name");
        rename.findViewById(R.id.btnSave).performClick();
        assertEquals("/:*?< >| are not supported.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(new File(context.getCacheDir(), "Two pages.pdf").exists());

        name.setText("Renamed");
        rename.findViewById(R.id.btnSave).performClick();
        assertTrue(new File(context.getCacheDir(), "Renamed.pdf").exists());
        assertTrue(!new File(context.getCacheDir(), "Two pages.pdf").exists());
    }

    static void twoPagePdfOnDevice(Context context) throws Exception {
        File pdf = new File(context.getCacheDir(), "Two pages.pdf");
        try (org.apache.pdfbox.pdmodel.PDDocument document = new org.apache.pdfbox.pdmodel.PDDocument()) {
            document.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            document.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            document.save(pdf);
        }
        MediaFiles.paths.clear();
        MediaFiles.paths.add(pdf.getPath());
        Robolectric.setupContentProvider(MediaFiles.class, "media");
    }

    static android.view.View firstRow(Activity activity, int listId) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    static int waitForRows(Activity activity, int listId) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                return list.getAdapter().getItemCount();
            }
            Thread.sleep(50);
        }
        return 0;
    }

    static List<String> waitForText(Activity activity, String text) throws InterruptedException {
        List<String> texts = Host.texts(activity);
        for (int i = 0; i < 100 && !texts.contains(text); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            texts = Host.texts(activity);
        }
        return texts;
    }
}
