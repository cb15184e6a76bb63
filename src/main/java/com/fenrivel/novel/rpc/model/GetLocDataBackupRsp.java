/*
 * Response carrying a single string under the JSON key RedisInfo. This type only holds the string
 * and does not parse it.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetLocDataBackupRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("RedisInfo")
    public String redisInfo;
}
