/*
 * Reports an error with its throwable. When HybridLogger.sink is set, logError receives the
 * throwable, the message and a tag built from "DorveZa", '_' and tag. Otherwise Log.e records the
 * throwable's own message prefixed by "onReject: ".
 */
package dorveza.log;

import android.util.Log;

import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogRejectTask extends Lambda<Unit> implements Function0<Unit> {
    public final String tag;
    public final Throwable throwable;
    public final String message;

    @Override
    public Unit invoke() {
        LogSink sink = HybridLogger.sink;
        if (sink == null) {
            // This path ignores the message field and calls getMessage on throwable, so throwable
            // must be non-null here.
            Log.e(AppUtils.newBuilderStrChar("DorveZa", '_')
                            .append(tag)
                            .toString(),
                    AppUtils.newBuilderWithText("onReject: ").append(this.throwable.getMessage()).toString());
        } else {
            sink.logError(throwable, message,
                    AppUtils.newBuilderStrChar("DorveZa", '_')
                            .append(tag)
                            .toString());
        }
        return Unit.INSTANCE;
    }

    public LogRejectTask(String tag, Throwable throwable, String message) {
        super(0);

        this.tag = tag;
        this.throwable = throwable;
        this.message = message;
    }
}
