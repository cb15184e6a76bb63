package app.media.preview.listener;

import android.widget.ImageView;

import com.belnevio.lorviren.model.MediaItem;
import com.belnevio.lorviren.widget.CheckView;

/**
 * Defines a contract for handling user interactions with individual media items.
 *
 * @see MediaItem
 */
public interface MediaItemViewListener {

    /**
     * Called when a user clicks on the thumbnail of a media item.
     *
     * @param thumbView The {@link ImageView} that displays the media item's thumbnail.
     * @param mediaItem The {@link MediaItem} instance corresponding to the clicked thumbnail.
     * @param position  The adapter position of the item that was clicked.
     */
    void onThumbClick(ImageView thumbView, MediaItem mediaItem, int position);

    /**
     * Called when the {@link CheckView} of a media item is changed.
     *
     * @param checkView The {@link CheckView} that was changed.
     * @param mediaItem The {@link MediaItem} associated with the check view.
     * @param position  The adapter position of the item.
     */
    void onCheckChanged(CheckView checkView, MediaItem mediaItem, int position);
}
