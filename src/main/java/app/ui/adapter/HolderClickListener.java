/*
 * Forwards a tap on a language row to the owning adapter's callback with the holder's adapter
 * position, read at tap time rather than fixed at bind.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {
    public final LanguageAdapter owner;
    public final LanguageAdapter.LanguageViewHolder holder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanguageAdapter ownerClass = this.owner;
        RecyclerView.ViewHolder holder_type = this.holder;
        Intrinsics.checkNotNullParameter(ownerClass, "this$0");
        Intrinsics.checkNotNullParameter(holder_type, "$holder");
        // This can be -1 (RecyclerView.NO_POSITION) while the row is being removed.
        ownerClass.callback.invoke(holder_type.getAdapterPosition());
    }

    public HolderClickListener(LanguageAdapter owner, LanguageAdapter.LanguageViewHolder holder_type) {
        this.owner = owner;
        this.holder = holder_type;
    }
}
