/*
 * Holds per-request option overrides. Each of commonParams, bizParams and headers is keyed by
 * level: key 1 holds values to add and key 0 holds keys to delete. putParam records edits into
 * these levels, mergeParams applies them to a target map, and copyParams copies one level between
 * option sets. Timeouts and extra info are seeded from the context's RpcConfig.
 */
package app.rpc;

import app.rpc.serialize.ConverterOptions;
import app.rpc.util.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

public class RpcOptions {

    public boolean useGlobal = true;

    public boolean useHeaders = true;

    // 请求序列化
    public ConverterOptions serializeType;

    /**
     * Index 0 starts as the base URL and is replaced by setAppInfo. Index 1 is set by
     * setDeviceInfo.
     */
    public final String[] extraInfo = new String[2];

    // 公共参数设置
    public final Map<Integer, Map<String, String>> commonParams = new HashMap<>(2);
    public final Map<Integer, Map<String, String>> bizParams = new HashMap<>(2);

    // 包头
    public final Map<Integer, Map<String, String>> headers = new HashMap<>(2);

    // 连接超时
    public long startTime;
    // 读取超时
    public long endTime;
    // 写超时
    public long interval;

    /**
     * A null context or config keeps the field defaults: flags true, timeouts 0 and empty extra
     * info. useHeaders is taken from requestGzip.
     */
    public RpcOptions(RpcContext config) {
        RpcConfig cfg = (config == null) ? null : config.config;
        if (cfg != null) {
            this.startTime = cfg.connectTimeout;
            this.endTime = cfg.readTimeout;
            this.interval = cfg.writeTimeout;
            this.useHeaders = cfg.requestGzip;
            extraInfo[0] = cfg.baseUrl;
        }
    }

    /**
     * Mutates and returns params, creating a new map when params is null. Additions are applied
     * before deletions. Example: params {a:1} with level 1 {b:2} and level 0 {a:""} becomes {b:2}.
     */
    public final Map<String, String> mergeParams(Map<Integer, Map<String, String>> sources,
                                                 Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Map<String, String> values = sources.get(1);
        if (values != null && !values.isEmpty()) {
            params.putAll(values);
        }
        Map<String, String> toDeletes = sources.get(0);
        if (toDeletes != null && !toDeletes.isEmpty()) {
            for (String key : toDeletes.keySet()) {
                params.remove(key);
            }
        }
        return params;
    }

    public Map<String, String> getOrCreateMap(Integer key,
                                              Map<Integer, Map<String, String>> map) {
        Map<String, String> levelMap = map.get(key);
        if (levelMap == null) {
            levelMap = new HashMap<>(4);
            map.put(key, levelMap);
        }
        return levelMap;
    }

    /**
     * A null value marks the key for deletion, and a non-null value marks it for addition. Each
     * case removes the key from the other level, so a key sits in at most one of the two. A blank
     * key is ignored.
     */
    public void putParam(Map<Integer, Map<String, String>> map, String key, String value) {
        if (CollectionUtils.isNotBlank(key)) {
            Map<String, String> addMap = getOrCreateMap(1, map);
            Map<String, String> deleteMap = getOrCreateMap(0, map);
            if (null == value) {
                addMap.remove(key);
                deleteMap.put(key, "");
            } else {
                deleteMap.remove(key);
                addMap.put(key, value);
            }
        }
    }

    /**
     * Replaces dest's level with a copy of source's. An absent or empty source level clears dest's
     * level without creating it.
     */
    public final void copyParams(Map<Integer, Map<String, String>> source,
                                 Map<Integer, Map<String, String>> dest,
                                 int level) {
        Map<String, String> values = source.get(level);
        if (values == null || values.isEmpty()) {
            values = dest.get(level);
            if (values != null) {
                values.clear();
            }
        } else {
            values = getOrCreateMap(level, dest);
            values.clear();
            values.putAll(source.get(level));
        }
    }

    public void setAppInfo(String appInfo) {
        this.extraInfo[0] = appInfo;
    }
    public void setDeviceInfo(String deviceInfo) {
        this.extraInfo[1] = deviceInfo;
    }
}
