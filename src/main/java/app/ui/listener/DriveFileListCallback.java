/*
 * Handles a successful Drive file listing. It rebuilds the activity's driveFiles from the returned
 * FileList, keeping only entries whose mime type equals MimeConstants.pdfMimeType. It then refills
 * the DriveFilesAdapter from that list and notifies it. Last, it hides the loading view and shows
 * the empty-state text when no file was kept.
 */
package app.ui.listener;

import android.widget.TextView;

import app.ads.MimeConstants;
import app.ui.adapter.DriveFilesAdapter;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.GoogleDriveActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class DriveFileListCallback implements OnSuccessListener {
    public final GoogleDriveActivity driveActivity;

    public DriveFileListCallback(GoogleDriveActivity googleDriveActivity) {
        this.driveActivity = googleDriveActivity;
    }

    @Override
    public final void onSuccess(Object  fileList) {
        GoogleDriveActivity driveActivity = this.driveActivity;
        int i = GoogleDriveActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(driveActivity, "this$0");
        Intrinsics.checkNotNullParameter(fileList, "fileList");
        // A fresh list replaces any earlier result, so repeated callbacks don't pile up old
        // entries.
        driveActivity.driveFiles = new ArrayList();
        // Only files whose mime type is in this list are shown
        String[] strArr = {MimeConstants.pdfMimeType};
        for (File file : ((FileList) fileList).getFiles()) {
            String mimeType = file.getMimeType();
            Intrinsics.checkNotNullParameter(strArr, "<this>");
            // A file is kept only when its mime type is in strArr.
            if (ArraysKt.indexOf(strArr, mimeType) >= 0) {
                ArrayList<File> arrayList = driveActivity.driveFiles;
                if (arrayList != null) {
                    arrayList.add(file);
                }
            }
        }
        // With no adapter attached, the filtered list is still stored but nothing is displayed.
        DriveFilesAdapter driveFilesAdapter = driveActivity.driveFilesAdapter;
        if (driveFilesAdapter != null) {
            Iterable iterable = driveActivity.driveFiles;
            // Clearing first makes the adapter mirror this listing alone.
            driveFilesAdapter.items.clear();
            if (iterable != null) {
                int i1 = 0;
                for (Object obj : iterable) {
                    int i2 = i1 + 1;
                    // i1 only counts items; it turns negative only on int overflow, which then
                    // throws.
                    if (i1 >= 0) {
                        File file2 = (File) obj;
                        // An exception while building one item skips only that file; the others
                        // are still added.
                        try {
                            driveFilesAdapter.items.add(new DriveFilesAdapter.DriveFileItem(file2, 0));
                        } catch (Exception unused) {
                        }
                        i1 = i2;
                    } else {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
            driveFilesAdapter.notifyDataSetChanged();
        }
        // 8 is View.GONE and 0 is View.VISIBLE.
        driveActivity.getBinding().loadingView.setVisibility(8);
        Collection collection = driveActivity.driveFiles;
        // Null and empty both count as empty; e.g. a listing that holds only non-PDF files shows
        // tvEmpty.
        boolean z = collection == null || collection.isEmpty();
        TextView textView = driveActivity.getBinding().tvEmpty;
        if (z) {
            textView.setVisibility(0);
        } else {
            textView.setVisibility(8);
        }
        driveActivity.getBinding().loadingView.setVisibility(8);
    }
}
