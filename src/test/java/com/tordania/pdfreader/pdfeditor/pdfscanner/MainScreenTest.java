/*
 * Checks the main screen's file tabs, options sheets and search screen against real files placed
 * in DeviceMediaStore's storage folder. Each test starts MainActivity through Host and then acts
 * on it by clicking views, sheets and dialogs. Files are listed by background work, so waitForText
 * and waitForRows poll by idling the main looper and sleeping 50 ms, up to about 5 seconds.
 * twoPagePdfOnDevice writes a real two-page PDF with PDFBox, so the viewer has pages to count.
 * firstRow gives a list a size so that its first row exists and can be clicked.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.di.AppRepository;
import kotlin.jvm.JvmClassMappingKt;

/** The main screen's All files tab lists the device's PDFs and the app's own. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void allFilesTabListsDevicePdfsAndTheAppsOwn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File storage = DeviceMediaStore.install();
        Files.write(new File(storage, "Report.pdf").toPath(), "%PDF-1.4".getBytes());
        Files.write(new File(storage, "Notes.txt").toPath(), "text".getBytes());

        // The app's own PDFs live under pdf_files in its private files folder. The table row
        // inserted below names this file without its extension.
        File own = new File(context.getFilesDir(), "pdf_files/Scan one.pdf");
        own.getParentFile().mkdirs();
        Files.write(own.toPath(), "%PDF-1.4".getBytes());
        AppRepository repository = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppRepository.class), null, null);
        // Room refuses database work on the main thread unless that is allowed, and the test runs
        // on Robolectric's main thread. The insert therefore runs on its own thread, and join
        // ensures the row exists before the screen starts.
        Thread insert = new Thread(() -> repository.database.filesDao().insert(new TblFiles("Scan one", "", 1L)));
        insert.start();
        insert.join();

        Activity main = new Host().start(new Intent(context, MainActivity.class));
        List<String> texts = waitForText(main, "Scan one");
        assertTrue(texts.toString(), texts.contains("Report.pdf"));
        // Only PDFs are listed, so the text file in the same folder must not appear.
        assertTrue(texts.toString(), !texts.contains("Notes.txt"));
        // Exactly one row named "Scan one" must appear, even though the file is on disk and also
        // in the table.
        assertEquals(1, java.util.Collections.frequency(texts, "Scan one"));
    }

    @Test
    public void withoutStorageAccessTheSheetOpensTheSettingsAndBackTheFilesAreListed() throws Exception {
        twoPagePdfOnDevice();
        // freshInstall leaves all-files access at MODE_DEFAULT. Idling then lets the screen show
        // its access sheet before any files are listed.
        Host host = Host.freshInstall();
        Activity main = host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ShadowLooper.idleMainLooper();
        android.app.Dialog sheet = app.ads.BottomSheetDialogHelper.dialog;
        assertTrue(sheet.isShowing() && !Host.texts(main).contains("Two pages.pdf"));

        sheet.findViewById(R.id.btnAllow).performClick();
        // settle records the settings intent in otherApps and sets access to MODE_ALLOWED. If a
        // result was requested, it hands back RESULT_CANCELED, as when the user returns from
        // settings.
        host.settle(java.time.Duration.ofSeconds(1));
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, host.otherApps.get(0).getAction());
        assertTrue(!sheet.isShowing() && waitForText(main, "Two pages.pdf").contains("Two pages.pdf"));
    }

    @Test
    public void tappingAListedPdfOpensItInTheViewer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        twoPagePdfOnDevice();

        Host host = new Host();
        Activity main = host.start(new Intent(context, MainActivity.class));
        waitForText(main, "Two pages.pdf");
        // With one PDF on the device, the first row is that PDF.
        firstRow(main, R.id.rvFiles).performClick();

        Activity viewer = host.settle(java.time.Duration.ofSeconds(1));
        assertEquals("PdfViewerActivity", viewer.getClass().getSimpleName());
        // The page indicator reads "1 of 2" because twoPagePdfOnDevice wrote exactly two pages.
        assertTrue(Host.texts(viewer).toString(), waitForText(viewer, "1 of 2").contains("1 of 2"));
    }

    @Test
    public void sortAndViewSheetReordersTheListAndIsSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File storage = DeviceMediaStore.install();
        File older = new File(storage, "A.pdf");
        File newer = new File(storage, "B.pdf");
        Files.write(older.toPath(), "%PDF-1.4".getBytes());
        Files.write(newer.toPath(), "%PDF-1.4".getBytes());
        // A is older (1,000,000 ms) than B (2,000,000 ms). The default order puts A first, and
        // sorting by date must put B first.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);

        Activity main = new Host().start(new Intent(context, MainActivity.class));
        List<String> texts = waitForText(main, "B.pdf");
        assertTrue(texts.toString(), texts.indexOf("A.pdf") < texts.indexOf("B.pdf"));

        main.findViewById(R.id.ivMenu).performClick();
        android.app.Dialog sheet = app.ads.BottomSheetDialogHelper.dialog;
        sheet.findViewById(R.id.btnSortByDate).performClick();
        sheet.findViewById(R.id.btnGrid2).performClick();
        // Lets the sheet's choices reach the list before its texts and span count are read.
        ShadowLooper.idleMainLooper();

        texts = Host.texts(main);
        assertTrue(texts.toString(), texts.indexOf("B.pdf") < texts.indexOf("A.pdf"));
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.rvFiles);
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) list.getLayoutManager()).getSpanCount());
        AppRepository repository = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppRepository.class), null, null);
        // These are the stored codes the test expects for sort by date and the two-column grid.
        // Both must persist in the repository, not only in the list.
        assertEquals(1, repository.getSortBy());
        assertEquals(4, repository.getViewAsType());
    }

    @Test
    public void openedFileShowsInRecentsAndBookmarkToggles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        twoPagePdfOnDevice();
        Host host = new Host();
        MainActivity main = (MainActivity) host.start(new Intent(context, MainActivity.class));
        waitForText(main, "Two pages.pdf");

        firstRow(main, R.id.rvFiles).findViewById(R.id.ivMenu).performClick();
        app.ads.BottomSheetDialogHelper.dialog.findViewById(R.id.btnBookmark).performClick();
        // Opening the file makes it a recent one. Finishing the viewer and settling again pops it
        // and resumes the main screen.
        firstRow(main, R.id.rvFiles).performClick();
        host.settle(java.time.Duration.ofSeconds(1)).finish();
        host.settle(java.time.Duration.ofSeconds(1));

        // The view pager's pages 1 and 2 hold the recents and bookmark lists read below.
        main.binding.viewPager.setCurrentItem(1);
        assertEquals(1, waitForRows(main, R.id.rvRecentFiles));
        main.binding.viewPager.setCurrentItem(2);
        assertEquals(1, waitForRows(main, R.id.rvBookmark));

        firstRow(main, R.id.rvBookmark).findViewById(R.id.ivMenu).performClick();
        // Tapping the bookmark entry a second time removes the bookmark, but the file stays in
        // recents.
        app.ads.BottomSheetDialogHelper.dialog.findViewById(R.id.btnBookmark).performClick();
        main.binding.viewPager.setCurrentItem(1);
        assertEquals(1, waitForRows(main, R.id.rvRecentFiles));
        main.binding.viewPager.setCurrentItem(2);
        // waitForRows returns at the first non-zero count, so a list still showing the old row
        // would give 1. The pause lets the removal land first.
        Thread.sleep(200);
        assertEquals(0, waitForRows(main, R.id.rvBookmark));
    }

    @Test
    public void renameFromTheOptionsSheetRejectsBadNamesAndRenamesTheFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        twoPagePdfOnDevice();
        Activity main = new Host().start(new Intent(context, MainActivity.class));
        waitForText(main, "Two pages.pdf");

        firstRow(main, R.id.rvFiles).findViewById(R.id.ivMenu).performClick();
        app.ads.BottomSheetDialogHelper.dialog.findViewById(R.id.btnRename).performClick();
        android.app.Dialog rename = app.ads.DialogHelper.dialog;
        android.widget.EditText name = rename.findViewById(R.id.etRename);
        assertEquals("Two pages", name.getText().toString());
        // An empty name sets an error on the field. A name with "/" shows the
        // unsupported-characters toast. In both cases the file on disk keeps its name.
        name.setText("");
        rename.findViewById(R.id.btnSave).performClick();
        assertTrue(name.getError() != null);
        name.setText("Bad/name");
        rename.findViewById(R.id.btnSave).performClick();
        assertEquals("/:*?< >| are not supported.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(new File(DeviceMediaStore.install(), "Two pages.pdf").exists());

        name.setText("Renamed");
        rename.findViewById(R.id.btnSave).performClick();
        assertTrue(new File(DeviceMediaStore.install(), "Renamed.pdf").exists());
        assertTrue(!new File(DeviceMediaStore.install(), "Two pages.pdf").exists());
        List<String> texts = waitForText(main, "Renamed.pdf");
        assertTrue(texts.toString(), texts.contains("Renamed.pdf") && !texts.contains("Two pages.pdf"));
    }

    @Test
    public void deleteFromTheOptionsSheetAsksThenRemovesTheFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = twoPagePdfOnDevice();
        Activity main = new Host().start(new Intent(context, MainActivity.class));
        waitForText(main, "Two pages.pdf");

        firstRow(main, R.id.rvFiles).findViewById(R.id.ivMenu).performClick();
        app.ads.BottomSheetDialogHelper.dialog.findViewById(R.id.btnDelete).performClick();
        android.app.Dialog confirm = app.ads.DialogHelper.dialog;
        assertTrue(confirm.isShowing() && pdf.exists());
        // This btnDelete belongs to the confirm dialog, which replaced the options sheet in
        // DialogHelper.dialog.
        confirm.findViewById(R.id.btnDelete).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!pdf.exists());
        // The file is gone at once, but the list updates later, so this polls for up to 100 rounds
        // of 50 ms.
        for (int i = 0; i < 100 && Host.texts(main).contains("Two pages.pdf"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(!Host.texts(main).contains("Two pages.pdf"));
    }

    @Test
    public void detailFromTheOptionsSheetShowsTheFilesFactsAndCloses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pdf = twoPagePdfOnDevice();
        Activity main = new Host().start(new Intent(context, MainActivity.class));
        waitForText(main, "Two pages.pdf");

        firstRow(main, R.id.rvFiles).findViewById(R.id.ivMenu).performClick();
        app.ads.BottomSheetDialogHelper.dialog.findViewById(R.id.btnDetail).performClick();
        // The detail sheet replaces the options sheet in the static field, so the field is read
        // again after the click.
        android.app.Dialog detail = app.ads.BottomSheetDialogHelper.dialog;
        assertTrue(detail.isShowing());
        assertEquals("Two pages.pdf", ((android.widget.TextView) detail.findViewById(R.id.tvFileName)).getText().toString());
        assertEquals(pdf.getPath(), ((android.widget.TextView) detail.findViewById(R.id.tvFilePath)).getText().toString());
        // The size is checked against the app's own formatter, so the test does not fix the text
        // format.
        assertEquals(app.color.format.AppUtils.formatSize(main, pdf.length()), ((android.widget.TextView) detail.findViewById(R.id.tvFileSize)).getText().toString());
        detail.findViewById(R.id.ivCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!detail.isShowing());
    }

    @Test
    public void searchFromTheMenuNarrowsTheFilesToTheQuery() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File storage = DeviceMediaStore.install();
        Files.write(new File(storage, "Invoice March.pdf").toPath(), "%PDF-1.4".getBytes());
        Files.write(new File(storage, "Notes.pdf").toPath(), "%PDF-1.4".getBytes());
        Host host = new Host();
        Activity main = host.start(new Intent(context, MainActivity.class));
        main.findViewById(R.id.ivMenu).performClick();
        app.ads.BottomSheetDialogHelper.dialog.findViewById(R.id.btnSearch).performClick();
        Activity search = host.settle(java.time.Duration.ofSeconds(1));
        // Both PDFs are listed before any query is typed.
        assertEquals(2, waitForRows(search, R.id.rvSearch));

        androidx.appcompat.widget.SearchView query = search.findViewById(R.id.searchView);
        // The query is upper case and still matches "Invoice March.pdf", so the filter ignores
        // case. "zzz" matches nothing and must show tvNoResults.
        query.setQuery("INVOICE", false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) search.findViewById(R.id.rvSearch)).getAdapter().getItemCount());
        assertTrue(Host.texts(search).contains("Invoice March.pdf"));
        query.setQuery("zzz", false);
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, search.findViewById(R.id.tvNoResults).getVisibility());
    }

    static File twoPagePdfOnDevice() throws Exception {
        File pdf = new File(DeviceMediaStore.install(), "Two pages.pdf");
        try (org.apache.pdfbox.pdmodel.PDDocument document = new org.apache.pdfbox.pdmodel.PDDocument()) {
            document.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            document.addPage(new org.apache.pdfbox.pdmodel.PDPage());
            document.save(pdf);
        }
        return pdf;
    }

    static android.view.View firstRow(Activity activity, int listId) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(listId);
        // The RecyclerView binds no rows until it is measured and laid out, here at 480 by 800
        // pixels. The list must then hold at least one row at position 0.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Returns the first non-zero row count it sees, or 0 after 100 rounds (about 5 s). It cannot
     * wait for a list to become empty.
     */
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

    /**
     * Returns the last texts read, whether or not the text appeared, so callers assert on the
     * result themselves.
     */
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
