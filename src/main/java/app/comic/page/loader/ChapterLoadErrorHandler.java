/*
 * Acts as the error consumer for a chapter fetch: it logs the throwable's message and finishes the
 * network-quality trace with false and the throwable.
 */
package app.comic.page.loader;

import app.image.LogUtils2;
import app.trace.scene.NetworkQualityTracer;

import org.json.JSONException;

import io.reactivex.functions.Consumer;

public final class ChapterLoadErrorHandler<T> implements Consumer {
    public final NetworkQualityTracer loader;

    public ChapterLoadErrorHandler(NetworkQualityTracer loader) {
        this.loader = loader;
    }

    @Override
    public void accept(Object o1) throws JSONException {
        Throwable th = (Throwable) o1;
        // getMessage() may be null, which string concatenation prints as "null".
        String str = "getServerChapterInfo failed: " + th.getMessage();
        LogUtils2.errorLogAlt("comic-ChapterContentHelper", str);
        this.loader.finish(false, th, 1);
    }
}
