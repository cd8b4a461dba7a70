package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the unserved PullToRefresh library's base view, with the members the app calls.
 * It frames one refreshable view and watches the touches over it: a drag that goes down while the
 * view was at its top when the finger went down, or up while it was at its bottom, and that is
 * released more than PULL_DISTANCE_DP from where it started, starts a refresh. The Mode says which
 * of the two pulls count; a refresh lasts until onRefreshComplete, and pulls during it are ignored.
 */
public abstract class PullToRefreshBase<T extends View> extends FrameLayout {

    /**
     * Which pulls start a refresh.
     */
    public enum Mode {
        /**
         * The PullToRefresh library's Mode also has MANUAL_REFRESH_ONLY, which this stub leaves
         * out.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    /**
     * Receives a pull down at the top and a pull up at the bottom.
     */
    public interface OnRefreshListener2<V extends View> {

        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * How far, in dp, a drag must go before its release counts as a pull.
     */
    private static final int PULL_DISTANCE_DP = 60;

    protected final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    private boolean readyForPullStart;
    private boolean readyForPullEnd;

    protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        this.refreshableView = refreshableView;
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /**
     * Ends the running refresh, so the next pull counts again.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        onRefreshStateChanged(false);
    }

    /**
     * Whether the refreshable view shows the start of its content at its top edge.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * Whether the refreshable view shows the end of its content at its bottom edge.
     */
    protected abstract boolean isReadyForPullEnd();

    /**
     * Shows or hides the sign that a refresh is running.
     */
    protected abstract void onRefreshStateChanged(boolean refreshing);

    /**
     * Hands every touch on to the children and watches it. ACTION_DOWN notes where the drag starts
     * and whether the view is at its top or bottom, and claims the gesture so that the rest of it
     * arrives even over an empty list; ACTION_UP ends the drag.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            readyForPullStart = isReadyForPullStart();
            readyForPullEnd = isReadyForPullEnd();
        }
        boolean handled = super.dispatchTouchEvent(event);
        if (action == MotionEvent.ACTION_UP) {
            onRelease(event.getY() - downY);
        }
        return handled || action == MotionEvent.ACTION_DOWN;
    }

    /**
     * Nothing moves during the drag in this stub. The library instead draws a loading header along
     * with the finger and refreshes on release once the pull has gone past it.
     */
    private void onRelease(float distance) {
        float pullDistance = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
        if (refreshing || listener == null) {
            return;
        }
        if (distance > pullDistance && readyForPullStart
                && (mode == Mode.PULL_FROM_START || mode == Mode.BOTH)) {
            startRefresh();
            listener.onPullDownToRefresh(this);
        } else if (distance < -pullDistance && readyForPullEnd
                && (mode == Mode.PULL_FROM_END || mode == Mode.BOTH)) {
            startRefresh();
            listener.onPullUpToRefresh(this);
        }
    }

    private void startRefresh() {
        refreshing = true;
        onRefreshStateChanged(true);
    }
}
