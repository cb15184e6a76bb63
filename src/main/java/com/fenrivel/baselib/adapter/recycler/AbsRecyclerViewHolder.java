package com.fenrivel.baselib.adapter.recycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;

import app.util2.AppUtils;
import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRecyclerViewHolder;

public abstract class AbsRecyclerViewHolder<T> extends AbsMonitorRecyclerViewHolder<T> {
    public T currentItem;
    /**
     * Starts at -1, meaning no position has been recorded.
     */
    public int boundPosition = -1;

    /**
     * The item of the last bindItem: the name holders read currentItem under.
     */
    public T boundData;

    public AbsRecyclerViewHolder(View view) {
        super(view);
        // Also runs for the header and footer holders, whose views the adapter keeps in its own
        // lists and hands out again.
        AppUtils.removeFromParent(view);
    }

    public Context getItemContext() {
        return itemView.getContext();
    }

    @Override
    @CallSuper
    public void bindItem(T item, int pos) {
        boundData = item;
        bindData(item, pos);
    }

    /**
     * Binds the item; holders override this one, bind or onBind (each hands on to the next).
     */
    public void bindData(T data, int pos) {
        bind(data, pos);
    }

    public void bind(T data, int pos) {
        onBind(data, pos);
    }

    public void onBind(T data, int pos) {
    }

    public Context getContext() {
        return getItemContext();
    }

    public Context getContext2() {
        return getItemContext();
    }

    public Context getHolderContext() {
        return getItemContext();
    }

    public void onRecycled() {
    }

    public boolean isSelectable() {
        return false;
    }
}
