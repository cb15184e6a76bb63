/*
 * Records a network status change: a Timestamp and the CurrentStatus and PreviousStatus codes as
 * plain ints, each 0 when its key is absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UserNetworkStatus implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("Timestamp")
    public long timestamp;
    @SerializedName("CurrentStatus")
    public int currentStatus;
    @SerializedName("PreviousStatus")
    public int previousStatus;
}
