/*
 * Two flags read from EnableLocationMode and EnablePermission; as primitive booleans, each reads
 * false when the JSON leaves it out.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceStatusRsp implements Serializable {
	@SerializedName("EnableLocationMode")
	public boolean enableLocationMode;

	@SerializedName("EnablePermission")
	public boolean enablePermission;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
