/*
 * Wraps a single RecyclerView, either directly or as the content of a CommonLayout or
 * LightCommonLayout, and turns a leftward horizontal drag past the last item into a pull-to-end
 * gesture shown on the adapter's footer row. dispatchTouchEvent keeps ancestors from stealing
 * horizontal moves, onInterceptTouchEvent decides when a drag starts, and onTouchEvent feeds the
 * drag distance to the footer holder. On a release beyond the threshold, onTouchEvent reports
 * onItemAtEnd and posts a PullTask. The three methods share downX/downY, isDragging and
 * wasPulling. A drag can only start when the adapter is a HorizonDragRvAdapter and its footer row
 * is on screen.
 */
package com.fenrivel.novel.widget.recycler.pull;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.debug.DebugLogger;
import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;
import app.common.extension.widget.pull.task.PullTask;
import app.channel.ChannelChecker;
import push.util.PushUtils;
import app.util2.AppUtils;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.platform.baseres.widget.LightCommonLayout;

import e.books.reading.apps.R;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DragToEndRecyclerView extends FrameLayout {
    public DragToEndRecyclerView(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final Lazy recyclerViewLazy;
    /**
     * Leftward drag distance in pixels that a move must exceed for the release to count.
     */
    public final float threshold;
    /**
     * Uptime in ms of the last release that reported onItemAtEnd; a further counted release within
     * 1000 ms of it only reschedules the task.
     */
    public long lastTapTime;
    public PullToEndListener listener;

    /** listener under the property name the Kotlin holders set. */
    public PullToEndListener getPullToEndListener() {
        return listener;
    }
    /**
     * Raw screen coordinates of the latest ACTION_DOWN, recorded by recordDownPos; every move
     * delta in the touch methods is measured from here.
     */
    public float downX;
    public float downY;
    /**
     * Set on the move that onInterceptTouchEvent accepts as a leftward pull, and cleared when
     * onTouchEvent sees UP or CANCEL.
     */
    public boolean isDragging;
    /**
     * While true, onInterceptTouchEvent starts no new drag.
     */
    public boolean loadingMore;
    /**
     * Yields the same PullTask each time, so removeCallbacks can cancel a post that is still
     * pending.
     */
    public final Lazy taskLazy;
    /**
     * Whether the last leftward move went past threshold; a release only counts when this is true,
     * and onDrag is told whenever it flips.
     */
    public boolean wasPulling;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Returns false when the list or listener is missing, the listener refuses, or the whole list
     * is fully visible (last row at the bottom and item 0 both fully visible). Any other case
     * gives true, including a list not yet scrolled to the bottom. forceCheck goes straight to the
     * listener.
     */
    public static final boolean canPullToEnd(DragToEndRecyclerView view, boolean forceCheck) {
        RecyclerView recyclerView = view.getMRecyclerView();
        boolean canPull = false;
        if (recyclerView != null) {
            PullToEndListener pullToEndListener = view.listener;
            if (pullToEndListener != null && pullToEndListener.isPullAllowed(forceCheck)) {
                if (view.isAtBottom(recyclerView)) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                    // the whole list already fits on screen, nothing to pull
                    if (linearLayoutManager != null && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        return canPull;
                    }
                }
                canPull = true;
            }
        }
        return canPull;
    }

    /**
     * Static accessor for the lazily found list, used by the runnable posted in scheduleEdgeCheck.
     */
    public static final RecyclerView recyclerView(DragToEndRecyclerView view) {
        return view.getMRecyclerView();
    }

    private final RecyclerView getMRecyclerView() {
        return (RecyclerView) recyclerViewLazy.getValue();
    }

    /**
     * Only ACTION_DOWN moves the anchor; each touch method calls this, so a down seen by several
     * of them is stored again with the same values.
     */
    private final void recordDownPos(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
        }
    }

    /**
     * Logs the request with the masked action, then forwards it straight to the parent, which must
     * be non-null here, unlike in the override below.
     */
    public final void requestDisallowIntercept(MotionEvent event, boolean disallow) {
        LogUtils2.infoLogAlt("DragToEndRecyclerView", "disallow: " + disallow + " " + event.getActionMasked());
        getParent().requestDisallowInterceptTouchEvent(disallow);
    }

    /**
     * True when the last completely visible position equals the adapter's last position, footer
     * included. For example, 10 items plus a footer give 11 rows, so the footer at position 10
     * must be fully visible. Any other layout manager or adapter type gives false. With an empty
     * adapter and nothing fully visible both sides are -1, so the result is true.
     */
    public final boolean isAtBottom(RecyclerView recyclerView) {

        HorizonDragRvAdapter dragRvAdapter;
        boolean hasTransferedTail;
        RecyclerView.LayoutManager layoutManagerTmp = recyclerView.getLayoutManager();
        LinearLayoutManager linearLm = layoutManagerTmp instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManagerTmp : null;
        if (linearLm != null) {
            int lastVisibleItem = linearLm.findLastCompletelyVisibleItemPosition();
            RecyclerView.Adapter<?> adapterTmp = recyclerView.getAdapter();
            if (adapterTmp instanceof HorizonDragRvAdapter) {
                dragRvAdapter = (HorizonDragRvAdapter) adapterTmp;
            } else {
                return false;
            }
            int dataCount = dragRvAdapter.getItemCount() - 1;
            hasTransferedTail = dataCount == lastVisibleItem;
        } else {
            hasTransferedTail = false;
        }
        return hasTransferedTail;
    }

    /**
     * Returns the footer holder only while it is laid out at the last adapter position; callers
     * read null as the footer not being on screen. Each successful lookup also hands the
     * listener's end action to the footer's bindClickAction.
     */
    public final HorizonDragRvAdapter.AbsEmptyHolder findEmptyHolder(RecyclerView recyclerView) {
        int emptyIndex;
        if (recyclerView == null) {
            return null;
        }
        HorizonDragRvAdapter.AbsEmptyHolder viewHolderTmp;
        RecyclerView.Adapter<?> adapterTmp = recyclerView.getAdapter();
        if (adapterTmp != null) {
            emptyIndex = adapterTmp.getItemCount() - 1;
        } else {
            emptyIndex = -1;
        }

        RecyclerView.ViewHolder holderTmp = recyclerView.findViewHolderForAdapterPosition(emptyIndex);
        if (holderTmp instanceof HorizonDragRvAdapter.AbsEmptyHolder) {
            viewHolderTmp = (HorizonDragRvAdapter.AbsEmptyHolder)holderTmp;
        } else{
            viewHolderTmp = null;
        }
        if (viewHolderTmp != null) {
            PullToEndListener pullToEndListener = listener;
            viewHolderTmp.bindClickAction(pullToEndListener != null ? pullToEndListener.getEndAction() : null);
            return viewHolderTmp;
        }

        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        HorizonDragRvAdapter dragAdapter;


        Object objTmp;
        boolean booleanValue;
        try {
            objTmp = super.dispatchTouchEvent(event);
        } catch (Throwable th) {
            objTmp = AppUtilsKt.toResultFailure(th);
        }

        if (objTmp instanceof Result.Failure) {
            objTmp = Boolean.FALSE;
        }
        booleanValue = (Boolean)objTmp;
        RecyclerView recyclerView = getMRecyclerView();
        RecyclerView.Adapter<?> adapterTmp = null;
        if (recyclerView != null) {
            adapterTmp = recyclerView.getAdapter();
        }
        boolean adapterFlag = adapterTmp instanceof HorizonDragRvAdapter ? true : false;
        if (adapterFlag) {
            dragAdapter = (HorizonDragRvAdapter) adapterTmp;
        } else {
            String msg = !adapterFlag ? "recyclerView's adapter illegal" : null;
            // A missing list or a foreign adapter throws in debug or local channel builds and is
            // only reported in other builds.
            if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext()))  {
                throw rethrowUnchecked(new IllegalAccessException(msg));
            } else {
                PushUtils.reportUnreachable("recyclerView's adapter illegal");
                return booleanValue;
            }
        }

        if (event == null) {
            return booleanValue;
        }
        // Nothing below runs unless the footer row is on screen.
        if (findEmptyHolder(getMRecyclerView()) == null) {
            return booleanValue;
        }

        boolean recyclerViewFlag;

        recordDownPos(event);
        // Cases use MotionEvent's numeric constants: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL.
        switch (event.getActionMasked()) {
            // DOWN notifies the listener and keeps ancestors from intercepting the rest of the
            // gesture.
            case 0:
                PullToEndListener pullToEndListener = listener;
                if (pullToEndListener != null) {
                    pullToEndListener.onPullStart();
                }
                recyclerViewFlag = true;
                requestDisallowIntercept(event, recyclerViewFlag);
                return booleanValue;
            // UP notifies the release and lets ancestors intercept again.
            case 1:
                PullToEndListener pullToEndListener2 = listener;
                if (pullToEndListener2 != null) {
                    pullToEndListener2.onPullRelease();
                }
                recyclerViewFlag = false;
                requestDisallowIntercept(event, recyclerViewFlag);
                return booleanValue;
            case 2:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                float absDX = Math.abs(dx);
                float absDY = Math.abs(dy);
                // A mostly vertical move that has not become a drag hands interception back to
                // ancestors. A horizontal move (|dx| >= |dy|, e.g. dx -30, dy 10), or any move
                // during a drag, keeps them out; the case then falls through to the return below.
                if (!(absDX >= absDY) && !isDragging) {
                    requestDisallowIntercept(event, false);
                } else {
                    requestDisallowIntercept(event, true);
                }
            // CANCEL returns the dispatch result without calling onPullRelease or changing
            // ancestor interception.
            case 3:
                return booleanValue;
            default:
                return booleanValue;
        }
    }

    /**
     * The posted runnable re-evaluates the footer on a later main-loop pass, enabling it when
     * canPullToEnd allows and disabling it otherwise. updateEmptyHolder runs at once on whatever
     * footer holder is laid out now, before that runnable.
     */
    public final void scheduleEdgeCheck() {
        post(new Runnable() {
            @Override
            public final void run() {
                HorizonDragRvAdapter dragAdapter;
                RecyclerView recyclerView = recyclerView(DragToEndRecyclerView.this);
                RecyclerView.Adapter<?> adapterTmp = null;
                if (recyclerView != null){
                    adapterTmp = recyclerView.getAdapter();
                }
                boolean adapterFlag = adapterTmp instanceof HorizonDragRvAdapter ? true : false;
                if (adapterFlag) {
                    dragAdapter = (HorizonDragRvAdapter) adapterTmp;
                } else {
                    dragAdapter = null;
                }
                if (dragAdapter == null) {
                    return;
                }

                // setFooterEnabled still keeps the footer hidden when the list has one item or
                // fewer.
                if (canPullToEnd(DragToEndRecyclerView.this, false)) {
                    dragAdapter.setFooterEnabled(true);
                } else {
                    dragAdapter.setFooterEnabled(false);
                }
            }
        });
        updateEmptyHolder();
    }

    /**
     * Shows the pull hint on the footer holder if it is on screen; otherwise does nothing.
     */
    public final void updateEmptyHolder() {
        HorizonDragRvAdapter.AbsEmptyHolder pHolder = findEmptyHolder(getMRecyclerView());
        if (pHolder != null) {
            pHolder.showPullHint(this, true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Object objTmp;
        boolean booleanValue;
        try {
            objTmp = super.onInterceptTouchEvent(event);
        } catch (Throwable th) {
            objTmp = AppUtilsKt.toResultFailure(th);
        }

        if (objTmp instanceof Result.Failure) {
            objTmp = Boolean.FALSE;
        }
        booleanValue = (Boolean)objTmp;
        RecyclerView recyclerView = getMRecyclerView();

        if (event == null) {
            return booleanValue;
        }

        if (recyclerView == null) {
            return booleanValue;
        }

        if (findEmptyHolder(recyclerView) == null) {
            return booleanValue;
        }

        recordDownPos(event);
        // Numbers follow MotionEvent (1 UP, 2 MOVE, 3 CANCEL); an UP or CANCEL arriving while
        // isDragging is intercepted.
        switch (event.getAction()) {
            case 3:
                if (isDragging) {
                    return true;
                } else {
                    return booleanValue;
                }
            case 1:
                if (isDragging) {
                    return true;
                } else {
                    return booleanValue;
                }
            case 2:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                float absDX = Math.abs(dx);
                float absDY = Math.abs(dy);
                boolean holderFlag = false;
                // On a mostly vertical move the hint is hidden and the gesture left to the list.
                if (absDX < absDY) {
                    HorizonDragRvAdapter.AbsEmptyHolder pHolder = findEmptyHolder(getMRecyclerView());
                    if (pHolder != null) {
                        pHolder.showPullHint(this, false);
                    }
                    return booleanValue;
                }

                if (isDragging) {
                    return true;
                }
                // A drag starts only on a leftward move (dx < 0) with no load in progress and the
                // list at its bottom. For example, a down at x 500 and a move to x 440 give dx
                // -60, so the gesture is taken. No minimum distance applies here; threshold only
                // matters in onTouchEvent.
                if (dx >= 0.0f || loadingMore || !isAtBottom(recyclerView)) {
                } else {
                    holderFlag = true;
                }
                isDragging = holderFlag;
                return isDragging ? true : booleanValue;
            default:
                return booleanValue;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        boolean booleanValue;
        Object objTmp;


        RecyclerView recyclerView = getMRecyclerView();
        if (event == null) {
            try {
                objTmp = super.onTouchEvent(event);
            } catch (Throwable th) {
                objTmp = AppUtilsKt.toResultFailure(th);
            }
            objTmp = objTmp instanceof Result.Failure ? Boolean.FALSE : objTmp;
            booleanValue = (Boolean)objTmp;
            return booleanValue;
        }

        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            try {
                objTmp = super.onTouchEvent(event);
            } catch (Throwable th) {
                objTmp = AppUtilsKt.toResultFailure(th);
            }
            objTmp = objTmp instanceof Result.Failure ? Boolean.FALSE : objTmp;
            booleanValue = (Boolean)objTmp;
            return booleanValue;
        }

        recordDownPos(event);
        switch (event.getActionMasked()) {
            // UP counts only after a drag whose last move passed threshold (wasPulling); any other
            // UP just hides the hint.
            case 1:
                if (!isDragging || !wasPulling || event.getActionMasked() != MotionEvent.ACTION_UP) {
                    HorizonDragRvAdapter.AbsEmptyHolder pHolder = findEmptyHolder(getMRecyclerView());
                    if (pHolder != null) {
                        pHolder.showPullHint(this, false);
                    }
                } else {
                    boolean isDoubleClick = false;
                    // Within 1000 ms of the last counted release, only the PullTask is pushed back
                    // to 200 ms from now. For example, releases at 5000 ms and 5600 ms report
                    // onItemAtEnd once.
                    isDoubleClick = SystemClock.uptimeMillis() - lastTapTime <= 1000;
                    if (isDoubleClick) {
                        removeCallbacks(getMTask());
                        postDelayed(getMTask(), 200);
                    } else {
                        lastTapTime = SystemClock.uptimeMillis();
                        // Position stays 0 without a LinearLayoutManager; the holder passed on is
                        // null unless that position holds a normal item holder.
                        Number firstVisible = 0;
                        RecyclerView.LayoutManager layoutManager = (recyclerView != null) ? recyclerView.getLayoutManager() : null;
                        LinearLayoutManager linearLayoutManager = (layoutManager instanceof LinearLayoutManager) ? (LinearLayoutManager) layoutManager : null;

                        if (linearLayoutManager != null) {
                            firstVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        }

                        int firstVisiblePosition = firstVisible.intValue();
                        RecyclerView.ViewHolder viewHolder = null;
                        if (recyclerView != null) {
                            viewHolder = recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition);
                        }
                        viewHolder = viewHolder instanceof HorizonDragRvAdapter.AbsNormalHolder ? (HorizonDragRvAdapter.AbsNormalHolder) viewHolder : null;

                        PullToEndListener pullEndLsn = listener;
                        if (pullEndLsn != null) {
                            pullEndLsn.onItemAtEnd(firstVisiblePosition, viewHolder);
                        }

                        // Removing first leaves a single pending PullTask.
                        removeCallbacks(getMTask());
                        postDelayed(getMTask(), 200);
                    }
                }
                // Both flags reset on every UP, so the next gesture must be accepted by
                // onInterceptTouchEvent again.
                wasPulling = false;
                isDragging = false;
                return true;
            case 2:
                // Moves before a drag is accepted are consumed without effect.
                if (!isDragging) {
                    return true;
                }

                float dx = event.getRawX() - downX;
                if (dx < 0.0f) {
                    HorizonDragRvAdapter.AbsEmptyHolder pHolder = findEmptyHolder(recyclerView);
                    boolean hasTransferred = false;
                    if (pHolder != null) {
                        // distance is |dx| truncated to int and compared with the float threshold.
                        // The fourth argument is true exactly when the over/under state differs
                        // from the previous move: with threshold 160, a previous move of 150 and a
                        // current move of 170, overThreshold and thresholdChanged are both true.
                        int pain = (int) Math.abs(dx);
                        hasTransferred = pain > threshold ? true : false;
                        pHolder.onDrag(pain, this, hasTransferred, !wasPulling == hasTransferred, threshold);
                        wasPulling = hasTransferred;
                    }
                    return true;
                }
                // A move back to the right of the down point drops the pulled state and shows the
                // hint again.
                wasPulling = false;
                updateEmptyHolder();
                return true;
            case 3:
                // CANCEL hides the hint and clears both flags.
                if (!isDragging || !wasPulling || event.getActionMasked() != MotionEvent.ACTION_UP) {
                    HorizonDragRvAdapter.AbsEmptyHolder pHolder = findEmptyHolder(getMRecyclerView());
                    if (pHolder != null) {
                        pHolder.showPullHint(this, false);
                    }
                } else {
                    boolean isDoubleClick = false;
                    isDoubleClick = SystemClock.uptimeMillis() - lastTapTime <= 1000;
                    if (isDoubleClick) {
                        removeCallbacks(getMTask());
                        postDelayed(getMTask(), 200);
                    } else {
                        Number pos = 0;
                        lastTapTime = SystemClock.uptimeMillis();
                        RecyclerView.LayoutManager layoutManager = (recyclerView != null) ? recyclerView.getLayoutManager() : null;
                        LinearLayoutManager linearLayoutManager = (layoutManager instanceof LinearLayoutManager) ? (LinearLayoutManager) layoutManager : null;
                        if (linearLayoutManager != null) {
                            pos = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        }
                        int posIntValue = pos.intValue();
                        RecyclerView.ViewHolder viewHolder = null;
                        if (recyclerView != null) {
                            viewHolder = recyclerView.findViewHolderForAdapterPosition(posIntValue);
                        }

                        viewHolder = viewHolder instanceof HorizonDragRvAdapter.AbsNormalHolder ? (HorizonDragRvAdapter.AbsNormalHolder)viewHolder : null;
                        PullToEndListener pullEndLsn = listener;
                        if (pullEndLsn != null) {
                            pullEndLsn.onItemAtEnd(posIntValue,(HorizonDragRvAdapter.AbsNormalHolder) viewHolder);
                        }
                        removeCallbacks(getMTask());
                        postDelayed(getMTask(), 200);
                    }
                }

                wasPulling = false;
                isDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        ViewParent pParentTmp = getParent();
        if (pParentTmp != null) {
            pParentTmp.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    /**
     * Blocks only the start of a new drag; a drag in progress continues.
     */
    public final void setIsLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    private final Runnable getMTask() {
        return (Runnable)taskLazy.getValue();

    }
    public final void setPullToEndListener(PullToEndListener pullToEndListener) {
        Intrinsics.checkNotNullParameter(pullToEndListener, "listener");
        listener = pullToEndListener;
    }

    public DragToEndRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public DragToEndRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        app.support.generated.util.AppUtils.checkContextAndMap(context, "context");

        // Looks for the list at child 0: the content view of a CommonLayout, else of a
        // LightCommonLayout, else child 0 itself. A child count other than 1 is only reported.
        // When child 0 is neither wrapper nor a RecyclerView, debug and local builds throw, and
        // other builds report the problem and return null.
        Function0<RecyclerView> childLookupLazyInit = new Function0() {
            @Override
            public final RecyclerView invoke() {
                try {


                    if (DragToEndRecyclerView.this.getChildCount() != 1) {
                        DebugLogger.INSTANCE.reportError("child count is not 1," + DragToEndRecyclerView.this.getChildCount());
                    }

                    View pTmp = DragToEndRecyclerView.this.getChildAt(0);
                    pTmp = pTmp instanceof CommonLayout ? pTmp : null;

                    RecyclerView recyclerView;
                    if (pTmp != null) {
                        View pContentTmp = ((CommonLayout)pTmp).getContentView();
                        recyclerView = pContentTmp instanceof RecyclerView ? (RecyclerView) pContentTmp : null;
                    } else {
                        View rvTmp = DragToEndRecyclerView.this.getChildAt(0);
                        rvTmp = rvTmp instanceof LightCommonLayout ? rvTmp : null;
                        if (rvTmp != null) {
                            View pContentTmp = ((LightCommonLayout)rvTmp).getContentView();
                            recyclerView = pContentTmp instanceof RecyclerView ? (RecyclerView) pContentTmp : null;
                        } else {
                            pTmp = DragToEndRecyclerView.this.getChildAt(0);
                            RecyclerView recyclerViewTmp = pTmp instanceof RecyclerView ? (RecyclerView) pTmp : null;
                            if (recyclerViewTmp == null) {
                                if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext()) == true) {
                                    throw new IllegalAccessException("recyclerView is null");
                                } else {
                                    PushUtils.reportUnreachable("recyclerView is null");
                                }
                            }

                            recyclerView = recyclerViewTmp;
                        }
                    }
                    return recyclerView;
                } catch (Throwable exception) {
                    throw rethrowUnchecked(exception);
                }
            }
        };
        // The lookup runs on the first getMRecyclerView call and its result is kept, so that first
        // call must come after the child is added.
        recyclerViewLazy = AppUtilsKt.lazyUnsafe(childLookupLazyInit);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DragToEndRecyclerView, defStyleAttr, 0);
        Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026          0\n            )");
        // Read from attribute index 0 of the styleable, in pixels; when absent, 80 dp converted by
        // dpToPx.
        threshold = array.getDimension(0, (float)AppUtils.dpToPx(context, 80.0f));
        array.recycle();
        // Lets children draw outside this view's bounds.
        setClipChildren(false);

        Function0<PullTask> task = new Function0<PullTask>() {
            @Override
            public final PullTask invoke() {
                return new PullTask(DragToEndRecyclerView.this);
            }
        };

        // The PullTask receives this view and is created at the first counted release.
        taskLazy = AppUtilsKt.lazyUnsafe(task);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * isPullAllowed gates the footer through canPullToEnd, and getEndAction is bound to footer
     * clicks. onPullStart and onPullRelease follow DOWN and UP in dispatchTouchEvent. onItemAtEnd
     * reports a counted release with the first fully visible position and its normal holder, or
     * null.
     */
    public interface PullToEndListener{
        public boolean isPullAllowed(boolean forceCheck);
        public Function0<Unit> getEndAction();
        void onPullStart();

        /**
         * 手指抬起
         */
        void onPullRelease();

        void onItemAtEnd(int position, RecyclerView.ViewHolder holder);
    }
}
