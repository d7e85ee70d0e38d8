/*
 * Binds a progress dialog's root, cancel button and LinearProgressIndicator to final fields for
 * the code that drives the dialog.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressDialogBinding implements androidx.viewbinding.ViewBinding
{
    public final AppCompatButton cancelButton;

    public final LinearProgressIndicator progressIndicator;

    public final ConstraintLayout rootView;
    /**
     * Of the five arguments, only the root, the button and the LinearProgressIndicator are stored.
     * The ProgressBar and the TextView are not.
     */
    public ProgressDialogBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, ProgressBar progressBar, LinearProgressIndicator linearProgressIndicator, TextView textView) {
        this.rootView = constraintLayout;
        this.cancelButton = appCompatButton;
        this.progressIndicator = linearProgressIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
