/*
 * Sends a user's city details, made up of numeric user, device and app ids and place names from
 * city up to district level, using PascalCase JSON keys.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetUserCityRequest implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = ParamType.class;

	/**
	 * All three ids are primitive longs that default to 0, so an omitted id reads as 0.
	 */
	@SerializedName("UserId")
	public long userId = 0;
	@SerializedName("DeviceId")
	public long deviceId = 0;
	@SerializedName("AppId")
	public long appId = 0;
	/**
	 * The name fields stay null when absent, which lets readers tell an unsent name from an empty
	 * one.
	 */
	@SerializedName("CityName")
	public String cityName;
	@SerializedName("CountryName")
	public String countryName;
	@SerializedName("SubdivisionName")
	public String subdivisionName;
	@SerializedName("DistrictName")
	public String districtName;
}
