/*
 * Batch locate request: a list of DeviceInfo entries with one shared app id, ISO language, KeyType
 * and numeric locate type; the long locateType is 0 when unset, and Gson still writes it.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/** req */
@RpcKeep
public class MultiLocateReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    @SerializedName("ISOLanguage")
    public String iSOLanguage;
    @SerializedName("AppID")
    public String appID;
    @SerializedName("DeviceInfoList")
    public List<DeviceInfo> deviceInfoList;
    @SerializedName("KeyType")
    public KeyType keyType;
    @SerializedName("LocateType")
    public long locateType;
}
