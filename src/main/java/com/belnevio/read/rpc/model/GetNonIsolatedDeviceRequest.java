/*
 * Request with one long under non_isolated_device_id. The Java field is the camelCase form of that
 * key, and it defaults to 0.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetNonIsolatedDeviceRequest implements Serializable {

    @SerializedName("non_isolated_device_id")
    public long nonIsolatedDeviceId;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
