/*
 * Records one device token for an app: long ids, an int token type, the token string, enable and
 * debug-enable flags, and creation and modification times.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DeviceToken implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    public long id;
    @SerializedName("app_id")
    public int appId;
    @SerializedName("device_id")
    public long deviceId;
    @SerializedName("token_type")
    public int tokenType;
    @SerializedName("token_value")
    public String tokenValue;
    @SerializedName("token_enabled")
    public boolean tokenEnabled;
    @SerializedName("token_debug_enabled")
    public boolean tokenDebugEnabled;
    /**
     * These times are ints, capped at 2,147,483,647, while Device stores its times as longs, so
     * moving a value between the two needs a range check.
     */
    @SerializedName("create_time")
    public int createTime;
    @SerializedName("modify_time")
    public int modifyTime;
}
