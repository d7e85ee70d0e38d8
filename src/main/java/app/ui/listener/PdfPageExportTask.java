/*
 * Runs inside an Anko doAsync block and turns every page of a PDF document into a JPEG file,
 * posting progress to the UI thread as it goes. It first posts MergeProgressMaxCallback with the
 * page count. Then, for each page, it renders, saves and posts MergeProgressCallback. At the end
 * it posts MergeCompleteAction with the saved paths. On any exception it dismisses the shared
 * dialog and invokes the callback with null instead. The document is closed whether the export
 * succeeds or fails.
 */
package app.ui.listener;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import app.ads.DialogHelper;
import app.ads.MimeConstants;
import app.color.format.AppUtils;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class PdfPageExportTask extends Lambda implements Function1 {

    public final MergeFilesActivity activity;

    public final PdfDocument document;

    /**
     * Receives the list of saved image paths on success, or null on failure.
     */
    public final Function1<ArrayList<String>, Unit> onComplete;

    public final View rootView;

    public PdfPageExportTask(MergeFilesActivity mergeFilesActivity, PdfDocument pdfDocument, Function1<? super ArrayList<String>, Unit> callback, View view) {
        super(1);
        this.activity = mergeFilesActivity;
        this.document = pdfDocument;
        this.onComplete = (Function1<ArrayList<String>, Unit>) (Function1) callback;
        this.rootView = view;
    }

    @Override
    public Object invoke(Object obj) {
        org.jetbrains.anko.AnkoAsyncContext asyncContext = (org.jetbrains.anko.AnkoAsyncContext) obj;
        Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
        ArrayList<String> arrayList = new ArrayList<>();
        PdfiumCore pdfiumCore = new PdfiumCore(this.activity);
        try {
            // Each page is rendered at 23% of its size and saved as a JPEG in the app's images folder
            int pageCount = pdfiumCore.getPageCount(this.document);
            // Posted before any rendering, so the bar's range is known before the first page
            // update.
            org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new MergeProgressMaxCallback(this.rootView, pageCount));
            for (int i = 0; i < pageCount; i++) {
                Size pageSize = pdfiumCore.getPageSize(this.document, i);
                // Example: a 600 by 800 page becomes a 138 by 184 bitmap, since 600*0.23 is 138
                // and 800*0.23 is 184, with any fraction truncated.
                Bitmap bitmap = AppUtils.renderPageBitmap(this.activity, pdfiumCore, this.document, i, (int) (((double) pageSize.getWidth()) * 0.23d), (int) (((double) pageSize.getHeight()) * 0.23d));
                // A page whose bitmap is null is skipped, with no file, path or progress update,
                // so the list can end up holding fewer paths than there are pages.
                if (bitmap != null) {
                    Activity activity2 = this.activity;
                    View view2 = this.rootView;
                    String absolutePath = activity2.getFilesDir().getAbsolutePath();
                    String mimeType = MimeConstants.pdfMimeType;
                    // The directory is filesDir plus /images/; mkdir creates only this last level.
                    File file = new File(Intrinsics.stringPlus(absolutePath, "/images/"));
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File file2 = new File(file, AppUtils.imageFileName(activity2, i));
                    // An existing file with the same name is replaced, so a new export overwrites
                    // earlier images named the same way.
                    if (file2.exists()) {
                        file2.delete();
                    }
                    file2.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    // JPEG quality is 70; the bitmap is recycled right after, so it must not be
                    // used again.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                    bitmap.recycle();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    arrayList.add(file2.getAbsolutePath());
                    org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new MergeProgressCallback(view2, i, pageCount));
                }
            }
            // This is posted only when the loop finishes without an exception, so the success and
            // failure callbacks never both run.
            org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new MergeCompleteAction(this.activity, this.onComplete, arrayList));
        } catch (Exception e) {
            e.printStackTrace();
            // The failure path posts through runOnUiThread and passes null, so callers must accept
            // a null list.
            this.activity.runOnUiThread(() -> {
                DialogHelper.activity = this.activity;
                DialogHelper dialogHelper = DialogHelper.instance;
                if (dialogHelper == null) {
                    dialogHelper = new DialogHelper(null);
                    DialogHelper.instance = dialogHelper;
                }
                dialogHelper.dismiss();
                this.onComplete.invoke(null);
            });
            Log.e("importError", Intrinsics.stringPlus(e.getMessage(), ""));
        } finally {
            // This runs on both paths, so the document is closed even when rendering throws.
            pdfiumCore.closeDocument(this.document);
        }
        return Unit.INSTANCE;
    }
}
