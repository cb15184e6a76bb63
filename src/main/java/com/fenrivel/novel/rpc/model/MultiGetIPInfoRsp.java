/*
 * Response mapping string keys to one GetIPInfoRsp each, read from the LocationKV object; Gson
 * builds the map from that object's entries.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class MultiGetIPInfoRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("LocationKV")
    public Map<String, GetIPInfoRsp> locationKV;
}
