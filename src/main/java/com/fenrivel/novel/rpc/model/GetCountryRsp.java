package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Country lookup result decoded from PascalCase keys: two Country values, Country and
 * ResidentCountry, and the LocateMethod string, each null when absent.
 */
@RpcKeep
public class GetCountryRsp implements Serializable {
	@SerializedName("Country")
	public Country country;

	@SerializedName("LocateMethod")
	public String locateMethod;

	@SerializedName("ResidentCountry")
	public Country residentCountry;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
