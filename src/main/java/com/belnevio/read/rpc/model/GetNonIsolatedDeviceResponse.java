/*
 * Response wrapping one Device under non_isolated_device. The field is null when the key is
 * missing.
 */
package com.belnevio.read.rpc.model;

import com.fenrivel.novel.rpc.model.Device;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetNonIsolatedDeviceResponse implements Serializable {

    @SerializedName("non_isolated_device")
    public Device nonIsolatedDevice;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
