/*
 * Loads image albums from MediaStore and passes them to the callback on whatever thread runs this
 * Runnable. The shared AlbumLoader.albums list is reused unless it is null or a reload is forced.
 * Otherwise images are queried newest first and filtered. The images that remain go into a leading
 * "latest" album, plus one album per parent folder name.
 */
package app.media.picker.album

import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import app.media.capture.VersionHelper
import com.belnevio.lorviren.R
import com.belnevio.lorviren.model.Album
import com.belnevio.lorviren.model.MediaItem
import java.io.File

internal class AlbumLoader2(
    @JvmField val mContext: Context,
    @JvmField val mForceReload: Boolean,
    @JvmField val mCallbacks: AlbumLoader.AlbumsCallback?
) : Runnable {
    override fun run() {
        // The app's external pictures dir is used under scoped storage, and the external cache dir
        // otherwise. Either applies only when external storage is mounted or not removable, and
        // the internal cache dir is the fallback. Images under this path are left out later.
        var cacheFile =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) if (VersionHelper.isScopedStorageSupported()) mContext.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES
            ) else mContext.externalCacheDir else null
        if (cacheFile == null) cacheFile = mContext.cacheDir
        val cachePath =
            cacheFile.path + File.separator + "image_select"
        val albums = AlbumLoader.albums
        val albumList = if (albums == null || mForceReload) {
            val items = ArrayList<MediaItem>()
            // Locks on the AlbumLoader class, so loaders that lock on it run their queries one at
            // a time.
            synchronized(AlbumLoader::class.java) {
                // Zero-byte files are skipped, and rows arrive newest-modified first, which sets
                // the order of every album.
                val cursor = mContext.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    AlbumLoader.projection,
                    "_size>0",
                    null,
                    "date_modified DESC"
                )
                if (cursor != null) while (cursor.moveToNext()) {
                    val id = cursor.getLong(cursor.getColumnIndex("_id"))
                    val bucketPath = cursor.getString(cursor.getColumnIndex("_data"))
                    val bucketDisplayName = cursor.getString(cursor.getColumnIndex("_display_name"))
                    var dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"))
                    // Values with fewer than 13 digits are scaled by 1000. For example,
                    // 1,234,567,890 becomes 1,234,567,890,000, and 13-digit values are left alone.
                    if (dateAdded.toString().length < 13) {
                        dateAdded *= 1000
                    }
                    val mimeType = cursor.getString(cursor.getColumnIndex("mime_type"))
                    val contentUri =
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id.toString())
                            .build()
                    val size = cursor.getLong(cursor.getColumnIndex("_size"))
                    val width = cursor.getInt(cursor.getColumnIndex("width"))
                    val height = cursor.getInt(cursor.getColumnIndex("height"))
                    val item =
                        MediaItem(id, bucketPath, dateAdded, bucketDisplayName, mimeType, contentUri, size)
                    items.add(item)
                }
                cursor?.close()
            }
            val resultImages = ArrayList<MediaItem>()

            for (item in items) {
                val displayName = item.displayName
                val index = displayName?.lastIndexOf('.') ?: -1
                // The extension is everything after the last dot; a name with no dot or ending in
                // one gives "".
                val ext = if (displayName != null && index > -1 && index < displayName.length - 1) {
                    displayName.substring(index + 1)
                } else {
                    ""
                }
                // An item is kept only if its displayName names an existing file whose extension
                // is not "downloading".
                val valid = ext != "downloading" && File(item.displayName ?: "").exists()
                // Images stored under the app's own cache path are excluded.
                val isCacheImage = item.displayName?.startsWith(cachePath) == true
                if (!isCacheImage && valid) {
                    resultImages.add(item)
                }
            }
            val albumList = ArrayList<Album>()
            // The "latest" album has id -1 and holds every kept image.
            val latestAlbum = Album()
            latestAlbum.albumId = -1
            latestAlbum.name = mContext.getString(R.string.latest_album)
            latestAlbum.mediaItems = ArrayList(resultImages)
            albumList.add(latestAlbum)
            if (resultImages.isNotEmpty()) {
                for (item in resultImages) {
                    // The folder name is the second-to-last path segment, so
                    // ".../DCIM/Camera/x.jpg" gives "Camera". A path with fewer than two segments
                    // gives "", and that image is skipped.
                    val albumFilePath = item.displayName?.split(File.separator)
                    val albumName = if (albumFilePath?.size ?: 0 >= 2) {
                        albumFilePath?.get(albumFilePath.size - 2) ?: ""
                    } else {
                        ""
                    }
                    if (albumName.isNotEmpty()) {
                        // Albums are matched by name alone, so folders with the same name under
                        // different paths merge into one album.
                        var album = albumList.firstOrNull { albumName == it.name }

                        if (album == null) {
                            album = Album()
                            // Ids follow list size at creation. The latest album sits at index 0,
                            // so folder albums get 1, 2, 3 in order of first appearance.
                            album.albumId = albumList.size.toLong()
                            album.name = albumName
                            albumList.add(album)
                        }
                        if (!TextUtils.isEmpty(item.displayName)) {
                            val mediaItems = album.mediaItems ?: ArrayList<MediaItem>().also {
                                album.mediaItems = it
                            }
                            mediaItems.add(item)
                        }
                    }
                }
            }
            albumList
        } else {
            // The cached list is passed on unchanged.
            albums
        }
        // With a null callback, the loaded list is discarded.
        mCallbacks?.onAlbumsLoaded(albumList)
    }
}
