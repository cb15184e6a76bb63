package com.fenrivel.novel.rpc.model;

import app.core.rpc.meta.HeaderKeys;
import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SettingsReq implements Serializable {
    @FieldAlias("AppID")
    public String appID;
  @FieldAlias("InstallID")
    public String installID;
    public String locale;
    public String systemRegion;
    public String systemLanguage;
  @FieldAlias("DeviceID")
    public String deviceID;
  @FieldAlias("MCCMNC")
    public String mCCMNC;
  @FieldAlias("IP")
    public String iP;
    public SystemLocationMode systemLocationMode;
    public RestrictedMode restrictedMode;
    /**
     * Primitive, so it is never null; an unset value reads as false.
     */
    public boolean strictRestrictedMode;
    public PermissionStatus permissionStatus;
    /**
     * A long rather than an enum like systemLocationMode, so any numeric value fits; unset reads
     * as 0.
     */
    public long locationMode;
  @FieldAlias("UserID")
    public String userID;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = HeaderKeys.class;
}
