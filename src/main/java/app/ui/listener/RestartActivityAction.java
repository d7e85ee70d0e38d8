/*
 * No-argument callback that restarts the main screen: it finishes the activity and starts it again
 * with its own original intent. Passing 0, 0 to overridePendingTransition makes the swap show no
 * animation.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestartActivityAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public RestartActivityAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        this.activity.finish();
        this.activity.startActivity(this.activity.getIntent());
        this.activity.overridePendingTransition(0, 0);
        return Unit.INSTANCE;
    }
}
