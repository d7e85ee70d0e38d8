/*
 * Binds an input dialog's root, EditText, confirm button and separator view to final fields for
 * the code that shows the dialog.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class InputDialogBinding implements androidx.viewbinding.ViewBinding
{
    public final AppCompatButton confirmButton;

    public final EditText inputField;

    public final ConstraintLayout rootView;

    public final View separator;
    /**
     * The TextView argument is not stored. The other arguments map by type to confirmButton,
     * inputField and separator.
     */
    public InputDialogBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, EditText editText, TextView textView, View view) {
        this.rootView = constraintLayout;
        this.confirmButton = appCompatButton;
        this.inputField = editText;
        this.separator = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
