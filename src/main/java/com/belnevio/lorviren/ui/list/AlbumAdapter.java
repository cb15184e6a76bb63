/*
 * Supplies album rows to a RecyclerView, with item storage and binding left to
 * AbsRecyclerViewAdapter; this class only builds AlbumHolder cells that all share one
 * AlbumActionListener.
 */
package com.belnevio.lorviren.ui.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.preview.listener.AlbumActionListener;

import com.belnevio.lorviren.base.recycler.AbsRecyclerViewAdapter;
import com.belnevio.lorviren.model.Album;

public final class AlbumAdapter extends AbsRecyclerViewAdapter<Album> {
    public final AlbumActionListener listener;

    public AlbumAdapter(AlbumActionListener listener) {
        this.listener = listener;
    }

    /**
     * viewType is ignored, so every row is an AlbumHolder wired to the listener given to the
     * constructor.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(parent, listener);
    }
}
