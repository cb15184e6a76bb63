/*
 * Request payload carrying one numeric device ID under the JSON key DeviceId.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetGpsInfoRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * A primitive long, so an unset value is still sent, as 0.
     */
    @SerializedName("DeviceId")
    public long deviceId;
}
