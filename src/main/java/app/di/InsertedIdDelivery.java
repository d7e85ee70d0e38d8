/*
 * Wrapper posted by FileInserter to the UI thread: invoking it calls onIdReady with the captured
 * row id, which is null when no FilesDao was available; the invoke argument is ignored.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InsertedIdDelivery extends Lambda implements Function1 {
    public final Function1<Long, Unit> onIdReady;
    public final Long id;

    @Override
    public Object invoke(Object o) {
        onIdReady.invoke(id);
        return Unit.INSTANCE;
    }

    public InsertedIdDelivery(Function1<? super Long, Unit> onIdReady, Long id) {
        super(1);
        this.onIdReady = (Function1<Long, Unit>) onIdReady;
        this.id = id;
    }
}
