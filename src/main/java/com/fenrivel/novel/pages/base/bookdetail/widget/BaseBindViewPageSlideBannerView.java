/*
 * Shows a horizontal row of item slots inside a scroll view and keeps that row in step with a
 * linked SlidingViewPager. Data goes from BannerAdapter.setData through DataObservable to
 * BannerDataObserver. The observer builds empty FrameLayout slots with addItemViews, fills them on
 * demand through updateItem and bindItem, and moves the highlight with changeCurrentTab and
 * refreshCurrentLocation. pageChangeListener turns the pager's drag, settle and select callbacks
 * into adapter callbacks or a selection animator, sharing currentPosition, prePosition, dragging,
 * settling and positionOffset. setBannerTabAdapter must run before data is pushed, or no observer
 * hears it.
 */
package com.fenrivel.novel.pages.base.bookdetail.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Observable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.consent.ui.DynamicOptSwitch;
import app.bookdetail.slidebanner.SlideBannerAnimatorListener;
import app.bookdetail.slidebanner.SlideBannerAnimatorUpdateListener;
import app.bookdetail.slidebanner.SlideBannerScrollRunnable;
import app.settings.ssconfig.AppUtilsKt;
import app.anim.CubicBezierInterpolator;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.util2.AppUtils;

import com.fenrivel.novel.pages.detail.widget.SlidingViewPager;

import e.books.reading.apps.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 小说书籍滑动组件
 */
public abstract class BaseBindViewPageSlideBannerView extends HorizontalScrollView {

    public Context context;
    /**
     * getSimpleName runs here, during construction and before any subclass field is assigned, so
     * subclass overrides must not depend on their own state.
     */
    public final String tag = getSimpleName();

    public float containerHeight;

    public float maxWidth;
    public float maxHeight;
    public float minWidth;
    public float minHeight;
    public float paddingStart;
    public float minScale;
    public float maxScale;
    public float itemSpacing;
    public float itemMargin;
    /**
     * Derived in the constructor; with no scale attributes set, the defaults give 1.0 - 0.6 = 0.4.
     */
    public float scaleRange;
    public float widthDelta;
    public float heightDelta;

    public BannerAdapter adapter;
    public SlidingViewPager viewPager;
    public LinearLayout tabContainer;

    public int tabCount;
    public int currentPosition;
    public int prePosition;
    public float positionOffset;
    public boolean scrollForward;
    public boolean dragging;
    public boolean firstSelection;

    public final BannerDataObserver dataObserver = new BannerDataObserver();

    /**
     * Holders with no slot; bindItem takes one from here and moves it into the slot it needs
     * before creating a new holder.
     */
    public Queue<BannerHolder> recycledHolders = new LinkedList<>();

    /**
     * Searched by position first in bindItem, so a holder that is still tagged with the same index
     * can be reused.
     */
    public Queue<BannerHolder> scrapHolders = new LinkedList<>();
    /**
     * Bound holders keyed by adapter position, not by child index in tabContainer.
     */
    public SparseArray<BannerHolder> holders = new SparseArray<>();

    /**
     * Indexes asked for through updateItem before viewPager is set; only the keys matter, and
     * onDataInitialized replays them.
     */
    public SparseArray<Object> pendingItems = null;

    public int offscreenItemLimit;
    public static final int DEFAULT_INDEX = 0;

    /**
     * True between the pager's SETTLING and IDLE states; onPageSelected starts its animator only
     * while this is set.
     */
    public boolean settling;

    /**
     * Time of the last accepted onPageScrolled call, used to drop callbacks that arrive within 16
     * ms of it.
     */
    public long lastScrollTime = 0L;

    public BaseBindViewPageSlideBannerView(Context context) {
        this(context, null);
    }

    public BaseBindViewPageSlideBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBindViewPageSlideBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        dragging = false;
        // -1 means no earlier selection, which keeps the animation branch of onPageSelected out of
        // range checks.
        prePosition = -1;
        scrollForward = true;
        // Makes the first onPageSelected notify the adapter directly instead of animating.
        firstSelection = true;
        offscreenItemLimit = 0;
        settling = false;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingBookLayout);// 返回布局参数的数组
        // 下方的tab的高度
        containerHeight = a.getDimension(1, 0F);
        a.getDimension(2, 0F);
        maxWidth = a.getDimension(6, 0F);
        maxHeight = a.getDimension(7, 0F);
        minWidth = a.getDimension(10, 0F);
        minHeight = a.getDimension(11, 0F);
        paddingStart = a.getDimension(8, 0F);
        minScale = a.getFloat(9, 0.6F);
        maxScale = a.getFloat(5, 1.0f);
        itemSpacing = a.getDimension(3, 0F);
        itemMargin = a.getDimension(4, 0F);

        scaleRange = maxScale - minScale;
        a.recycle();

        widthDelta = maxWidth - minWidth;
        heightDelta = maxHeight - minHeight;

        tabContainer = new LinearLayout(this.context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setPadding(((int) paddingStart), 0, 0, 0);
        tabContainer.setGravity(Gravity.BOTTOM);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ((int) containerHeight)
        );
        // tabContainer is the scroll view's single child; every slot and the trailing spacer live
        // inside it.
        addView(tabContainer, params);
    }

    public abstract String getSimpleName();

    public BannerAdapter getAdapter() {
        return adapter;
    }

    public int getOffscreenItemLimit() {
        return offscreenItemLimit;
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new BaseBindViewPageSlideBannerView$PageChangeListener(this) {
        // Page index when the current drag began, compared with later scroll positions to tell
        // direction; -1 between drags.
        int dragStartPage = -1;
        long lastChangeTime = 0L;
        int lastScrollState = ViewPager.SCROLL_STATE_IDLE;

        @Override
        public void onPageScrollStateChanged(int state) {
            // When a drag ends, the highlight is snapped to whatever page the pager settled on,
            // and all gesture state is cleared.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                LogUtils2.infoLogAlt(tag, "stateChange is idle");
                if (dragging) {
                    changeCurrentTab(viewPager.getCurrentItem());
                }
                dragging = false;
                settling = false;
                dragStartPage = -1;
            } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                if (lastScrollState != state){
                    LogUtils2.infoLogAlt(tag, "stateChange is dragging");
                }

                dragging = true;
                // Only the first DRAGGING report of a gesture records the start page, so later
                // reports in the same drag keep it.
                if (dragStartPage == -1) {
                    dragStartPage = viewPager.getCurrentItem();
                }
            } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                LogUtils2.infoLogAlt(tag, "stateChange is setting");
                settling = true;
            }
            lastScrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // On low-scoring devices or with the animation switch on, mid-scroll callbacks closer
            // than 16 ms apart are dropped; offsets of exactly 0 or 1 always pass.
            if (positionOffset > 0 && positionOffset < 1
                    && (AppUtilsKt.isLowDeviceScore(true) || DynamicOptSwitch.INSTANCE.isAnimOptEnabled())
                    && System.currentTimeMillis() - lastScrollTime < 16) {
                return;
            }
            // Only user drags move the row here; programmatic page changes are handled in
            // onPageSelected.
            if (!dragging) {
                return;
            }
            if (viewPager.pageOverScrolled){
                LogUtils2.infoLogAlt("viewpagerClick", "onPageScrolled InterceptScroll!");
                return;
            }
            lastScrollTime = System.currentTimeMillis();
            BaseBindViewPageSlideBannerView.this.positionOffset = positionOffset;
            // ViewPager reports the left page of the pair being shown. With dragStartPage 3, a
            // forward drag reports 3 and calls dispatchScroll(false, 2, 3); a backward drag
            // reports 2, so the pre-increment passes 3 to both dispatchOffsetChanged and
            // updateScrollState.
            if (position < dragStartPage) {
                scrollForward = false;
            } else {
                scrollForward = true;
            }

            if (scrollForward) {
                dispatchScroll(false, position - 1, position);
            } else {
                dispatchOffsetChanged(BaseBindViewPageSlideBannerView.this, ++position);
            }
            updateScrollState(BaseBindViewPageSlideBannerView.this, position);
        }

        @Override
        public void onPageSelected(int position) {
            // prePosition is the old currentPosition clamped into 0..tabCount-1; with tabCount 4
            // and currentPosition 7 it becomes 3.
            if (position != currentPosition) {
                prePosition = (currentPosition >= tabCount)
                        ? tabCount - 1 : (currentPosition < 0 ? 0 : currentPosition);

                currentPosition = position;
            }

            LogUtils2.infoLogAlt(tag, "onPageSelected-> prePosition:" + prePosition + "currentPosition:" + position + " dragFlag:" + dragging + " firstSelectedBanner:" + firstSelection);
            // The animator runs only after a drag has been released and the pager is settling on a
            // new page within range. Any other case, such as still dragging, the first selection
            // or not settling, tells the adapter at once.
            if (!dragging && !firstSelection && settling) { //手动触发场景，松手时回调
                boolean needAnimation = (prePosition >= 0 && prePosition < tabCount) && (currentPosition >= 0 && currentPosition < adapter.getCount()) && currentPosition != prePosition;
                if (needAnimation) {
                    // The pager is disabled while the animator runs; jumps of more than one page
                    // get 400 ms instead of 300 ms.
                    viewPager.setEnable(false);
                    scrollForward = (prePosition < currentPosition);
                    boolean bigDistance = Math.abs(currentPosition - prePosition) > 1;
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                    valueAnimator.setDuration(bigDistance ? 400 : 300);
                    valueAnimator.setInterpolator(new CubicBezierInterpolator(0.39, 0.57, 0.56, 1.0));
                    valueAnimator.addUpdateListener(new SlideBannerAnimatorUpdateListener(this, bigDistance));
                    valueAnimator.addListener(new SlideBannerAnimatorListener(this));
                    valueAnimator.start();
                }
            } else {
                notifySelectionChanged(BaseBindViewPageSlideBannerView.this, prePosition, currentPosition);

            }
            firstSelection = false;
        }
    };

    /**
     * Adapter to provide pages to this banner.
     *
     * @param <H> Holder class to provide pair of item and view
     * @param <D> Data class provide bind data
     */
    public static abstract class BannerAdapter<H extends BannerHolder, D> {

        public DataObservable<D> dataObservable = new DataObservable<>();

        public List<D> dataList = new ArrayList<>();

        public abstract boolean canBind(int pos, D data);

        public abstract H onCreateItem(ViewGroup container, int position);

        public abstract void onBindItem(H holder, int position);

        public abstract void onConfigLayout(View parent, ViewGroup.MarginLayoutParams margin);

        public abstract void onSelectionChanged(int pre, int current, H preHolder, H currentHolder);

        public abstract void onOffsetChanged(int position, float positionOffset, SparseArray<H> holders);

        public abstract void onScrolled(int position, int preIndex, float positionOffset, boolean forward, SparseArray<H> holders);

        public int getCount() {
            return dataList.size();
        }

        /**
         * Null or empty data is ignored and the old list is kept. The previous count goes to
         * observers as tabPosition so they can tell growth from shrinkage: going from 5 to 8 items
         * appends slots 5 to 7.
         */
        public void setData(List<D> data, int startIndex) {
            if (data == null || data.isEmpty()) {
                return;
            }
            int tabCount = getCount();
            dataList.clear();
            dataList.addAll(data);
            dataObservable.notifyDataAppended(data, startIndex, tabCount);
        }
    }

    /**
     * Holder class to provide pair of item and view.
     *
     * @param <T> Custom view class which extends View
     * @param <D> Data class which holds data critical to show on item view.
     */
    public static class BannerHolder<T extends View, D> {
        public int position = 0;
        public ViewGroup container;
        public T view;
        public D data;

        public BannerHolder(ViewGroup container, T view) {
            this.container = container;
            this.view = view;
        }

        /**
         * Leaves the slot in place but invisible, so the row keeps its layout; bindItem makes the
         * slot visible again.
         */
        public void detach() {
            if (this.view.getParent() != null) {
                ViewGroup m = (ViewGroup) this.view.getParent();
                m.removeView(this.view);
                m.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Drops the slot and data references so the holder can be given to any index later.
         */
        public void reset() {
            detach();
            this.container = null;
            position = 0;
            data = null;
        }
    }

    public static class DataObservable<D> extends Observable<DataObserver<D>> {

        /**
         * Observers are called synchronously from the last registered to the first.
         */
        public void notifyDataAppended(List<D> data, int position, int tabPosition) {
            int size = mObservers.size();
            while (--size >= 0) {
                mObservers.get(size).onDataAppended(data, position, tabPosition);
            }
        }

        public void notifyDataInitialized(int position) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onDataInitialized(position);
            }
        }

        public void notifyDataRefreshed(List<D> data) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onDataRefreshed(data);
            }
        }

        public void notifyItemChanged(int index, D data) {
            int size = mObservers.size();
            while (--size >= 0) {
                mObservers.get(size).onItemChanged(index, data);
            }
        }
    }

    public abstract static class DataObserver<D> {

        public abstract void onDataInitialized(int currentPosition);

        public abstract void onDataAppended(List<D> data, int start, int index);

        public abstract void onDataRefreshed(List<D> data);

        public abstract void onItemChanged(int index, D data);
    }


    public class BannerDataObserver extends DataObserver {

        @Override
        public void onDataInitialized(int currentPosition) {
            // A position of 0 or less keeps the current selection instead of overwriting it.
            if (currentPosition > 0){
                BaseBindViewPageSlideBannerView.this.currentPosition = currentPosition;
            }
            tabCount = adapter.getCount();
            tabContainer.removeAllViews();
            addItemViews(BaseBindViewPageSlideBannerView.this, 0, tabCount);
            // A blank spacer is added after the last slot, as wide as the screen minus maxHeight
            // and paddingStart, so the row can scroll past its final item.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ScreenUtils.getScreenWidth(context) - (int) maxHeight - (int) paddingStart,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            tabContainer.addView(new LinearLayout(context), params);

            if (pendingItems != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < pendingItems.size(); i++) {
                    int index = pendingItems.keyAt(i);
                    sb.append(index).append(" ");
                    updateItem(index);
                }
                pendingItems = null;
                LogUtils2.infoLogAlt(tag, "initImageItem->" + sb.toString());
            }
            // The selection is clamped to the last item in case the new data is shorter than the
            // saved position.
            int position = (currentPosition > (tabCount - 1)) ? (tabCount - 1) : currentPosition;
            LogUtils2.infoLogAlt(tag, "refreshCurrentLocation->currentPosition:" + position);
            changeCurrentTab(position);
            // Runs the selection path by hand for position 0, so the first item gets its selected
            // callback through onPageSelected.
            if(0 == position && firstSelection){
                pageChangeListener.onPageSelected(0);
            }
        }

        @Override
        public void onDataAppended(List list, int currentPosition, int tabPosition) {
            if (currentPosition  > 0 ){
                BaseBindViewPageSlideBannerView.this.currentPosition = currentPosition;
            }
            int newTabCount = list.size();
            int startIndex = -1;
            int removeCount = 0;
            // tabPosition is the previous item count. A longer list appends from there, a shorter
            // one removes the difference, and an equal length only rebinds.
            if (list.size() > tabPosition) {
                startIndex = tabPosition < 0 ? 0 : tabPosition;
            } else if (list.size() < tabPosition) {
                removeCount = tabPosition - list.size();
            }

            tabCount = newTabCount;
            LogUtils2.infoLogAlt(tag, "appendOrRemoveData, tabCount=" + tabCount + " currentPosition=" + BaseBindViewPageSlideBannerView.this.currentPosition + " startIndex=" + startIndex);
            BaseBindViewPageSlideBannerView.this.positionOffset = 0;
            if (startIndex > -1) { //new data append
                addItemViews(BaseBindViewPageSlideBannerView.this, startIndex, tabCount);
                // Pre-binds the items after the passed currentPosition, up to offscreenItemLimit -
                // 3 of them; with a limit of 5 that is the next 2.
                int lastPosition = offscreenItemLimit - 3;
                for (int i = 1; i <= lastPosition; i++) {
                    int indexItem = currentPosition + i;
                    if (indexItem < adapter.getCount()) {
                        bindItem(indexItem);
                    }
                }

                refreshCurrentLocation(BaseBindViewPageSlideBannerView.this);
            } else { // old data remove
                if (removeCount > 0) {

                    while (removeCount > 0) {
                        // Removal starts just before the trailing spacer. With 5 slots plus a
                        // spacer, removing 2 deletes child 4 and then child 3.
                        int removeIndex = tabContainer.getChildCount();
                        if (tabContainer.getChildCount() > 1) { //有空白占位
                            removeIndex -= 2;
                        } else { //没有空白占位
                            removeIndex -= 1;
                        }
                        tabContainer.removeViewAt(removeIndex);
                        holders.remove(removeIndex);
                        removeCount -= 1;
                    }

                    refreshCurrentLocation(BaseBindViewPageSlideBannerView.this);
                }
            }
            // Every bound holder is rebound to the new list in every case, including when the
            // length did not change.
            this.onDataRefreshed(list);

        }

        @Override
        public void onItemChanged(int index, Object data) {
            // Only a holder already bound at that index is updated; unbound indexes are ignored
            // until bindItem reaches them.
            for (int i = 0; i < holders.size(); i++) {
                int key = holders.keyAt(i);
                if (key == index) {
                    BannerHolder holder = holders.valueAt(i);
                    holder.data = data;
                    adapter.onBindItem(holder, key);
                }
            }
        }

        @Override
        public void onDataRefreshed(List data) {
            for (int i = 0; i < holders.size(); i++) {
                int key = holders.keyAt(i);
                BannerHolder holder = holders.valueAt(i);
                // Each key must still be a valid index into the new list.
                holder.data = data.get(key);
                adapter.onBindItem(holder, key);
            }
        }


    }

    public static void notifySelectionChanged(BaseBindViewPageSlideBannerView slidingLayout, int preIndex, int position) {
        if (slidingLayout.adapter != null) {
            BannerHolder pre = slidingLayout.holders.get(preIndex);
            BannerHolder current = slidingLayout.holders.get(position);
            slidingLayout.adapter.onSelectionChanged(preIndex, position, pre, current);
        }
    }

    public static void addItemViews(final BaseBindViewPageSlideBannerView current, int startIndex, int tabCount) {
        // On an append the spacer already exists, so new slots are inserted before it. Adding
        // index 5 to 5 slots and a spacer puts the slot at child 5 and moves the spacer to 6.
        boolean center = startIndex > 0; //startIndex > 0代表不是第一次加载adapter
        while (startIndex < tabCount) {
            FrameLayout container = new FrameLayout(current.context);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(((int) current.minHeight), (int) (current.minWidth + current.itemSpacing));
            // The adapter may change the slot's margins before it is added.
            current.adapter.onConfigLayout(container, p);
            if (center) {
                //如果最后一个child有margin，那么要添加到margin的child前就好了
                //因为最后一个是占位的child
                int index = current.tabContainer.getChildCount() - 1;
                current.tabContainer.addView(container, index, p);
            } else {
                //其他正常add即可
                current.tabContainer.addView(container, p);
            }
            ++startIndex;
        }
    }

    /**
     * Clamps the selection to the last index, moves the highlight, then jumps the pager without
     * animation to match.
     */
    public static void refreshCurrentLocation(final BaseBindViewPageSlideBannerView current) {
        int position = current.currentPosition;
        int tabCount = current.tabCount - 1;
        if (position > (tabCount)) {
            current.currentPosition = tabCount;
        }
        LogUtils2.infoLogAlt(current.tag, "refreshCurrentLocation->currentPosition:" + current.currentPosition);
        current.changeCurrentTab(current.currentPosition);
        current.viewPager.setCurrentItem(current.currentPosition, false);
    }

    public static void dispatchOffsetChanged(BaseBindViewPageSlideBannerView current, int position) {
        if (position > 0 && current.adapter != null) {
            // The offset is inverted before reaching the adapter, so a pager offset of 0.3 arrives
            // as 0.7; position 0 is never reported.
            current.adapter.onOffsetChanged(position, (1 - current.positionOffset), current.holders);
        }
    }

    public static void updateScrollState(BaseBindViewPageSlideBannerView current, int position) {
        if (current.isItemBound(position)) {
            current.onTabScroll(position, current.scrollForward, current.positionOffset);
        }
    }

    /**
     * @param index item index
     */
    public void updateItem(int index) {
        // Before a pager is attached the index is only queued; onDataInitialized binds it later.
        if (viewPager == null) {
            if (pendingItems == null) {
                pendingItems = new SparseArray<>();
            }
            pendingItems.put(index, null);
        } else {
            // Indexes after the selection also bind their followers, up to offscreenItemLimit - 1
            // - 2 × the pager's offscreen limit. With 5 and 1 that binds index, index+1 and
            // index+2; a negative result binds nothing.
            if (index > currentPosition) {
                int lastPosition = offscreenItemLimit - 1 - viewPager.getOffscreenPageLimit() * 2;
                for (int i = 0; i <= lastPosition; i++) {
                    int indexItem = index + i;
                    if (indexItem < adapter.getCount()) {
                        bindItem(indexItem);
                    }
                }
            } else {
                bindItem(index);
            }
            LogUtils2.infoLogAlt(tag, "updateItem:" + index + " currentPosition:" + currentPosition + " total:" + holders.size());
        }
    }

    public final void bindItem(int index) {
        if (!isItemBound(index)) {
            BannerHolder holder = null;
            // Reuse order: a scrap holder already tagged with this index, then any recycled holder
            // moved to this slot, and only then a new holder from the adapter. The slot at this
            // index must already exist.
            for (BannerHolder guide : scrapHolders) {
                if (guide.position == index) {
                    holder = guide;
                    break;
                }
            }

            if (holder != null) {
                scrapHolders.remove(holder);
            }

            if (holder == null) {
                holder = recycledHolders.poll();
                if (holder != null) {
                    holder.container = (ViewGroup) this.tabContainer.getChildAt(index);
                }
            }

            if (holder == null) {
                ViewGroup container = (ViewGroup) this.tabContainer.getChildAt(index);
                holder = adapter.onCreateItem(container, index);
            }

            holder.position = index;
            holders.put(index, holder);

            // Undoes the INVISIBLE set by detach before the view is attached to its slot.
            holder.container.setVisibility(View.VISIBLE);
            holder.container.addView(holder.view);
            adapter.onBindItem(holder, index);
        }
    }

    public void setBannerTabAdapter(BannerAdapter adapter) {
        // Unregistering first avoids registering the same observer twice, which
        // android.database.Observable rejects with an exception.
        if (this.adapter != null) {
            this.adapter.dataObservable.unregisterObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.dataObservable.registerObserver(dataObserver);
    }

    public final void changeCurrentTab(int index) {
        LogUtils2.infoLogAlt(this.tag, "changeCurrentTab, selected tab is: %s", index);
        currentPosition = index;

        // Every bound holder is told whether it is the selected one; unbound positions get no
        // call.
        for (int j = 0; j < holders.size(); j++) {
            BannerHolder holder = holders.valueAt(j);
            this.updateHolderState(holder, holder.position, holder.position == currentPosition);
        }

        // The scroll to the new tab is posted, so it runs on the UI thread after this call
        // returns.
        post(new SlideBannerScrollRunnable(this));
    }


    /**
     * @param holder 容器
     * @param position 当前position
     * @param selected 是否选中
     */
    public abstract void updateHolderState(BannerHolder holder, int position, boolean selected);

    public boolean isItemBound(int index) {
        // Needs the adapter to be set; an index is bound only if it is in range and has a holder.
        return index >= 0 && index < adapter.getCount() && holders.indexOfKey(index) >= 0;
    }

    /**
     * 在滑动过程中，每次重新布局的回调
     *
     * @param currentIndex 滑动过程中当前中间item的位置
     * @param forward 滑动方向
     * @param positionOffset 滑动收缩的百分比
     */
    public abstract void onTabScroll(int currentIndex, boolean forward, float positionOffset);

    public int dpToPx(int dp) {
        return AppUtils.dpToPx(context, dp);
    }

    public abstract void onRangeUpdated(int currentIdx, int currentScrollVal);

    public BannerHolder getHolder(int position) {
        if (isItemBound(position)) {
            return holders.get(position);
        }
        return null;
    }

    public void dispatchScroll(boolean isfromCenter, int indexL, int indexR) {
        // Skipped when the right page is the last item: with tabCount 5, indexR 4 does nothing.
        // indexR goes to the adapter's preIndex parameter and isfromCenter to forward.
        if (indexR < tabCount - 1 && adapter != null) {
            adapter.onScrolled(indexL, indexR, positionOffset, isfromCenter, holders);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means the row never consumes touches itself, so its scrolling is driven
        // from the pager.
        return false;
    }

}
