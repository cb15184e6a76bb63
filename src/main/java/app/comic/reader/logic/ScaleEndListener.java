/*
 * When a zoom gesture ends, logs the final scale and reports a comic_scale_end analytics event
 * with the book id and scale.
 */
package app.comic.reader.logic;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.comic.callback.EventListener;
import app.comic.event.ScaleEndEventArgs;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ScaleEndListener<T> implements EventListener<ScaleEndEventArgs> {

    public final ComicLogicController owner;

    public ScaleEndListener(ComicLogicController owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(ScaleEndEventArgs scaleEndEventArgs) {
        Intrinsics.checkNotNullParameter(scaleEndEventArgs, "it");
        ComicLogicController owner = this.owner;
        Objects.requireNonNull(owner);
        float scale = scaleEndEventArgs.scale;
        LogUtils2.i("ComicLogicController", "[onScaleEnd]scale = " + scale);
        String bookId = owner.client.comicProvider.bookId;
        // A null bookId throws here after the log line is written, and nothing is reported.
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Params params = new Params();
        params.put("book_id", bookId);
        params.put("scale_end", scale);
        ReportManager.report("comic_scale_end", params);
    }
}
