package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserFeatureReq implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * No NovelCommonParam here; device, user and app ids travel as separate Strings.
     */
    @b_2("KeyType")
    public KeyType keyType;
    /**
     * userFeature is a primitive long, so it cannot be null and defaults to 0.
     */
    @b_2("UserFeature")
    public long userFeature;
    @b_2("DeviceID")
    public String deviceID;
    @b_2("UserID")
    public String userID;
    @b_2("AppID")
    public String appID;
}
