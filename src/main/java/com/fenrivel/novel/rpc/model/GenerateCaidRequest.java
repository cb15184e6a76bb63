/*
 * Sends one device id as a long under device_id; an unset field goes out as 0 because a primitive
 * is never null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GenerateCaidRequest implements Serializable {

    
    private static final long serialVersionUID = 0L;


    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "device_id")
    public long deviceId;
}
