package app.comic.preload;

import app.share.util.ShareUtils;

import z.Unit;
import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Only logs. It is invoked just before an unfinished chapter load is disposed.
 */
public final class CancelPreviousTask extends Lambda implements Function0<Unit> {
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
