/*
 * Glide target that, once an image has loaded, sets it as the icon of the login item in the main
 * screen's options menu.
 */
package app.ui.listener;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

public final class MenuIconTarget extends CustomTarget {
    public final MainActivity activity;

    public MenuIconTarget(MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Clearing does nothing, so any icon already set stays in place.
     */
    @Override
    public void onLoadCleared(Drawable imageDrawable) {
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        MenuItem loginItem;
        Drawable drawable = (Drawable) resource;
        // The menu may not exist yet when the image arrives; with no menu, or no item with the
        // login id, the drawable is dropped and nothing changes.
        Menu menu = this.activity.menu;
        if (menu == null) {
            loginItem = null;
        } else {
            loginItem = menu.findItem(R.id.login);
        }
        if (loginItem != null) {
            loginItem.setIcon(drawable);
        }
    }
}
