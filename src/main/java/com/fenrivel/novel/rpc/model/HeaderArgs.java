package com.fenrivel.novel.rpc.model;

import app.rpc.core.annotation.RpcParam;
import app.rpc.core.annotation.UgStateProvider;
import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class HeaderArgs implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    @RpcParam(RpcConstants.HEADER)
    @b_2("Agw-Js-Conv")
    public String agwJsConv;
    /**
     * Sign-Res and Sign_res differ only in the separator, so they stay as two fields. Sign-Env
     * with Sign_env follows the same rule.
     */
    @RpcParam(RpcConstants.HEADER)
    @b_2("X-Vc-Bdturing-Parameters")
    public String bdturingParameters;
    @RpcParam(RpcConstants.HEADER)
    @b_2("Sign-Res")
    public String checkSignRes;
    @RpcParam(RpcConstants.HEADER)
    @b_2("Sign_res")
    public String checkSignResV2;
    /**
     * complianceStatus is the only field tagged QUERY; every other field in this class is tagged
     * HEADER.
     */
    @RpcParam(RpcConstants.QUERY)
    @b_2("compliance_status")
    public int complianceStatus;
    @RpcParam(RpcConstants.HEADER)
    @b_2("X-Forwarded-For")
    public String forwarded;
    @RpcParam(RpcConstants.HEADER)
    @b_2("Host")
    public String host;
    /**
     * signEnv and signEnvV2 are primitive longs, so an unset value reads as 0.
     */
    @RpcParam(RpcConstants.HEADER)
    @b_2("Sign-Env")
    public long signEnv;
    @RpcParam(RpcConstants.HEADER)
    @b_2("Sign_env")
    public long signEnvV2;
    @RpcParam(RpcConstants.HEADER)
    @b_2("Sign_err")
    public String signErrV2;
    @RpcParam(RpcConstants.HEADER)
    @b_2("Sign_res_extra")
    public String signResExtraV2;
    @RpcParam(RpcConstants.HEADER)
    @b_2("X-Reading-Request")
    public String signSalt;
    @RpcParam(RpcConstants.HEADER)
    @b_2("User-Agent")
    public String userAgent;
}
