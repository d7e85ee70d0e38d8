package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

/**
 * Shared failure callback that only prints the stack trace. The user sees nothing.
 */
public final class PrintStackFailureListener implements e.g.b.c.l.f_2 {
    public static final PrintStackFailureListener INSTANCE = new PrintStackFailureListener();

    @Override
    public final void b(Exception exc) {
        boolean z = MainActivity.flag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "it");
        exc.printStackTrace();
    }
}
