/*
 * Opens a bottom sheet with one file's details when clicked. It dismisses any sheet already open
 * through the shared BottomSheetDialogHelper, inflates item_file_detail, and checks that each
 * required child view exists. It then fills in name, path, last-modified date and size, and shows
 * the sheet. The helper is a static singleton whose activity field must be set before each use. A
 * missing child view ends in a NullPointerException naming that view's resource.
 */
package app.ui.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import app.translate.PdfFile;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import kotlin.jvm.internal.Intrinsics;

public final class FileDetailListener implements View.OnClickListener {
    public final AllFilesFragment owner;
    public final PdfFile pdfFile;

    public FileDetailListener(AllFilesFragment allFilesFragment, PdfFile pdfFile) {
        this.owner = allFilesFragment;
        this.pdfFile = pdfFile;
    }

    @Override
    public final void onClick(View view) {
        AllFilesFragment owner = this.owner;
        PdfFile pdfFile = this.pdfFile;
        int defaultSort = AllFilesFragment.DEFAULT_SORT;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        // BottomSheetDialogHelper keeps its activity and instance in static fields, so the
        // activity is set first and the instance is created on first use.
        BottomSheetDialogHelper.activity = owner.getActivity();
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        // Closes any sheet already open so only the detail sheet remains on screen.
        bottomSheetDialogHelper.dismiss();
        View detailView = owner.getLayoutInflater().inflate(R.layout.item_file_detail, null, false);
        // missingId is updated before each lookup, so the final exception names the first absent
        // view; for example, if tvFileSize is missing, the message names tvFileSize.
        int missingId = R.id.ivCancel;
        ImageView closeIcon = (ImageView) detailView.findViewById(R.id.ivCancel);
        if (closeIcon != null) {
            missingId = R.id.llTop;
            LinearLayout topLayout = (LinearLayout) detailView.findViewById(R.id.llTop);
            if (topLayout != null) {
                // The layout's root is cast to ConstraintLayout. rootLayout, topLayout and
                // labelText are fetched only to confirm they exist.
                ConstraintLayout rootLayout = (ConstraintLayout) detailView;
                missingId = R.id.tvFileName;
                TextView fileNameText = (TextView) detailView.findViewById(R.id.tvFileName);
                if (fileNameText != null) {
                    missingId = R.id.tvFilePath;
                    TextView filePathText = (TextView) detailView.findViewById(R.id.tvFilePath);
                    if (filePathText != null) {
                        missingId = R.id.tvFileSize;
                        TextView fileSizeText = (TextView) detailView.findViewById(R.id.tvFileSize);
                        if (fileSizeText != null) {
                            missingId = R.id.tvLabelView;
                            TextView labelText = (TextView) detailView.findViewById(R.id.tvLabelView);
                            if (labelText != null) {
                                missingId = R.id.tvLastModified;
                                TextView tvLastModified = (TextView) detailView.findViewById(R.id.tvLastModified);
                                if (tvLastModified != null) {
                                    fileNameText.setText(pdfFile.name);
                                    filePathText.setText(pdfFile.path);
                                    FragmentActivity dateActivity = owner.getActivity();
                                    // Date and size formatting need an activity; if the fragment
                                    // is detached, both fields are set to null text.
                                    tvLastModified.setText(dateActivity == null ? null : AppUtils.formatDate(dateActivity, pdfFile.date, true));
                                    FragmentActivity sizeActivity = owner.getActivity();
                                    fileSizeText.setText(sizeActivity == null ? null : AppUtils.formatSize(sizeActivity, pdfFile.size));
                                    closeIcon.setOnClickListener(new AddBookmarkListener(owner));
                                    // The helper's activity and instance are set again just before
                                    // showing, creating the instance if none is stored.
                                    BottomSheetDialogHelper.activity = owner.getActivity();
                                    BottomSheetDialogHelper bottomSheetDialogHelper2 = BottomSheetDialogHelper.instance;
                                    if (bottomSheetDialogHelper2 == null) {
                                        bottomSheetDialogHelper2 = new BottomSheetDialogHelper(null);
                                        BottomSheetDialogHelper.instance = bottomSheetDialogHelper2;
                                    }
                                    // show returns the helper, or null; when it is null the sheet
                                    // is built but never displayed.
                                    BottomSheetDialogHelper show = BottomSheetDialogHelper.show(bottomSheetDialogHelper2, detailView, true, false, 0.0f, 12);
                                    if (show != null) {
                                        show.showDialog();
                                        return;
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(detailView.getResources().getResourceName(missingId)));
    }
}
