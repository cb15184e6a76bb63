/*
 * Request for IP information: the IP string and ISO language are tagged as body parameters, while
 * the locate type carries only a JSON name.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.annotation.Param;
import app.rpc.annotation.UgStateProvider;
import app.rpc.converter.ParamType;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@UgStateProvider
@RpcKeep
public class GetIPInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * Tagged with ParamType.BODY for the RPC layer, as is iSOLanguage below.
     */
    @Param(ParamType.BODY)
    @SerializedName("IP")
    public String iP;

    @Param(ParamType.BODY)
    @SerializedName("ISOLanguage")
    public String iSOLanguage;

    @SerializedName("LocateType")
    public long locateType;
}
