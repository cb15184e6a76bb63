/*
 * Response wrapping one Device object under the JSON key non_isolated_device.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetNonIsolatedDeviceResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Null when that key is missing from the response.
     */
    @SerializedName("non_isolated_device")
    public Device nonIsolatedDevice;
}
