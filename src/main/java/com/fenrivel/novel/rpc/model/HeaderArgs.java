/*
 * Carrier for request transport values: each field is tagged with @Param, whose ParamType says
 * where the value goes, and @SerializedName gives the exact name used. These names are kept as
 * written, including hyphens, underscores and mixed case.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class HeaderArgs implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @Param(ParamType.HEADER)
    @SerializedName("Agw-Js-Conv")
    public String agwJsConv;
    @Param(ParamType.HEADER)
    @SerializedName("X-Vc-Bdturing-Parameters")
    public String bdturingParameters;
    @Param(ParamType.HEADER)
    @SerializedName("Sign-Res")
    public String checkSignRes;
    /**
     * Sign_res differs from Sign-Res only in separator and case, so the two map to separate names
     * and hold separate values; Sign_env beside Sign-Env works the same way.
     */
    @Param(ParamType.HEADER)
    @SerializedName("Sign_res")
    public String checkSignResV2;
    /**
     * The only field tagged ParamType.QUERY; as an int, it is 0 when unset.
     */
    @Param(ParamType.QUERY)
    @SerializedName("compliance_status")
    public int complianceStatus;
    @Param(ParamType.HEADER)
    @SerializedName("X-Forwarded-For")
    public String forwarded;
    @Param(ParamType.HEADER)
    @SerializedName("Host")
    public String host;
    @Param(ParamType.HEADER)
    @SerializedName("Sign-Env")
    public long signEnv;
    @Param(ParamType.HEADER)
    @SerializedName("Sign_env")
    public long signEnvV2;
    @Param(ParamType.HEADER)
    @SerializedName("Sign_err")
    public String signErrV2;
    @Param(ParamType.HEADER)
    @SerializedName("Sign_res_extra")
    public String signResExtraV2;
    @Param(ParamType.HEADER)
    @SerializedName("X-Reading-Request")
    public String signSalt;
    @Param(ParamType.HEADER)
    @SerializedName("User-Agent")
    public String userAgent;
}
