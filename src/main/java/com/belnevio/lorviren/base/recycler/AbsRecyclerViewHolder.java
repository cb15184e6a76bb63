package com.belnevio.lorviren.base.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of AbsRecyclerViewAdapter: it keeps the item it shows, and holders override bind.
 */
public abstract class AbsRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    public T data;

    public AbsRecyclerViewHolder(View view) {
        super(view);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    public void bindData(Object obj, int position) {
        data = (T) obj;
        bind(data, position);
    }

    public void bind(T data, int position) {
    }
}
