/*
 * Lays out one RecyclerView list as header views, then the dataList rows, then footer views, and
 * encodes which of the three a position falls in within its view type. getItemViewType sets a flag
 * bit and puts the header or footer index in the low bits. onCreateViewHolder strips the flag to
 * pick the stored View and wrap it in a holder, and sends data types to onCreateDataViewHolder.
 * onBindViewHolder passes headers to bindHeaderFooter, skips footers, and hands data rows to their
 * holder with the header count subtracted.
 */
package com.fenrivel.baselib.adapter.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.baselib.R;

import java.util.LinkedList;
import java.util.List;

public abstract class RecyclerHeaderFooterAdapter<DATA> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View type bits: footer and header flags carry the view's index in the low bits.
    private static final int FOOTER_TYPE_INDEX = 0x40000000;
    private static final int HEADER_TYPE_INDEX = 0x20000000;
    /**
     * Matched by equality, not as a flag: it carries neither the header nor the footer bit, so
     * isHeaderType is false for it.
     */
    private static final int STICKY_HEADER_TYPE = 0x10000000;
    public final List<DATA> dataList = new LinkedList<DATA>();
    public final List<View> footerViews = new LinkedList<View>();
    public final List<View> headerViews = new LinkedList<View>();

    public RecyclerHeaderFooterAdapter() {
    }

    @CallSuper
    public void bindHeaderFooter(View headerView, int headerIndex) {
    }

    public int getDataCount() {
        return dataList.size();
    }

    /**
     * Data view types share the int space with the flags, so a subclass type with either flag bit
     * set would be read as a header or footer.
     */
    public int getDataViewType(int dataIndex) {
        return 0;
    }

    /** getItem under the name the history list's holders read a row by. */
    public DATA getDataItem(int position) {
        return getItem(position);
    }

    /**
     * Returns null rather than throwing for an index outside dataList.
     */
    public DATA getItem(int position) {
        return (position < 0 || position >= dataList.size()) ? null : dataList.get(position);
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + dataList.size() + footerViews.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the first header can be sticky, and only when its tag under book_guess_follow_tag
        // is Boolean true; any other tag value falls through to the plain header type.
        if (position == 0 && headerViews.size() > 0) {
            View headerView = headerViews.get(0);
            int tagKey = R.id.book_guess_follow_tag;
            if ((headerView.getTag(tagKey) instanceof Boolean) && ((Boolean) headerViews.get(0).getTag(tagKey)).booleanValue()) {
                return STICKY_HEADER_TYPE;
            }
        }
        if (position < headerViews.size()) {
            return HEADER_TYPE_INDEX | position;
        }
        // Subtraction binds before |, so the footer index is computed first: with 2 headers and 5
        // rows, position 8 gives 8 - 2 - 5 = 1, so the type is FOOTER_TYPE_INDEX | 1.
        return position >= headerViews.size() + dataList.size() ? (position - headerViews.size()) - dataList.size() | FOOTER_TYPE_INDEX : getDataViewType(position - headerViews.size());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is installed only when the layout manager is already a GridLayoutManager
        // at the moment the adapter is attached.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = RecyclerHeaderFooterAdapter.this.getItemViewType(position);
                    if (RecyclerHeaderFooterAdapter.this.isHeaderType(itemViewType) || RecyclerHeaderFooterAdapter.this.isFooterType(itemViewType)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int itemViewType = viewHolder.getItemViewType();
        if (itemViewType == STICKY_HEADER_TYPE || isHeaderType(itemViewType)) {
            bindHeaderFooter(headerViews.get(position), position);
        } else {
            // Footer views get no binding, and data holders of any other class are left untouched.
            if (isFooterType(itemViewType) || !(viewHolder instanceof AbsRecyclerViewHolder)) {
                return;
            }
            int headerIndex = position - headerViews.size();
            AbsRecyclerViewHolder absRecyclerViewHolder = (AbsRecyclerViewHolder) viewHolder;
            // currentItem is set before bindItem, which records the same item in boundData and
            // passes it down the bindData, bind, onBind chain.
            absRecyclerViewHolder.currentItem = dataList.get(headerIndex);
            absRecyclerViewHolder.bindItem(absRecyclerViewHolder.currentItem, headerIndex);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == STICKY_HEADER_TYPE) {
            View headerView = headerViews.get(0);
            return new AbsRecyclerViewHolder<View>(headerView) {
            };
        }
        if (isHeaderType(viewType)) {
            // Masking the flag off recovers the index: type HEADER_TYPE_INDEX | 1 gives
            // headerViews.get(1).
            View headerView2 = headerViews.get(viewType & (~HEADER_TYPE_INDEX));
            return new AbsRecyclerViewHolder<View>(headerView2) {
            };
        }
        if (isFooterType(viewType)) {
            View footerView = footerViews.get(viewType & (~FOOTER_TYPE_INDEX));
            return new AbsRecyclerViewHolder<View>(footerView) {
            };
        }
        return onCreateDataViewHolder(parent, viewType);
    }

    public final boolean isFooterType(int type) {
        return (FOOTER_TYPE_INDEX & type) == FOOTER_TYPE_INDEX;
    }

    public final boolean isHeaderType(int type) {
        return (HEADER_TYPE_INDEX & type) == HEADER_TYPE_INDEX;
    }

    public abstract AbsRecyclerViewHolder<DATA> onCreateDataViewHolder(@NonNull ViewGroup viewGroup, int type);

    /**
     * Same offset that onBindViewHolder applies; header positions give negative values.
     */
    public int toDataPosition(int adapterPosition) {
        return adapterPosition - headerViews.size();
    }
}
