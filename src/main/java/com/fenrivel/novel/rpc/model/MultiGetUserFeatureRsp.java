/*
 * Response mapping string keys to GetUserFeatureRsp results under UserFeatureInfo; a missing JSON
 * key leaves the map null rather than empty.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class MultiGetUserFeatureRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("UserFeatureInfo")
    public Map<String, GetUserFeatureRsp> userFeatureInfo;
}
