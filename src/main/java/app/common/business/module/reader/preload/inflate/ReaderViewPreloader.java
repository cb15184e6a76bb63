package app.common.business.module.reader.preload.inflate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.common.base.util.LogWrapper;
import app.inflate.AsyncInflater;
import app.reader.preload.cache.ReaderCache;

import ebooks.reader.mytopia.bookreader.R;

/**
 * Inflates the reader's menu, its top bar, the "add to bookshelf" button and the page bottom views
 * ahead of the reader, and keeps each finished view in this cache (PreloadHelper.preloaderMap holds
 * it under its cache key until the reader takes the views).
 */
public final class ReaderViewPreloader extends ReaderCache {
    public final String key;
    public final Context context;
    public final String logTag = "ReaderModule-PreloadHelper";
    /** The layout of the menu's top bar; set before it is requested. */
    public int topContentLayoutId;
    private AsyncInflater inflater;
    private final AsyncInflater.OnInflateFinishedListener callback = new AsyncInflater.OnInflateFinishedListener() {
        @Override
        public void onInflateFinished(View view, int layoutId, String tag, ViewGroup parent) {
            if (layoutId == R.layout.reader_menu_dialog_content_v2) {
                menuLayout = view;
                LogWrapper.debugLogAlt(logTag, "readerMenuDialog preload succeed");
                // The add-bookshelf button goes into the menu's bottom bar once the menu exists.
                getInflater().inflate(R.layout.menu_addbookshelf, (ViewGroup) view.findViewById(R.id.bottom_menu_layout), null, this);
            } else if (layoutId == topContentLayoutId) {
                topLayout = view;
                topLayoutId = layoutId;
                LogWrapper.debugLogAlt(logTag, "menuDialogTopNavLayout preload succeed");
            } else if (layoutId == R.layout.menu_addbookshelf) {
                addBookshelfView = view;
                LogWrapper.debugLogAlt(logTag, "menuAddBookshelfLayout preload succeed");
            } else if (layoutId == R.layout.layout_reader_page_layout_bottom_view) {
                bottomLayoutViews.offer(view);
                LogWrapper.debugLogAlt(logTag, tag + " preload succeed");
            }
        }
    };

    public ReaderViewPreloader(String key, Context context) {
        this.key = key;
        this.context = context;
    }

    public synchronized AsyncInflater getInflater() {
        if (inflater == null) {
            inflater = new AsyncInflater(context);
        }
        return inflater;
    }

    public AsyncInflater.OnInflateFinishedListener getCallback() {
        return callback;
    }
}
