/*
 * Smaller device lookup input with a subset of the identifier request's String fields and no
 * platform-specific ones; only osVersion is renamed, to os_version.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetDeviceByMarksRequest implements Serializable {
	public String mc;

	public String idfa;

	public String os;

	@SerializedName("os_version")
	public String osVersion;

	public String udid;

	public String openudid;

	public String clientudid;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
