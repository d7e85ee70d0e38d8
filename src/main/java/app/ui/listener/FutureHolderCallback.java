/*
 * One-argument callback that stores the Future it receives into a shared Ref.ObjectRef, so any
 * code holding the same ref can read it later; it returns Unit.
 */
package app.ui.listener;

import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FutureHolderCallback extends Lambda implements Function1 {
    public final Ref.ObjectRef<Future<Unit>> futureHolder;

    public FutureHolderCallback(Ref.ObjectRef<Future<Unit>> futureHolder) {
        super(1);
        this.futureHolder = futureHolder;
    }

    @Override
    public Object invoke(Object p1) {
        Future future = (Future) p1;
        this.futureHolder.element = future;
        return Unit.INSTANCE;
    }
}
