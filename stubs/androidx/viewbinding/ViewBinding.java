// Stand-in for androidx viewbinding's interface (not served); the app's bindings are written by
// hand and implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
