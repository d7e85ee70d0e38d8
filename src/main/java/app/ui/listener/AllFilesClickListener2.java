/*
 * Closes the All Files screen's shared dialog when the attached view is tapped, and does nothing
 * else.
 */
package app.ui.listener;

import android.view.View;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AllFilesClickListener2 implements View.OnClickListener {

    public final AllFilesActivity activity;

    public AllFilesClickListener2(final AllFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final AllFilesActivity activity = this.activity;
        final int default_FILTER = AllFilesActivity.DEFAULT_FILTER;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The static activity is set first, so it refers to this screen by the time dismiss runs;
        // the shared DialogHelper is created only when none exists yet and is reused after that.
        DialogHelper.activity = activity;
        DialogHelper instance = DialogHelper.instance;
        if (instance == null) {
            instance = new DialogHelper(null);
            DialogHelper.instance = instance;
        }
        instance.dismiss();
    }
}
