/*
 * Sends a timing report to a ReaderMonitor as two JSON objects. One object holds the converted
 * duration plus any timer entries; the other is copied from extraParam2. The monitor and
 * extraParam2 must be non-null, and timer may be null. A JSONException is printed and not
 * rethrown.
 */
package reader.monitor.report;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import reader.monitor.ReaderMonitor;

public final class JsonReporter {

    /**
     * 性能监控上传功能
     *
     * @param monitor 阅读监控
     * @param serviceName 服务名称
     * @param value 耗时（纳秒）
     * @param extraParam2 分类参数
     * @param timer 指标参数，可为空
     */
    public static final void reportDuration(ReaderMonitor monitor, String serviceName, long value,
                                            Map<String, String> extraParam2, Map<String, String> timer) {
        try {
            // 指标：耗时
            JSONObject category = new JSONObject();
            // Nanoseconds divided by 1000 and then by 100, in integer arithmetic. Example:
            // 25,000,000 ns gives 25,000, then 250.
            category.put("duration", value / 1000 / 100);
            Iterator args;
            Map.Entry extra;
            String key;
            String txt;
            if (timer != null) {
                args = timer.entrySet().iterator();
                while (args.hasNext()) { // 处理额外的参数逻辑
                    extra = (Map.Entry) args.next();
                    key = (String) extra.getKey();
                    txt = (String) extra.getValue();
                    // A timer entry keyed "duration" replaces the computed duration, because put
                    // overwrites.
                    category.put(key, txt);
                }
            }

            JSONObject metric = new JSONObject();
            args = extraParam2.entrySet().iterator();

            while (args.hasNext()) {
                extra = (Map.Entry) args.next();
                key = (String) extra.getKey();
                txt = (String) extra.getValue();
                metric.put(key, txt);
            }

            // The map-derived object fills the category slot and the duration object fills the
            // metric slot.
            monitor.reportJson(serviceName, metric, category, null);
        } catch (JSONException error) {
            error.printStackTrace();
        }
    }
}
