/*
 * Receives views finished by the async inflater and stores each one in the matching field of its
 * PreloadHelper, chosen by layout id. A finished reader menu view starts inflation of the
 * add-to-bookshelf layout into that menu's bottom menu layout, with this listener again as the
 * callback, so that view arrives through a second call. Bottom page views are queued instead of
 * replacing one another, and any other layout id is ignored.
 */
package app.reader.preload2;

import android.view.View;
import android.view.ViewGroup;

import app.image.AppLog2;
import app.inflate.AsyncInflater;

import ebooks.reader.mytopia.bookreader.R;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadListener implements AsyncInflater.OnInflateFinishedListener {
    public final PreloadHelper helper;

    public PreloadListener(PreloadHelper helper) {
        this.helper = helper;
    }

    @Override // app.inflate.AsyncInflater.OnInflateFinishedListener
    public void onInflateFinished(View view, int layoutId, String key, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(view, "view");
        PreloadHelper preloadHelper = this.helper;
        // The fixed menu layout is tested before topNavLayoutId, so it wins if the two ids are
        // ever equal.
        if (layoutId == R.layout.reader_menu_dialog_content_v2) {
            preloadHelper.readerMenuDialogView = view;
            AppLog2.debugLogAlt(preloadHelper.logTag, "readerMenuDialog preload succeed");
            preloadHelper.getInflater().inflate(R.layout.menu_addbookshelf, (ViewGroup) view.findViewById(R.id.bottom_menu_layout), null, this);
        } else if (layoutId == preloadHelper.topNavLayoutId) {
            preloadHelper.topNavView = view;
            AppLog2.debugLogAlt(preloadHelper.logTag, "menuDialogTopNavLayout preload succeed");
        } else if (layoutId == R.layout.menu_addbookshelf) {
            preloadHelper.addBookshelfView = view;
            AppLog2.debugLogAlt(preloadHelper.logTag, "menuAddBookshelfLayout preload succeed");
        } else if (layoutId == R.layout.layout_reader_page_layout_bottom_view) {
            // The queue is created with the first bottom view, and offer appends at the tail, so
            // views stay in arrival order.
            if (preloadHelper.bottomLayoutViews == null) {
                preloadHelper.bottomLayoutViews = new LinkedList<>();
            }
            LinkedList<View> linkedList = preloadHelper.bottomLayoutViews;
            if (linkedList != null) {
                linkedList.offer(view);
            }
            AppLog2.debugLogAlt(preloadHelper.logTag, key + " preload succeed");
        }
    }
}
