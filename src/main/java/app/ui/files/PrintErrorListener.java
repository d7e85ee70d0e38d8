/*
 * Shared failure listener for Play services tasks that prints the exception's stack trace and does
 * nothing else.
 */
package app.ui.files;

import com.google.android.gms.tasks.OnFailureListener;

public final class PrintErrorListener implements OnFailureListener {
    public static final PrintErrorListener INSTANCE = new PrintErrorListener();

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception it) {
        int zeroValue = MyFilesFragment.ZERO_VALUE;
        it.printStackTrace();
    }
}
