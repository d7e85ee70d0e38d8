/*
 * Receives a file id as a Long. On -1 it shows an error toast. Otherwise it stores one image row
 * per gallery page under that id, shows a progress dialog, and prepares an empty output file under
 * files/pdf_files. It then launches SavePdfPagesTask on the IO dispatcher to render the pages into
 * a PdfDocument. The dialog's progress bar and description text are passed to that task, which
 * updates and later dismisses them. Nothing happens when the id is null or the activity is not in
 * the foreground.
 */
package app.pdf.batch;

import android.graphics.Point;
import android.graphics.pdf.PdfDocument;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;

import app.ads.DialogHelper;
import app.ads.MimeConstants;
import app.color.format.AppUtils;
import app.di.AppRepository;
import app.di.InsertImagesTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;


import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

public final class CreatePdfCallback extends Lambda implements Function1 {
    public final BatchPdfActivity activity;

    public CreatePdfCallback(BatchPdfActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        try {
            Long l = (Long) o;
            if (l != null) {
                BatchPdfActivity activity = this.activity;
                // -1 is treated as a failed creation: no rows are stored and no PDF is written.
                if (l.longValue() == -1L) {
                    Toast toast = Toast.makeText(activity, "Error creating file", 0);
                    toast.show();
                } else if (activity.isInForeground) {
                    ArrayList<TblImages> files = new ArrayList<>();
                    Iterable images = activity.galleryImages;
                    if (images != null) {
                        int index = 0;
                        // index follows the position in galleryImages so that each image is
                        // matched to its crop points by the same index; for example, the third
                        // image looks up cropPointsMap.get(2).
                        for (Object next : images) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            GallaryImage it = (GallaryImage) next;
                            TblImages tblImages = new TblImages();
                            tblImages.setFileId(l);
                            tblImages.setFilterName(it.getFilterName());
                            tblImages.setOrigionalImagePath(it.getOrigionalPath());
                            tblImages.setEditedImagePath(it.getEditedPath());
                            tblImages.setAngle(it.getRotationAngle());
                            Point[] pointArr = activity.cropPointsMap.get(index);
                            // Crop points are serialized to a JSON array with Gson. Images with no
                            // map entry keep the row's default cropping points.
                            String pointsJson = pointArr == null ? null : new com.google.gson.Gson().toJson(pointArr);
                            if (pointsJson != null) {
                                tblImages.setCroppingPoints(pointsJson);
                            }
                            files.add(tblImages);
                            index = nextIndex;
                        }
                    }
                    if (files.size() > 0) {
                        AppRepository repository = activity.getViewModel().repository;
                        // InsertImagesTask is only scheduled here. The repository lock is held
                        // while scheduling, and the PDF is built without waiting for the insert to
                        // finish.
                        synchronized (repository) {
                            org.jetbrains.anko.AsyncKt.doAsync(repository, null, new InsertImagesTask(repository, files));
                        }
                    }
                    PdfDocument document = new PdfDocument();
                    View dialogView = activity.getLayoutInflater()
                            .inflate(com.tordania.pdfreader.pdfeditor.pdfscanner.R.layout.dialog_creating_pdf, null, false);
                    ProgressBar progressBar = (ProgressBar) dialogView.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.progressBar);
                    TextView textView = (TextView) dialogView.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.tvDescription);
                    ArrayList<GallaryImage> arrayList3 = activity.galleryImages;
                    // The maximum equals the page count, so each page reported by SavePdfPagesTask
                    // advances one step; with no gallery list the maximum is 0.
                    progressBar.setMax(arrayList3 == null ? 0 : arrayList3.size());
                    progressBar.setProgress(0);
                    ArrayList<GallaryImage> arrayList4 = activity.galleryImages;
                    textView.setText(Intrinsics.stringPlus("Page 0 of ", arrayList4 == null ? null : Integer.valueOf(arrayList4.size())));
                    // Foreground is checked again before the dialog is shown, but the save task
                    // below is launched either way.
                    if (activity.isInForeground) {
                        // Lazily creates the shared dialog helper
                        DialogHelper.activity = activity;
                        // SavePdfPagesTask fetches this same static instance to dismiss the dialog
                        // after the last page.
                        DialogHelper instance = DialogHelper.instance;
                        if (instance == null) {
                            instance = new DialogHelper(null);
                            DialogHelper.instance = instance;
                        }
                        DialogHelper dialog = instance.createDialog(dialogView, false, 0.85F);
                        if (dialog != null) {
                            dialog.showDialog();
                        }
                    }
                    String absolutePath = activity.getFilesDir().getAbsolutePath();
                    String mimeType = MimeConstants.pdfMimeType;
                    String dirPath = Intrinsics.stringPlus(absolutePath, "/pdf_files/");
                    File parentFile = new File(dirPath);
                    // mkdir creates only the final pdf_files level and relies on the files
                    // directory above it.
                    if (!parentFile.exists()) {
                        parentFile.mkdir();
                    }
                    String fileName = Intrinsics.stringPlus(activity.documentName, ".pdf");
                    File file = new File(parentFile, fileName);
                    // An existing file with the same document name is deleted and recreated empty,
                    // so saving under a name already in use replaces the earlier PDF.
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    // The task runs in the activity's coroutine scope with a null continuation. It
                    // renders every page, writes the document to this file and finishes the
                    // activity from the UI thread.
                    kotlinx.coroutines.BuildersKt.launch(activity, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SavePdfPagesTask(activity, document, file, textView, progressBar, null));
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, such as an IOException from createNewFile, is rethrown unchecked.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
