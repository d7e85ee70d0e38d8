/*
 * Keeps a counter label in step with an EditText. On every text change it writes the field's
 * current length and the maximum taken from its first LengthFilter.
 */
package app.pdf.batch;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/** Shows the typed text's length against the field's maximum, for example "5/20". */
public final class SignatureCountWatcher implements TextWatcher {
    public final TextView countView;
    public final EditText editText;

    public SignatureCountWatcher(TextView countView, EditText editText) {
        this.countView = countView;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        countView.setText(editText.length() + "/" + maxLength());
    }

    /**
     * Walks the field's input filters looking for a LengthFilter; when there is none, the counter
     * shows -1 as the maximum, for example "5/-1".
     */
    private int maxLength() {
        for (InputFilter filter : editText.getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return -1;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
