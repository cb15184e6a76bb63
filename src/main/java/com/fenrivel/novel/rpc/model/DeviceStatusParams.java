/*
 * Bundles device status under PascalCase keys: permission status and restricted mode as enums, a
 * strict-restricted flag, and a location mode as a raw long.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class DeviceStatusParams implements java.io.Serializable {

    private static Class fieldTypeClassRef = ParamType.class;

    private static final long serialVersionUID = 0L;
    @SerializedName("PermissionStatus")
    public PermissionStatus permissionStatus;
    @SerializedName("RestrictedMode")
    public RestrictedMode restrictedMode;
    @SerializedName("StrictRestrictedMode")
    public boolean strictRestrictedMode;
    @SerializedName("LocationMode")
    public long locationMode;
}
