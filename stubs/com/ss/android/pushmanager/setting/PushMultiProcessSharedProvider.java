// Stands in for the push SDK's settings provider (com.ss.android.pushmanager.setting), which no
// registry serves: a ContentProvider that keeps the push settings for all of the app's processes in
// preferences. Its callers use the SDK's shortened member names: edit() gives an editor (a) whose
// map b collects values that a() stores; c(...) is the Uri of one setting; e(context) makes the
// store ready. Push registers nothing here; these are only the settings.
package com.ss.android.pushmanager.setting;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class PushMultiProcessSharedProvider extends ContentProvider {
    private static final String PREFS = "push_multi_process_config";
    private static SharedPreferences prefs;

    public class a {
        public final Map<String, Object> b = new HashMap<>();

        public void a() {
            SharedPreferences.Editor editor = prefs(getContext()).edit();
            for (Map.Entry<String, Object> e : b.entrySet()) {
                Object v = e.getValue();
                if (v instanceof Boolean) {
                    editor.putBoolean(e.getKey(), (Boolean) v);
                } else if (v instanceof Integer) {
                    editor.putInt(e.getKey(), (Integer) v);
                } else if (v instanceof Long) {
                    editor.putLong(e.getKey(), (Long) v);
                } else if (v instanceof Float) {
                    editor.putFloat(e.getKey(), (Float) v);
                } else if (v == null) {
                    editor.remove(e.getKey());
                } else {
                    editor.putString(e.getKey(), String.valueOf(v));
                }
            }
            editor.apply();
            for (String key : b.keySet()) {
                getContext().getContentResolver().notifyChange(c(getContext(), authority(getContext()), key), null);
            }
        }
    }

    public a edit() {
        return new a();
    }

    public static Uri c(Context context, String authority, String name) {
        return Uri.parse("content://" + authority + "/" + name);
    }

    public static void e(Context context) {
        prefs(context);
    }

    private static synchronized SharedPreferences prefs(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private static String authority(Context context) {
        return context.getPackageName() + ".push.SHARE_PROVIDER_AUTHORITY";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** One row (key, value) per setting; the path names one setting, or none for all. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"key", "value"});
        String key = uri.getLastPathSegment();
        for (Map.Entry<String, ?> e : prefs(getContext()).getAll().entrySet()) {
            if (key == null || key.equals(e.getKey())) {
                cursor.addRow(new Object[]{e.getKey(), String.valueOf(e.getValue())});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        update(uri, values, null, null);
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String key = uri.getLastPathSegment();
        if (key == null) {
            return 0;
        }
        prefs(getContext()).edit().remove(key).apply();
        getContext().getContentResolver().notifyChange(uri, null);
        return 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        a editor = new a();
        for (String key : values.keySet()) {
            editor.b.put(key, values.get(key));
        }
        editor.a();
        return values.size();
    }
}
