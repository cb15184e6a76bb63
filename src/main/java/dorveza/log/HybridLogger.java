/*
 * Sends each message to the shared LogSink, or to Android's Log when no sink is set, with the tag
 * built from "DorveZa", '_' and the caller's tag. log wraps the work in a task and hands it to
 * LogExecutor, so the sink is read when the task runs, not when log is called. The static e and
 * printLog helpers go through the single instance, and LogRejectTask reads the same sink field. A
 * Throwable raised while building or handing off the task goes to AppUtilsKt.createFailure and
 * does not reach the caller.
 */
package dorveza.log;

import android.util.Log;

import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HybridLogger {

    /**
     * Null by default; once set, it gets every message and rejection instead of the console. It is
     * a plain static field, so each task sees whatever value it holds when its invoke runs.
     */
    public static LogSink sink;

    public static final HybridLogger instance = new HybridLogger();

    public static void logDefault(HybridLogger hybridLogger, String msg, LogLevel logLevel, String tag, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            logLevel = LogLevel.I;
        }
        if ((defaultsMask & 4) != 0) {
            tag = "";
        }
        hybridLogger.log(msg, logLevel, tag);
    }

    /** Logs msg as an error under tag through the shared logger. */
    public static void e(String msg, String tag) {
        instance.log(msg, LogLevel.E, tag);
    }

    /** Logs msg as an error through the shared logger, with no tag. */
    public static void e(String msg) {
        e(msg, "");
    }

    /** Logs msg under tag at logLevel through the shared logger. */
    public static void printLog(String tag, String msg, LogLevel logLevel) {
        instance.log(msg, logLevel, tag);
    }

    public final void log(String msg, LogLevel logLevel, String tag) {
        // These checks run outside the try, so a null msg, logLevel or tag throws to the caller
        // instead of being caught.
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(logLevel, "logLevel");
        Intrinsics.checkNotNullParameter(tag, "tag");
        try {
            LogExecutor executor = LogExecutor.INSTANCE;

            // 未设置 sink 时按级别输出到控制台，否则交给 sink
            final class LogTask extends Lambda<Unit> implements Function0<Unit> {
                @Override
                public Unit invoke() {
                    if (sink != null) {
                        // Read into a local so the value cannot change between the check and the
                        // call. If the field was cleared after the first read, this branch falls
                        // through and nothing is logged.
                        LogSink currentSink = sink;
                        if (currentSink != null) {
                            currentSink.log(msg, logLevel,
                                    AppUtils.newBuilderStrChar("DorveZa", '_')
                                            .append(tag)
                                            .toString());
                            return Unit.INSTANCE;
                        }
                    } else {
                        int logLevelIndex = logLevel.ordinal();
                        if (logLevelIndex != 0) {
                            if (logLevelIndex != 1) {
                                if (logLevelIndex != 3) {
                                    if (logLevelIndex != 4) {
                                        Log.i(AppUtils.newBuilderStrChar("DorveZa", '_')
                                                        .append(tag)
                                                        .toString(),
                                                AppUtils.newBuilderWithText("onLog: ").append(msg).toString());
                                        return Unit.INSTANCE;
                                    }
                                    Log.e(AppUtils.newBuilderStrChar("DorveZa", '_')
                                                    .append(tag)
                                                    .toString(),
                                            AppUtils.newBuilderWithText("onLog: ")
                                                    .append(msg)
                                                    .toString());
                                    return Unit.INSTANCE;
                                } else {
                                    Log.w(AppUtils.newBuilderStrChar("DorveZa", '_')
                                                    .append(tag)
                                                    .toString(),
                                            AppUtils.newBuilderWithText("onLog: ")
                                                    .append(msg)
                                                    .toString());
                                    return Unit.INSTANCE;
                                }
                            } else {
                                Log.v(AppUtils.newBuilderStrChar("DorveZa", '_')
                                                .append(tag)
                                                .toString(),
                                        AppUtils.newBuilderWithText("onLog: ")
                                                .append(msg)
                                                .toString());
                                return Unit.INSTANCE;
                            }
                        } else {
                            Log.d(AppUtils.newBuilderStrChar("DorveZa", '_')
                                            .append(tag)
                                            .toString(),
                                    AppUtils.newBuilderWithText("onLog: ")
                                            .append(msg)
                                            .toString());
                        }
                    }
                    return Unit.INSTANCE;
                }

                public LogTask() {
                    super(0);
                }
            }
            LogExecutor.execute(new LogTask());
        } catch (Throwable e) {
            // The result of createFailure is discarded, so log returns normally after a failure.
            AppUtilsKt.createFailure(e);
        }
    }

}
