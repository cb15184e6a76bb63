/*
 * Response mapping string keys to StatusInfo entries from the UsersPermissionInfo object; Gson
 * builds the map from that object's entries and leaves it null if the key is absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class MultiGetUserStatusRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("UsersPermissionInfo")
    public Map<String, StatusInfo> usersPermissionInfo;
}
