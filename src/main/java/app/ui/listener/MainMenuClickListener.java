/*
 * Click handler that forwards every click to the main screen's onMenuClicked, whichever view was
 * clicked.
 */
package app.ui.listener;

import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainMenuClickListener(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.mainActivity;
        boolean firstOpen = MainActivity.isFirstOpen;
        activity.onMenuClicked();
    }
}
