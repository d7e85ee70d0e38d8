/*
 * Dialog cancel listener that runs the stored action each time the dialog is cancelled, for
 * example by back press or by a touch outside a cancelable dialog. A null action fails the check
 * before anything runs.
 */
package app.ads;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Function0 onCancel;

    public DialogCancelListener(Function0 function0) {
        this.onCancel = function0;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        Function0 function0 = this.onCancel;
        Intrinsics.checkNotNullParameter(function0, "$onCancel");
        function0.invoke();
    }
}
