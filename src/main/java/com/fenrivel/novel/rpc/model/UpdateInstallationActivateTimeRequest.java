/*
 * Pairs an installation id with its activate_time, both primitive longs, so either key left out of
 * the JSON arrives as 0.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateInstallationActivateTimeRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public long iid;
    @SerializedName("activate_time")
    public long activateTime;
}
