/*
 * Row holder for LanguageInfo items that stores the root view, the item callback used by
 * ContentClickListener and a showBookmark flag. It also takes part in Koin dependency lookup
 * through the KoinComponent interface.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.color.format.AppUtils;
import app.translate.LanguageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentViewHolder extends RecyclerView.ViewHolder implements org.koin.core.component.KoinComponent {
    public Function2<? super LanguageInfo, ? super Integer, Unit> clickListener;
    public View rootView;
    public boolean showBookmark;

    public ContentViewHolder(View view, Function2<? super LanguageInfo, ? super Integer, Unit> clickListener, boolean showBookmark) {
        super(view);
        this.rootView = view;
        this.clickListener = clickListener;
        this.showBookmark = showBookmark;
    }

    /**
     * Delegates to Koin's default implementation, which resolves the application-wide Koin
     * container, so Koin must be started before this is called.
     */
    @Override
    public org.koin.core.Koin getKoin() {
        return org.koin.core.component.KoinComponent.DefaultImpls.getKoin(this);
    }
}
