/*
 * Helpers for MonitorHandler's stats array: toJsonList flattens it into one JSON row per bucket
 * for reporting and for the backup file, and merge folds an old bucket into a today bucket during
 * day rollover.
 */
package app.monitor2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordUtils {
    /**
     * 将统计数据转换成Json格式
     */
    public static List<JSONObject> toJsonList(HashMap[] stats) {
        List<JSONObject> jsonList = new ArrayList<>();
        MonitorHandler.EventType2 eventType;
        MonitorHandler.EventState eventState;
        int totalCount;
        long duration;
        JSONObject json;
        // Index i is the EventType2 ordinal and each map key the EventState ordinal, so both are
        // turned back into enum values by position.
        for (int i = 0; i < stats.length; i++) {
            HashMap statMap = stats[i];
            if (statMap == null || statMap.size() == 0) {
                continue;
            }
            Set<Map.Entry<Integer, MonitorHandler.MonitorStat>> its = statMap.entrySet();
            for (Map.Entry<Integer, MonitorHandler.MonitorStat> entry : its) {
                int state = entry.getKey();
                MonitorHandler.MonitorStat stat = entry.getValue();
                if (stat == null) {
                    continue;
                }
                json = new JSONObject();
                try {
                    eventType = MonitorHandler.EventType2.values()[i];
                    eventState = MonitorHandler.EventState.values()[state];
                    totalCount = stat.count;

                    json.put("key", eventType);
                    json.put("state", eventState);
                    json.put("total", totalCount);
                    json.put("date", stat.date);
                    // Count-only buckets omit duration, and the loader reads a missing duration
                    // back as -1.
                    if (stat.duration != -1) {
                        duration = stat.duration;
                        json.put("duration", duration);
                    }
                    json.put("params_for_special", "applog_trace");
                    jsonList.add(json);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }

        return jsonList;
    }

    /**
     * Folds old into today and returns today itself, mutated; with old null it returns today
     * unchanged. Example: today count 2, duration -1 and old count 5, duration 30 give count 7,
     * duration 30 and the later of the two dates.
     */
    public static MonitorHandler.MonitorStat merge(MonitorHandler.MonitorStat today, MonitorHandler.MonitorStat old) {
        if (old == null) {
            return today;
        }

        today.count += old.count;
        today.date = Math.max(today.date, old.date);

        if (today.duration == -1) {
            today.duration = old.duration;
        } else {
            if (old.duration != -1) {
                today.duration += old.duration;
            }
        }

        return today;
    }
}
