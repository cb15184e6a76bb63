/*
 * Copies query parameters of a hierarchical link into the shared AnchorManager fields; a link
 * without a book id changes nothing.
 */
package app.novel.biz.anchor;

import android.net.Uri;
import android.text.TextUtils;

import app.anchor.AnchorManager;

/**
 * Takes the anchor details (book, page type, experiment) of an incoming deep link into the
 * anchor manager.
 */
public final class AnchorUriHandler {
    private AnchorUriHandler() {
    }

    public static void handle(Uri uri) {
        // Android's getQueryParameter throws on opaque URIs, so those are dropped first.
        if (uri == null || !uri.isHierarchical()) {
            return;
        }
        String bookId = uri.getQueryParameter("book_id");
        if (TextUtils.isEmpty(bookId)) {
            bookId = uri.getQueryParameter("bookId");
        }
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        AnchorManager manager = AnchorManager.getInstance();
        manager.bookId = bookId;
        String pageType = uri.getQueryParameter("page_type");
        // A missing parameter keeps the earlier value: "?book_id=7" sets bookId to 7 and leaves
        // pageType and experimentId as they were.
        if (pageType != null) {
            manager.pageType = pageType;
        }
        String experimentId = uri.getQueryParameter("experiment_id");
        if (experimentId != null) {
            manager.experimentId = experimentId;
        }
    }
}
