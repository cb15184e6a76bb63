/*
 * Device lookup by appId and did; both are primitives, so each goes out as 0 when not set.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceRequest implements Serializable {
	@SerializedName("app_id")
	public int appId;

	public long did;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
