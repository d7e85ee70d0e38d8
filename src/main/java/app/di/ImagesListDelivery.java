/*
 * Wrapper that ImagesByFileLoader passes to Anko's uiThread: invoking it calls onImagesReady with
 * the list captured at construction, while the uiThread receiver it is given goes unused.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImagesListDelivery extends Lambda implements Function1 {
    public final Function1<List<TblImages>, Unit> onImagesReady;
    public final List<TblImages> images;

    @Override
    public Object invoke(Object o) {
        // A null list from a missing DAO reaches the callback as null.
        onImagesReady.invoke(images);
        return Unit.INSTANCE;
    }

    public ImagesListDelivery(Function1<? super List<TblImages>, Unit> onImagesReady, List<TblImages> images) {
        super(1);
        this.onImagesReady = (Function1<List<TblImages>, Unit>) (Function1) onImagesReady;
        this.images = images;
    }
}
