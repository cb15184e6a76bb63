package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.RpcParam;
import app.rpc.annotation.RpcService;
import app.rpc.param.ParamPosition;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcService
@RpcKeep
public class GetIPInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamPosition.class;
    /**
     * Marked for the body position, as is ISOLanguage below.
     */
    @RpcParam(ParamPosition.BODY)
    @SerializedName("IP")
    public String iP;

    @RpcParam(ParamPosition.BODY)
    @SerializedName("ISOLanguage")
    public String iSOLanguage;

    @SerializedName("LocateType")
    public long locateType;
}
