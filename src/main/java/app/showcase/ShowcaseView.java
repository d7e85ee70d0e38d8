/*
 * Draws a tinted overlay over an activity's window that leaves a transparent hole and a dashed
 * ring around one target view, and paints added views (usually inflated layouts) on top of it. Tap
 * releases then dismiss the overlay or fire click callbacks keyed by view ID. Callers set activity
 * and targetView, add views with addLayoutView or addTargetView, then call show, which creates the
 * paints and attaches the overlay to the decor view once the target has a size. Each onDraw
 * rebuilds the hole in setShowcase and lays out every added view from parallel lists that must
 * stay index-aligned. dismiss empties that state and detaches the overlay.
 */
package app.showcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * show registers this view as its own touch listener, so the view handed to click listeners is the
 * overlay, not the tapped child.
 */
public class ShowcaseView extends View implements View.OnTouchListener {
    public Activity activity;
    public View targetView;
    /**
     * Entry i here pairs with entry i of gravities and of the four offset lists, so every add
     * appends to all six and dismiss clears all six.
     */
    public List<View> views = new ArrayList<>();
    /**
     * Window coordinates of the target's center, rewritten by setShowcase on each draw before
     * onDraw's gravity branches read them.
     */
    public float centerX;
    public float centerY;
    /**
     * Radius of the circular hole: 7/12 of the target's larger side.
     */
    public float radius;
    public List<Float> xOffsets = new ArrayList<>();
    public List<Float> yOffsets = new ArrayList<>();
    public List<Float> xEndOffsets = new ArrayList<>();
    public List<Float> yEndOffsets = new ArrayList<>();
    /**
     * Gravity codes from addLayoutView, or 0 for entries from addTargetView, which onDraw's
     * default branch lays out at the origin with its measured size.
     */
    public List<Integer> gravities = new ArrayList<>();

    // 1 draws a rectangular highlight, anything else a circle
    public int shapeType = 0;
    // 3 draws the overlay as an arc, anything else fills the whole canvas
    public int overlayShape = 2;
    /**
     * Tint drawn outside the hole; its alpha decides how much of the screen shows through.
     */
    public int overlayColor;

    /**
     * These three paints are created only in show, and setShowcase reconfigures them on every
     * draw.
     */
    public Paint clearPaint;
    public Paint ringPaint;
    public Paint overlayPaint;
    /**
     * Wraps a fresh full-size bitmap on each draw, so the CLEAR paint erases only the tint drawn
     * into this buffer, not what lies beneath the view.
     */
    public Canvas bufferCanvas;
    public int strokeColor;
    /**
     * Refetched for each added view in onDraw; only the RIGHT/END branch reads it.
     */
    public Rect targetRect;

    /**
     * When true, a tap release that no click listener handles dismisses the overlay.
     */
    public boolean dismissOnTouch;
    /**
     * Rect compares by value, so equal bounds share one key and the last ID put wins.
     */
    public HashMap<Rect, Integer> rectIds = new HashMap<>();
    public HashMap<Integer, OnClickListener> clickListeners = new HashMap<>();
    /**
     * The ring sits this far beyond the hole: the ring rect grows by targetPadding plus ringWidth,
     * and the ring circle uses radius plus ringWidth.
     */
    public float ringWidth = 10.0f;
    public float targetPadding = 12.0f;
    /**
     * How far the arc overlay's oval reaches past the left and right edges when overlayShape is 3.
     */
    public float arcOffset = 170.0f;
    public int targetWidth = 0;
    public int targetHeight = 0;
    /**
     * Gates the one-time capture of the target's size and window location; dismiss leaves it
     * false, so a re-shown overlay reuses the first geometry.
     */
    public Boolean needsLocationInit = true;
    public int[] targetLocation = {0, 0};

    /**
     * Paints the tinted bitmap first and the added views after it, so the tint never covers them;
     * nothing is drawn while targetView is null.
     */
    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        if (this.targetView != null) {
            setShowcase(canvas);
            Log.d("Whatsapp_status", "No marker drawable defined");
            if (this.views.size() != 0) {
                for (int i = 0; i < this.views.size(); i++) {
                    // Half of the measured size; views are measured to the full display, so these
                    // are usually half the screen height and width.
                    int measuredHeight = this.views.get(i).getMeasuredHeight() / 2;
                    float measuredWidth = (float) (this.views.get(i).getMeasuredWidth() / 2);
                    float floatValue = this.yOffsets.get(i).floatValue();
                    float floatValue2 = this.xOffsets.get(i).floatValue();
                    float floatValue3 = this.xEndOffsets.get(i).floatValue();
                    this.yEndOffsets.get(i).floatValue();
                    this.targetRect = new Rect();
                    this.targetView.getGlobalVisibleRect(this.targetRect);
                    View view = this.views.get(i);
                    int intValue = this.gravities.get(i).intValue();
                    // View.draw paints at the canvas origin whatever left and top layout receives,
                    // so what counts is the size of the bounds: the wrapper's gravity places the
                    // inflated content within that width and height.
                    if (intValue == 3 || intValue == 8388611) {
                        // Gravity.LEFT / Gravity.START
                        float f2 = this.centerY - measuredHeight;
                        float f3 = this.centerX - measuredWidth;
                        if (((double) f3) < 0.0d) {
                            // Used when half the width would push the left edge below zero; the
                            // bounds then start at 0.
                            view.layout(0, 0, (int) (this.centerX - ((float) view.getMeasuredWidth()) - (floatValue3 * 2.0f)), (int) (((f2 + floatValue) * 2.0f) + ((float) this.views.get(i).getMeasuredHeight())));
                        } else {
                            // Width works out to 2 * (w - centerX - xEndOffset): a 1080-wide view
                            // with centerX 700 and offset 0 gives 920 - 160 = 760. Height is 2 *
                            // (centerY + yOffset) for an even measured height.
                            view.layout((int) f3, 0, (int) (((float) view.getMeasuredWidth()) - f3 - (floatValue3 * 2.0f)), (int) (((f2 + floatValue) * 2.0f) + ((float) this.views.get(i).getMeasuredHeight())));
                        }
                    } else if (intValue == 5 || intValue == 8388613) {
                        // Gravity.RIGHT / Gravity.END
                        float f = this.centerY - measuredHeight;
                        // Bounds run from -2 * targetRect.right to w + 4 * xOffset, so the width
                        // is w + 4 * xOffset + 2 * targetRect.right; the height matches the LEFT
                        // branch.
                        view.layout(this.targetRect.right * -2, 0, (int) ((4.0f * floatValue2) + ((float) view.getMeasuredWidth())), (int) (((f + floatValue) * 2.0f) + ((float) this.views.get(i).getMeasuredHeight())));
                    } else if (intValue == 48) {
                        // Gravity.TOP
                        float f = this.centerY - measuredHeight - this.targetView.getMeasuredHeight() * 2;
                        // Height comes to 2 * centerY - 4 * targetHeight + 2 * yOffset: centerY
                        // 400 and a 48-high target give 800 - 192 = 608. The width is w + 2 *
                        // xOffset.
                        view.layout((int) (-floatValue2), 0, (int) (((float) view.getMeasuredWidth()) + floatValue2), (int) (((f + floatValue) * 2.0f) + ((float) this.views.get(i).getMeasuredHeight())));
                    } else if (intValue == 80) {
                        // Gravity.BOTTOM
                        float f = this.centerY - measuredHeight + this.targetView.getMeasuredHeight() * 2;
                        // Height comes to 2 * centerY + 4 * targetHeight + 2 * yOffset: with
                        // centerY 400 and a 48-high target, 800 + 192 = 992.
                        view.layout((int) (-floatValue2), 0, (int) (((float) view.getMeasuredWidth()) + floatValue2), (int) (((f + floatValue) * 2.0f) + ((float) this.views.get(i).getMeasuredHeight())));
                    } else {
                        this.views.get(i).layout(0, 0, this.views.get(i).getMeasuredWidth(), this.views.get(i).getMeasuredHeight());
                    }
                    // The added views are painted by this view rather than added as its children.
                    this.views.get(i).draw(canvas);
                }
            } else {
                Log.d("Whatsapp_status", "No Custom View defined");
            }
        }
        super.onDraw(canvas);
    }

    /**
     * The paints are recreated here, so show has to run before any draw reaches setShowcase.
     */
    public void show() {
        this.clearPaint = new Paint();
        this.ringPaint = new Paint();
        this.overlayPaint = new Paint();
        if (this.targetView != null) {
            // A zero size means the target has not been laid out yet; setShowcase would cache that
            // zero size and get a zero radius, so attaching waits for the next global layout.
            if (this.targetView.getWidth() == 0 || this.targetView.getHeight() == 0) {
                this.targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ShowcaseView.this.invalidate();
                        ((ViewGroup) ShowcaseView.this.activity.getWindow().getDecorView()).addView(ShowcaseView.this);
                        // Removed after its first call; otherwise each later layout pass would add
                        // this view again, and adding a view that already has a parent throws
                        // IllegalStateException.
                        ShowcaseView.this.targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            } else {
                invalidate();
                ((ViewGroup) this.activity.getWindow().getDecorView()).addView(this);
            }
        }
        // Registered even when targetView is null, although the overlay is then never attached.
        setOnTouchListener(this);
    }

    public boolean needsRectInit = true;

    /**
     * Renders the tint, the hole and the ring into an offscreen bitmap the size of canvas, then
     * copies that bitmap onto canvas; a new bitmap is allocated on every call.
     */
    public void setShowcase(Canvas canvas) {
        if (this.needsLocationInit.booleanValue()) {
            this.needsLocationInit = Boolean.valueOf(false);
            this.targetWidth = this.targetView.getMeasuredWidth();
            this.targetHeight = this.targetView.getMeasuredHeight();
            int[] iArr = {0, 0};
            // Window coordinates, which line up with this overlay's coordinates because it fills
            // the decor view.
            this.targetView.getLocationInWindow(iArr);
            this.targetLocation = iArr;
        }
        // Integer halves: a target at (100, 200) sized 120 by 48 gives a center of (160, 224).
        this.centerX = (float) ((this.targetLocation[0] + (this.targetWidth / 2)));
        float f = (float) (this.targetLocation[1] + (this.targetHeight / 2));
        this.centerY = f;
        Log.d("Whatsapp_status", "targetview width : -> " + this.targetWidth + " height  value -> " + this.targetHeight);
        int i = this.targetWidth;
        int i2 = this.targetHeight;
        float radius;
        // Integer arithmetic on the larger side: 120 and 48 give 120 * 7 / 12 = 70, a circle 140
        // across and wider than the target.
        if (i > i2) {
            radius = (float) ((i * 7) / 12);
        } else {
            radius = (float) ((i2 * 7) / 12);
        }
        this.radius = radius;
        Bitmap createBitmap2 = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        this.bufferCanvas = new Canvas(createBitmap2);
        this.overlayPaint.setColor(this.overlayColor);
        this.overlayPaint.setAntiAlias(true);
        this.clearPaint.setColor(getResources().getColor(android.R.color.transparent));
        // CLEAR zeroes every pixel the shape covers, whatever the paint color, which is what cuts
        // the hole.
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint.setAntiAlias(true);
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setColor(this.strokeColor);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(8.0f);
        this.ringPaint.setPathEffect(new DashPathEffect(new float[]{15.0f, 15.0f}, 0.0f));
        // ADD sums the ring color into the tint beneath, so the ring brightens the overlay rather
        // than replacing it.
        this.ringPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        // Alternates the ring between full color and faded on each draw
        if (this.ringAlternate) {
            this.ringAlternate = false;
            this.ringPaint.setColor(this.strokeColor);
        } else {
            this.ringAlternate = true;
            // Alpha 75 of 255 dims the ring on alternate draws; the pulse only advances when
            // something invalidates this view.
            this.ringPaint.setAlpha(75);
        }
        // Bounds are captured once, so later draws keep the first rectangles even if the target
        // moves.
        if (this.needsRectInit) {
            this.needsRectInit = false;
            this.clearRect = new Rect();
            this.ringRect = new Rect();
            this.targetView.getGlobalVisibleRect(this.clearRect);
            this.targetView.getGlobalVisibleRect(this.ringRect);
            Log.d("Whatsapp_status", "setShowcase: top -> " + this.ringRect.top + " left -> " + this.clearRect.left);
            Log.d("Whatsapp_status", "setShowcase: ring  top -> " + this.clearRect.top + "ring  left -> " + this.ringRect.left);
            this.arcRect = new RectF();
            // Each side of clearRect grows by targetPadding and each side of ringRect by
            // targetPadding plus ringWidth: bounds (100, 200, 220, 248) give clearRect (88, 188,
            // 232, 260) and ringRect (78, 178, 242, 270).
            Rect rect3 = this.clearRect;
            rect3.top = (int) (((float) rect3.top) - this.targetPadding);
            Rect rect4 = this.clearRect;
            rect4.left = (int) (((float) rect4.left) - this.targetPadding);
            Rect rect5 = this.clearRect;
            rect5.right = (int) (((float) rect5.right) + this.targetPadding);
            Rect rect6 = this.clearRect;
            rect6.bottom = (int) (((float) rect6.bottom) + this.targetPadding);
            Rect rect7 = this.ringRect;
            rect7.top = (int) (((float) rect7.top) - (this.targetPadding + this.ringWidth));
            Rect rect8 = this.ringRect;
            rect8.left = (int) (((float) rect8.left) - (this.targetPadding + this.ringWidth));
            Rect rect9 = this.ringRect;
            rect9.right = (int) (this.targetPadding + this.ringWidth + ((float) rect9.right));
            Rect rect10 = this.ringRect;
            rect10.bottom = (int) (this.targetPadding + this.ringWidth + ((float) rect10.bottom));
        }
        // The oval is centered on the buffer's top-right corner with horizontal radius width +
        // arcOffset and vertical radius height. Sweeping 90 degrees clockwise from 90 fills the
        // wedge from straight down to straight left, so only the lower-left part is tinted.
        if (this.overlayShape == 3) {
            this.arcRect.set(-this.arcOffset, (float) (-this.bufferCanvas.getHeight()), (float) ((this.bufferCanvas.getWidth() * 2) + this.arcOffset), (float) this.bufferCanvas.getHeight());
            this.bufferCanvas.drawArc(this.arcRect, 90.0f, 90.0f, true, this.overlayPaint);
        } else {
            Canvas canvas2 = this.bufferCanvas;
            canvas2.drawRect(0.0f, 0.0f, (float) canvas2.getWidth(), (float) this.bufferCanvas.getHeight(), this.overlayPaint);
        }
        // The rectangle hole is cleared before the ring is drawn, and the ring lies wholly outside
        // the cleared area.
        if (this.shapeType == 1) {
            this.bufferCanvas.drawRect(this.clearRect, this.clearPaint);
            this.bufferCanvas.drawRect(this.ringRect, this.ringPaint);
        } else {
            // The ring is drawn first, then the inner disc is cleared; the 8-pixel stroke centred
            // at radius + 10 spans radius + 6 to radius + 14, so clearing to radius leaves it
            // whole.
            this.bufferCanvas.drawCircle(this.centerX, this.centerY, this.radius + this.ringWidth, this.ringPaint);
            this.bufferCanvas.drawCircle(this.centerX, this.centerY, this.radius, this.clearPaint);
        }
        canvas.drawBitmap(createBitmap2, 0.0f, 0.0f, new Paint());
    }

    /**
     * Filled once in setShowcase; onTouch also treats clearRect as the tap area of the target.
     */
    public Rect clearRect = new Rect();
    public Rect ringRect = new Rect();
    public RectF arcRect = new RectF();
    public boolean ringAlternate = true;

    public ShowcaseView(Context context) {
        super(context);
    }

    /**
     * Needs activity set. Wraps the inflated layout in a LinearLayout with the given gravity,
     * measures it to exactly the display size (1073741824 is MeasureSpec.EXACTLY), appends it with
     * zero offsets, and returns this for chaining.
     */
    public ShowcaseView addLayoutView(int layoutId, int gravity) {
        View inflate = LayoutInflater.from(this.activity).inflate(layoutId, null);
        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.addView(inflate);
        linearLayout.setGravity(gravity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Rect rect = new Rect();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        linearLayout.measure(MeasureSpec.makeMeasureSpec(rect.width(), 1073741824), MeasureSpec.makeMeasureSpec(rect.height(), 1073741824));
        this.views.add(linearLayout);
        this.gravities.add(Integer.valueOf(gravity));
        Float valueOf = Float.valueOf(0.0f);
        this.xOffsets.add(valueOf);
        this.yOffsets.add(valueOf);
        this.xEndOffsets.add(valueOf);
        this.yEndOffsets.add(valueOf);
        return this;
    }

    /**
     * Measures the view to the full display and queues it with gravity 0; its y offset records the
     * summed top from getViewTop.
     */
    public ShowcaseView addTargetView(View target) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Rect rect = new Rect();
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        target.measure(MeasureSpec.makeMeasureSpec(rect.width(), 1073741824), MeasureSpec.makeMeasureSpec(rect.height(), 1073741824));
        this.views.add(target);
        this.gravities.add(Integer.valueOf(0));
        Float valueOf = Float.valueOf(0.0f);
        this.xOffsets.add(valueOf);
        this.yOffsets.add(Float.valueOf((float) getViewTop(target)));
        this.xEndOffsets.add(valueOf);
        this.yEndOffsets.add(valueOf);
        return this;
    }

    /**
     * Sums getLeft up the parent chain, leaving out the root's own left. For a detached view
     * getRootView is the view itself, so the recursion gets null and the result is its own left.
     * Children of the unattached wrappers thus get offsets relative to the wrapper, which onDraw
     * paints at the canvas origin.
     */
    public final int getViewLeft(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getParent() == view.getRootView()) {
            return view.getLeft();
        }
        return view.getLeft() + getViewLeft((View) view.getParent());
    }

    /**
     * Same walk with getTop: a child at top 30 in a group at top 100 directly under the root
     * yields 130.
     */
    public final int getViewTop(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getParent() == view.getRootView()) {
            return view.getTop();
        }
        return view.getTop() + getViewTop((View) view.getParent());
    }

    /**
     * A non-group yields only itself. A group adds itself before each child's subtree, so with
     * three children it appears three times and with none it does not appear. The repeats collapse
     * in onTouch because equal rects map to one key.
     */
    public final ArrayList<View> getAllChildViews(View view) {
        if (!(view instanceof ViewGroup)) {
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            return arrayList;
        }
        ArrayList<View> arrayList2 = new ArrayList<>();
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            ArrayList arrayList3 = new ArrayList();
            arrayList3.add(view);
            arrayList3.addAll(getAllChildViews(childAt));
            arrayList2.addAll(arrayList3);
        }
        return arrayList2;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Built on the first event after the map is empty, from measured sizes plus summed offsets
        // rather than laid-out bounds.
        if (this.rectIds.isEmpty()) {
            for (View view2 : this.views) {
                List<View> allChildViews = getAllChildViews(view2);
                for (View view3 : allChildViews) {
                    Rect rect = new Rect();
                    int viewLeft = getViewLeft(view3);
                    int viewTop = getViewTop(view3);
                    int viewLeft2 = getViewLeft(view3);
                    int right = view3.getMeasuredWidth() + viewLeft2;
                    int viewTop2 = getViewTop(view3);
                    rect.set(viewLeft, viewTop, right, view3.getMeasuredHeight() + viewTop2);
                    // Views without an ID report View.NO_ID (-1), so only views with positive IDs
                    // become tap targets.
                    if (view3.getId() > 0) {
                        this.rectIds.put(rect, view3.getId());
                    }
                }
            }
        }
        // 1 is ACTION_UP, so taps act on release.
        if (motionEvent.getAction() == 1) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // After dismiss, rectIds is empty and dismissOnTouch is false, so the steps below do
            // nothing and the method returns false.
            if (this.clearRect.contains(x, y)) {
                Log.d("Whatsapp_status", "onTouch: Touch in the rect box");
                dismiss();
            }
            // HashMap order is unspecified, so if several rects with listeners contain the point,
            // which one fires is undefined; only the first one found fires.
            Object[] array = this.rectIds.keySet().toArray();
            for (int i = 0; i < this.rectIds.size(); i++) {
                Rect rect2 = (Rect) array[i];
                if (rect2.contains(x, y)) {
                    Integer num = this.rectIds.get(rect2);
                    int intValue = num.intValue();
                    if (this.clickListeners.get(Integer.valueOf(intValue)) != null) {
                        this.clickListeners.get(Integer.valueOf(intValue)).onClick(view);
                        return true;
                    }
                }
            }
            if (this.dismissOnTouch) {
                dismiss();
                return true;
            }
        }
        // Returning true for ACTION_DOWN is what brings the later ACTION_UP here; every other
        // unhandled action returns false.
        return motionEvent.getAction() == MotionEvent.ACTION_DOWN;
    }

    /**
     * Empties the six parallel lists together so their indexes stay aligned, drops listeners and
     * the cached tap rects, then detaches; needsLocationInit, needsRectInit and clearRect keep
     * their values.
     */
    public void dismiss() {
        this.views.clear();
        this.gravities.clear();
        this.xOffsets.clear();
        this.xEndOffsets.clear();
        this.yOffsets.clear();
        this.yEndOffsets.clear();
        this.clickListeners.clear();
        this.rectIds.clear();
        this.dismissOnTouch = false;
        ((ViewGroup) this.activity.getWindow().getDecorView()).removeView(this);
    }
}
