/*
 * Wraps one Device together with a hit_rule string; device is null when the reply has no device
 * key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DeviceResponse implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    public Device device;
    @SerializedName("hit_rule")
    public String hitRule;
}
