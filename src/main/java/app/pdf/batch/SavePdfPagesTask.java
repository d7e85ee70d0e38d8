/*
 * Builds the PDF inside a coroutine. For each gallery image in order, it synchronously loads the
 * edited file through Glide, or the original when no edit exists, draws it on a page sized to the
 * bitmap, and adds that page to the shared PdfDocument. At the last index it writes the whole
 * document to the output file. Each iteration posts updatePageProgress to the UI thread; on the
 * last index that method dismisses the dialog, closes the document and finishes the activity.
 */
package app.pdf.batch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestFutureTarget;

import app.color.format.AppUtils;
import app.ads.DialogHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

@DebugMetadata(c = "me.pqpo.smartcropperlib.view.activity.BatchPdfActivity$saveAsPdfFile$1$1$2", f = "BatchPdfActivity.kt", l = {}, m = "invokeSuspend")
public final class SavePdfPagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatchPdfActivity activity;
    public final PdfDocument document;
    public final File outputFile;
    public final TextView pageLabel;
    public final ProgressBar progressBar;

    // Runs on the UI thread once per image. pageIndex is zero-based, so with 5 images, index 2
    // shows "Page 3 of 5" and sets progress to 3.
    public static void updatePageProgress(TextView pageLabel, int pageIndex, BatchPdfActivity activity, ProgressBar progressBar, PdfDocument document) {
        ArrayList<GallaryImage> images = activity.galleryImages;
        pageLabel.setText("Page " + (pageIndex + 1) + " of " + (images == null ? null : Integer.valueOf(images.size())));
        progressBar.setProgress(pageIndex + 1);
        ArrayList<GallaryImage> images2 = activity.galleryImages;
        // Only the index that also triggered the write in invokeSuspend reaches here. That write happened
        // before this was posted, so closing the document cannot cut it off.
        if (images2 != null && pageIndex == kotlin.collections.CollectionsKt.getLastIndex(images2)) {
            // Lazily creates the shared dialog helper
            DialogHelper.activity = activity;
            DialogHelper helper = DialogHelper.instance;
            if (helper == null) {
                helper = new DialogHelper(null);
                DialogHelper.instance = helper;
            }
            helper.dismiss();
            document.close();
            // -1 is Activity.RESULT_OK, which is returned to the caller when the activity
            // finishes.
            activity.setResult(-1);
            MainActivity.shouldRefresh = true;
            activity.getViewModel().repository.loadingState.setValue(Boolean.TRUE);
            activity.finish();
        }
    }

    public static void showFinishing(TextView pageLabel) {
        pageLabel.setText("Finishing...");
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Continuation continuation = (Continuation) o1;
        SavePdfPagesTask task = new SavePdfPagesTask(activity, document, outputFile, pageLabel, progressBar, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the coroutine was resumed with a failure, before any page work starts.
        kotlin.ResultKt.throwOnFailure(o);
        BatchPdfActivity activity = this.activity;
        Iterable iterable = activity.galleryImages;
        if (iterable != null) {
            PdfDocument document = this.document;
            File outputFile = this.outputFile;
            TextView pageLabel = this.pageLabel;
            ProgressBar progressBar = this.progressBar;
            int index = 0;
            for (Object next : iterable) {
                int pageNumber = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                GallaryImage image = (GallaryImage) next;
                // The edited JPEG is preferred. An image with neither path gets no page but still
                // counts toward progress and the last-index check.
                String path = image.getEditedPath() != null ? image.getEditedPath() : image.getOrigionalPath();
                if (path != null) {
                    try {
                        FutureTarget target = ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE))
                                .skipMemoryCache(true)).load(path).fitCenter()).format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)).submit();
                        // get() blocks this IO thread until decoding finishes, which keeps pages
                        // in list order. A failed load falls into the catch, and that page is left
                        // out.
                        Bitmap bitmap = (Bitmap) ((RequestFutureTarget) target).get();
                        if (bitmap != null) {
                            // The page has the same width and height as the bitmap, and the page
                            // number is 1-based; for example, a 1000×1400 bitmap at index 0
                            // becomes page 1 of 1000×1400.
                            PdfDocument.Page startPage = document.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(),
                                    bitmap.getHeight(), pageNumber).create());
                            Canvas canvas = startPage.getCanvas();
                            // The page matches the bitmap size, so both offsets are 0 and the
                            // image fills the page.
                            canvas.drawBitmap(bitmap, (canvas.getWidth() - bitmap.getWidth()) / 2,
                                    (canvas.getHeight() - bitmap.getHeight()) / 2, null);
                            document.finishPage(startPage);
                            // Recycling right after finishPage keeps at most one decoded page in
                            // memory at a time.
                            bitmap.recycle();
                        }
                    } catch (Exception e) {
                        Log.e("SavePdfPagesTask", "Could not add page " + pageNumber, e);
                    }
                }
                ArrayList<GallaryImage> images = activity.galleryImages;
                // The file is written once, at the last index of the list as it stands now. Pages
                // that failed earlier are simply missing from the output.
                if (images != null && index == kotlin.collections.CollectionsKt.getLastIndex(images)) {
                    activity.runOnUiThread(() -> showFinishing(pageLabel));
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                        try {
                            document.writeTo(fileOutputStream);
                            fileOutputStream.flush();
                        } finally {
                            fileOutputStream.close();
                        }
                    } catch (Exception e) {
                        Log.e("SavePdfPagesTask", "Could not write PDF file", e);
                        activity.runOnUiThread(() -> Toast.makeText(activity, "Could not create the PDF", Toast.LENGTH_SHORT).show());
                    }
                }
                // The lambda needs an effectively final copy of the loop index.
                int pageIndex = index;
                activity.runOnUiThread(() -> updatePageProgress(pageLabel, pageIndex, activity, progressBar, document));
                index = pageNumber;
            }
        }
        return Unit.INSTANCE;
    }

    public SavePdfPagesTask(BatchPdfActivity activity, PdfDocument document, File outputFile, TextView pageLabel, ProgressBar progressBar,
            Continuation<? super SavePdfPagesTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.document = document;
        this.outputFile = outputFile;
        this.pageLabel = pageLabel;
        this.progressBar = progressBar;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SavePdfPagesTask(activity, document, outputFile, pageLabel, progressBar, (Continuation) continuation);
    }
}
