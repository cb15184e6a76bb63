/*
 * Holds a user id and a device id as strings, which Gson reads and writes under the capitalized
 * keys "UserID" and "DeviceID".
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

//用户的特殊ID信息
@RpcKeep
public class IdInfo implements Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;

    @SerializedName("UserID")
    public String userID;

    @SerializedName("DeviceID")
    public String deviceID;
}
