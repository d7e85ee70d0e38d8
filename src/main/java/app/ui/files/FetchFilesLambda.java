/*
 * Turns the database file rows into PdfFile entries and hands the list on. Each row's name maps to
 * a PDF under the app's private pdf_files folder. Only rows whose file still exists are appended
 * to the caller's list. The onLoaded callback then always receives that list.
 */
package app.ui.files;

import android.content.Context;

import app.translate.PdfFile;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FetchFilesLambda extends Lambda implements Function1 {
    public final AllFilesFragment owner;
    public final Function1<ArrayList<PdfFile>, Unit> onLoaded;
    public final ArrayList<PdfFile> files;

    public FetchFilesLambda(AllFilesFragment allFilesFragment, Function1<? super ArrayList<PdfFile>, Unit> function1, ArrayList<PdfFile> arrayList) {
        super(1);
        this.owner = allFilesFragment;
        this.onLoaded = (Function1<ArrayList<PdfFile>, Unit>) (Function1) function1;
        this.files = arrayList;
    }

    @Override
    public Object invoke(final Object obj) {
        List list = (List) obj;
        Context context = this.owner.getContext();
        // With no context, no storage path can be built, so the list goes to onLoaded unchanged.
        if (context != null) {
            ArrayList<PdfFile> arrayList = this.files;
            if (list != null && !list.isEmpty()) {
                for (TblFiles tblFiles : (List<TblFiles>) obj) {
                    // Example: a filesDir of /data/app/files and a name of "report" give
                    // /data/app/files/pdf_files/report.pdf; java.io.File treats the leading slash
                    // in the child as relative to the parent.
                    File file = new File(context.getFilesDir().getAbsolutePath(), "/pdf_files/" + tblFiles.getName() + ".pdf");
                    // Rows whose file is missing or is not a regular file are skipped silently, so
                    // the list can be shorter than the query result.
                    if (file.isFile()) {
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                        // A null date becomes 0. The size comes from the file on disk, not from
                        // the row. Each entry starts unbookmarked.
                        PdfFile pdfFile = new PdfFile(absolutePath, tblFiles.getName(), Long.valueOf(tblFiles.getDate() == null ? 0L : tblFiles.getDate().longValue()), Long.valueOf(file.length()), false, tblFiles.getFileId());
                        arrayList.add(pdfFile);
                    }
                }
            }
        }
        // The list is appended to, never cleared, so the caller must supply an empty list or
        // entries will repeat.
        this.onLoaded.invoke(this.files);
        return Unit.INSTANCE;
    }
}
