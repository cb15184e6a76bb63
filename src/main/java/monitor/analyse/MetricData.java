/*
 * Per-node timing totals: a count, a sum, a maximum and a count of abnormal calls, plus a helper
 * that writes a value into a report map only when a predicate accepts it.
 */
package monitor.analyse;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public class MetricData {
    public long abnormalCount = 0;
    public float max = -1.0F;
    public long count = 0L;
    public long sum = 0L;

    public final <T> void putIfMatched(T field, String key, Map<String, Object> dest, Function1<? super T, Boolean> predicate) {
        if (predicate.invoke(field)) {
            dest.put(key, field);
        }
    }

}
