/*
 * Response payload wrapping one DeviceGpsInfo object read from the JSON key GpsInfo.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetGpsInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Null when the response omits that key.
     */
    @SerializedName("GpsInfo")
    public DeviceGpsInfo gpsInfo;
}
