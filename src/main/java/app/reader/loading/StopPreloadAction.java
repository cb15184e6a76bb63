/*
 * Logs that the previous preload is being stopped because a new load started; dispatchTurn passes
 * the shared INSTANCE as the block for disposeWithBlock with preloadTask.
 */
package app.reader.loading;

import app.share.util.ShareUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopPreloadAction extends Lambda<Unit> implements Function0<Unit> {
    public static final StopPreloadAction INSTANCE = new StopPreloadAction();

    @Override
    public Unit invoke() {
        ShareUtils.logReaderDebug("新的任务启动的时候, 停止上一个预加载请求");
        return Unit.INSTANCE;
    }

    public StopPreloadAction() {
        super(0);
    }
}
