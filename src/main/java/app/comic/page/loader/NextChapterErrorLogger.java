/*
 * Rx error consumer that logs a throwable from next-chapter preloading under the ComicPreloadUtil
 * tag and does not rethrow it.
 */
package app.comic.page.loader;

import app.image.LogUtils2;
import io.reactivex.functions.Consumer;

public final class NextChapterErrorLogger<T> implements Consumer {
    public static final NextChapterErrorLogger instance = new NextChapterErrorLogger<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        LogUtils2.errorLogAlt("ComicPreloadUtil", "[preloadComicNextChapter]error,throwable = " + (Throwable) value);
    }
}
