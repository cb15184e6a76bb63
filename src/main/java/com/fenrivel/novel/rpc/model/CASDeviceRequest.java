package com.fenrivel.novel.rpc.model;

import app.rpc.core.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CASDeviceRequest implements Serializable {
    private static Class fieldTypeClassRef = ParamLocation.class;
    private static final long serialVersionUID = 0L;

    @b_2("app_id")
    public int appId;

    public String channel;

    /**
     * device starts as null until assigned.
     */
    public Device device;

    public String ip;

    @b_2("rule_version")
    public String ruleVersion;

    /**
     * sdkTargetVersion is an int, while sdkVersion and ruleVersion are Strings.
     */
    @b_2("sdk_target_version")
    public int sdkTargetVersion;

    @b_2("sdk_version")
    public String sdkVersion;

    @b_2("user_agent")
    public String userAgent;
}
