/*
 * Drives the app's tools and My files screens under Robolectric, tapping real views and dialogs
 * and checking what starts next. Most tests seed PDFs, either on the device or in the app's
 * pdf_files folder with a database row. They then open a screen through Host and read the result
 * from toasts, list adapters or the intent handed to the batch editor. Dialogs are reached through
 * the static DialogHelper.dialog and BottomSheetDialogHelper.dialog, so a step must open its
 * dialog before reading from it. Work that finishes later is awaited by loops that idle the main
 * looper and sleep between checks.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.ads.BottomSheetDialogHelper;
import app.ads.DialogHelper;
import app.di.AppRepository;
import app.translate.PdfFile;
import kotlin.jvm.JvmClassMappingKt;

/** The PDF tools hand a chosen PDF to its tool, merge hands over both files' pages, My files. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * JUnit runs this before every test in the class, so no test sees a preference store left over
     * from an earlier one.
     */
    @org.junit.Before
    public void freshProcess() {
        // The app keeps its preference store in a static, which outlives one test's application.
        app.prefs.PreferenceStore.instance = null;
    }

    @Test
    public void toolsEditPdfPicksAPdfAndHandsItsPagesToTheBatchEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainScreenTest.twoPagePdfOnDevice();
        Host host = new Host();
        // Tool position 1 opens the file picker; positions are adapter indexes counted from 0, so
        // reordering the tools list changes which tool this reaches.
        tapTool(openTools(host), 1);
        Activity picker = host.settle(Duration.ofSeconds(1));
        assertEquals("AllFilesActivity", picker.getClass().getSimpleName());
        MainScreenTest.waitForText(picker, "Two pages");
        // Clicking the first row, the seeded two-page file, is what moves the picker on to the
        // batch editor.
        MainScreenTest.firstRow(picker, R.id.rvFiles).performClick();

        Activity editor = host.waitFor("BatchPdfActivity");
        // The editor reads 1 of 2 only if both pages of the chosen file arrived; on failure the
        // message lists every text on screen.
        assertTrue(Host.texts(editor).toString(), MainScreenTest.waitForText(editor, "Page 1 of 2").contains("Page 1 of 2"));
    }

    @Test
    public void premiumToolsSendAFreeUserToTheSubscription() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Host host = new Host();
        // Position 2 is a tool that needs premium; without ads_removed set, the user is sent to
        // the subscription screen instead of the tool.
        tapTool(openTools(host), 2);
        assertEquals("SubscriptionActivity", host.settle(Duration.ofSeconds(1)).getClass().getSimpleName());
    }

    @Test
    public void mergeHandsThePagesOfBothFilesInOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File first = twoPdfsOnDevice();
        PdfFile opened = new PdfFile(first.getPath(), first.getName(), first.lastModified(), first.length());
        // The PdfFile passed as pdfToBeMerge is already chosen, so ticking one more row is enough
        // for a two-file merge, with this file first.
        Activity merge = new Host().start(new Intent(context, com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity.class).putExtra("pdfToBeMerge", opened));
        MainScreenTest.waitForText(merge, "Three pages");
        tapRow(merge, "Three pages");
        assertMergedPagesInOrder(merge);
    }

    @Test
    public void mergeTellsAWrongPasswordForAProtectedFile() throws Exception {
        twoPdfsOnDevice();
        // protectedPdf adds the password to a two-page file, which then becomes the preselected
        // first file of the merge.
        File first = ViewerTest.protectedPdf();
        PdfFile opened = new PdfFile(first.getPath(), first.getName(), first.lastModified(), first.length());
        Activity merge = new Host().start(new Intent(RuntimeEnvironment.getApplication(), com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity.class).putExtra("pdfToBeMerge", opened));
        MainScreenTest.waitForText(merge, "Three pages");
        tapRow(merge, "Three pages");
        // The screen's Merge button opens a confirmation whose own Merge button starts the merge;
        // after that DialogHelper.dialog holds the password prompt.
        merge.findViewById(R.id.btnMerge).performClick();
        DialogHelper.dialog.findViewById(R.id.btnMerge).performClick();
        // Idling the main looper runs queued main-thread work, so the prompt is up before its
        // fields are touched.
        ShadowLooper.idleMainLooper();

        ((EditText) DialogHelper.dialog.findViewById(R.id.etPassword)).setText("wrong");
        DialogHelper.dialog.findViewById(R.id.btnOpen).performClick();
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        // The prompt stays open after a wrong password so another one can be typed.
        assertTrue(DialogHelper.dialog.isShowing());
    }

    /** A letter-sized PDF of two pages and an A5 one of three, "Two pages" and "Three pages", on the device. */
    private static File twoPdfsOnDevice() throws Exception {
        File first = MainScreenTest.twoPagePdfOnDevice();
        // The second file goes into the folder from DeviceMediaStore.install(), under the name the
        // merge list shows as Three pages.
        File second = new File(DeviceMediaStore.install(), "Three pages.pdf");
        // try-with-resources closes the PDFBox document after save, even if save throws.
        try (org.apache.pdfbox.pdmodel.PDDocument document = new org.apache.pdfbox.pdmodel.PDDocument()) {
            for (int i = 0; i < 3; i++) {
                // Three A5 pages, narrower than the first file's pages, let the merged order be
                // told apart by picture width.
                document.addPage(new org.apache.pdfbox.pdmodel.PDPage(org.apache.pdfbox.pdmodel.common.PDRectangle.A5));
            }
            document.save(second);
        }
        // Only the first file is returned, for use as the preselected merge file; the second is
        // found by its list name.
        return first;
    }

    private static void tapRow(Activity activity, String text) {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rvFiles);
        MainScreenTest.firstRow(activity, R.id.rvFiles);
        // Clicks every row whose view tree holds exactly this text;
        // findViewHolderForAdapterPosition gives null for a row not laid out, so every row must be
        // on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.view.View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (hasText(row, text)) {
                row.performClick();
            }
        }
    }

    /** Merge, confirm: the editor gets the two pages of "Two pages", then the three of "Three pages". */
    private static void assertMergedPagesInOrder(Activity merge) throws InterruptedException {
        // The screen's Merge opens a confirmation, and its Merge button starts the work.
        merge.findViewById(R.id.btnMerge).performClick();
        DialogHelper.dialog.findViewById(R.id.btnMerge).performClick();

        Intent batch = waitForStarted(merge);
        // uri_list holds one entry per merged page; width casts each to a String path and decodes
        // that file.
        ArrayList<?> pages = (ArrayList<?>) batch.getSerializableExtra("uri_list");
        // Five distinct entries means two pages plus three, with none repeated or dropped.
        assertEquals(5, new java.util.HashSet<>(pages).size());
        // Indexes 0 and 1 must be the first file's wider pages and 2 and 4 the second's narrower
        // ones; with the files reversed the list starts with three A5 pages, and width(0) >
        // width(2) compares two equal widths and fails.
        assertTrue(width(pages.get(0)) > width(pages.get(2)) && width(pages.get(1)) > width(pages.get(4)));
    }

    /** The width of a page picture (the first file's letter pages are wider than the second's A5 ones). */
    private static int width(Object picture) {
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the image header and fill outWidth without
        // building pixels; a file that can't be decoded leaves outWidth at -1.
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile((String) picture, size);
        return size.outWidth;
    }

    @Test
    public void mergeFromTheToolsTakesTwoTickedFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With ads_removed true, tool position 2 opens the merge screen rather than the
        // subscription screen; commit writes it before the main screen starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ads_removed", true).commit();
        twoPdfsOnDevice();
        Host host = new Host();
        tapTool(openTools(host), 2);
        Activity merge = host.settle(Duration.ofSeconds(1));
        assertEquals("MergeFilesActivity", merge.getClass().getSimpleName());
        MainScreenTest.waitForText(merge, "Three pages");
        tapRow(merge, "Two pages");
        // With only one file ticked, Merge is refused with a toast and nothing starts.
        merge.findViewById(R.id.btnMerge).performClick();
        assertEquals("Please select files to merge!", ShadowToast.getTextOfLatestToast());

        tapRow(merge, "Three pages");
        assertMergedPagesInOrder(merge);
    }

    @Test
    public void myFilesListsRenamesDeletesAndOpensTheAppsOwnPdfs() throws Exception {
        // ownPdf writes the file into pdf_files and inserts its row, which is what My files lists.
        File own = ownPdf("Scan one");
        Host host = new Host();
        Activity myFiles = openMyFiles(host);
        assertEquals(1, MainScreenTest.waitForRows(myFiles, R.id.rvFiles));
        assertTrue(MainScreenTest.waitForText(myFiles, "Scan one").contains("Scan one"));

        // Each row's menu icon opens a bottom sheet, and its Rename button opens the rename
        // dialog.
        MainScreenTest.firstRow(myFiles, R.id.rvFiles).findViewById(R.id.ivMenu).performClick();
        BottomSheetDialogHelper.dialog.findViewById(R.id.btnRename).performClick();
        EditText name = DialogHelper.dialog.findViewById(R.id.etRename);
        name.setText("");
        // An empty name is refused by setting an error on the field instead of renaming.
        DialogHelper.dialog.findViewById(R.id.btnSave).performClick();
        assertTrue(name.getError() != null);
        name.setText("Renamed scan");
        DialogHelper.dialog.findViewById(R.id.btnSave).performClick();
        File renamed = new File(own.getParentFile(), "Renamed scan.pdf");
        assertTrue(MainScreenTest.waitForText(myFiles, "Renamed scan").contains("Renamed scan"));
        // The file is renamed in its own folder, with .pdf added to the typed name, and the old
        // name no longer exists.
        assertTrue(renamed.exists() && !own.exists());

        MainScreenTest.firstRow(myFiles, R.id.rvFiles).performClick();
        // Tapping the row opens the viewer on the renamed file, whose counter shows 1 of 2.
        Activity viewer = host.settle(Duration.ofSeconds(1));
        assertTrue(MainScreenTest.waitForText(viewer, "1 of 2").contains("1 of 2"));
        viewer.finish();
        host.settle(Duration.ofSeconds(1));

        MainScreenTest.firstRow(myFiles, R.id.rvFiles).findViewById(R.id.ivMenu).performClick();
        BottomSheetDialogHelper.dialog.findViewById(R.id.btnDelete).performClick();
        // The sheet's Delete opens a confirmation, and its own Delete button removes the file.
        DialogHelper.dialog.findViewById(R.id.btnDelete).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!renamed.exists());
        androidx.recyclerview.widget.RecyclerView list = myFiles.findViewById(R.id.rvFiles);
        // Polls up to 100 times, 50 ms apart (about 5 seconds), because the row can leave the list
        // after the file is already gone.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() > 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void myFilesSearchNarrowsTheListAndBackShowsAllAgain() throws Exception {
        ownPdf("Scan one");
        ownPdf("Invoice");
        Activity myFiles = openMyFiles(new Host());
        assertEquals(2, MainScreenTest.waitForRows(myFiles, R.id.rvFiles));
        androidx.recyclerview.widget.RecyclerView list = myFiles.findViewById(R.id.rvFiles);
        androidx.appcompat.widget.SearchView search = myFiles.findViewById(R.id.app_bar_search);
        // Expands the search field as a tap would; setQuery with true submits the query at once.
        search.setIconified(false);
        // The lower-case query still matches Invoice, so the filter ignores case; Scan one drops
        // out, leaving one row.
        search.setQuery("invoice", true);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());

        // The first back clears the search and restores both rows instead of finishing the screen.
        myFiles.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(!myFiles.isFinishing());
    }

    @Test
    public void myFilesBookmarkIsStoredAndRemovedAgain() throws Exception {
        ownPdf("Scan one");
        Activity myFiles = openMyFiles(new Host());
        MainScreenTest.waitForRows(myFiles, R.id.rvFiles);
        // The sheet labels the button Bookmark while no bookmark is stored for the file.
        assertEquals("Bookmark", bookmarkButton(myFiles).getText().toString());
        bookmarkButton(myFiles).performClick();
        assertEquals("Bookmarked", ShadowToast.getTextOfLatestToast());
        android.widget.Button button = bookmarkButton(myFiles);
        // The stored state reaches the reopened sheet later, so its label is polled for up to 100
        // idles until it reads Remove bookmark.
        for (int i = 0; i < 100 && !"Remove bookmark".contentEquals(button.getText()); i++) {
            ScannerTest.idle(1);
        }
        // This click removes the bookmark; the last check reopens the sheet to see the label read
        // back as Bookmark.
        button.performClick();
        ScannerTest.idle(10);
        assertEquals("Removed bookmark", ShadowToast.getTextOfLatestToast());
        assertEquals("Bookmark", bookmarkButton(myFiles).getText().toString());
    }

    /** The bookmark button of the first file's sheet, once the sheet has read the stored state. */
    private static android.widget.Button bookmarkButton(Activity myFiles) throws InterruptedException {
        MainScreenTest.firstRow(myFiles, R.id.rvFiles).findViewById(R.id.ivMenu).performClick();
        // idle(10) runs before the lookup so the label already reflects the stored state.
        ScannerTest.idle(10);
        return BottomSheetDialogHelper.dialog.findViewById(R.id.btnBookmark);
    }

    /** A PDF the app saved itself: its file in pdf_files and its row. */
    static File ownPdf(String name) throws Exception {
        // The path is filesDir/pdf_files/<name>.pdf, the folder the rename test expects the
        // renamed file in.
        File own = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pdf_files/" + name + ".pdf");
        own.getParentFile().mkdirs();
        // Files.copy without options throws FileAlreadyExistsException if the target exists, so
        // each name can be seeded only once per test.
        java.nio.file.Files.copy(MainScreenTest.twoPagePdfOnDevice().toPath(), own.toPath());
        // AppRepository is fetched from Koin's global container by its Kotlin class, with no
        // qualifier and no parameters.
        AppRepository repository = GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(AppRepository.class), null, null);
        // The insert runs on its own thread and join waits for it, so the row exists before any
        // screen reads the table.
        Thread insert = new Thread(() -> repository.database.filesDao().insert(new TblFiles(name, "", System.currentTimeMillis())));
        insert.start();
        insert.join();
        return own;
    }

    /** The main screen's My files button opens My files. */
    static Activity openMyFiles(Host host) {
        // On the main screen btnRight opens My files, while btnLeft opens the tools.
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).findViewById(R.id.btnRight).performClick();
        Activity myFiles = host.settle(Duration.ofSeconds(1));
        assertEquals("MyFilesActivity", myFiles.getClass().getSimpleName());
        return myFiles;
    }

    /** The main screen's PDF tools button opens the tools. */
    private static Activity openTools(Host host) {
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).findViewById(R.id.btnLeft).performClick();
        Activity tools = host.settle(Duration.ofSeconds(1));
        assertEquals("PDFToolsActivity", tools.getClass().getSimpleName());
        return tools;
    }

    private static void tapTool(Activity tools, int index) {
        MainScreenTest.firstRow(tools, R.id.rvTools);
        androidx.recyclerview.widget.RecyclerView list = tools.findViewById(R.id.rvTools);
        list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.item).performClick();
    }

    private static boolean hasText(android.view.View view, String text) {
        // contentEquals accepts any CharSequence, so styled text matches too; the match is exact,
        // not a substring.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        // Searches the child views depth first and stops at the first match.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The batch editor is not built yet: the intent the screen starts it with, by name. */
    static Intent waitForStarted(Activity activity) throws InterruptedException {
        // Up to 100 rounds, each idling the main looper and taking the next started intent.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().endsWith("BatchPdfActivity")) {
                return next;
            }
            // Sleeps 50 ms only when nothing was started; another started activity is skipped
            // straight away, so a failure costs about 5 seconds at most.
            Thread.sleep(next == null ? 50 : 0);
        }
        // The latest toast goes into the message, since a refused merge reports itself through a
        // toast.
        throw new AssertionError("nothing started; toast: " + ShadowToast.getTextOfLatestToast());
    }
}
