/*
 * Suspend block that turns the rows of a media cursor into PdfFile entries and passes them on. It
 * reads each row's first column as a file path and keeps paths that are existing, non-hidden
 * regular files. It records their name, last-modified time and length. The list then goes to the
 * file view model, where StoredFilesCallback adds the app's stored PDFs before calling the
 * callback. create copies the captured cursor, fragment and callback into a fresh instance, and
 * invoke runs that instance's body at once.
 */
package app.ui.files;

import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.color.format.AppUtils;
import app.translate.PdfFile;

@DebugMetadata(c = "com.tordania.pdfreader.pdfeditor.pdfscanner.view.fragment.AllFilesFragment$getAllFilesList$obj$1$onLoadFinished$1", f = "AllFilesFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Cursor cursor;
    public final AllFilesFragment fragment;
    public final Function1<ArrayList<PdfFile>, Unit> callback;
    public LoadFilesCoroutine(Cursor cursor, AllFilesFragment fragment, Function1<? super ArrayList<PdfFile>, Unit> callback, Continuation<? super LoadFilesCoroutine> cont) { super(2, (Continuation) cont); this.cursor = cursor; this.fragment = fragment; this.callback = (Function1<ArrayList<PdfFile>, Unit>) (Function1) callback; }
    @Override public final Object invokeSuspend(Object result) {
        AllFilesFragment f = fragment;
        Function1<ArrayList<PdfFile>, Unit> cb = callback;
        // Rethrows if the resumed result carries a failure, so the cursor is not read in that
        // case.
        kotlin.ResultKt.throwOnFailure(result);
        ArrayList<PdfFile> files = new ArrayList<>();
        Cursor cursor = this.cursor;
        // A null or empty cursor gives an empty list, which is still handed to the view model.
        boolean next = cursor != null && cursor.moveToNext();
        while (next) {
            // Only column 0 is read, so the cursor's first column must hold the file path.
            String filePath = cursor.getString(0);
            if (filePath != null) {
                File file = new File(filePath);
                // Rows for missing files, directories or hidden files are skipped without error.
                if (file.isFile() && !file.isHidden()) {
                    String fName = file.getName();
                    long modified = file.lastModified();
                    Long modTime = new Long(modified);
                    long len = file.length();
                    Long size = new Long(len);
                    // New entries start unbookmarked with file id 0, since they come from the
                    // media index and not from the app's table.
                    files.add(new PdfFile(filePath, fName, modTime, size, false, 0L, 48));
                }
            }
            next = cursor.moveToNext();
        }
        // The merge with stored files and the final callback both happen inside this view-model
        // call.
        f.getFileViewModel().loadFiles(new StoredFilesCallback(f, cb, files));
        return Unit.INSTANCE;
    }
    // Each call builds a new instance through create and runs its body directly with Unit as the
    // result.
    @Override public Object invoke(Object scope, Object cont) { return ((LoadFilesCoroutine) (Object) create(scope, (Continuation<?>) cont)).invokeSuspend(Unit.INSTANCE); }
    // The copy shares the same cursor, so running twice continues from wherever the earlier run
    // left the cursor.
    @Override public final Continuation<Unit> create(Object value, Continuation<?> completion) { return (Continuation) new LoadFilesCoroutine(cursor, fragment, callback, (Continuation) completion); }
}
