/*
 * Sends the row's Drive File, its position and the clicked view to the FileViewHolder's
 * three-argument bookmarkClickListener, unlike the two-argument callbacks the other listeners
 * call.
 */
package app.ui.adapter2;

import android.view.View;

import com.google.api.services.drive.model.File;

public final class FileMoreOptionsListener implements View.OnClickListener {
    public final FileViewHolder holder;
    public final File data;
    public final int position;

    public FileMoreOptionsListener(FileViewHolder fileViewHolder, File file, int position) {
        this.holder = fileViewHolder;
        this.data = file;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // the clicked view is passed on, e.g. to anchor a popup
        this.holder.bookmarkClickListener.invoke(this.data, this.position, view);
    }
}
