/*
 * Request carrying one long device ID under the JSON key non_isolated_device_id.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetNonIsolatedDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Sent as 0 when unset, because a primitive long is always written.
     */
    @SerializedName("non_isolated_device_id")
    public long nonIsolatedDeviceId;
}
