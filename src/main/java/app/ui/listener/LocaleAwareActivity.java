/*
 * Base activity whose onCreate runs the standard AppCompat creation first and then passes itself
 * to LocaleHelper.onAttach, so every subclass gets that call.
 */
package app.ui.listener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tordania.pdfreader.pdfeditor.pdfscanner.other.LocaleHelper;

import java.util.LinkedHashMap;

public class LocaleAwareActivity extends AppCompatActivity {

    public LocaleAwareActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        LocaleHelper.INSTANCE.onAttach(this);
    }
}
