/*
 * Feeds a RecyclerView of small media thumbnails, building a MediaThumbHolder for every view type.
 * Each holder gets the single MediaItemSelectionListener given here, which decides the outline and
 * receives clicks through the holder.
 */
package com.belnevio.lorviren.ui.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.preview.listener.MediaItemSelectionListener;

import com.belnevio.lorviren.base.recycler.AbsRecyclerViewAdapter;

public final class MediaThumbAdapter extends AbsRecyclerViewAdapter {
    public final MediaItemSelectionListener listener;

    public MediaThumbAdapter(MediaItemSelectionListener listener) {
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaThumbHolder(parent, listener);
    }
}
