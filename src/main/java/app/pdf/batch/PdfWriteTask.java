/*
 * Turns every gallery image into a page of a PdfDocument on a background thread, then saves the
 * document to the output file. For each image it reads the edited path, or else the original path.
 * It decodes that file synchronously through Glide with fit-center and RGB_565, draws it on a page
 * the size of the bitmap, and recycles the bitmap. After each page that is handled it posts a
 * PageProgressTask to the UI thread. On the last index the file is written before that post, so
 * the document is closed only after it has been saved.
 */
package app.pdf.batch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class PdfWriteTask extends Lambda implements Function1 {
    public final BatchPdfActivity activity;
    public final PdfDocument pdfDocument;
    public final File outputFile;
    public final TextView statusView;
    public final ProgressBar progressBar;

    public PdfWriteTask(BatchPdfActivity activity, PdfDocument document, File target, TextView statusView, ProgressBar progressBar) {
        super(1);
        this.activity = activity;
        this.pdfDocument = document;
        this.outputFile = target;
        this.statusView = statusView;
        this.progressBar = progressBar;
    }

    @Override
    public Object invoke(Object o) {
        try {
            AnkoAsyncContext context = (AnkoAsyncContext) o;
            ArrayList<GallaryImage> images = activity.galleryImages;
            if (images != null) {
                int index = 0;
                for (GallaryImage gallaryImage : images) {
                    int pageIndex = index;
                    // index counts every image, skipped ones included, so page numbers follow list
                    // positions.
                    index++;

                    String pathToRead;
                    if ((pathToRead = gallaryImage.getEditedPath()) == null)
                        pathToRead = gallaryImage.getOrigionalPath();

                    // Images with no path are skipped and get no progress update, except the
                    // last one, which still writes the file and posts the final step.
                    boolean isLast = pageIndex == CollectionsKt.getLastIndex(images);
                    // The last image is never skipped, because its step writes the file and its
                    // progress post finishes the screen.
                    if (pathToRead == null && !isLast)
                        continue;

                    Bitmap bitmap = null;
                    if (pathToRead != null) {
                        // Both caches are off, so each file is read as it is now on disk; RGB_565
                        // uses two bytes per pixel, half of ARGB_8888.
                        FutureTarget compoundImage = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                                .skipMemoryCache(true))
                                .load(pathToRead)
                                .format(DecodeFormat.PREFER_RGB_565))
                                .fitCenter())
                                .submit();

                        // get() blocks this background thread until decoding finishes and throws
                        // if decoding fails, which ends the whole loop.
                        bitmap = (Bitmap) compoundImage.get();
                    }

                    if (bitmap == null && !isLast)
                        continue;

                    if (bitmap != null) {
                        // The page has the bitmap's size, and its page number is pageIndex + 1.
                        PdfDocument.Page page = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), pageIndex + 1).create());
                        Canvas pageCanvas = page.getCanvas();
                        // Page and bitmap share a size, so both offsets are 0; an 800x1000 bitmap
                        // is drawn at (0, 0) on an 800x1000 page.
                        pageCanvas.drawBitmap(bitmap, (pageCanvas.getWidth() - bitmap.getWidth()) / 2, (pageCanvas.getHeight() - bitmap.getHeight()) / 2, null);
                        pdfDocument.finishPage(page);
                        // The pixels are freed after finishPage, before the next image is decoded.
                        bitmap.recycle();
                    }

                    ArrayList<GallaryImage> list = activity.galleryImages;
                    if (list != null && pageIndex == CollectionsKt.getLastIndex(list)) {
                        // The status text must be set on the UI thread because this loop runs in
                        // the background.
                        activity.runOnUiThread(() -> statusView.setText("Finishing..."));
                        FileOutputStream fos = new FileOutputStream(outputFile);
                        pdfDocument.writeTo(fos);
                        fos.flush();
                        fos.close();

                    }
                    // Skipped pages post nothing, so the bar can lag until a later page sets its
                    // progress.
                    AsyncKt.uiThread(context, new PageProgressTask(statusView, pageIndex, activity, progressBar, pdfDocument));

                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The rethrown error reaches the doAsync error handler that PdfCreateTask supplies.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through invoke() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
