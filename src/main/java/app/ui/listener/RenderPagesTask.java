/*
 * A background job run through Anko's doAsync that renders the pages of an open PDF as JPEG
 * thumbnails in the app's images directory. It posts the page count and per-page progress to the
 * given view on the UI thread. It then posts ImagesLoadedCallback with the saved file paths, which
 * dismisses the dialog and calls the caller's callback. On any exception, it instead dismisses the
 * dialog and calls the callback with null. The document is closed in every case, so the caller
 * must not use it afterwards.
 */
package app.ui.listener;

import android.graphics.Bitmap;
import android.view.View;

import app.ads.DialogHelper;
import app.ads.MimeConstants;
import app.color.format.AppUtils;

import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class RenderPagesTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AllFilesActivity activity;
    public final kotlin.jvm.functions.Function1<ArrayList<GallaryImage>, kotlin.Unit> callback;
    public final PdfDocument document;
    public final View view;

    public RenderPagesTask(AllFilesActivity allFilesActivity, PdfDocument pdfDocument, kotlin.jvm.functions.Function1<? super ArrayList<GallaryImage>, ?> onLoaded, View view) {
        super(1);
        this.activity = allFilesActivity;
        this.document = pdfDocument;
        this.callback = (kotlin.jvm.functions.Function1<ArrayList<GallaryImage>, kotlin.Unit>) (kotlin.jvm.functions.Function1) onLoaded;
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        int nextIndex;
        org.jetbrains.anko.AnkoAsyncContext asyncContext = (org.jetbrains.anko.AnkoAsyncContext) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
        ArrayList arrayList = new ArrayList<>();
        try {
            PdfiumCore pdfiumCore = new PdfiumCore(this.activity);
            // The total is posted once before the loop. With zero pages the loop is skipped, and
            // the callback receives an empty list.
            int pageCount = pdfiumCore.getPageCount(this.document);
            View view = this.view;
            org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new PageProgressUpdater(view, pageCount));
            int pageIndex = 0;
            while (pageIndex < pageCount) {
                nextIndex = pageIndex + 1;
                // The casts below truncate: a letter page at 480 dpi (4080×5280) gives 938×1214.
                Size pageSize = pdfiumCore.getPageSize(this.document, pageIndex);
                // Render a thumbnail at 23% of the page size
                Bitmap renderPageBitmap = AppUtils.renderPageBitmap(this.activity, pdfiumCore, this.document, pageIndex, (int) ((double) pageSize.getWidth() * 0.23d), (int) ((double) pageSize.getHeight() * 0.23d));
                // A page that fails to render is skipped: no file is written, no progress is
                // posted and the list gets no entry, so list positions can differ from page
                // numbers.
                if (renderPageBitmap != null) {
                    View view2 = this.view;
                    String absolutePath = this.activity.getFilesDir().getAbsolutePath();
                    StringBuilder stringBuilder = new StringBuilder();
                    String str = MimeConstants.pdfMimeType;
                    File imagesDir = new File(stringBuilder.append(absolutePath).append("/images/").toString());
                    // The result of mkdir is not checked. If the directory is still missing,
                    // createNewFile below throws and the catch path runs.
                    if (!imagesDir.exists()) {
                        imagesDir.mkdir();
                    }
                    String pageFileName = AppUtils.imageFileName(this.activity, pageIndex);
                    File imageFile = new File(imagesDir, pageFileName);
                    // Page names are unique, so a file already at this name is only a leftover,
                    // and it is replaced.
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    imageFile.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    try {
                        // JPEG quality is 70 out of 100. The bitmap is recycled right after
                        // compressing, and the stream is closed in finally even if compress
                        // throws.
                        renderPageBitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                        renderPageBitmap.recycle();
                        fileOutputStream.flush();
                    } finally {
                        fileOutputStream.close();
                    }
                    arrayList.add(imageFile.getAbsolutePath());
                    // pageIndex is zero-based, and the view receives it together with the total.
                    org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new PageIndexProgressUpdater(view2, pageIndex, pageCount));
                }
                pageIndex = nextIndex;
            }
            org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new ImagesLoadedCallback(this.activity, this.callback, arrayList));
        } catch (Exception e) {
            e.printStackTrace();
            // The error path posts through runOnUiThread rather than uiThread and passes null, so
            // callers must handle a null list.
            this.activity.runOnUiThread(() -> {
                DialogHelper.activity = this.activity;
                DialogHelper dialogHelperInstance = DialogHelper.instance;
                if(dialogHelperInstance == null)
                {
                    dialogHelperInstance = new DialogHelper(null);
                    DialogHelper.instance = dialogHelperInstance;
                }
                dialogHelperInstance.dismiss();
                this.callback.invoke(null);
            });
        } finally {
            // A fresh PdfiumCore closes the document. This runs once the success or error callback
            // has been posted, which may be before that callback runs.
            new PdfiumCore(this.activity).closeDocument(this.document);
        }
        return kotlin.Unit.INSTANCE;
    }
}
