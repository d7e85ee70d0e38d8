/*
 * Runs on the UI thread after page rendering finishes. It dismisses the shared dialog helper, then
 * passes the collected list to the caller's callback, so the dialog is already closed when the
 * callback runs. The helper is a lazily created singleton, and its static activity field is set
 * before dismiss.
 */
package app.ui.listener;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

import java.util.ArrayList;

public final class ImagesLoadedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AllFilesActivity activity;
    public final kotlin.jvm.functions.Function1<ArrayList<GallaryImage>, kotlin.Unit> callback;
    public final ArrayList<GallaryImage> images;

    public ImagesLoadedCallback(AllFilesActivity allFilesActivity, kotlin.jvm.functions.Function1<? super ArrayList<GallaryImage>, kotlin.Unit> onLoaded, ArrayList<GallaryImage> arrayList) {
        super(1);
        this.activity = allFilesActivity;
        this.callback = (kotlin.jvm.functions.Function1<ArrayList<GallaryImage>, kotlin.Unit>) (kotlin.jvm.functions.Function1) onLoaded;
        this.images = arrayList;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to the activity and only null-checked. The body uses the activity
        // captured at construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AllFilesActivity) o, "it");
        DialogHelper.activity = this.activity;
        DialogHelper helperInstance = DialogHelper.instance;
        if (helperInstance == null) {
            helperInstance = new DialogHelper(null);
            DialogHelper.instance = helperInstance;
        }
        helperInstance.dismiss();
        this.callback.invoke(this.images);
        return kotlin.Unit.INSTANCE;
    }
}
