/*
 * Wrapper that BookmarkFileLoader hands to Anko's uiThread: invoking it passes the captured
 * PdfFile to onFileReady and ignores its own argument; the file is null when no bookmark row was
 * found.
 */
package app.di;

import app.translate.PdfFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecentFileDelivery extends Lambda implements Function1 {
    public final Function1<PdfFile, Unit> onFileReady;
    public final PdfFile file;

    @Override
    public Object invoke(Object o) {
        onFileReady.invoke(file);
        return Unit.INSTANCE;
    }

    public RecentFileDelivery(Function1<? super PdfFile, Unit> onFileReady, PdfFile file) {
        super(1);
        this.onFileReady = (Function1<PdfFile, Unit>) onFileReady;
        this.file = file;
    }
}
