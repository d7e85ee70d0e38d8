/*
 * Opens a PDF with Pdfium through Configurator.load and shows each page as a bitmap in a
 * RecyclerView that fills the frame, one list item per page. load must run first: it stores the
 * core, document and page count that PageAdapter reads when binding, sets the list's direction and
 * snapping, and moves to the default page. A scroll listener and jumpTo both go through
 * setCurrentPage, which tells the PageChangeListener. setNightMode rebinds the pages so the
 * adapter applies or clears the inverting filter.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.ParcelFileDescriptor;
import java.io.IOException;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.color.format.AppUtils;
import app.pdfviewer.listener.PageChangeListener;
import app.pdfviewer.listener.ViewerSettings;
import app.pdfviewer.scroll.PageScrollHandle;
import app.pdfviewer.source.PdfSource;
import app.pdfviewer.util.FitPolicy;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

/**
 * Shows a PDF's pages one under the other (or side by side), rendered to fit the view's width;
 * reports the page in view and can jump to a page or show the pages inverted for night mode.
 */
public class PDFView extends FrameLayout {
    private final RecyclerView pages;
    private PdfiumCore core;
    private PdfDocument document;
    private int pageCount;
    private int currentPage;
    private Boolean nightMode = false;
    private PageChangeListener onPageChangeListener;
    public boolean continuousMode = true;
    public boolean isEncrypted;

    private final GestureDetector taps;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return performClick();
            }
        });
    }

    /** A tap on the pages is a click on this view (the viewer's fullscreen toggle); scrolling stays with the pages. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Every event goes to the detector, which needs the down as well as the up to see a tap;
        // returning false leaves the whole gesture to the list, so drags still scroll.
        taps.onTouchEvent(event);
        return false;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public Boolean getNightMode() {
        return nightMode;
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        if (pages.getAdapter() != null) {
            // Rebinding re-renders each bound page, which is where the night filter is set or
            // cleared; before the first load there is no adapter and only the flag changes.
            pages.getAdapter().notifyDataSetChanged();
        }
    }

    public void jumpTo(int page, boolean withAnimation) {
        // Out-of-range pages are ignored, so with no pages loaded every jump does nothing.
        if (page < 0 || page >= pageCount) {
            return;
        }
        if (withAnimation) {
            pages.smoothScrollToPosition(page);
        } else {
            pages.scrollToPosition(page);
        }
        // The scroll listener reports again from the first visible item once the list moves.
        setCurrentPage(page);
    }

    private void setCurrentPage(int page) {
        // Page 0 is reported on every call even when it is already current; any other page only
        // when it differs.
        if (page != currentPage || page == 0) {
            currentPage = page;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(page, pageCount);
            }
        }
    }

    /** Told when a document can't be opened, e.g. a PdfPasswordException for a wrong or missing password. */
    public interface OnErrorListener {
        void onError(Throwable error);
    }

    /** The settings of one load; load() opens the document and shows it; holder hears of a failure. */
    public class Configurator {
        private final PdfSource source;
        public boolean swipeHorizontal;
        public boolean pageSnap;
        public boolean pageFling;
        public int spacing;
        public FitPolicy pageFitPolicy = FitPolicy.WIDTH;
        public boolean nightMode;
        public PageScrollHandle scrollHandle;
        public ViewerSettings settings;
        public Object holder;
        public PageChangeListener onPageChangeListener;
        public String password;
        public int defaultPage;

        public Configurator(PdfSource source, Object unused) {
            this.source = source;
        }

        public void load() {
            PDFView view = PDFView.this;
            ParcelFileDescriptor descriptor = null;
            PdfDocument opened = null;
            try {
                // The new document is opened before the old one is closed, so a failed load leaves
                // the previous document showing.
                descriptor = source.open(getContext());
                PdfiumCore newCore = new PdfiumCore(getContext());
                opened = newCore.newDocument(descriptor, password);
                if (view.core != null && view.document != null) {
                    view.core.closeDocument(view.document);
                }
                view.core = newCore;
                view.document = opened;
                view.isEncrypted = password != null && !password.isEmpty();
            } catch (Exception e) {
                // The descriptor is closed here only when no document was created from it.
                if (descriptor != null && opened == null) {
                    try {
                        descriptor.close();
                    } catch (IOException ignored) {
                    }
                }
                // A holder that is not an OnErrorListener gets no report; the view's fields are
                // left as they were.
                if (holder instanceof OnErrorListener) {
                    ((OnErrorListener) holder).onError(e);
                }
                return;
            }
            view.pageCount = view.core.getPageCount(view.document);
            view.nightMode = nightMode;
            view.onPageChangeListener = onPageChangeListener;
            view.continuousMode = !pageSnap;
            int orientation = swipeHorizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
            view.pages.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
            // Clears any fling listener, including a PagerSnapHelper from an earlier load;
            // attaching a snap helper to a list that already has one throws IllegalStateException.
            view.pages.setOnFlingListener(null);
            if (pageSnap) {
                new PagerSnapHelper().attachToRecyclerView(view.pages);
            }
            view.pages.setAdapter(new PageAdapter(spacing));
            // Drops the listeners of earlier loads so one scroll is not reported once per load.
            view.pages.clearOnScrollListeners();
            view.pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // findFirstVisibleItemPosition gives NO_POSITION (-1) when no item is shown;
                    // that case is skipped.
                    int page = manager == null ? -1 : manager.findFirstVisibleItemPosition();
                    if (page >= 0) {
                        view.setCurrentPage(page);
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (scrollHandle != null) {
                        scrollHandle.setVisible(newState != RecyclerView.SCROLL_STATE_IDLE);
                    }
                }
            });
            // -1 differs from every page, so the start page is reported even if it equals the
            // previous document's current page.
            view.currentPage = -1;
            // Clamps the default page: 10 with 4 pages gives 3, -2 gives 0; with no pages it gives
            // 0, which jumpTo rejects, leaving currentPage at -1.
            view.jumpTo(Math.min(Math.max(defaultPage, 0), Math.max(view.pageCount - 1, 0)), false);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int spacing;

        PageAdapter(int spacing) {
            this.spacing = spacing;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setAdjustViewBounds(true);
            // Full width and wrapped height; adjustViewBounds lets the height follow the bitmap's
            // aspect ratio. The bottom margin is the page spacing, in horizontal mode as well.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = spacing;
            image.setLayoutParams(params);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            // Before the view is laid out its width is 0, so the screen width is used instead.
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            Size size = core.getPageSize(document, position);
            // Keeps the page's aspect ratio: a 612x792 page at width 1080 gives 1080*792/612 =
            // 1397 in integer division; the max calls keep a zero page width from dividing by zero
            // and the height at least 1.
            int height = Math.max(1, width * size.getHeight() / Math.max(size.getWidth(), 1));
            // Each bind asks for the page again at this size; nothing here caches bitmaps.
            Bitmap bitmap = AppUtils.renderPageBitmap(getContext(), core, document, position, width, height);
            image.setImageBitmap(bitmap);
            if (Boolean.TRUE.equals(nightMode)) {
                // Each colour channel becomes 255 minus itself with alpha kept, so white paper
                // turns black and black text white.
                image.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                        -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0})));
            } else {
                image.clearColorFilter();
            }
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }
}
