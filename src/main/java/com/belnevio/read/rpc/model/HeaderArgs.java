package com.belnevio.read.rpc.model;

import app.rpc.annotation.HeaderField;
import app.rpc.annotation.UgStateProvider;
import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class HeaderArgs implements Serializable {

    /**
     * Some aliases differ only by separator or case, such as Sign-res and Sign_res. Each such pair
     * is two distinct header names, so they must not be merged.
     */
    @HeaderField(RpcConstants.HEADER)
    @FieldAlias("Sign-res")
    public String checkSignRes;
    /**
     * This is a primitive long, so a missing Sign_env header reads as 0, as does a missing
     * Sign-Env.
     */
    @HeaderField(RpcConstants.HEADER)
    @FieldAlias("Sign_env")
    public long signEnvV2;
    @HeaderField(RpcConstants.HEADER)
    @FieldAlias("Sign-Env")
    public long signEnv;
    @HeaderField(RpcConstants.HEADER)
    @FieldAlias("Sign_res")
    public String checkSignResV2;
    @HeaderField(RpcConstants.HEADER)
    @FieldAlias("Sign_res_extra")
    public String signResExtra;
    @HeaderField(RpcConstants.HEADER)
    @FieldAlias("Sign_err")
    public String signErr;
    @HeaderField(RpcConstants.HEADER)
    @FieldAlias("X-Forwarded-For")
    public String forwarded;
    @HeaderField(RpcConstants.HEADER)
    @FieldAlias("User-Agent")
    public String userAgent;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
