/*
 * Single-field Gson-mapped request that carries a device id as a string under the PascalCase key
 * DeviceID.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class DelLocDataReq implements java.io.Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("DeviceID")
    public String deviceID;
}
