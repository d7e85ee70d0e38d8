/*
 * Turns stored file rows into PdfFile entries for the search screen. For each TblFiles row it
 * looks for the row's name plus .pdf in a pdf_files folder inside the app's internal files
 * directory. Only files that exist are added to the screen's files list.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SearchActivity;

import app.ads.MimeConstants;
import app.translate.PdfFile;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchResultsCallback extends Lambda implements Function1 {
    public final SearchActivity activity;

    public SearchResultsCallback(SearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        List list = (List)p1;
        if (list != null && list.isEmpty() == false) {
            Iterable tblFiles = (Iterable)list;
            SearchActivity activity = this.activity;
            Iterator it = tblFiles.iterator();
            while (it.hasNext()) {
                TblFiles tblFile = (TblFiles)it.next();
                String absolutePath = activity.getFilesDir().getAbsolutePath();
                String mimeType = MimeConstants.pdfMimeType;
                // Example: a row named report with files dir /data/x/files maps to
                // /data/x/files/pdf_files/report.pdf; File(parent, child) joins the two even
                // though the child starts with a slash.
                Object file = new File(absolutePath, "/pdf_files/" + tblFile.getName() + ".pdf");
                if (!((File)file).exists()) continue;
                String absolutePath2 = ((File)file).getAbsolutePath();
                String name = tblFile.getName();
                Long date = tblFile.getDate();
                // A null date becomes 0, the size is File.length() in bytes, and false is passed
                // as the fifth argument for every entry.
                PdfFile pdfFile = new PdfFile(absolutePath2, name, date == null ? 0L : date.longValue(), Long.valueOf(((File)file).length()), false, tblFile.getFileId());
                List list2 = activity.files;
                if (list2 == null) continue;
                list2.add(pdfFile);
            }
        }
        return Unit.INSTANCE;
    }
}
