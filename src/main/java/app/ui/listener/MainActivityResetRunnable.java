/*
 * Clears the main activity's navigationLocked flag whenever it runs. It holds only the activity
 * and changes nothing else.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

public final class MainActivityResetRunnable implements Runnable {
    public final MainActivity activity;

    public MainActivityResetRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;

        mainActivity.navigationLocked = false;
    }
}
