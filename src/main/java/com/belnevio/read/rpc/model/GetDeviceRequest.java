/*
 * Request naming a did number and an app_id. Both are primitives, so unset values are sent as 0.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceRequest implements Serializable {

    public long did;
    @SerializedName("app_id")
    public int appId;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
