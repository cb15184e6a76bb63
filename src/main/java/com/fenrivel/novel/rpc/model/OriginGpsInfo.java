/*
 * Location record turned to and from JSON by Gson under capitalized keys such as Address and City.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class OriginGpsInfo implements Serializable {

	private static final long serialVersionUID = 0L;
	private static Class fieldTypeClassRef = ParamType.class;

	@SerializedName("Address")
	public String address;

	@SerializedName("Country")
	public String country;

	@SerializedName("Province")
	public String province;

	@SerializedName("City")
	public String city;

	@SerializedName("District")
	public String district;

	/**
	 * Latitude and longitude are kept as strings, not numbers, so they must be parsed before any
	 * arithmetic.
	 */
	@SerializedName("Latitude")
	public String latitude;

	@SerializedName("Longitude")
	public String longitude;

	/**
	 * Primitive long, so a missing LocTime key leaves 0 rather than null.
	 */
	@SerializedName("LocTime")
	public long locTime;

}
