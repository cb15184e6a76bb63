package app.media.preview.adapter;

import android.view.View;

import com.belnevio.lorviren.model.Album;
import com.belnevio.lorviren.ui.list.AlbumHolder;

/**
 * A click listener for an album item.
 * <p>
 * Forwards clicks on an {@link AlbumHolder} to the holder's {@link AlbumActionListener}.
 */
public final class AlbumClickListener implements View.OnClickListener {
    /**
     * The {@link AlbumHolder} whose listener receives the click.
     */
    public final AlbumHolder holder;
    /**
     * The {@link Album} passed to the listener when the item is clicked.
     */
    public final Album album;

    /**
     * Constructs a new {@code AlbumClickListener} for a specific album and its view holder.
     *
     * @param holder The {@link AlbumHolder} that provides the listener.
     * @param album  The {@link Album} data for the item that this holder represents.
     */
    public AlbumClickListener(AlbumHolder holder, Album album) {
        // The album is fixed when this listener is built. A holder bound to another album needs a
        // new listener.
        this.holder = holder;
        this.album = album;
    }

    /**
     * Calls {@code onAlbumClick} on the holder's listener with the associated {@link Album}.
     *
     * @param view The {@link View} that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // holder.listener is read at click time, so the listener set when the click happens is the
        // one called. A null listener throws NullPointerException here.
        holder.listener.onAlbumClick(album);
    }
}
