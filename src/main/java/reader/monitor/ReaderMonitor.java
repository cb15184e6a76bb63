package reader.monitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reporting sink. The reporters in this package call only reportJson, always with strict set to
 * null.
 */
public interface ReaderMonitor {

/**
 * 上报 json 数据
 * @param filter 服务名称
 * @param category 分类数据
 * @param metric 指标数据
 * @param strict 额外数据，可为空
 */
    void reportJson(String filter, JSONObject category, JSONObject metric, JSONObject strict) throws JSONException;

    void reportTiming(String filter, boolean category, long metric);

    void reportDuration(String filter, boolean category, long metric);

    void reportCode(int code);

    void reportStatus(String finish, boolean b);

    /**
     * Reports how long a step took, measured by the caller.
     */
    default void reportCost(String filter, boolean success, long cost) {
        reportDuration(filter, success, cost);
    }

    /** A yes/no outcome under the given name (reported as that status). */
    default void reportFlag(String name, boolean value) {
        reportStatus(name, value);
    }
}
