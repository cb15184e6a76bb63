/*
 * Holds views inflated ahead of time for the reader menu, the top navigation and the page bottom
 * layout, along with the inflater and listener that produce them. The inflater and the listener
 * are each created on first access through lazyUnsafe. The listener holds this helper so it can
 * store each finished view in the fields here.
 */
package app.reader.preload2;

import android.content.Context;
import android.view.View;

import app.inflate.AsyncInflater;
import app.settings.ssconfig.AppUtilsKt;

import java.util.LinkedList;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreloadHelper {
    public final Context context;
    public View readerMenuDialogView;
    public View addBookshelfView;
    /**
     * Queue of preloaded bottom views; null until the first one arrives.
     */
    public LinkedList<View> bottomLayoutViews;
    public final Lazy<AsyncInflater> inflaterLazy;
    public final Lazy<PreloadListener> listenerLazy;
    public final String logTag;
    /**
     * Layout id the listener compares against to recognise the top navigation view; 0 until set.
     */
    public int topNavLayoutId;
    public View topNavView;

    public PreloadHelper(String key, Context context) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.logTag = "ReaderModule-PreloadHelper";

        final class InflaterInitializer extends Lambda<AsyncInflater> implements Function0<AsyncInflater> {
            public InflaterInitializer() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public AsyncInflater invoke() {
                return new AsyncInflater(PreloadHelper.this.context);
            }
        }

        // Created on the first getInflater call, using the stored context.
        this.inflaterLazy = AppUtilsKt.lazyUnsafe(new InflaterInitializer());

        final class ListenerInitializer extends Lambda<PreloadListener> implements Function0<PreloadListener> {
            public ListenerInitializer() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public PreloadListener invoke() {
                return new PreloadListener(PreloadHelper.this);
            }
        }
        // Created on the first getListener call and bound to this helper.
        this.listenerLazy = AppUtilsKt.lazyUnsafe(new ListenerInitializer());
    }

    public final AsyncInflater getInflater() {
        return this.inflaterLazy.getValue();
    }

    public final PreloadListener getListener() {
        return this.listenerLazy.getValue();
    }
}
