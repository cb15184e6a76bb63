/*
 * Base RecyclerView holder for items of type T. The constructor detaches the item view from any
 * current parent before adopting it. bindObject casts an untyped item and forwards it, with its
 * position, to onBind, which subclasses override.
 */
package com.belnevio.read.component.shortvideo.api.docker.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbsRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    public T data;

    public AbsRecyclerViewHolder(View view) {
        super(view);
        // Detach the item view from any previous parent before the holder adopts it
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public Context getItemContext() {
        return this.itemView.getContext();
    }

    /**
     * The cast to T is unchecked, so an item of the wrong type passes here and fails only where a
     * subclass uses it as T.
     */
    public void bindObject(Object obj, int i) {
        onBind((T) obj, i);
    }

    /**
     * Overrides must call super, as the CallSuper annotation requires.
     */
    @CallSuper
    public void onBind(T t, int i) {
    }

    public void onRecycle() {
    }
}
