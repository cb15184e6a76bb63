/*
 * Stateless Kotlin zero-argument function that only writes a fixed debug log line and returns
 * Unit.
 */
package app.comic.preload;

import app.share.util.ShareUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StopPreloadAction extends Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * One shared instance is enough because the class holds no state.
     */
    public static final StopPreloadAction INSTANCE = new StopPreloadAction();

    public StopPreloadAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        ShareUtils.logComicDebug("[prepareNearByData]\u505c\u6b62\u4e0a\u4e00\u4e2a\u9884\u52a0\u8f7d\u8bf7\u6c42");
        return Unit.INSTANCE;
    }
}
