/*
 * Request for user features of several ids: a list of IdInfo, a KeyType, an app id string, an ISO
 * language, and one numeric userFeature shared by the whole list.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MultiGetUserFeatureReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("IdInfoList")
    public List<IdInfo> idInfoList;
    @SerializedName("UserFeature")
    public long userFeature;
    @SerializedName("AppID")
    public String appID;
    @SerializedName("KeyType")
    public KeyType keyType;
    @SerializedName("ISOLanguage")
    public String iSOLanguage;
}
