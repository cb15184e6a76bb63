package app.media.preview.listener;

import com.belnevio.lorviren.model.MediaItem;

/**
 * Defines a contract for managing the selection of media items.
 *
 * @see MediaItem
 */
public interface MediaItemSelectionListener {
    /**
     * Checks if a specific media item can be selected.
     *
     * @param mediaItem The {@link MediaItem} to be evaluated.
     * @return {@code true} if the item can be selected; {@code false} otherwise.
     */
    boolean canSelectItem(MediaItem mediaItem);

    /**
     * Called when a media item's thumbnail is clicked.
     *
     * @param mediaItem The {@link MediaItem} that was clicked.
     */
    void onItemSelected(MediaItem mediaItem);
}
