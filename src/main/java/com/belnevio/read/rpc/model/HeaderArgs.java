/*
 * Header values bound to fields. Each field is marked with @Param(ParamType.HEADER) and keyed by
 * the exact header name in @SerializedName.
 */
package com.belnevio.read.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class HeaderArgs implements Serializable {

    /**
     * Sign-res and Sign_res below are distinct keys, as are Sign_env and Sign-Env. Each field
     * reads only its own spelling, so keep the names apart when editing.
     */
    @Param(ParamType.HEADER)
    @SerializedName("Sign-res")
    public String checkSignRes;
    /**
     * Primitive long, so a missing header leaves 0 here.
     */
    @Param(ParamType.HEADER)
    @SerializedName("Sign_env")
    public long signEnvV2;
    @Param(ParamType.HEADER)
    @SerializedName("Sign-Env")
    public long signEnv;
    @Param(ParamType.HEADER)
    @SerializedName("Sign_res")
    public String checkSignResV2;
    @Param(ParamType.HEADER)
    @SerializedName("Sign_res_extra")
    public String signResExtra;
    @Param(ParamType.HEADER)
    @SerializedName("Sign_err")
    public String signErr;
    @Param(ParamType.HEADER)
    @SerializedName("X-Forwarded-For")
    public String forwarded;
    @Param(ParamType.HEADER)
    @SerializedName("User-Agent")
    public String userAgent;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
