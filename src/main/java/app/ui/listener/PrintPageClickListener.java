/*
 * Prints the page bitmap that the edit-page screen currently holds, using the system PrintManager.
 * Nothing happens when no bitmap is stored. Otherwise the paper orientation follows the bitmap's
 * shape and colour output is requested. The bitmap is then submitted under a fixed job name,
 * together with a helper object built from the activity.
 */
package app.ui.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.EditPageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrintPageClickListener implements View.OnClickListener {
    public final EditPageActivity activity;
    public PrintPageClickListener(EditPageActivity editPageActivity) {
        this.activity = editPageActivity;
    }
    @Override
    public final void onClick(final View view) {
        EditPageActivity editPageActivity = this.activity;
        int defaultMode = EditPageActivity.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(editPageActivity, "this$0");
        Bitmap savedBitmap = editPageActivity.pageBitmap;
        if (savedBitmap != null) {
            d.v.b printHelper = new d.v.b(editPageActivity);
            printHelper.b_3 = 1;
            PrintManager printManager = (PrintManager) editPageActivity.getSystemService(Context.PRINT_SERVICE);
            // Square bitmaps count as portrait. Example: 800x600 is wider than tall and gets
            // UNKNOWN_LANDSCAPE, while 600x800 and 700x700 get UNKNOWN_PORTRAIT.
            boolean portrait = savedBitmap.getWidth() <= savedBitmap.getHeight();
            final PrintAttributes.MediaSize mediaSize;

            if (portrait) {
                mediaSize = PrintAttributes.MediaSize.UNKNOWN_PORTRAIT;
            } else {
                mediaSize = PrintAttributes.MediaSize.UNKNOWN_LANDSCAPE;
            }
            // Colour mode 2 is PrintAttributes.COLOR_MODE_COLOR. The media size is an unknown size
            // in the chosen orientation.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(mediaSize)
                    .setColorMode(2) // Color
                    .build();
            // The same string names the print job and is also passed into the object that carries
            // the bitmap.
            String name = "droids.jpg - test print";
            printManager.print(name, printHelper.new b_2(name, printHelper.b_3, savedBitmap, null), attributes);
        }
    }
}
