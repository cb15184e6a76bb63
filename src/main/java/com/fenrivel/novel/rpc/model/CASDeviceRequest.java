/*
 * Gathers request data about a client device: app id, channel, a nested device, ip, rule and SDK
 * versions, and user agent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class CASDeviceRequest implements Serializable {
    private static Class fieldTypeClassRef = ParamType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName("app_id")
    public int appId;

    public String channel;

    public Device device;

    public String ip;

    @SerializedName("rule_version")
    public String ruleVersion;

    @SerializedName("sdk_target_version")
    public int sdkTargetVersion;

    @SerializedName("sdk_version")
    public String sdkVersion;

    @SerializedName("user_agent")
    public String userAgent;
}
