package app.media.preview.adapter;

import android.view.View;

import com.belnevio.lorviren.model.MediaItem;
import com.belnevio.lorviren.ui.list.MediaThumbHolder;

/**
 * A click listener for a media thumbnail.
 * <p>
 * Forwards the clicked {@link MediaItem} to the listener of the {@link MediaThumbHolder}.
 *
 * @see MediaThumbHolder
 * @see MediaItem
 */
public final class MediaThumbClickListener implements View.OnClickListener {
    /**
     * The {@link MediaThumbHolder} whose listener receives the click.
     */
    public final MediaThumbHolder holder;
    /**
     * The {@link MediaItem} passed to the listener when the thumbnail is clicked.
     */
    public final MediaItem item;

    /**
     * Constructs a new {@code MediaThumbClickListener} for a specific thumbnail view.
     *
     * @param holder The {@link MediaThumbHolder} that provides the listener.
     * @param item The {@link MediaItem} representing the thumbnail in the list.
     */
    public MediaThumbClickListener(MediaThumbHolder holder, MediaItem item) {
        // The item is fixed when this listener is built. A holder rebound to another item needs a
        // new listener.
        this.holder = holder;
        this.item = item;
    }

    /**
     * Passes the clicked item to the holder's listener.
     *
     * @param v The {@link View} that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // Only onItemSelected is called. canSelectItem is not checked here, so any selection rule
        // must be applied by the listener.
        holder.listener.onItemSelected(item);
    }
}
