/*
 * Task failure listener singleton that checks the exception is non-null and prints its stack
 * trace, doing nothing else with the failure.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

public final class PrintStackFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public static final PrintStackFailureListener INSTANCE = new PrintStackFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        boolean z = MainActivity.flag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "it");
        exc.printStackTrace();
    }
}
