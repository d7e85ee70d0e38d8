/*
 * On click, passes the LanguageInfo and list position fixed at construction to the
 * ContentViewHolder's clickListener. The callback is looked up on the holder each time, so a
 * replaced callback takes effect.
 */
package app.ui.adapter2;

import android.view.View;

import app.translate.LanguageInfo;

public final class ContentClickListener implements View.OnClickListener {
    public final ContentViewHolder holder;
    public final LanguageInfo data;
    public final int position;

    public ContentClickListener(ContentViewHolder contentViewHolder, LanguageInfo languageInfo, int position) {
        this.holder = contentViewHolder;
        this.data = languageInfo;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.clickListener.invoke(this.data, this.position);
    }
}
