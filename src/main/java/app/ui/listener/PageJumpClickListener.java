/*
 * Handles the confirm click of a page-number dialog. The number typed in etNumber is checked
 * against the PDF's page count. When it is in range the viewer jumps to it; otherwise a "page not
 * found" toast is shown. The shared dialog is dismissed in every case, including an empty field.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.pdfviewer.PDFView;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import app.ads.DialogHelper;

public final class PageJumpClickListener implements View.OnClickListener {
    public final View conception;
    public final PdfViewerActivity caste;

    public PageJumpClickListener(View view, PdfViewerActivity pdfViewerActivity) {
        this.conception = view;
        this.caste = pdfViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        View pheromoneControlledRepellingOrganic = conception;
        PdfViewerActivity toxicant = caste;
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        CharSequence text = ((EditText) pheromoneControlledRepellingOrganic.findViewById(R.id.etNumber)).getText();

        if(text.length() > 0) {
            Integer selectedNumber = Integer.valueOf(((EditText) pheromoneControlledRepellingOrganic.findViewById(R.id.etNumber)).getText().toString());
            int digit = (int)selectedNumber;
            PDFView pdfView = (PDFView)toxicant.findCachedView(R.id.pdfView);
            // A missing pdfView counts as zero pages, so any entered number then fails the check
            // below.
            int pageCount = pdfView == null ? 0 : pdfView.getPageCount();

            // Only numbers above the page count are rejected: with 10 pages, 10 passes and 11
            // shows the toast.
            if(digit > pageCount) {
                String message = toxicant.getString(R.string.page_not_found);
                Toast toast = Toast.makeText(toxicant, message, 0);
                toast.show();
            } else {
                PDFView pdfView2 = (PDFView)toxicant.findCachedView(R.id.pdfView);
                if(pdfView2 != null) {
                    // The entry is 1-based while jumpTo takes a 0-based index, so entering 5 jumps
                    // to index 4.
                    pdfView2.jumpTo(((int)selectedNumber) - 1, false);
                }
            }
        }

        // Dismissal runs after both branches and also when the field was empty.
        DialogHelper.activity = toxicant;
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();
    }
}
