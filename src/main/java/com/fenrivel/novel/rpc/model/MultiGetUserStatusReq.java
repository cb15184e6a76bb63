/*
 * Request for user status by two string lists, Dids and Uids, scoped by one AppId string; either
 * list is null if the caller leaves it unset.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MultiGetUserStatusReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("Dids")
    public List<String> dids;
    @SerializedName("Uids")
    public List<String> uids;
    @SerializedName("AppId")
    public String appId;
}
