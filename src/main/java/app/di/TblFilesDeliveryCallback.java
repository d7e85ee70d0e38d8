/*
 * Holds a list of TblFiles rows and hands it to the stored callback when invoked with a non-null
 * AppRepository receiver, in the same way as ListDeliveryCallback. The list is passed through
 * unchanged, so a null or empty list reaches the callback as it is.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TblFilesDeliveryCallback extends Lambda implements Function1 {
  public TblFilesDeliveryCallback(Function1<? super List<TblFiles>, Unit> callback, List<TblFiles> files) {
    super(1);
    this.callback = (Function1<List<TblFiles>, Unit>) (Function1) callback;
    this.files = files;
  }

  public final Function1<List<TblFiles>, Unit> callback;
  public final List<TblFiles> files;

  @Override
  public Object invoke(Object result) {
    AppRepository repository = (AppRepository) result;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "it");
    callback.invoke(files);
    return Unit.INSTANCE;
  }
}
