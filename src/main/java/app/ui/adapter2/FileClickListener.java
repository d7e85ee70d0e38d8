/*
 * On click, hands the Drive File model and position captured for this row to the FileViewHolder's
 * clickListener.
 */
package app.ui.adapter2;

import android.view.View;

import com.google.api.services.drive.model.File;

public final class FileClickListener implements View.OnClickListener {
    public final FileViewHolder holder;
    public final File data;
    public final int position;

    public FileClickListener(FileViewHolder fileViewHolder, File file, int position) {
        this.holder = fileViewHolder;
        this.data = file;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.clickListener.invoke(this.data, this.position);
    }
}
