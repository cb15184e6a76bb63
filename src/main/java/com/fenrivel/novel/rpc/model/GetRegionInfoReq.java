/*
 * Request with six string fields (IP, user, MCC, device, install and app), each under a
 * capitalised key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetRegionInfoReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    /**
     * These keys are capitalised, unlike the snake_case keys used elsewhere here, so they must be
     * kept exactly as written.
     */
    @SerializedName("IP")
    public String iP;
    @SerializedName("UserID")
    public String userID;
    @SerializedName("MCC")
    public String mCC;
    @SerializedName("DeviceID")
    public String deviceID;
    @SerializedName("InstallID")
    public String installID;
    @SerializedName("AppID")
    public String appID;
}
