/*
 * Sends a location to store for a user, together with the user, device, install and app ids and a
 * language.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetUserLocationReq implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = ParamType.class;

	/**
	 * These ids are Strings here, unlike the long ids in SetUserCityRequest, so values pass
	 * between the two models only after conversion.
	 */
	@SerializedName("UserID")
	public String userID;
	@SerializedName("DeviceID")
	public String deviceID;
	@SerializedName("InstallID")
	public String installID;
	@SerializedName("AppID")
	public String appID;
	@SerializedName("ISOLanguage")
	public String iSOLanguage;
	@SerializedName("Location")
	public Location location;
}
