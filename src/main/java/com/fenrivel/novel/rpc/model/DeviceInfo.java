/*
 * Pairs a user id with a device id, both strings under the PascalCase keys UserID and DeviceID.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class DeviceInfo implements java.io.Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("UserID")
    public String userID;
    @SerializedName("DeviceID")
    public String deviceID;
}
