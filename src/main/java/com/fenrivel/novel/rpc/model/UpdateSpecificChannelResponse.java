/*
 * Holds only an is_success flag, which Gson leaves false when the key is missing, so an absent
 * value reads the same as failure.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateSpecificChannelResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("is_success")
    public boolean isSuccess;
}
