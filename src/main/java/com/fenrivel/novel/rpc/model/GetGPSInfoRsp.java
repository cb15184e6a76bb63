/*
 * Wraps one Location value decoded from the Location key; it is null when the JSON has no such
 * key.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetGPSInfoRsp implements Serializable {
	@SerializedName("Location")
	public Location location;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
