/*
 * Receives the file rows stored by the app and merges them into a list already built from device
 * storage. It then passes the combined list to the final callback. Each row maps to a PDF named
 * after the row inside pdf_files under the app's internal files directory, and only rows whose
 * file exists are added.
 */
package app.ui.files;

import android.content.Context;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import app.translate.PdfFile;

public final class StoredFilesCallback extends Lambda implements Function1 {
    public final AllFilesFragment fragment;
    public final Function1<ArrayList<PdfFile>, Unit> callback;
    public final ArrayList<PdfFile> files;
    public StoredFilesCallback(AllFilesFragment fragment, Function1<? super ArrayList<PdfFile>, Unit> callback, ArrayList<PdfFile> files) { super(1); this.fragment = fragment; this.callback = (Function1<ArrayList<PdfFile>, Unit>) (Function1) callback; this.files = files; }
    @Override
    public Object invoke(Object obj) {
        AllFilesFragment f = fragment; Function1<ArrayList<PdfFile>, Unit> cb = callback; ArrayList<PdfFile> fileList = files;
        // The result is expected to be the stored rows; a null or empty list adds nothing.
        List<TblFiles> tbls = (List<TblFiles>) obj;
        Context ctx = f.getContext();
        if (ctx != null) {
            if (tbls != null && !tbls.isEmpty()) {
                for (TblFiles t : tbls) {
                    // For a row named Invoice this resolves to filesDir/pdf_files/Invoice.pdf;
                    // File joins the parent and the slash-led child into one path.
                    File file = new File(ctx.getFilesDir().getAbsolutePath(), "/pdf_files/" + t.getName() + ".pdf");
                    if (file.isFile()) {
                        String fs = file.getAbsolutePath();
                        String name = t.getName();
                        Long date = t.getDate();
                        // A missing date becomes 0 rather than null.
                        Long l = (date == null) ? 0L : date.longValue();
                        // Stored entries keep their row id, which the rename flow later uses to
                        // update the name; bookmark starts false.
                        fileList.add(new PdfFile(fs, name, l, Long.valueOf(file.length()), false, t.getFileId()));
                    }
                }
            }
        }
        // The callback always runs here, even with no context or no rows, and then receives only
        // the device-storage entries.
        cb.invoke(fileList);
        return Unit.INSTANCE;
    }
}
