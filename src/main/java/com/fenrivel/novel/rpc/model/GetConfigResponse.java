/*
 * Response envelope decoded by Gson holding a ConfigData payload, an ApiErrorCode, a message, and
 * the log_id and tt_stable strings; missing keys leave nulls.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetConfigResponse implements Serializable {
	public ApiErrorCode code;

	public String message;

	public ConfigData data;

	@SerializedName("log_id")
	public String logID;

	@SerializedName("tt_stable")
	public String tTStable;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
