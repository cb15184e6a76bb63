package com.bytedance.sdk.xbridge.protocol.impl.monitor;

import org.json.JSONObject;

/**
 * What a bridge monitor is told of one finished bridge call: the method and page, when it began
 * and ended, its result code and message, the raw request and result, and how it was handled.
 */
public final class MonitorEntity {
    public String name;
    public String url;
    public long beginTime;
    public long endTime;
    /** The call's result code (1 is success), or null when the result had none. */
    public Integer code;
    public String message;
    public JSONObject rawResult;
    public JSONObject rawRequest;
    public boolean hitBusinessHandler;
    public String nameSpace;
    public boolean runInMainThread;
}
