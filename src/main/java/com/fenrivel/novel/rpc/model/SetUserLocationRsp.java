/*
 * Returns the location stored for a user, under the JSON key "Location".
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetUserLocationRsp implements Serializable {

	private static final long serialVersionUID = 0;
	private static Class fieldTypeClassRef = ParamType.class;

	@SerializedName("Location")
	public Location location;
}
