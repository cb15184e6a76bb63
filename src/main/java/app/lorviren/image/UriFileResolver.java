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

    /**
     * Maps a file or content uri to a File. Returns null for a null uri, other schemes, unhandled
     * providers or when no path is found.
     */
    public static File getFileFromUri(Uri uri, Context context) {
        File file = null;
        boolean bool = false;
        // For non-content schemes only file uris produce a File; everything else returns the
        // initial null.
        if (uri == null || uri.getScheme() == null || !uri.getScheme().equals("content")) {
            if (!(uri == null || uri.getScheme() == null || !uri.getScheme().equals("file"))) {
                file = new File(uri.getPath());
            }
        } else {
            try {
                // DocumentsContract is looked up by name. Any failure leaves bool false, so the
                // uri is queried as plain content.
                bool = (Boolean) MonitorUtils.invokeMethod(Class.forName("android.provider.DocumentsContract"), "isDocumentUri", new Class[]{Context.class, Uri.class}, new Object[]{context, uri});
            } catch (Exception unused) {
                // Lookup failed: treat the uri as a plain content uri
            }
            if (!bool) {
                // Reads the _data column; a null cursor means no path is available.
                Cursor query = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (query == null) {
                    return null;
                }
                int columnIndexOrThrow = query.getColumnIndex("_data");
                if (columnIndexOrThrow < 0) {
                    query.close();
                    return null;
                }
                // An empty cursor leaves file null.
                if (query.moveToFirst()) {
                    String string = query.getString(columnIndexOrThrow);
                    if (TextUtils.isEmpty(string)) {
                        query.close();
                        return null;
                    }
                    file = new File(string);
                    // If the stored path does not exist, the last path segment is used as a
                    // relative File, which may not exist either.
                    if (!file.exists()) {
                        file = new File(Uri.parse(string).getLastPathSegment());
                    }
                }
                query.close();
            } else {
                String str;
                if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    // The id is split at ':'. For "primary:DCIM/a.jpg" the path becomes the
                    // external storage directory plus "/DCIM/a.jpg"; other volumes give null, and
                    // an id without ':' throws.
                    String[] split = ShareUtils.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(split[0])) {
                        str = Environment.getExternalStorageDirectory() + "/" + split[1];
                    } else {
                        str = null;
                    }
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    String documentId = ShareUtils.getDocumentId(uri);
                    // Download ids must be numeric; otherwise Long.parseLong throws
                    // NumberFormatException.
                    str = ShareUtils.queryDataPath(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)), null, null);
                } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // An id such as "image:42" selects the media table by type and queries it by
                    // _id; an unknown type passes a null uri to the query.
                    String[] split2 = ShareUtils.getDocumentId(uri).split(":");
                    String str3 = split2[0];
                    if ("image".equals(str3)) {
                        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(str3)) {
                        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(str3)) {
                        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        uri = null;
                    }
                    str = ShareUtils.queryDataPath(context, uri, "_id=?", new String[]{split2[1]});
                } else {
                    str = null;
                }
                // A null or empty path from any document provider yields null.
                if (TextUtils.isEmpty(str)) {
                    return null;
                }
                return new File(str);
            }
        }
        return file;
    }
}
