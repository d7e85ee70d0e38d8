/*
 * Abstract base activity that installs SplitCompat right after the base context is attached, so
 * subclasses can use code and resources from Play feature modules delivered on demand.
 */
package app.ui.listener;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.splitcompat.SplitCompat;

import java.util.LinkedHashMap;

public abstract class LocaleBaseActivity extends AppCompatActivity {

    public LocaleBaseActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void attachBaseContext(final Context context) {
        super.attachBaseContext(context);
        SplitCompat.install(this);
    }
}
