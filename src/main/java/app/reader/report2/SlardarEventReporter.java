/*
 * Builds a JSON event on demand, logs it, and sends it under the common_report_log service, then
 * optionally uploads the last day of crash logs. The supplier runs inside the try block. An
 * exception from the supplier, the send or the upload is therefore logged at level 6 and never
 * reaches the caller.
 */
package app.reader.report2;

import app.image.TaggedLogger;
import app.log.upload.LogUploader;
import app.util2.AppUtils;
import core.monitor.EventReporter;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SlardarEventReporter {
    public static final TaggedLogger reporter = new TaggedLogger("common_report_log", 3, false);

    public static final void reportEvent(JsonSupplier fetcher, boolean reportCrash) {
        Intrinsics.checkNotNullParameter(fetcher, "fetcher");
        try {
            JSONObject object = fetcher.get();
            reporter.log(4, object.toString());

            EventReporter.report("common_report_log", object, null, null);

            if (reportCrash) {
                // 上传最近一天的崩溃日志
                long currentTimeMillis = System.currentTimeMillis();
                // One day back from now, that is 86,400,000 ms before currentTimeMillis.
                long since = currentTimeMillis - TimeUnit.DAYS.toMillis(1L);
                LogUploader.uploadLog(LogUploader.instance, "crash_log",
                        LogUploader.LogType.Crash, since, currentTimeMillis, null,
                        16);
            }
        } catch (Throwable e) {
            reporter.log(6, AppUtils.appendErrorMessage(e,
                    AppUtils.newBuilderWithText("SlardarEvent report failed: ")));
        }
    }

    public interface JsonSupplier {
        JSONObject get() throws Exception;
    }
}
