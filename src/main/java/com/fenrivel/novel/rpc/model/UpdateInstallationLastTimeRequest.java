/*
 * Pairs an installation id with a last_time value. Both are primitive longs, so a missing key
 * reads back as 0 rather than null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateInstallationLastTimeRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public long iid;
    @SerializedName("last_time")
    public long lastTime;
}
