/*
 * Request with one long under the key DeviceId. Because it is primitive, it is sent as 0 if never
 * set.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetGpsInfoRequest implements Serializable {

    @SerializedName("DeviceId")
    public long deviceId;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
