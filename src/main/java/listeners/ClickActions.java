package listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

/** Click actions by number; 2 is the toolbar's back arrow, which goes back. */
public final class ClickActions implements View.OnClickListener {
    public final ComponentActivity activity;
    public final int action;

    public ClickActions(ComponentActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
