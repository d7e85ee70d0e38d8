/*
 * Starts batch PDF creation for BatchPdfActivity. First it queues a background repository update
 * for each image, storing its paths, filter name and crop points as JSON. Then it builds a
 * progress dialog sized to the image count and shows it through the shared DialogHelper. Next it
 * deletes the PDF saved under the previous document name and creates an empty file for the current
 * name in the app's pdf_files directory. Finally it passes the PdfDocument, the file and the
 * dialog views to PdfWriteTask on a background thread. If that thread fails, the dialog and
 * document are closed and a toast is shown.
 */
package app.pdf.batch;

import android.graphics.Point;
import android.graphics.pdf.PdfDocument;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.DialogHelper;
import app.di.AppRepository;
import app.di.UpdateImageTask;
import app.viewmodel.ImagesViewModel;
import com.google.gson.Gson;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

import org.jetbrains.anko.AsyncKt;

public final class PdfCreateTask extends Lambda implements Function0 {
    public final BatchPdfActivity activity;

    public PdfCreateTask(BatchPdfActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        try {
            // Nothing is saved or written if the activity is not in the foreground when this runs.
            if (!activity.isInForeground) {
                return Unit.INSTANCE;
            }
            ArrayList<GallaryImage> images = activity.galleryImages;
            if (images != null) {
                for (int index = 0; index < images.size(); index++) {
                    String cropPoints;
                    GallaryImage galleryImage = images.get(index);
                    // cropPointsMap is keyed by list position; an image with no entry stores null
                    // crop points.
                    Point[] points = activity.cropPointsMap.get(index);
                    if (points != null) {
                        // A Point[] becomes a JSON array of objects with x and y fields, which
                        // PointArrayTypeToken describes for reading back.
                        cropPoints = new Gson().toJson(points);
                    } else {
                        cropPoints = null;
                    }
                    ImagesViewModel viewModel = activity.getViewModel();
                    long id = galleryImage.getImageId();
                    String origionalPath = galleryImage.getOrigionalPath();
                    String editedPath = galleryImage.getEditedPath();
                    String filterName = galleryImage.getFilterName();
                    AppRepository repository = viewModel.repository;
                    // doAsync only queues the update and returns, so the lock covers the queuing,
                    // not the update itself.
                    synchronized (repository) {
                        AsyncKt.doAsync(repository, null,
                                new UpdateImageTask(repository, id, origionalPath, editedPath, filterName, cropPoints));
                    }
                }
            }
            PdfDocument pdfDocument = new PdfDocument();
            //showing progress dialog
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_creating_pdf, null, false);
            ProgressBar progressBar = view.findViewById(R.id.progressBar);
            TextView textView = view.findViewById(R.id.tvDescription);
            ArrayList<GallaryImage> list = activity.galleryImages;
            // The bar's max equals the image count, so PageProgressTask's pageIndex + 1 fills it
            // on the last page.
            progressBar.setMax(list == null ? 0 : list.size());
            progressBar.setProgress(0);
            ArrayList<GallaryImage> list1 = activity.galleryImages;
            // With no list, the label reads "Page 0 of null".
            textView.setText("Page 0 of " + (list1 == null ? null : Integer.valueOf(list1.size())));

            // The views are still built in the background, but the dialog appears only while the
            // activity is in the foreground; the shared helper is created once and then reused.
            if (activity.isInForeground) {

                DialogHelper.activity = activity;
                DialogHelper helper = DialogHelper.instance;
                if (helper == null) {
                    helper = new DialogHelper(null);
                    DialogHelper.instance = helper;
                }
                DialogHelper dialog = helper.showWithWidthFraction(view, false, 0.85f);
                if (dialog != null) {
                    dialog.show();
                }
            }

            // getFilesDir returns an existing directory, so a single mkdir is enough for
            // pdf_files.
            String FILE_DIRECTORY = activity.getFilesDir().getAbsolutePath();
            String directoryPath = FILE_DIRECTORY + "/pdf_files/";
            File dir = new File(directoryPath);
            if (!dir.exists()) {
                dir.mkdir();
            }
            String filename = activity.previousName + ".pdf";
            File prev = new File(dir, filename);
            // The PDF under the previous name is removed first, so renaming a document leaves one
            // file; when both names match, the file is deleted here and recreated empty below.
            if (prev.exists()) prev.delete();
            filename = activity.documentName + ".pdf";
            File file = new File(dir, filename);
            // The file stays empty until PdfWriteTask writes the document after the last page.
            file.createNewFile();
            // The dialog's views are passed on so each finished page can update them.
            // A page that cannot be loaded or a file that cannot be written closes the dialog and
            // says so.
            AsyncKt.doAsync(activity, error -> {
                        activity.runOnUiThread(() -> {
                            DialogHelper.getInstance(activity).dismiss();
                            pdfDocument.close();
                            Toast.makeText(activity, "Could not create the PDF", Toast.LENGTH_SHORT).show();
                        });
                        return Unit.INSTANCE;
                    },
                    new PdfWriteTask(activity, pdfDocument, file, textView, progressBar));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from createNewFile, are rethrown
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through invoke() without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original Throwable is thrown as it is; the
        // return type only satisfies the compiler.
        throw (T) thrown;
    }
}
