/*
 * Keeps one shared instance because it holds no state; a null exception fails the Kotlin non-null
 * check before anything is printed.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

/**
 * Task failure listener that prints the exception's stack trace.
 */
public final class ReviewFailureListener implements com.google.android.gms.tasks.OnFailureListener {
  public static final ReviewFailureListener INSTANCE = new ReviewFailureListener();

  @Override
  public final void onFailure(Exception exc) {
    int bool = MyFilesActivity.NO_REQUEST_CODE;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "it");
    exc.printStackTrace();
  }
}
