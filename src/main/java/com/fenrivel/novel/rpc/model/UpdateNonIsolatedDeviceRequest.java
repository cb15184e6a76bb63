/*
 * Wraps a Device together with its transaction metadata and an app id for an update call. The two
 * nested objects become JSON sub-objects under their own keys, and appId is sent as app_id.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateNonIsolatedDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public Device device;
    @SerializedName("non_isolated_device_transaction_meta_data")
    public NonIsolatedDeviceTransactionMetaData nonIsolatedDeviceTransactionMetaData;
    @SerializedName("app_id")
    public int appId;
}
