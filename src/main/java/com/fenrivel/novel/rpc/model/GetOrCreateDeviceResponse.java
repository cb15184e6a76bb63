/*
 * Response carrying a Device, a flag saying whether it was newly created and a hit_rule string.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetOrCreateDeviceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * A primitive boolean defaults to false, so a response without this key reads as not created.
     */
    public boolean created;
    public Device device;
    @SerializedName("hit_rule")
    public String hitRule;

}
