package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetUserLocationReq implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = e_2.class;

	/**
	 * These ids are Strings, not the long ids used in SetUserCityRequest, so they start as null
	 * rather than 0.
	 */
	@b_2("UserID")
	public String userID;
	@b_2("DeviceID")
	public String deviceID;
	@b_2("InstallID")
	public String installID;
	@b_2("AppID")
	public String appID;
	@b_2("ISOLanguage")
	public String iSOLanguage;
	@b_2("Location")
	public Location location;
}
