/*
 * Record tying a device id to one app installation and a transaction creation time, read from
 * snake_case JSON keys. It shares the non_isolated_device_id and create_time_ns keys with
 * NonIsolatedDeviceTransactionMetaData.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class NonIsolatedInstallationTransactionMetaData implements Serializable {

    /**
     * 非隔离设备ID
     */
    @SerializedName("non_isolated_device_id")
    public long nonIsolatedDeviceId;

    /**
     * 应用ID
     */
    @SerializedName("app_id")
    public int appId;

    /**
     * 安装ID
     */
    @SerializedName("installation_id")
    public long installationId;

    /**
     * 交易创建时间，单位：纳秒（ns）
     */
    @SerializedName("create_time_ns")
    public long createTimeNs;


    private static final long serialVersionUID = 0L;

    /**
     * Static, so Gson by default and Java serialization both leave it out.
     */
    private static Class fieldTypeClassRef = ParamType.class;

}
