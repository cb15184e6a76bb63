/*
 * Rx error consumer for chapter-content preloading. It logs the throwable at info level under
 * ComicPreloadUtil, prints its stack trace, and does not rethrow.
 */
package app.comic.page.loader;

import app.image.LogUtils2;
import io.reactivex.functions.Consumer;

public final class PreloadErrorLogger<T> implements Consumer {
    public static final PreloadErrorLogger instance = new PreloadErrorLogger<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        Throwable throwable = (Throwable) value;
        LogUtils2.infoLogAlt("ComicPreloadUtil", "[preloadChapterContent]error : " + throwable);
        throwable.printStackTrace();
    }
}
