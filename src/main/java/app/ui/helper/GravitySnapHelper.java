package app.ui.helper;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import d.w.b.p;
import d.w.b.r;
import d.w.b.s;
import d.w.b.t;

import app.ui.helper.pager.PagerCallbacks;
import app.ui.helper.pager.PagerHost;
import app.ui.helper.pager.PositionListener;

/**
 * Snap helper that aligns items of a LinearLayoutManager list to one edge chosen by gravity. START
 * and END are swapped under right-to-left layout, and the settled position is reported to the
 * listener.
 */
public class GravitySnapHelper extends p
{
    /**
     * Fixed at construction to Gravity.START, END, TOP or BOTTOM. Any other value throws.
     */
    public int gravity;
    /**
     * Set in a() only for START and END gravity. Vertical gravities leave it false.
     */
    public boolean isRtl;
    public SnapListener listener;
    /**
     * Created lazily on first use and then reused.
     */
    public t horizontalHelper;
    public t verticalHelper;
    public RecyclerView.r scrollListener;

    /**
     * Returns {x, y}. x is computed only when layoutManager.f() is true and y only when g() is
     * true; otherwise each is 0.
     */
    @Override
    public int[] b(RecyclerView.m_2 layoutManager, View view) {
        int[] iArr = new int[2];
        if (layoutManager.f()) {
            // 8388611 is the value of Gravity.START. Any other gravity on this axis measures with
            // distanceToStart.
            if (this.gravity == 8388611) {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = new r(layoutManager);
                }
                iArr[0] = distanceToEnd(view, this.horizontalHelper, false);
            } else {
                if (this.horizontalHelper == null) {
                    this.horizontalHelper = new r(layoutManager);
                }
                int distanceToStart = distanceToStart(view, this.horizontalHelper, false);
                iArr[0] = distanceToStart;
            }
        } else {
            iArr[0] = 0;
        }
        if (layoutManager.g()) {
            // 48 is the value of Gravity.TOP. BOTTOM falls to the distanceToStart branch.
            if (this.gravity == 48) {
                if (this.verticalHelper == null) {
                    this.verticalHelper = new s(layoutManager);
                }
                iArr[1] = distanceToEnd(view, this.verticalHelper, false);
            } else {
                if (this.verticalHelper == null) {
                    this.verticalHelper = new s(layoutManager);
                }
                iArr[1] = distanceToStart(view, this.verticalHelper, false);
            }
        } else {
            iArr[1] = 0;
        }
        return iArr;
    }

    /**
     * Only LinearLayoutManager is handled; any other manager gets null.
     */
    @Override
    public View d(RecyclerView.m_2 layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // TOP and START search with findEndView, while BOTTOM and END use findStartView.
            if (gravity == Gravity.TOP) {
                if (verticalHelper == null)
                    verticalHelper = new s(layoutManager);
                return findEndView(layoutManager, verticalHelper);
            } else if (gravity == Gravity.BOTTOM) {
                if (verticalHelper == null)
                    verticalHelper = new s(layoutManager);
                return findStartView(layoutManager, verticalHelper);
            } else if (gravity == Gravity.START) {
                if (horizontalHelper == null)
                    horizontalHelper = new r(layoutManager);
                return findEndView(layoutManager, horizontalHelper);
            } else if (gravity == Gravity.END) {
                if (horizontalHelper == null)
                    horizontalHelper = new r(layoutManager);
                return findStartView(layoutManager, horizontalHelper);
            }
        }
        return null;
    }

    /**
     * A null snapListener is allowed, and then no positions are reported.
     */
    public GravitySnapHelper(int gravity, SnapListener snapListener) {
        // The scroll listener is built before the gravity check, but it is only registered in a()
        // when a listener exists.
        this.scrollListener = new RecyclerView.r() {
            /**
             * Callback method to be invoked when RecyclerView's scroll state changes.
             *
             * @param recyclerView The RecyclerView whose scroll state has changed.

             */
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                // 0: the list has come to rest
                if (newState == 0) {
                    if (listener != null) {
                        RecyclerView.m_2 manager = recyclerView.getLayoutManager();

                        // -1: no position
                        int position = -1;
                        // For non-linear managers position stays -1, so nothing is reported.
                        if (manager instanceof LinearLayoutManager) {
                            // START and TOP report n1(), while END and BOTTOM report s1().
                            if (GravitySnapHelper.this.gravity == Gravity.START || GravitySnapHelper.this.gravity == Gravity.TOP) {
                                position = ((LinearLayoutManager)manager).n1();
                            } else if (GravitySnapHelper.this.gravity == Gravity.END || GravitySnapHelper.this.gravity == Gravity.BOTTOM) {
                                position = ((LinearLayoutManager)manager).s1();
                            }
                        }

                        // The callback never receives -1.
                        if (position != -1) {
                            // listener must be a PagerHost, and the pager's callback, when set, a
                            // PositionListener. Any other types throw ClassCastException here.
                            PagerCallbacks.Callback callback = ((PagerHost) listener).pager.callback;
                            if (callback != null) {
                                ((PositionListener) callback).onPositionChanged(position);
                            }
                        }
                    }
                }
            }
        };

        if (gravity != Gravity.START && gravity != Gravity.END && gravity != Gravity.BOTTOM && gravity != Gravity.TOP) {
            throw new IllegalArgumentException("Invalid gravity value. Use START | END | BOTTOM | TOP constants");
        }
        this.gravity = gravity;
        this.listener = snapListener;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void a(RecyclerView recyclerView) {
        // isRtl is computed only here, so a later change of layout direction takes effect only
        // when the helper is attached again.
        if (gravity == Gravity.START || gravity == Gravity.END) {
            isRtl = recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }

        // The scroll listener is added only when a listener was given at construction.
        if (listener != null)
            recyclerView.i(scrollListener);

        super.a(recyclerView);
    }

    /**
     * Helper method to calculate the distance required to move the provided target view to 'start' edge of the RecyclerView.
     *
     * @param targetView the target view to which the calculated distance is required
     * @param helper     provide a OrientationHelper. It may be vertical or horizontal depending upon the LayoutManager orientation
     * @param layoutRtl  used to reverse the helper result if layout is RTL
     * @return the distance required to move the target view to start edge
     */
    public final int distanceToStart(View targetView, t helper, boolean layoutRtl) {
        // Under RTL the start and end sides swap. Passing layoutRtl as true marks the swapped
        // call, so the two methods recurse at most one level.
        if (isRtl && !layoutRtl) {
            return distanceToEnd(targetView, helper, true);
        } else {
            // Example: helper.b returning 120 and helper.g returning 40 gives 80.
            return helper.b(targetView) - helper.g();
        }
    }

    /**
     * Helper method to calculate the distance required to move the provided target view to 'end' edge of the RecyclerView.
     *
     * @param targetView the target view to which the calculated distance is required
     * @param helper     provide a OrientationHelper. It may be vertical or horizontal depending upon the LayoutManager orientation
     * @param layoutRtl  used to reverse the helper result if layout is RTL
     * @return the distance required to move the target view to end edge
     */
    public final int distanceToEnd(View targetView, t helper, boolean layoutRtl) {
        // Mirror of distanceToStart: under RTL it delegates once with layoutRtl true.
        if (isRtl && !layoutRtl) {
            return distanceToStart(targetView, helper, true);
        } else {
            // Example: helper.e returning 300 and helper.k returning 280 gives 20.
            return helper.e(targetView) - helper.k();
        }
    }

    /**
     * Helper method to return the View closest to 'start' of the RecyclerView. The View is on the start edge or passed the start edge.
     *
     * @param helper Provide a OrientationHelper. It may be vertical or horizontal depending upon the LayoutManager orientation
     * @return the View which is considered as the 'start' SnapView
     */
    public final View findStartView(RecyclerView.m_2 layoutManager, t helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int firstChild = ((LinearLayoutManager) layoutManager).u1();

            if (firstChild == -1)
                return null;

            View child = layoutManager.u(firstChild);

            // Ratio against helper.c(child); e.g. 60 over 100 gives 0.6, above the 0.5 threshold.
            // A divisor of 0 yields Infinity or NaN in float rather than throwing, and NaN fails
            // the check.
            float visibility = ((float) (isRtl ? helper.b(child) : (helper.l() - helper.e(child))) / helper.c(child));

            boolean visibilityCheck = visibility > .5f;

            // When n1() returns 0 the result is null, even if the child passes the threshold.
            boolean endOfList = ((LinearLayoutManager) layoutManager).n1() == 0;

            if (visibilityCheck && !endOfList) {
                return child;
            } else if (endOfList) {
                return null;
            } else {
                // When the child is at or below half, the neighbour at firstChild - 1 is chosen
                // instead.
                return layoutManager.u(firstChild - 1);
            }
        }
        return null;
    }

    /**
     * Helper method to return the View closest to 'end' of the RecyclerView. The View is on the end edge or passed the end edge.
     *
     * @param helper Provide a OrientationHelper. It may be vertical or horizontal depending upon the LayoutManager orientation
     * @return the View which is considered as the 'end' SnapView
     */
    public final View findEndView(RecyclerView.m_2 layoutManager, t helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            int lastChild = ((LinearLayoutManager) layoutManager).r1();

            if (lastChild == -1)
                return null;

            View child = layoutManager.u(lastChild);

            // Same ratio as findStartView, with the RTL branches swapped.
            float visibility = ((float) (isRtl ? (helper.l() - helper.e(child)) : helper.b(child)) / helper.c(child));

            boolean visibilityCheck = visibility > .5f;

            // Compares s1() with L() - 1; e.g. with L() of 10 it is true when s1() is 9.
            boolean endOfList = (((LinearLayoutManager) layoutManager).s1() == layoutManager.L() - 1);

            if (visibilityCheck && !endOfList) {
                return child;
            } else if (endOfList) {
                return null;
            } else {
                // When the child is at or below half, the neighbour at lastChild + 1 is chosen
                // instead.
                return layoutManager.u(lastChild + 1);
            }
        }
        return null;
    }

    /**
     * Marker type with no methods. The scroll callback casts it to PagerHost to reach the pager's
     * callback.
     */
    public interface SnapListener {

    }
}
