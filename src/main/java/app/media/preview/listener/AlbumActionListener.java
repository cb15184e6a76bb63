package app.media.preview.listener;

import com.belnevio.lorviren.model.Album;

/**
 * Callbacks for actions related to media albums.
 *
 * @see Album
 */
public interface AlbumActionListener {

    /**
     * Determines whether a given album is selectable.
     *
     * @param album The {@link Album} instance to check.
     * @return {@code true} if the album can be selected; {@code false} otherwise.
     */
    boolean isAlbumSelectable(Album album);

    /**
     * Called when a user clicks on an album item.
     *
     * @param album The {@link Album} instance that was clicked.
     */
    void onAlbumClick(Album album);
}
