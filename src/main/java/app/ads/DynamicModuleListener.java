/*
 * Listener for state updates of a dynamic module install that closes the shared DialogHelper
 * dialog when certain status codes arrive. Each update reads the status from h(). Code 5 dismisses
 * the dialog and then runs onResult. Codes 6 and 7 only dismiss it. Any other code returns at once
 * and leaves the dialog up, so intermediate updates change nothing.
 */
package app.ads;

import android.app.Activity;

import e.g.b.e.a.g.d_2;
import e.g.b.e.a.g.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicModuleListener implements e_2 {
    public final Activity activity;
    public final Function0<Unit> onResult;

    public DynamicModuleListener(Activity activity, Function0<Unit> function0) {
        this.activity = activity;
        this.onResult = function0;
    }

    @Override // e.g.b.e.a.g.e_2
    public final void a(Object obj) {
        Activity activity = this.activity;
        Function0<Unit> function0 = this.onResult;
        // The cast expects each update object to be a d_2; anything else throws ClassCastException
        // here.
        d_2 state = (d_2) obj;
        Intrinsics.checkNotNullParameter(activity, "$this_installDynamicModule");
        Intrinsics.checkNotNullParameter(function0, "$onResult");
        Intrinsics.checkNotNullParameter(state, "it");
        // For example, a state whose h() returns 6 reaches only the dismissal, while 2 returns at
        // the next branch without touching the dialog.
        int status = state.h();
        if (status != 5) {
            if (status == 6) {
                // Every branch stores the activity on DialogHelper before it fetches or creates
                // the singleton, so the helper works with this activity.
                DialogHelper.activity = activity;
                DialogHelper dialogHelper = DialogHelper.instance;
                if (dialogHelper == null) {
                    dialogHelper = new DialogHelper(null);
                    DialogHelper.instance = dialogHelper;
                }
                dialogHelper.dismiss();
            } else if (status != 7) {
                return;
            } else {
                DialogHelper.activity = activity;
                DialogHelper dialogHelper2 = DialogHelper.instance;
                if (dialogHelper2 == null) {
                    dialogHelper2 = new DialogHelper(null);
                    DialogHelper.instance = dialogHelper2;
                }
                dialogHelper2.dismiss();
            }
            return;
        }
        DialogHelper.activity = activity;
        DialogHelper dialogHelper3 = DialogHelper.instance;
        if (dialogHelper3 == null) {
            dialogHelper3 = new DialogHelper(null);
            DialogHelper.instance = dialogHelper3;
        }
        // Dismissal comes before onResult, so the callback runs with the dialog already closed.
        dialogHelper3.dismiss();
        function0.invoke();
    }
}
