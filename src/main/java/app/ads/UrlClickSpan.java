/*
 * Makes text clickable by passing the URL of a wrapped URLSpan, together with the stored context,
 * to AppUtils.openUrl.
 */
package app.ads;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import app.color.format.AppUtils;

public final class UrlClickSpan extends ClickableSpan {
    public final android.content.Context context;
    public final URLSpan urlSpan;

    public UrlClickSpan(android.content.Context context, URLSpan span) {
        super();
        this.context = context;
        urlSpan = span;
    }

    @Override
    public void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        try {
            AppUtils.openUrl(context, urlSpan.getURL());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
