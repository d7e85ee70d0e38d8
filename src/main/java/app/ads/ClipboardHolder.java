/*
 * Static holder for one ClipboardManager shared across the app; it stays null until something
 * assigns it.
 */
package app.ads;

import android.content.ClipboardManager;

public final class ClipboardHolder {

    public static ClipboardManager clipboardManager;
}
