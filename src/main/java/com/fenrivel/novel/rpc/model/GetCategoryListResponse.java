/*
 * Response envelope decoded by Gson: an ApiErrorCode and message, a CategoryData payload, and the
 * log_id and tt_stable strings; any key missing from the JSON leaves its field null.
 */
package com.fenrivel.novel.rpc.model;

import app.rpc.converter.ParamType;
import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetCategoryListResponse implements Serializable {
	public ApiErrorCode code;

	public String message;

	public CategoryData data;

	@SerializedName("log_id")
	public String logID;

	@SerializedName("tt_stable")
	public String tTStable;

	private static final long serialVersionUID = 0L;

	private static Class fieldTypeClassRef = ParamType.class;

}
