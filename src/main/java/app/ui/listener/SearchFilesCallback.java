/*
 * Filters stored file records by a search text and shows the matches on the search screen. Each
 * record maps to pdf_files/<name>.pdf under the app's files directory, and records without such a
 * file are skipped. The rest become PdfFile entries built from the record's date and id and the
 * file's length. Lower-cased names are tested against the lower-cased query, and matches are
 * appended to the list given at construction. The adapter is refreshed with that list whether or
 * not anything matched.
 */
package app.ui.listener;

import android.app.Activity;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SearchActivity;

import app.ads.MimeConstants;
import app.translate.PdfFile;
import app.ui.adapter.RecentFilesAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SearchFilesCallback extends Lambda implements Function1 {
    public final SearchActivity activity;
    /**
     * Supplied by the caller and only appended to, so new matches add to whatever it already
     * holds. The adapter receives this same list.
     */
    public final ArrayList<PdfFile> results;
    public final String query;

    public SearchFilesCallback(SearchActivity activity, ArrayList<PdfFile> results, String query) {
        super(1);
        this.activity = activity;
        this.results = results;
        this.query = query;
    }

    @Override
    public Object invoke(Object o) {
        List files = (List) o;
        // A null or empty record list skips the loop, but the adapter below is still updated.
        if (!(files == null || files.isEmpty())) {
            Activity searchActivity = this.activity;
            String search = this.query;
            ArrayList<PdfFile> results = this.results;
            for (TblFiles tblFiles : (List<TblFiles>) files) {
                String filesDir = searchActivity.getFilesDir().getAbsolutePath();
                String pdfMimeType = MimeConstants.pdfMimeType;
                // Example: a record named report maps to <filesDir>/pdf_files/report.pdf. The
                // leading slash in the child part is joined under filesDir, not at the root.
                File file = new File(filesDir, "/pdf_files/" + tblFiles.getName() + ".pdf");
                if (file.exists()) {
                    String pdfPath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(pdfPath, "file.absolutePath");
                    String name = tblFiles.getName();
                    Long dateLong = tblFiles.getDate();
                    // A record with no date gets 0.
                    Long date = dateLong == null ? 0L : dateLong.longValue();
                    Long size = file.length();
                    long fileId = tblFiles.getFileId();
                    PdfFile pdfFile = new PdfFile(pdfPath, name, date, size, false, fileId);
                    String name1 = tblFiles.getName();
                    // A null name is matched as an empty string.
                    if (name1 == null) name1 = "";
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    // Both sides are folded with the same default locale, so "Report" and "REP"
                    // become "report" and "rep".
                    String lowerName = name1.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                    String lowerQuery;
                    if (search == null) {
                        lowerQuery = null;
                    } else {
                        locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        lowerQuery = search.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(locale)");
                    }
                    // Only records for which this check returns true, on the lower-cased name and
                    // query, are added.
                    if (h.w.f_2.a(lowerName, lowerQuery.toString(), false, 2)) {
                        results.add(pdfFile);
                    }
                }
            }
        }

        RecentFilesAdapter adapter = this.activity.filesAdapter;
        // Skipped when the screen has no adapter yet. The matches stay in the results list.
        if (adapter != null) {
            adapter.setFiles(this.results, 0);
        }
        return Unit.INSTANCE;
    }
}
