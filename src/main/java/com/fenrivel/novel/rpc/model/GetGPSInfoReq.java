package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The same three fields as the start of GetCountryReq, with the same names and String types.
 */
@RpcKeep
public class GetGPSInfoReq implements Serializable {
	@b_2("DeviceID")
	public String deviceID;

	@b_2("AppID")
	public String appID;

	@b_2("ISOLanguage")
	public String iSOLanguage;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
