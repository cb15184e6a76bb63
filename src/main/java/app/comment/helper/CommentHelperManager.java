/*
 * Shares one CommentHelper per book ID through a process-wide manager that is created lazily on
 * the first getInstance call. getOrCreate reuses a cached helper and increments its refCount, or
 * creates and caches a new one with refCount 1. CommentHelper.onDestroy decrements that count and
 * evicts the entry on the last release.
 */
package app.comment.helper;

import app.report2.PageRecorder;
import app.book.model.BookCategory;
import app.settings.ssconfig.AppUtilsKt;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentHelperManager {
    public static final CommentHelperManager INSTANCE = null;
    /**
     * Thread-safe map from bookId to helper; get and CommentHelper.onDestroy read it without
     * taking the manager's lock.
     */
    public final ConcurrentHashMap<String, CommentHelper> cache = new ConcurrentHashMap<>();
    public static final Lazy<CommentHelperManager> instanceLazy = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, CommentHelperManager$Companion$instanceLazy$1.INSTANCE);

    public CommentHelperManager() {
    }

    public static final CommentHelperManager getInstance() {
        return instanceLazy.getValue();
    }

    /**
     * Plain lookup: creates nothing and leaves refCount unchanged; a null bookId gives null.
     */
    public final CommentHelper get(String bookId) {
        if (bookId != null) {
            CommentHelper commentHelper = this.cache.get(bookId);
            return commentHelper;
        }
        return null;
    }

    /**
     * Synchronized, so concurrent getOrCreate calls for a new book create only one helper.
     * Example: three calls for one bookId return the same object with refCount 3; three onDestroy
     * calls then take it to 2, then 1, then remove it.
     */
    public final synchronized CommentHelper getOrCreate(String bookId, PageRecorder recorder, BookCategory genre) {
        CommentHelper commentHelper;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(genre, "genre");
        if (this.cache.containsKey(bookId) && this.cache.get(bookId) != null) {
            CommentHelper commentHelper2 = this.cache.get(bookId);
            Intrinsics.checkNotNull(commentHelper2);
            commentHelper = commentHelper2;
            // reuse the cached helper and count one more reference
            commentHelper.refCount++;
            Intrinsics.checkNotNullExpressionValue(commentHelper2, "{\n            // \u6709\u7f13\u5b58\u5219\u4f7f\u7528\u7f13\u2026+\n            }\n        }");
        } else {
            commentHelper = new CommentHelper(bookId, recorder, genre);
            this.cache.put(bookId, commentHelper);
        }
        return commentHelper;
    }

    public CommentHelperManager(DefaultConstructorMarker marker) {
    }
}
