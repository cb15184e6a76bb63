/*
 * Single-flag reply under the key Deleted; when the key is absent, Gson leaves the boolean false,
 * the same as an explicit false.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class DelLocDataRsp implements java.io.Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("Deleted")
    public boolean deleted;
}
