/*
 * Updates an installation's language, region, pre_installed_channel and related values in one
 * object. The strings may be null, while iid, cheat_code and reinstallation_time fall back to 0
 * when absent.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateInstallationRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public long iid;
    public String language;
    public String region;
    @SerializedName("cheat_code")
    public int cheatCode;
    @SerializedName("reinstallation_time")
    public long reinstallationTime;
    @SerializedName("pre_installed_channel")
    public String preInstalledChannel;
}
