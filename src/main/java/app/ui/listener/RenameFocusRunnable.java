/*
 * Puts the cursor in the etRename field inside the given view and opens the soft keyboard for
 * MyFilesActivity; it does its work only when its caller runs it.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import app.color.format.AppUtils;

public final class RenameFocusRunnable implements Runnable {
    public final View tan;
    public final MyFilesActivity healthEmphasis;

    public RenameFocusRunnable(View view, MyFilesActivity myFilesActivity) {
        this.tan = view;
        this.healthEmphasis = myFilesActivity;
    }

    @Override
    public final void run() {
        View view = tan;
        MyFilesActivity myFilesActivity = healthEmphasis;
        int requestCode = MyFilesActivity.NO_REQUEST_CODE;
        ((EditText) view.findViewById(R.id.etRename)).requestFocus();
        // Focus is requested first so the keyboard shown now has the rename field as its target.
        AppUtils.showKeyboard(myFilesActivity);
    }
}
