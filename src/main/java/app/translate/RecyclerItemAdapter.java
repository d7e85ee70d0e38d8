/*
 * Abstract contract for binding RecyclerView holders by position and reporting item count.
 */
package app.translate;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemAdapter {
    public abstract void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    public abstract int getItemCount();
}
