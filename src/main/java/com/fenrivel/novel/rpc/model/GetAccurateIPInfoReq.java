/*
 * IP lookup request carrying the address, an ISO language and an IPStrategyVersion enum value, all
 * under capitalised keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetAccurateIPInfoReq implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "IP")
    public String iP;
    @SerializedName(value = "ISOLanguage")
    public String iSOLanguage;
    @SerializedName(value = "StrategyVersion")
    public IPStrategyVersion strategyVersion;
}
