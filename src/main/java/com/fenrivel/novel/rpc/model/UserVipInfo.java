/*
 * Holds VIP timing as longs (start_time, expire_time, left_time) along with a VipStatusType
 * status.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UserVipInfo implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("expire_time")
    public long expireTime;
    @SerializedName("left_time")
    public long leftTime;
    @SerializedName("start_time")
    public long startTime;
    /**
     * Decoded through VipStatusType's SerializedName strings "0" to "4"; any other string leaves
     * the field null.
     */
    public VipStatusType status;
}
