/*
 * Builds a horizontal RecyclerView strip inside a FrameLayout, plus a small generic adapter
 * framework for selectable items. The constructor inflates the strip and installs a horizontal
 * LinearLayoutManager whose smooth scroll centers the target. It also adds spacing dividers and
 * reports horizontal scroll steps larger than 5 pixels to a sync handler obtained through
 * ServiceLocator. Adapter holds the data and selectedIndex. On each bind it asks its ViewHolder to
 * bind and then to show the selected or deselected look, and it wires clicks, outline clipping and
 * a pre-draw visibility listener. OnItemSelectListener carries selection and check events, and
 * ForwardingOnItemSelectListener relays them to a wrapped listener.
 */
package com.fenrivel.novel.widget.category.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.category.listener.ClipOutlineProvider;
import app.category.listener.ItemClickListener;
import app.category.listener.PreDrawVisibilityListener;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.widget.FixRecyclerView;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class NovelHorizontalScrollView extends FrameLayout {

    public Adapter<?, ?> adapter;
    public FixRecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    /**
     * The smooth scroller looks this position up to set its speed. It is separate from the
     * adapter's selectedIndex and stays 0 until assigned.
     */
    public int selectedPosition;

    public NovelHorizontalScrollView(Context context) {
        // Delegates to the three-argument constructor. The context null check here runs only after
        // that constructor has already used the context.
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public NovelHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public NovelHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppUtils.checkContextAndMap(context, "context");
        // With attachToRoot true, inflate returns this frame itself, so findViewById searches the
        // newly added children.
        View inflate = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_category_horizon_list_scrollview, this, true);
        FixRecyclerView recyclerView = inflate.findViewById(R.id.category_tab_rv);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Subclassed only to replace smooth scrolling: every smoothScrollToPosition call builds a
        // scroller that centers the target and sets its speed from the selected item's distance.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(state, "state");
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        return AppUtils.scaleDifference(boxEnd, boxStart, 2, boxStart) - (viewStart + (viewEnd - viewStart) / 2);
                    }

                    @Override
                    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
                        LinearLayoutManager layoutManager = NovelHorizontalScrollView.this.layoutManager;
                        View targetView = null;
                        if (layoutManager != null) {
                            // The speed is keyed to selectedPosition, not to the scroll target, so
                            // the two should normally agree.
                            targetView = layoutManager.findViewByPosition(selectedPosition);
                        }
                        if (targetView == null) {
                            // Used when the selected item has no laid-out view, for example when
                            // it is off screen. A target exactly at center divides to Infinity,
                            // and min then falls back here too.
                            return 150F / displayMetrics.densityDpi;
                        } else {
                            // get target center
                            float targetCenter = targetView.getX() + (targetView.getMeasuredWidth() / 2f);
                            // get parentView(recyclerView) center
                            float viewRootCenter = recyclerView.getMeasuredWidth() / 2f;
                            // time per pixel, inversely proportional to the distance between the centers,
                            // but never slower than the fallback rate
                            return Math.min(125F / Math.abs(viewRootCenter - targetCenter), 150F / displayMetrics.densityDpi);
                        }
                    }
                };


                // NO_POSITION means there is nothing to scroll to, so the scroller built above is
                // simply dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Items are spaced only by the decoration's dividers. Adding it again would double the
        // gaps.
        recyclerView.addItemDecoration(getItemDecoration());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // Only the horizontal delta counts. Steps of 5 pixels or less, such as small
                // layout nudges, do not notify the sync handler.
                if (Math.abs(dx) > 5) {
                    ServiceLocator.getService(IUg.class).getSyncHandler().notifyScroll();
                }
            }
        });
        this.recyclerView = recyclerView;
    }

    /**
     * Puts horizontal_divider_transparent_8 between items and horizontal_divider_transparent_20
     * before the first and after the last item. The two enable flags are what turn the outer
     * dividers on.
     */
    private DividerItemDecorationFixed getItemDecoration() {
        DividerItemDecorationFixed decoration = new DividerItemDecorationFixed(getContext(), RecyclerView.HORIZONTAL);
        decoration.drawable = ContextCompat.getDrawable(getContext(), R.drawable.horizontal_divider_transparent_8);
        decoration.setStartDivider(ContextCompat.getDrawable(getContext(), R.drawable.horizontal_divider_transparent_20));
        decoration.setEndDivider(ContextCompat.getDrawable(getContext(), R.drawable.horizontal_divider_transparent_20));
        decoration.enableEnd = true;
        decoration.enableStart = true;
        return decoration;
    }


    /**
     * Subclasses supply only the layout and the holder factory. Binding, selection styling, clicks
     * and visibility reporting are handled here for every row.
     */
    public static abstract class Adapter<Data, VH extends ViewHolder<Data>> extends RecyclerView.Adapter<VH> {
        public List<Data> items;

        public OnItemSelectListener<Data> listener;

        /**
         * Starts at NO_POSITION, so no row is styled as selected until an index is set.
         */
        public int selectedIndex = RecyclerView.NO_POSITION;

        /**
         * Stores the index and reports it to the listener, ignoring the boolean result. Rows
         * restyle only when they are rebound. With a list present, an index outside it makes
         * items.get throw.
         */
        public final void setSelectedIndex(int index) {
            selectedIndex = index;
            if (listener != null) {
                listener.onItemSelect(index, items != null ? items.get(index) : null);
            }
        }

        @Override
        public final int getItemCount() {
            // A null list counts as empty, so no rows are bound before items is assigned.
            return items != null ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Data item = items != null ? items.get(position) : null;
            // These local copies are what the click listener captures, so a click reports the
            // selection as it was at this bind.
            int selectIndex = this.selectedIndex;
            OnItemSelectListener<Data> listener = this.listener;
            // onBind runs first and onSelected or onDeselected second, so selection styling is
            // applied over the general binding.
            holder.onBind(position, item, selectIndex);
            if (selectIndex == position) {
                holder.onSelected(item);
            } else {
                holder.onDeselected(item);
            }
            View itemView = holder.rootView;
            itemView.setClipToOutline(true);
            itemView.setOutlineProvider(new ClipOutlineProvider());
            // The click handler gets the bind-time selectIndex, the row position, the listener and
            // the item. It is replaced on every bind.
            itemView.setOnClickListener(new ItemClickListener(selectIndex, position, listener, item));
            // A recycled view still has its earlier pre-draw listener registered. The tag keeps a
            // handle to it so it can be removed before the new one is added; otherwise every
            // rebind would stack one more listener.
            Object tag = itemView.getTag(R.id.item_on_preDraw_listener);
            if (tag instanceof ViewTreeObserver.OnPreDrawListener) {
                itemView.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) tag);
            }
            PreDrawVisibilityListener listenter = new PreDrawVisibilityListener(itemView, listener, position, item);
            itemView.setTag(R.id.item_on_preDraw_listener, listenter);
            itemView.getViewTreeObserver().addOnPreDrawListener(listenter);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflates unattached because RecyclerView adds the view itself. The layout is chosen
            // per viewType by the subclass.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(viewType), parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            return createViewHolder(itemView, viewType);
        }

        public abstract VH createViewHolder(View itemView, int viewType);

        public abstract int getLayoutRes(int viewType);

    }

    public static class ForwardingOnItemSelectListener<Data> implements OnItemSelectListener<Data> {
        public final OnItemSelectListener<Data> listener;

        public ForwardingOnItemSelectListener(OnItemSelectListener<Data> listener) {
            this.listener = listener;
        }

        @Override
        @CallSuper
        public boolean onItemSelect(int index, Data data) {
            return listener == null || listener.onItemSelect(index, data);

        }


        @Override
        @CallSuper
        public void onItemChecked(int index, Data data, boolean checked) {
            if (listener != null) {
                listener.onItemChecked(index, data, checked);
            }
        }
    }

    /**
     * The hooks are empty by default. rootView is the view the adapter clips and wires listeners
     * onto.
     */
    public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder {
        public final View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.rootView = itemView;
        }

        public void onBind(int index, Data item, int selectIndex) {
        }

        @CallSuper
        public void onSelected(Data item) {
        }

        @CallSuper
        public void onDeselected(Data item) {
        }

    }

    /**
     * The boolean from onItemSelect is relayed by the forwarding listener and ignored by
     * setSelectedIndex.
     */
    public interface OnItemSelectListener<Data> {

        boolean onItemSelect(int index, Data data);

        void onItemChecked(int index, Data data, boolean checked);

    }

}
