/*
 * Record pairing a device id with the creation time of a transaction, bound to snake_case JSON
 * keys.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class NonIsolatedDeviceTransactionMetaData implements Serializable {

    /**
     * 非隔离设备ID
     */
    @SerializedName("non_isolated_device_id")
    public long nonIsolatedDeviceId;

    /**
     * 交易创建时间
     */
    @SerializedName("create_time_ns")
    public long createTimeNs;


    /**
     * Fixed version id; changing it stops reading of instances serialized earlier.
     */
    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = ParamType.class;

}
