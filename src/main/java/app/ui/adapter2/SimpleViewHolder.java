/*
 * Holds only a root view, with no callback, and implements KoinComponent so code that uses the
 * holder can resolve Koin dependencies through getKoin.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.color.format.AppUtils;

public final class SimpleViewHolder extends RecyclerView.ViewHolder implements org.koin.core.component.KoinComponent {
    public View rootView;

    public SimpleViewHolder(View view) {
        super(view);
        this.rootView = view;
    }

    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }
}
