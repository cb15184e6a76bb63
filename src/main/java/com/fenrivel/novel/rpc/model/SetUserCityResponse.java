/*
 * Returns numeric codes for the city, subdivision and district that were set.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetUserCityResponse implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = ParamType.class;

	/**
	 * Every code defaults to 0, so a code left out of the reply reads as 0, the same as an
	 * explicit 0.
	 */
	@SerializedName("CityCode")
	public long cityCode = 0;
	@SerializedName("SubdivisionCode")
	public long subdivisionCode = 0;
	@SerializedName("DistrictCode")
	public long districtCode = 0;
}
