/*
 * Resolves a content or file Uri to a File on local storage. A file Uri maps straight to its path;
 * a content Uri is first tested with DocumentsContract.isDocumentUri, called reflectively. Plain
 * content Uris are queried for their _data column, while document Uris are decoded by authority
 * for external storage, downloads and media providers. Unsupported schemes and authorities, and
 * lookups that find no path, give null.
 */
package app.lorviren.image;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.monitor.util.MonitorUtils;
import app.share.util.ShareUtils;

import java.io.File;

public class UriFileResolver {

    public static File getFileFromUri(Uri uri, Context context) {
        File file = null;
        boolean isDocument = false;
        // A null uri, or one without a scheme, skips both branches and returns null.
        if (uri == null || uri.getScheme() == null || !uri.getScheme().equals("content")) {
            if (!(uri == null || uri.getScheme() == null || !uri.getScheme().equals("file"))) {
                file = new File(uri.getPath());
            }
        } else {
            try {
                // DocumentsContract is looked up by name. Any failure leaves isDocument false, so the
                // uri is queried as plain content.
                isDocument = (Boolean) MonitorUtils.invokeMethod(Class.forName("android.provider.DocumentsContract"), "isDocumentUri", new Class[]{Context.class, Uri.class}, new Object[]{context, uri});
            } catch (Exception unused) {
                // Lookup failed: treat the uri as a plain content uri
            }
            if (!isDocument) {
                // Queries only the _data column; a null cursor, a missing column, no rows or an
                // empty value all give null.
                Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (cursor == null) {
                    return null;
                }
                int columnIndex = cursor.getColumnIndex("_data");
                if (columnIndex < 0) {
                    cursor.close();
                    return null;
                }
                if (cursor.moveToFirst()) {
                    String storedPath = cursor.getString(columnIndex);
                    if (TextUtils.isEmpty(storedPath)) {
                        cursor.close();
                        return null;
                    }
                    file = new File(storedPath);
                    // If the stored path isn't on disk, its last segment is used instead as a
                    // relative path. Example: a missing /storage/x/a.jpg becomes File("a.jpg").
                    if (!file.exists()) {
                        file = new File(Uri.parse(storedPath).getLastPathSegment());
                    }
                }
                cursor.close();
            } else {
                String path;
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    // External storage ids have the form volume:relative. Example:
                    // primary:DCIM/a.jpg gives the external storage directory plus /DCIM/a.jpg;
                    // any other volume gives null.
                    String[] idParts = ShareUtils.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(idParts[0])) {
                        path = Environment.getExternalStorageDirectory() + "/" + idParts[1];
                    } else {
                        path = null;
                    }
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    String documentId = ShareUtils.getDocumentId(uri);
                    // The document id must parse as a long; it is appended to the public downloads
                    // content Uri before the path lookup.
                    path = ShareUtils.queryDataPath(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)), null, null);
                } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // Media ids have the form type:rowId. Example: image:42 queries the external
                    // images table with _id=42; types other than image, video and audio leave uri
                    // null.
                    String[] mediaIdParts = ShareUtils.getDocumentId(uri).split(":");
                    String mediaType = mediaIdParts[0];
                    if ("image".equals(mediaType)) {
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(mediaType)) {
                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(mediaType)) {
                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        uri = null;
                    }
                    path = ShareUtils.queryDataPath(context, uri, "_id=?", new String[]{mediaIdParts[1]});
                } else {
                    path = null;
                }
                if (TextUtils.isEmpty(path)) {
                    return null;
                }
                return new File(path);
            }
        }
        return file;
    }
}
