package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DeviceUninstall implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    public long id;
    @b_2("device_id")
    public long deviceId;
    @b_2("user_id")
    public long userId;
    public String token;
    public int accuracy;
    @b_2("create_time")
    public int createTime;
    @b_2("app_id")
    public int appId;
    @b_2("app_version")
    public int appVersion;
    @b_2("app_platform")
    public String appPlatform;
    public String region;
    public String language;
    /**
     * status and accuracy are plain ints with no enum, so 0 also means unassigned.
     */
    public int status;
}
