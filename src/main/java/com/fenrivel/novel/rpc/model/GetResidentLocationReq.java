/*
 * Request with a language string, a device ID and an app ID, all strings under capitalised keys in
 * the same style as GetRegionInfoReq.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetResidentLocationReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * The key is ISOLanguage exactly; any other spelling would not be matched.
     */
    @SerializedName("ISOLanguage")
    public String iSOLanguage;
    @SerializedName("DeviceID")
    public String deviceID;
    @SerializedName("AppID")
    public String appID;

}
