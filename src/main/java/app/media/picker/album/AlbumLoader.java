/*
 * Holds shared album-loading state: a single INSTANCE, the media-store column names in projection,
 * a static albums list that any code may read or replace, and the AlbumsCallback interface whose
 * onAlbumsLoaded receives a loaded album list.
 */
package app.media.picker.album;

import com.belnevio.lorviren.model.Album;

import java.util.ArrayList;

public final class AlbumLoader {
    public static final AlbumLoader INSTANCE = new AlbumLoader();
    public static final String[] projection = new String[]{
            "_id",
            "_data",
            "_display_name",
            "datetaken",
            "date_modified",
            "date_added",
            "latitude",
            "longitude",
            "bucket_display_name",
            "mime_type",
            "_size",
            "width",
            "height"};
    public static ArrayList<Album> albums;

    public interface AlbumsCallback {
        void onAlbumsLoaded(ArrayList<Album> albums);
    }
}
