package app.ui.listener;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

import java.util.ArrayList;

/**
 * Final step after page thumbnails are rendered. It closes the shared dialog and hands the
 * rendered list to the caller's callback.
 */
public final class ImagesLoadedCallback extends h.r.b.i_2 implements h.r.a.l_2 {
    public final AllFilesActivity activity;
    public final h.r.a.l_2<ArrayList<GallaryImage>, h.m_2> callback;
    public final ArrayList<GallaryImage> images;

    public ImagesLoadedCallback(AllFilesActivity allFilesActivity, h.r.a.l_2<? super ArrayList<GallaryImage>, h.m_2> onLoaded, ArrayList<GallaryImage> arrayList) {
        super(1);
        this.activity = allFilesActivity;
        this.callback = (h.r.a.l_2<ArrayList<GallaryImage>, h.m_2>) (h.r.a.l_2) onLoaded;
        this.images = arrayList;
    }

    /**
     * The argument must be an AllFilesActivity or the cast throws; otherwise only the stored
     * activity is used. The dismiss comes first, so the callback runs with the dialog already
     * closed.
     */
    @Override
    public Object i(Object o) {
        h.r.b.h_2.f((AllFilesActivity) o, "it");
        DialogHelper.activity = this.activity;
        DialogHelper helperInstance = DialogHelper.instance;
        if (helperInstance == null) {
            helperInstance = new DialogHelper(null);
            DialogHelper.instance = helperInstance;
        }
        helperInstance.dismiss();
        this.callback.i(this.images);
        return h.m_2.a;
    }
}
