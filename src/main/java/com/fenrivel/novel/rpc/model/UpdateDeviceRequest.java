/*
 * A smaller device update than the full request, with eight fields. Gson maps the snake_case keys
 * through @SerializedName and sends clientudid, did, carrier, rom and idfa under their field
 * names.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UpdateDeviceRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
    public String clientudid;
    public long did;
    public String carrier;
    public String rom;
    public String idfa;
    @SerializedName("is_jailbroken")
    public boolean isJailbroken;
    @SerializedName("os_version")
    public String osVersion;
    @SerializedName("os_api")
    public int osApi;
}
