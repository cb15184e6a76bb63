/*
 * Location query keyed by three PascalCase strings, DeviceID, AppID and ISOLanguage, the same keys
 * that open GetCountryReq; unset fields stay null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetGPSInfoReq implements Serializable {
	@SerializedName("DeviceID")
	public String deviceID;

	@SerializedName("AppID")
	public String appID;

	@SerializedName("ISOLanguage")
	public String iSOLanguage;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
