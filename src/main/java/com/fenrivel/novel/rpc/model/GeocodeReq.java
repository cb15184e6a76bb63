/*
 * Geocoding input made of an IP string, an ISO language, raw GPS info and a world view, all as
 * text, so the GPS data travels unparsed.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GeocodeReq implements Serializable {

    
    private static final long serialVersionUID = 0L;

    
    private static Class fieldTypeClassRef = ParamType.class;

    @SerializedName(value = "IP")
    public String iP;
    @SerializedName(value = "ISOLanguage")
    public String iSOLanguage;
    @SerializedName(value = "RawGPSInfo")
    public String rawGPSInfo;
    @SerializedName(value = "WorldView")
    public String worldView;
}
