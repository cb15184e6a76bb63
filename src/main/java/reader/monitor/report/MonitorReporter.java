/*
 * Turns string maps into the category and metric JSON objects a ReaderMonitor accepts and adds a
 * status entry. reportFailure sends the error code as the status with an empty metrics object.
 * reportSuccess sends status "0" with a duration metric. Both build the JSON even when monitor is
 * null but report only when it is not. A JSONException is printed and swallowed, but a map entry
 * that is not a String fails its cast and is not caught.
 */
package reader.monitor.report;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import reader.monitor.ReaderMonitor;
import reader.monitor.ResultCode;
import kotlin.jvm.internal.Intrinsics;

/**
 * @see EpubMonitor
 * @see TxtMonitor
 */
public class MonitorReporter {

    /**
     * 上报失败状态
     *
     * @param reporter 上报实例
     * @param monitor 阅读监控，可为空
     * @param serviceName 服务名称
     * @param code 错误码，为 0 时上报 {@link ResultCode#FAIL}
     * @param original 分类参数
     * @param extra 未使用
     * @param mask 默认参数标记，含 8 时忽略 original
     * @param marker 未使用
     */
    public static void reportFailure(MonitorReporter reporter, ReaderMonitor monitor, String serviceName, int code,
                                     Map original, Map extra, int mask, Object marker) {
        // Bit 8 discards original and bit 16 discards extra. Example: callers passing 16 keep
        // original, and 24 would clear both.
        if ((mask & 8) != 0) {
            original = null;
        }

        if ((mask & 16) != 0) {
            extra = null;
        }

        Intrinsics.checkNotNullParameter(serviceName, "serviceName");

        try {
            JSONObject metrics = new JSONObject();
            JSONObject extras = new JSONObject();

            if (original != null) {
                Iterator result = original.entrySet().iterator();

                while (result.hasNext()) {
                    Map.Entry entry = (Map.Entry) result.next();
                    // Copied before status is set, so a "status" key in original is overwritten.
                    extras.put((String) entry.getKey(), (String) entry.getValue());
                }
            }

            // 错误码为 0 时上报 "-1"
            if (code == 0) {
                extras.put("status", ResultCode.FAIL.getValue());
            } else {
                extras.put("status", String.valueOf(code));
            }

            // With a null monitor, the work above is done but nothing is reported.
            if (monitor != null) {
                monitor.reportJson(serviceName, extras, metrics, null);
            }
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }


    /**
     * @param monitor 阅读监控，可为空
     * @param serviceName 服务名称
     * @param durationNanos 耗时（纳秒）
     * @param original 分类参数
     * @param extra 指标参数
     */
    public final void reportSuccess(ReaderMonitor monitor, String serviceName,
                                    long durationNanos, Map<String, String> original,
                                    Map<String, String> extra) {
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");

        try {
            JSONObject metrics = new JSONObject();
            // Same conversion as in JsonReporter. Example: 1,000,000 ns gives 1000, then 10.
            metrics.put("duration", durationNanos / 1000 / 100); // 性能监控埋总耗时

            Iterator result = extra.entrySet().iterator();

            String key;
            String value;
            while (result.hasNext()) {
                Map.Entry entry = (Map.Entry) result.next();
                key = (String) entry.getKey();
                value = (String) entry.getValue();
                // The extra entries come after duration, so an extra entry keyed "duration"
                // replaces it. Both maps must be non-null because they are iterated without
                // checks.
                metrics.put(key, value);
            }

            JSONObject extras = new JSONObject();
            result = original.entrySet().iterator();

            while (result.hasNext()) {
                Map.Entry state = (Map.Entry) result.next();
                key = (String) state.getKey();
                value = (String) state.getValue();
                extras.put(key, value);
            }

            // Set last, so it always overrides any "status" entry copied from original.
            extras.put("status", ResultCode.SUCCESS.getValue());

            if (monitor != null) {
                monitor.reportJson(serviceName, extras, metrics, null);
            }
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }
}
