/*
 * Singleton no-argument callback that writes a debug log line when ComicChapterLoader disposes a
 * still-running chapter load before starting a new one.
 */
package app.comic.preload;

import app.share.util.ShareUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelPreviousTask extends Lambda<Unit> implements Function0<Unit> {
    public static final CancelPreviousTask INSTANCE = new CancelPreviousTask();

    public CancelPreviousTask() {
        super(0);
    }

    @Override
    public Unit invoke() {
        ShareUtils.logComicDebug("[dispatchLoadingTask]停止上一个current加载请求");
        return Unit.INSTANCE;
    }
}
