/*
 * A ContentProvider used as a start-up hook. In onCreate it stores the context in AppContextHolder
 * and posts a ReaderInitTask. Each data method (query, insert, update, delete, getType) only
 * checks uri for null and returns null or 0.
 */
package com.belnevio.reader.lib.context;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import app.reader.AppContextHolder;
import app.reader.sdk.core.ReaderInitTask;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderContentProvider extends ContentProvider {

    @Override
    public int delete(Uri uri, String s, String[] ss) {
        // Kotlin's checkNotNullParameter throws when uri is null; no rows are deleted, so the
        // count is always 0.
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    /**
     * Returns true even when getContext() is null; in that case nothing is stored and no task is
     * posted.
     */
    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkNotNullParameter(context, "context");
            new WeakReference<>(context);
            Intrinsics.checkNotNullParameter(context, "context");
            // The weak reference keeps the holder from pinning the context in memory; code reading
            // contextRef has to handle a cleared reference.
            AppContextHolder.contextRef = new WeakReference<>(context);
            // A no-argument Handler binds to the calling thread's Looper, so ReaderInitTask runs
            // on a later turn of that loop, after onCreate has returned.
            new Handler().post(new ReaderInitTask(context));
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1, String s1) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return 0;
    }
}
