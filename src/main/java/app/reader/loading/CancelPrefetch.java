/*
 * Kotlin no-argument function object whose invoke writes one reader debug log line and returns
 * Unit; both static fields refer to the same single instance.
 */
package app.reader.loading;

import app.share.util.ShareUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelPrefetch extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        ShareUtils.logReaderDebug("[prepareNearByData]停止上一个预加载请求");
        return Unit.INSTANCE;
    }

    public CancelPrefetch() {
        super(0);
    }

    public static final CancelPrefetch instance = new CancelPrefetch();
    /** instance under the name the page layout manager reads. */
    public static final CancelPrefetch INSTANCE = instance;
}
