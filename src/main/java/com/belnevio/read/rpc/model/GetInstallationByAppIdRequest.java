/*
 * Request pairing an app_id int with a did long. Both are primitives, so either one left unset is
 * sent as 0.
 */
package com.belnevio.read.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetInstallationByAppIdRequest implements Serializable {

    @SerializedName("app_id")
    public int appId;
    public long did;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
