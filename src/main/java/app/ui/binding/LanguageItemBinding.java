/*
 * Binds a language row whose root is a ConstraintLayout holding one RadioButton. bind looks the
 * button up by ID and throws if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

public final class LanguageItemBinding implements androidx.viewbinding.ViewBinding
{
    public final RadioButton radioButton;

    public final ConstraintLayout rootView;
    public LanguageItemBinding(ConstraintLayout constraintLayout, RadioButton radioButton) {
        this.rootView = constraintLayout;
        this.radioButton = radioButton;
    }
    /**
     * The passed view must itself be the ConstraintLayout root, since the cast throws
     * ClassCastException otherwise.
     */
    public static LanguageItemBinding bind(View view) {
        int i = R.id.rbLanguage;
        RadioButton radioButton = (RadioButton) view.findViewById(R.id.rbLanguage);
        if (radioButton != null) {
            return new LanguageItemBinding((ConstraintLayout) view, radioButton);
        }
        // Reached only when the lookup returned null. The message carries the full resource name
        // of rbLanguage rather than its numeric ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
