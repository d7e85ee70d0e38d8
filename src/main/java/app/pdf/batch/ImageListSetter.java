package app.pdf.batch;

import h.m_2;
import h.r.a.l_2;
import h.r.b.h_2;
import h.r.b.i_2;

import java.util.ArrayList;

/**
 * Selection callback from the image adapter. It stores the received list itself, not a copy, so
 * later changes to it show in selectedImages.
 */
public final class ImageListSetter extends i_2 implements l_2 {
    public final ImageGalleryFragment fragment;

    @Override
    public Object i(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        h_2.f(arrayList, "it");
        ImageGalleryFragment imageGalleryFragment = this.fragment;
        h_2.f(arrayList, "<set-?>");
        imageGalleryFragment.selectedImages = arrayList;
        return m_2.a;
    }

    public ImageListSetter(ImageGalleryFragment imageGalleryFragment) {
        super(1);
        this.fragment = imageGalleryFragment;
    }
}
