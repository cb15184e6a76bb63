package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Every field is a String except locatePriority, so any unset field is null rather than a default.
 */
@RpcKeep
public class GetCountryReq implements Serializable {
	@b_2("DeviceID")
	public String deviceID;

	@b_2("AppID")
	public String appID;

	@b_2("ISOLanguage")
	public String iSOLanguage;

	@b_2("Locale")
	public String locale;

	@b_2("SystemRegion")
	public String systemRegion;

	@b_2("SystemLanguage")
	public String systemLanguage;

	@b_2("IP")
	public String iP;

	@b_2("CarrierRegion")
	public String carrierRegion;

	@b_2("NetworkSimRegion")
	public String networkSimRegion;

	@b_2("MCC")
	public String mCC;

	/**
	 * The only enum-typed field; null unless set.
	 */
	@b_2("LocatePriority")
	public LocatePriority locatePriority;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
