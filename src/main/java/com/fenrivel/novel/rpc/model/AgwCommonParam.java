/*
 * Groups the context objects that travel with a request into one object, such as device,
 * installation, session, location and header arguments. The annotations bind them to PascalCase
 * JSON keys. Any part absent from the JSON stays null, so check each one before use.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class AgwCommonParam implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0;
    @SerializedName("CommonArgs")
    public CommonArgs commonArgs;
    @SerializedName("Device")
    public Device device;
    @SerializedName("DidCheckResult")
    public DidCheckResult didCheckResult;
    @SerializedName("HeaderArgs")
    public HeaderArgs headerArgs;
    @SerializedName("Installation")
    public Installation installation;
    @SerializedName("LocateRsp")
    public LocateRsp locateRsp;
    /**
     * The "LocationInfo" key holds a whole GetLocationInfoResponse, kept apart from the LocateRsp
     * field above.
     */
    @SerializedName("LocationInfo")
    public GetLocationInfoResponse locationInfo;
    @SerializedName("OdinInfo")
    public OdinInfo odinInfo;
    @SerializedName("Session")
    public Session session;
    @SerializedName("UnifyArgs")
    public UnifyArgs unifyArgs;
    @SerializedName("WhaleResult")
    public WhaleResult whaleResult;

    public AgwCommonParam() {
    }
}
