/*
 * Ends a chapter request's network quality trace as failed, passing the error along, so the trace
 * is closed on the error path as well; ChapterInfoMapper closes it as successful.
 */
package app.book.data;

import app.trace.scene.NetworkQualityTracer;

import org.json.JSONException;

import io.reactivex.functions.Consumer;

public final class ChapterErrorHandler<T> implements Consumer<Throwable> {
    public final NetworkQualityTracer $chapterRepository;

    public ChapterErrorHandler(NetworkQualityTracer networkQualityTracer) {
        this.$chapterRepository = networkQualityTracer;
    }

    @Override
    public void accept(Throwable throwable) throws JSONException {
        this.$chapterRepository.finish(false, throwable, 1);
    }
}
