/*
 * Small UI-thread callback wrapper: it captures a callback and an image list at construction and,
 * when invoked, passes the captured list to the callback, ignoring its own argument.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImagesListCallbackDelivery extends Lambda implements Function1 {
    public final Function1<List<TblImages>, Unit> onImagesReady;
    public final List<TblImages> images;

    @Override
    public Object invoke(Object o) {
        // The list may be null; it is forwarded unchanged.
        onImagesReady.invoke(images);
        return Unit.INSTANCE;
    }

    public ImagesListCallbackDelivery(Function1<? super List<TblImages>, Unit> onImagesReady, List<TblImages> images) {
        super(1);
        this.onImagesReady = (Function1<List<TblImages>, Unit>) (Function1) onImagesReady;
        this.images = images;
    }
}
