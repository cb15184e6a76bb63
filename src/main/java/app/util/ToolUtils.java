package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import app.player.callback.AppUtilsKt;

/**
 * Number parsing, the app's default preferences and content-uri lookups, handed on to the helpers
 * in app.player.callback.
 */
public final class ToolUtils {
    private ToolUtils() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static int parseInt(String value, int defaultValue) {
        return AppUtilsKt.parseInt(value, defaultValue);
    }

    public static long parseLong(String value, long defaultValue) {
        return AppUtilsKt.parseLong(value, defaultValue);
    }

    public static String getDocumentId(Uri uri) {
        return AppUtilsKt.getDocumentId(uri);
    }

    /** The "_data" column of the first row that uri answers, or null (also for a null uri). */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        return AppUtilsKt.getDataColumn(context, uri, selection, selectionArgs);
    }
}
