/*
 * Wraps a Boolean callback so that uiThread can run it. Invoking the wrapper needs a non-null
 * AppRepository receiver and then reports true to the callback.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanCallback extends Lambda implements Function1 {
  public BooleanCallback(Function1<? super Boolean, Unit> callback) {
    super(1);
    this.callback = (Function1<Boolean, Unit>) callback;
  }

  public final Function1<Boolean, Unit> callback;

  @Override
  public Object invoke(Object result) {
    AppRepository repository = (AppRepository) result;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "it");
    callback.invoke(true);
    return Unit.INSTANCE;
  }
}
