package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.FileExplorerActivity;

/** Once a row of the picker's grid shows, the loading bar and the empty text go away. */
public final class FileGridListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final FileExplorerActivity activity;

    public FileGridListener(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        activity.getBinding().pbLoading.setVisibility(View.GONE);
        activity.getBinding().tvNoWifiFound.setVisibility(View.GONE);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
