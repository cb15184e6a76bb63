/*
 * A url plus an extra_data string; Gson reads url from a key of the same name and extraData from
 * extra_data.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class LynxConfig implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public String url;
    @SerializedName("extra_data")
    public String extraData;
}
