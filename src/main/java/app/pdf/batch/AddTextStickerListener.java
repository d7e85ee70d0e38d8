/*
 * Sticker-view listener for the add-text screen. Its only event with an effect is
 * invalidateLayout, which asks the activity's sticker container to redraw. Each per-sticker
 * callback only checks that its sticker argument is non-null and then returns, so a null sticker
 * raises the Kotlin intrinsics exception.
 */
package app.pdf.batch;

import android.widget.FrameLayout;

import com.tordania.pdfreader.pdfeditor.pdfscanner.stickerview.StickerView;

import app.sticker.StickerItem;

import kotlin.jvm.internal.Intrinsics;

import me.pqpo.smartcropperlib.view.activity.AddTextActivity;

public final class AddTextStickerListener implements StickerView.StickerListener {
    /**
     * The activity whose stickerView field is read again on every invalidate, so a container set
     * after construction is still reached.
     */
    public final AddTextActivity activity;

    @Override
    public void invalidateLayout() {
        FrameLayout frameLayout = this.activity.stickerView;
        // The container may not exist yet, so a null view is skipped instead of redrawn.
        if (frameLayout != null) {
            frameLayout.invalidate();
        }
    }

    public AddTextStickerListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onStickerAdded(StickerItem stickerItem) {
        // Null check only: add, click, delete, drag, flip, touch-up, zoom and rotate events change
        // no state.
        Intrinsics.checkNotNullParameter(stickerItem, "sticker");
    }

    @Override
    public void onStickerClicked(StickerItem stickerItem) {
        Intrinsics.checkNotNullParameter(stickerItem, "sticker");
    }

    @Override
    public void onStickerDeleted(StickerItem stickerItem) {
        Intrinsics.checkNotNullParameter(stickerItem, "sticker");
    }

    @Override
    public void onStickerDragFinished(StickerItem stickerItem) {
        Intrinsics.checkNotNullParameter(stickerItem, "sticker");
    }

    @Override
    public void onStickerFlipped(StickerItem stickerItem) {
        Intrinsics.checkNotNullParameter(stickerItem, "sticker");
    }

    @Override
    public void onStickerTouchUp(StickerItem stickerItem) {
        Intrinsics.checkNotNullParameter(stickerItem, "sticker");
    }

    @Override
    public void onStickerZoomFinished(StickerItem stickerItem) {
        Intrinsics.checkNotNullParameter(stickerItem, "sticker");
    }

    @Override
    public void onStickerRotated(StickerItem stickerItem) {
        Intrinsics.checkNotNullParameter(stickerItem, "sticker");
    }
}
