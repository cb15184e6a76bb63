package com.fenrivel.novel.rpc.model;

import app.rpc.param.ParamLocation;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * AppId and DeviceId are Strings here, unlike the numeric appId and did in GetDeviceRequest.
 */
@RpcKeep
public class GetDeviceStatusReq implements Serializable {
	@b_2("AppId")
	public String appId;

	@b_2("DeviceId")
	public String deviceId;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamLocation.class;

}
