package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetUserCityRequest implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = e_2.class;

	/**
	 * The three ids are long and default to 0, so an unset id cannot be told apart from 0. The
	 * name fields stay null until set.
	 */
	@b_2("UserId")
	public long userId = 0;
	@b_2("DeviceId")
	public long deviceId = 0;
	@b_2("AppId")
	public long appId = 0;
	@b_2("CityName")
	public String cityName;
	@b_2("CountryName")
	public String countryName;
	@b_2("SubdivisionName")
	public String subdivisionName;
	@b_2("DistrictName")
	public String districtName;
}
