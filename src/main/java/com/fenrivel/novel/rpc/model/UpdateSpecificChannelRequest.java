/*
 * Assigns a specific_channel string to an installation id. The iid is a primitive long and reads
 * as 0 when its key is absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateSpecificChannelRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public long iid;
    @SerializedName("specific_channel")
    public String specificChannel;
}
