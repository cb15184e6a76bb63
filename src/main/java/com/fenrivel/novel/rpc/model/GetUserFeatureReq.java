/*
 * Request naming a user by device, user and app id strings, with a KeyType and a long UserFeature
 * value, all under capitalized JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserFeatureReq implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName("KeyType")
    public KeyType keyType;
    /**
     * This long defaults to 0 and is always written, because Gson does not drop primitive fields.
     */
    @SerializedName("UserFeature")
    public long userFeature;
    @SerializedName("DeviceID")
    public String deviceID;
    @SerializedName("UserID")
    public String userID;
    @SerializedName("AppID")
    public String appID;
}
