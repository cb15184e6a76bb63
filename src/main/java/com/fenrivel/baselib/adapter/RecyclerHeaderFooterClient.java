package com.fenrivel.baselib.adapter;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRecyclerViewHolder;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerClient with header views before the items and footer views after them. Each header or
 * footer view has a view type of its own (below 0), so its one holder is never bound to an item.
 * A holder's row is a frame that holds the view: the list's callers take a header view out of its
 * parent to put it elsewhere or back (the book comment page), which must not take a row out of
 * the list behind its back.
 */
@SuppressLint("NotifyDataSetChanged")
public class RecyclerHeaderFooterClient extends RecyclerClient {
    private static final int FIRST_VIEW_TYPE = -1000;

    public final List<View> headers = new ArrayList<>();
    public final List<View> footers = new ArrayList<>();
    public int headerCount;
    public int footerCount;
    /**
     * With false the footer views are left out of the list.
     */
    public boolean isHasFooterView = true;
    private final Map<View, Integer> viewTypes = new IdentityHashMap<>();
    private final SparseArray<View> typeViews = new SparseArray<>();
    private int nextViewType = FIRST_VIEW_TYPE;

    /**
     * Holder of one header or footer view; it binds nothing.
     */
    public static class HeaderFooterHolder extends AbsRecyclerViewHolder<Object> {
        public HeaderFooterHolder(View view) {
            super(view);
        }
    }

    private int typeOf(View view) {
        Integer type = viewTypes.get(view);
        if (type == null) {
            type = nextViewType--;
            viewTypes.put(view, type);
            typeViews.put(type, view);
        }
        return type;
    }

    @Override
    public int getDataOffset() {
        return headers.size();
    }

    public void addHeader(View view) {
        if (view == null || headers.contains(view)) {
            return;
        }
        typeOf(view);
        headers.add(view);
        headerCount = headers.size();
        notifyItemInserted(headers.size() - 1);
    }

    public void removeHeader(View view) {
        int index = headers.indexOf(view);
        if (index < 0) {
            return;
        }
        headers.remove(index);
        headerCount = headers.size();
        notifyItemRemoved(index);
    }

    public void addFooter(View view) {
        if (view == null || footers.contains(view)) {
            return;
        }
        typeOf(view);
        footers.add(view);
        footerCount = footers.size();
        if (isHasFooterView) {
            notifyItemInserted(headers.size() + dataList.size() + footers.size() - 1);
        }
    }

    public void addFooterView(View view) {
        addFooter(view);
    }

    public void removeFooter(View view) {
        int index = footers.indexOf(view);
        if (index < 0) {
            return;
        }
        footers.remove(index);
        footerCount = footers.size();
        if (isHasFooterView) {
            notifyItemRemoved(headers.size() + dataList.size() + index);
        }
    }

    public boolean isHeaderPosition(int position) {
        return position < headers.size();
    }

    public boolean isFooterPosition(int position) {
        return position >= headers.size() + dataList.size();
    }

    @Override
    public int getItemCount() {
        return headers.size() + dataList.size() + (isHasFooterView ? footers.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return typeOf(headers.get(position));
        }
        if (isFooterPosition(position)) {
            return typeOf(footers.get(position - headers.size() - dataList.size()));
        }
        return getViewType(position - headers.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof HeaderFooterHolder)) {
            super.onBindViewHolder(holder, position);
            return;
        }
        // The row's frame takes its view back if the view was taken out since.
        View view = typeViews.get(holder.getItemViewType());
        if (view != null && view.getParent() != holder.itemView) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ((ViewGroup) holder.itemView).addView(view);
        }
    }

    @Override
    public AbsMonitorRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = typeViews.get(viewType);
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(params != null ? new RecyclerView.LayoutParams(params.width, params.height)
                    : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderFooterHolder(frame);
        }
        return super.createHolder(parent, viewType);
    }
}
