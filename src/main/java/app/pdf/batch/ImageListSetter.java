/*
 * Selection callback given to the image grid adapter. Each call stores the adapter's list as the
 * fragment's selectedImages, so the import button acts on the latest selection.
 */
package app.pdf.batch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ImageListSetter extends Lambda implements Function1 {
    public final ImageGalleryFragment fragment;

    @Override
    public Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        ImageGalleryFragment imageGalleryFragment = this.fragment;
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        // The list is assigned as given, with no copy made here. A null list fails the checks
        // above before any assignment.
        imageGalleryFragment.selectedImages = arrayList;
        return Unit.INSTANCE;
    }

    public ImageListSetter(ImageGalleryFragment imageGalleryFragment) {
        super(1);
        this.fragment = imageGalleryFragment;
    }
}
