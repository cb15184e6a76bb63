/*
 * Country lookup input whose JSON keys are PascalCase, unlike the snake_case request models beside
 * it. Every field is a String except locatePriority, a LocatePriority value, so any field left
 * unset stays null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetCountryReq implements Serializable {
	@SerializedName("DeviceID")
	public String deviceID;

	@SerializedName("AppID")
	public String appID;

	@SerializedName("ISOLanguage")
	public String iSOLanguage;

	@SerializedName("Locale")
	public String locale;

	@SerializedName("SystemRegion")
	public String systemRegion;

	@SerializedName("SystemLanguage")
	public String systemLanguage;

	/**
	 * Gson maps the field iP to the IP key and mCC to MCC; use the Java names as spelled.
	 */
	@SerializedName("IP")
	public String iP;

	@SerializedName("CarrierRegion")
	public String carrierRegion;

	@SerializedName("NetworkSimRegion")
	public String networkSimRegion;

	@SerializedName("MCC")
	public String mCC;

	@SerializedName("LocatePriority")
	public LocatePriority locatePriority;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
