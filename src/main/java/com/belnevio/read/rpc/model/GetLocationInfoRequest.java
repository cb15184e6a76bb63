package com.belnevio.read.rpc.model;

import app.rpc.core.RpcConstants;
import serialization.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetLocationInfoRequest implements Serializable {

    @FieldAlias("DeviceId")
    public long deviceId;
    @FieldAlias("InstallId")
    public long installId;
    @FieldAlias("UserId")
    public long userId;
    @FieldAlias("UserIp")
    public String userIp;
    /**
     * appId is a long here, unlike the int app ids in the other requests.
     */
    @FieldAlias("AppId")
    public long appId;
    /**
     * Both flags default to false, so each goes out false unless it is set to true.
     */
    @FieldAlias("NeedGeoIp2Info")
    public boolean needGeoIp2Info;
    @FieldAlias("EnableNewIPInfo")
    public boolean enableNewIPInfo;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
}
