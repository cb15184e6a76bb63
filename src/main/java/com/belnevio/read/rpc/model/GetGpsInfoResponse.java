/*
 * Response wrapping a single DeviceGpsInfo under GpsInfo. GetLocationInfoResponse uses the same
 * key and type.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.DeviceGpsInfo;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetGpsInfoResponse implements Serializable {

    @SerializedName("GpsInfo")
    public DeviceGpsInfo gpsInfo;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
