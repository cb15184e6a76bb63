/*
 * Request of app, device, region and location-permission fields; keys come from @SerializedName
 * where given, and otherwise from the field name as the Gson naming policy maps it.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SettingsReq implements Serializable {
    @SerializedName("AppID")
    public String appID;
  @SerializedName("InstallID")
    public String installID;
    public String locale;
    public String systemRegion;
    public String systemLanguage;
  @SerializedName("DeviceID")
    public String deviceID;
  @SerializedName("MCCMNC")
    public String mCCMNC;
  @SerializedName("IP")
    public String iP;
    /**
     * Holds a single constant, so a combined value such as 6 from SystemLocationMode has no
     * constant and cannot be stored here.
     */
    public SystemLocationMode systemLocationMode;
    public RestrictedMode restrictedMode;
    /**
     * Primitive, so an unset value goes out as false rather than being left out; locationMode
     * likewise goes out as 0.
     */
    public boolean strictRestrictedMode;
    public PermissionStatus permissionStatus;
    public long locationMode;
  @SerializedName("UserID")
    public String userID;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = ParamType.class;
}
