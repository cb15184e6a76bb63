/*
 * Status query keyed by two strings under the PascalCase keys AppId and DeviceId; appId here is a
 * String, unlike the int appId in other device requests.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceStatusReq implements Serializable {
	@SerializedName("AppId")
	public String appId;

	@SerializedName("DeviceId")
	public String deviceId;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
