/*
 * Holds a file list built on a background thread and hands it to the stored callback when invoked
 * with a non-null AppRepository receiver. The list is passed on as given, so a null list from
 * LoadBookmarksTask reaches the callback unchanged.
 */
package app.di;

import app.translate.PdfFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ListDeliveryCallback extends Lambda implements Function1 {
  public ListDeliveryCallback(Function1<? super ArrayList<PdfFile>, Unit> callback, ArrayList<PdfFile> files) {
    super(1);
    this.callback = (Function1<ArrayList<PdfFile>, Unit>) (Function1) callback;
    this.files = files;
  }

  public final Function1<ArrayList<PdfFile>, Unit> callback;
  public final ArrayList<PdfFile> files;

  @Override
  public Object invoke(Object result) {
    AppRepository repository = (AppRepository) result;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "it");
    callback.invoke(files);
    return Unit.INSTANCE;
  }
}
