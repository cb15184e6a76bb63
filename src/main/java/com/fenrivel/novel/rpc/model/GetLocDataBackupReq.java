/*
 * Request carrying one device ID as a string under the JSON key DeviceID.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetLocDataBackupReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * A String, unlike the long device IDs in other requests.
     */
    @SerializedName("DeviceID")
    public String deviceID;
}
