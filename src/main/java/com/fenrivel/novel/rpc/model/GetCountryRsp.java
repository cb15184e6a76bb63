package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Has no code or message fields, unlike the other responses. country and residentCountry share the
 * Country type.
 */
@RpcKeep
public class GetCountryRsp implements Serializable {
	@b_2("Country")
	public Country country;

	@b_2("LocateMethod")
	public String locateMethod;

	@b_2("ResidentCountry")
	public Country residentCountry;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
