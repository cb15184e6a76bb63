/*
 * Rx error consumer for loading images for a quality. It logs a fixed message under
 * ComicResolutionHelper and leaves the throwable out of the log.
 */
package app.comic.page.loader;

import app.image.LogUtils2;
import io.reactivex.functions.Consumer;

public final class QualityErrorLogger<T> implements Consumer {
    public static final QualityErrorLogger instance = new QualityErrorLogger<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        Throwable throwable = (Throwable) value;
        LogUtils2.errorLogAlt("ComicResolutionHelper", "load image for quality error");
    }
}
